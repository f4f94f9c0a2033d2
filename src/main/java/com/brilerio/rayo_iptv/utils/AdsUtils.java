package com.brilerio.rayo_iptv.utils;

/**
 * Shared by the ad code; AdsAPI logs the ad status under TAG.
 */
public class AdsUtils {
    public static final String TAG = "ADS_UTILS";
}
