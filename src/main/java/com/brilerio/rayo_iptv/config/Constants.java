/*
 * Shared names for the ad and pull-page settings: the String values are the keys under which
 * AdsAPI stores fields in the ADS_PREFS preferences, and the PULL_* values also name the JSON
 * fields it reads. It also holds pull_list, a static list that AdsAPI clears and refills with one
 * entry per successful fetch.
 */
package com.brilerio.rayo_iptv.config;

import com.brilerio.rayo_iptv.models.model_pull;

import java.util.ArrayList;

public class Constants {
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    public static final String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_RECTANGLE_BANNER_ID = "ADMOB_RECTANGLE_BANNER_ID";
    public static final String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    /**
     * Name of the preferences file that AdsAPI writes the ad flags, ids and pull fields into.
     */
    public static final String ADS_PREFS = "ADS_PREFS";
    public static final String ADMOB_STATE = "ADMOB_STATE";
    public static final String FB_BANNER_ID ="FB_BANNER_ID";
    public static final String FB_INTERSTITIAL_ID = "FB_INTERSTITIAL_ID";
    public static final String FB_RECT_BANNER_ID = "FB_RECT_BANNER_ID";
    public static final String FB_NATIVE_ID= "FB_NATIVE_ID";
    public static final String FB_STATE = "FB_STATE";
    public static final String AMAZON_KEY = "AMAZON_KEY";
    public static final String AMAZON_STATE = "AMAZON_STATE";
    /**
     * Fixed at compile time as false, unlike the *_STATE flags, which AdsAPI sets from the server
     * response.
     */
    public static final boolean AMAZON_TESTING = false;
    public static final boolean AMAZON_DEBUGGING = false;
    /**
     * The stored key is "VUNGLE_KEY", not "VUNGLE_APP_ID", so code reading the preferences must go
     * through this constant rather than its name.
     */
    public static final String VUNGLE_APP_ID = "VUNGLE_KEY";
    public static final String VUNGLE_BANNER_ID = "VUNGLE_BANNER_ID";
    public static final String VUNGLE_MREC_ID = "VUNGLE_MREC_ID";
    public static final String VUNGLE_INTERSTITIAL_ID = "VUNGLE_INTERSTITIAL_ID";
    public static final String VUNGLE_STATE = "VUNGLE_STATE";
    public static final String YANDEX_BANNER_ID = "YANDEX_BANNER_ID";
    public static final String YANDEX_BIG_BANNER_ID = "YANDEX_BIG_BANNER_ID";
    public static final String YANDEX_INTERSTITIAL_ID = "YANDEX_INTERSTITIAL_ID";
    public static final String YANDEX_STATE = "YANDEX_STATE";
    public static final String APPLOVIN_BANNER_ID = "APPLOVIN_BANNER_ID";
    public static final String APPLOVIN_MREC_ID = "APPLOVIN_MREC_ID";
    public static final String APPLOVIN_INTERSTITIAL_ID = "APPLOVIN_INTERSTITIAL_ID";
    public static final String APPLOVIN_STATE = "APPLOVIN_STATE";
    public static final String IRONSRC_STATE = "IRONSRC_STATE";
    public static final String IRONSRC_APP_KEY = "IRONSRC_APP_KEY";
    public static final String MOPUB_BANNER_ID = "MOPUB_BANNER_ID";
    public static final String MOPUB_RECTANGLE_ID = "MOPUB_RECTANGLE_ID";
    public static final String MOPUB_INTERSTITIAL_ID = "MOPUB_INTERSTITIAL_ID";
    public static final String MOPUB_STATE = "MOPUB_STATE";
    public static final String APPODEAL_STATE = "APPODEAL_STATE";
    public static final String APPODEAL_KEY = "APPODEAL_KEY";
    public static final String TAPDAQ_STATE = "TAPDAQ_STATE";
    public static final String TAPDAQ_APP_ID = "TAPDAQ_APP_ID";
    public static final String TAPDAQ_CLIENT_KEY = "TAPDAQ_CLIENT_KEY";
    public static final boolean APPODEAL_TESTING = false;
    public static final String STATUT_APP = "STATUT_APP";
    /**
     * Lowercase because each value is used unchanged as a field name in the server's JSON response
     * as well as a preference key.
     */
    public static final String PULL_IMG = "pull_img";
    public static final String PULL_TEXT = "pull_text";
    public static final String PULL_BTN = "pull_btn";
    public static final String PULL_LINK = "pull_link";
    /**
     * final fixes only the reference; the contents change on each fetch, which AdsAPI does from
     * its Volley response callback, so readers see the entry from the latest successful response.
     */
    public static final ArrayList<model_pull> pull_list = new ArrayList<>();
    public static final String GUIDE_NAME = "GUIDE_NAME";
    public static final String GUIDE_TEXT = "GUIDE_TEXT";
}
