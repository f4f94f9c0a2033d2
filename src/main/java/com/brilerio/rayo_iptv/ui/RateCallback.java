/*
 * Notified by the rating dialog after a cancel or a rating below three.
 */
package com.brilerio.rayo_iptv.ui;

public interface RateCallback {
    void onRateGiven();
}
