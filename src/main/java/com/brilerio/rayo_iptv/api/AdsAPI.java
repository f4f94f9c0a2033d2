/*
 * Fetches the ad configuration JSON from the URL in the ads_manager_url string resource and copies
 * it into the ADS_PREFS shared preferences, using keys from Constants. The single "ads" code
 * becomes one boolean flag per network, and every id, key and pull-page field is stored as a
 * string. The same response also refills the static Constants.pull_list with one model_pull entry,
 * whose status then decides between opening pullPage and calling the listener's onSuccess. JSON
 * and network failures go to onFail; all of these outcomes run from Volley's response callbacks,
 * so getAds returns before any of them.
 */
package com.brilerio.rayo_iptv.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.rayo_iptv.R;
import com.brilerio.rayo_iptv.config.Constants;
import com.brilerio.rayo_iptv.models.model_pull;
import com.brilerio.rayo_iptv.pullPage;
import com.brilerio.rayo_iptv.utils.AdsUtils;

import org.json.JSONException;

/**
 * Keeps only the Context it needs for the queue, the resources, the preferences and starting
 * pullPage; callers supply the result handling per call through AdsListener.
 */
public class AdsAPI {

    /**
     * Log tag for the error and id messages; the per-network status line is logged under
     * AdsUtils.TAG instead.
     */
    public static final String TAG = "ADS_API";

    private Context context;

    public AdsAPI(Context context) {
        this.context = context;
    }

    /**
     * Gets at most one callback per getAds call: onSuccess when the status is neither "1" nor "2",
     * onFail with the JSONException or Volley error otherwise; when pullPage is opened or the
     * response is null, neither method runs.
     */
    public interface AdsListener {
        public void onSuccess();
        public void onFail(Exception error);
    }

