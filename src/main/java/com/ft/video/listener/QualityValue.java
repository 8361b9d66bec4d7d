/*
 * String codes for each definition level, from fluent and low up through original, 2K and 4K, plus
 * SQ, HQ and an invalid marker.
 */
package com.ft.video.listener;

/**
 * 类说明：清晰度取值。
 */
public class QualityValue {
    public final static String QUALITY_FLUENT = "FD";
    public final static String QUALITY_LOW = "LD";
    public final static String QUALITY_STAND = "SD";
    public final static String QUALITY_HIGH = "HD";
    public final static String QUALITY_ORIGINAL = "OD";
    public final static String QUALITY_2K = "2K";
    public final static String QUALITY_4K = "4K";
    public final static String QUALITY_SQ = "SQ";
    public final static String QUALITY_HQ = "HQ";
    /**
     * Marks the absence of a valid quality; compare codes with equals rather than by reference.
     */
    public final static String QUALITY_INVALIDATE = "";
}
