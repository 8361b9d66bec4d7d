// Stand-in for the Aliyun player SDK (com.aliyun.player.bean): kinds of info sent to OnInfoListener.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, BufferedPosition, CurrentPosition
}
