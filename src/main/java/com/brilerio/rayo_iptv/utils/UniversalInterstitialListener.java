/*
 * Callbacks for an interstitial ad loading, failing to load, and being dismissed.
 */
package com.brilerio.rayo_iptv.utils;

public interface UniversalInterstitialListener {
    void onAdLoaded();
    void onAdLoadFail();

    void onAdDismissed();
}
