// Stand-in for the UMeng share SDK (com.umeng.socialize.shareboard): a platform entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
