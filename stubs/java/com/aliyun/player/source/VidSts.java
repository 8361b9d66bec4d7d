// Stand-in for the Aliyun player SDK (com.aliyun.player.source): a VOD id with STS credentials (needs the vendor's VOD service).
package com.aliyun.player.source;

public class VidSts {
}
