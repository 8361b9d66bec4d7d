package com.ft.download;

/**
 * Switches of the downloader. isDebug turns the downloader's Logger output on.
 */
public class DownloadConfig {

    public static boolean isDebug;
}
