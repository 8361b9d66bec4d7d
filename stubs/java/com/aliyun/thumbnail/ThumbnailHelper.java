// Stand-in for the Aliyun player SDK (com.aliyun.thumbnail): seek-thumbnail helper, only held as a field type.
package com.aliyun.thumbnail;

public class ThumbnailHelper {
}
