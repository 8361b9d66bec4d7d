// Stand-in for the Aliyun player SDK (com.aliyun.player.bean): the error codes this stand-in reports.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The source needs the vendor's VOD service (VidAuth/VidSts), which has no stand-in here. */
    ERROR_DATASOURCE_NO_URL(4003),
    /** The platform media player failed to open or play the URL. */
    ERROR_UNKNOWN(4400);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