    /**
     * Each call builds a new Volley queue, sends one GET and stops the queue once the request
     * finishes. With Volley's default delivery, both lambdas run on the main thread.
     */
    public void getAds(AdsListener adsListener) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String url = context.getResources().getString(R.string.ads_manager_url);
        // GET with a null body; the response must parse as a JSON object, so an array or non-JSON
        // body reaches the error lambda as a parse error.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    if (response != null) {
                        try{
                            // All ten flags compare the same "ads" field, so at most one is true:
                            // for "ads":"3" only amazon_state is true, and a value outside "0" to
                            // "9", such as "10", leaves all ten false.
                            boolean fb_state = "0".equals(response.getString("ads"));
                            boolean admob_state = "1".equals(response.getString("ads"));
                            boolean appodeal_state = "2".equals(response.getString("ads"));
                            boolean amazon_state = "3".equals(response.getString("ads"));
                            boolean vungle_state = "4".equals(response.getString("ads"));
                            boolean yandex_state = "5".equals(response.getString("ads"));
                            boolean applovin_state = "6".equals(response.getString("ads"));
                            boolean ironsrc_state = "7".equals(response.getString("ads"));
                            boolean mopub_state = "8".equals(response.getString("ads"));
                            boolean tapdaq_state = "9".equals(response.getString("ads"));

                            // Every getString below throws if its field is
                            // absent, and commit comes last. A missing field therefore leaves the
                            // stored values as they were.
                            SharedPreferences.Editor editor = context.getSharedPreferences(Constants.ADS_PREFS,Context.MODE_PRIVATE).edit();
                            // A flag is written for every network, so a later fetch that selects
                            // another code clears the previous network's true flag rather than
                            // leaving two set.
                            editor.putBoolean(Constants.ADMOB_STATE,admob_state);
                            editor.putBoolean(Constants.FB_STATE,fb_state);
                            editor.putBoolean(Constants.APPODEAL_STATE,appodeal_state);
                            editor.putBoolean(Constants.AMAZON_STATE,amazon_state);
                            editor.putBoolean(Constants.VUNGLE_STATE,vungle_state);
                            editor.putBoolean(Constants.YANDEX_STATE,yandex_state);
                            editor.putBoolean(Constants.APPLOVIN_STATE,applovin_state);
                            editor.putBoolean(Constants.IRONSRC_STATE,ironsrc_state);
                            editor.putBoolean(Constants.MOPUB_STATE,mopub_state);
                            editor.putBoolean(Constants.TAPDAQ_STATE,tapdaq_state);
                            editor.putString(Constants.ADMOB_BANNER_ID,response.getString("admob_banner_id"));
                            editor.putString(Constants.ADMOB_RECTANGLE_BANNER_ID,response.getString("admob_rectangle_banner_id"));
                            editor.putString(Constants.ADMOB_NATIVE_ID,response.getString("admob_native_id"));
                            editor.putString(Constants.ADMOB_INTERSTITIAL_ID,response.getString("admob_interstitial_id"));
                            editor.putString(Constants.FB_BANNER_ID,response.getString("fb_placement_id"));
                            editor.putString(Constants.FB_INTERSTITIAL_ID,response.getString("fb_placement_interstitial_id"));
                            editor.putString(Constants.FB_RECT_BANNER_ID,response.getString("fb_placement_rectangle_id"));
                            editor.putString(Constants.FB_NATIVE_ID,response.getString("fb_placement_native_id"));
                            editor.putString(Constants.APPODEAL_KEY,response.getString("appodeal_key"));
                            editor.putString(Constants.AMAZON_KEY,response.getString("amazon_key"));
                            editor.putString(Constants.VUNGLE_APP_ID,response.getString("vungle_app_id"));
                            editor.putString(Constants.VUNGLE_BANNER_ID,response.getString("vungle_banner_id"));
                            editor.putString(Constants.VUNGLE_MREC_ID,response.getString("vungle_mrec_id"));
                            editor.putString(Constants.VUNGLE_INTERSTITIAL_ID,response.getString("vungle_interstitial_id"));
                            editor.putString(Constants.YANDEX_BANNER_ID,response.getString("yandex_banner_id"));
                            editor.putString(Constants.YANDEX_BIG_BANNER_ID,response.getString("yandex_big_banner_id"));
                            editor.putString(Constants.YANDEX_INTERSTITIAL_ID,response.getString("yandex_interstitial_id"));
                            editor.putString(Constants.APPLOVIN_BANNER_ID,response.getString("applovin_banner_id"));
                            editor.putString(Constants.APPLOVIN_MREC_ID,response.getString("applovin_mrec_id"));
                            editor.putString(Constants.APPLOVIN_INTERSTITIAL_ID,response.getString("applovin_interstitial_id"));
                            editor.putString(Constants.IRONSRC_APP_KEY,response.getString("ironsrc_app_key"));
                            editor.putString(Constants.MOPUB_BANNER_ID,response.getString("mopub_banner_id"));
                            editor.putString(Constants.MOPUB_RECTANGLE_ID,response.getString("mopub_rectangle_banner_id"));
                            editor.putString(Constants.MOPUB_INTERSTITIAL_ID,response.getString("mopub_interstitial_id"));
                            editor.putString(Constants.TAPDAQ_APP_ID,response.getString("tapdaq_app_id"));
                            editor.putString(Constants.TAPDAQ_CLIENT_KEY,response.getString("tapdaq_client_key"));
                            // statut_app is stored here and also passed first into the model_pull
                            // built below, whose status drives the switch after the logging.
                            editor.putString(Constants.STATUT_APP,response.getString("statut_app"));
                            // The four PULL_* constants serve both as JSON field names and as
                            // preference keys, so renaming one changes what is read from the
                            // server as well as where it is stored.
                            editor.putString(Constants.PULL_IMG,response.getString(Constants.PULL_IMG));
                            editor.putString(Constants.PULL_TEXT,response.getString(Constants.PULL_TEXT));
                            editor.putString(Constants.PULL_BTN,response.getString(Constants.PULL_BTN));
                            editor.putString(Constants.PULL_LINK,response.getString(Constants.PULL_LINK));
                            // commit writes synchronously, so the preferences are saved before
                            // pullPage starts or onSuccess runs, and code reached from either can
                            // read them.
                            editor.commit();

                            // pull_list is a static list shared across the app; clearing it before
                            // the add keeps it at exactly one entry, which the switch below reads
                            // with get(0). Repeated calls replace the entry rather than append.
                            Constants.pull_list.clear();
                            Constants.pull_list.add(new model_pull(response.getString("statut_app"),response.getString(Constants.PULL_IMG),response.getString(Constants.PULL_TEXT),response.getString(Constants.PULL_BTN),response.getString(Constants.PULL_LINK)));

                            Log.d(AdsUtils.TAG,"Ads Status : AdMob -> "+ admob_state + " || Facebook -> " + fb_state + " || Appodeal -> " + appodeal_state + " || Amazon -> " + amazon_state + " || Vungle -> " + vungle_state + " || Yandex -> " + yandex_state
                            + " || Applovin -> " + applovin_state + " || IronSrc -> " + ironsrc_state + " || MoPub -> " + mopub_state + " || Tapdaq -> " + tapdaq_state);
                            // Every getString here repeats one that already succeeded above, so
                            // this logging adds no new failure point; it writes all ids and keys
                            // to the debug log.
                            Log.d(TAG, "Ids: " + "\n" + "ADMOB_BANNER_ID -> " + response.getString("admob_banner_id") + "\n" + "ADMOB_RECTANGLE_BANNER_ID -> " + response.getString("admob_rectangle_banner_id") + "\n" + "ADMOB_INTERSTITIAL_ID -> " + response.getString("admob_interstitial_id") + "\n" + "ADMOB_NATIVE_ID -> " + response.getString("admob_native_id") + "\n" + "FB_BANNER_ID -> " + response.getString("fb_placement_id") + "\n" + "FB_INTERSTITIAL_ID -> " + response.getString("fb_placement_interstitial_id") + "\n" + "FB_RECT_BANNER_ID -> " + response.getString("fb_placement_rectangle_id") + "\n" + "FB_NATIVE_ID -> " + response.getString("fb_placement_native_id") + "\n" + "APPODEAL_KEY -> " + response.getString("appodeal_key") + "\n" + "AMAZON_KEY -> " + response.getString("amazon_key") + "\n" + "VUNGLE_KEY -> " + response.getString("vungle_app_id") + "\n" + "VUNGLE_BANNER_ID -> " + response.getString("vungle_banner_id") + "\n" + "VUNGLE_MREC_ID -> " + response.getString("vungle_mrec_id") + "\n" + "VUNGLE_INTERSTITIAL_ID -> " + response.getString("vungle_interstitial_id") + "\n" + "YANDEX_BANNER_ID -> " + response.getString("yandex_banner_id") + "\n" + "YANDEX_BIG_BANNER_ID -> " + response.getString("yandex_big_banner_id") + "\n" + "YANDEX_INTERSTITIAL_ID -> " + response.getString("yandex_interstitial_id") + "\n" + "APPLOVIN_MREC_ID -> " + response.getString("applovin_mrec_id") + "\n" + "APPLOVIN_BANNER_ID -> " + response.getString("applovin_banner_id") + "\n" + "APPLOVIN_INTERSTITIAL_ID -> " + response.getString("applovin_interstitial_id") + "\n" + "IRONSRC_APP_KEY -> " + response.getString("ironsrc_app_key") + "\n" + "MOPUB_BANNER_ID -> " + response.getString("mopub_banner_id") + "\n" + "MOPUB_RECTANGLE_ID -> " + response.getString("mopub_rectangle_banner_id") + "\n" + "MOPUB_INTERSTITIAL_ID -> " + response.getString("mopub_interstitial_id") + "\n" + "TAPDAQ_APP_ID -> " + response.getString("tapdaq_app_id")+ "\n" + "TAPDAQ_CLIENT_KEY -> " + response.getString("tapdaq_client_key"));
                            // Status "1" or "2" opens the pull page instead of reporting success
                            switch (Constants.pull_list.get(0).getPull_statut()) {
                                // The switch compares strings, so the status must be exactly "1"
                                // or "2"; a value such as "01" or " 1" falls to the default branch
                                // and calls onSuccess.
                                case "1":
                                case "2":
                                    // Neither listener method runs on this path, so a caller
                                    // waiting on the listener gets no result.
                                    context.startActivity(new Intent(context,pullPage.class));
                                    break;
                                default:
                                    adsListener.onSuccess();
                            }
                        } catch (JSONException e) {
                            // pull_list is also left unchanged here, since it is cleared only
                            // after every field has been read.
                            e.printStackTrace();
                            Log.d(TAG, "Exception: " + e.getLocalizedMessage());
                            adsListener.onFail(e);
                        }
                    }
                },
                error -> {
                    // Volley errors cover network failures, HTTP error statuses and bodies that do
                    // not parse as a JSON object; getMessage may be null, which the string
                    // concatenation prints as "null".
                    Log.d(TAG, "getAdsStatus: " + error.getMessage());
                    adsListener.onFail(error);
                });
        // Disabling the cache makes every call fetch fresh settings instead of reusing a response
        // Volley stored from an earlier request.
        objectRequest.setShouldCache(false);
        requestQueue.add(objectRequest);
    }
}
