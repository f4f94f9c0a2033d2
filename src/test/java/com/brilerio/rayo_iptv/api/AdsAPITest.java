/*
 * Checks AdsAPI against the local server, one scenario per test. The stock settings are stored in
 * the ADS_PREFS preferences along with one pull entry. Status "1" starts pullPage with no
 * callback. A missing key fails with a JSONException and stores nothing, and a 404 fails with a
 * VolleyError. Each test records callbacks in results and idles the main looper until one arrives.
 */
package com.brilerio.rayo_iptv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.brilerio.rayo_iptv.R;
import com.brilerio.rayo_iptv.ServerCase;
import com.brilerio.rayo_iptv.config.Constants;
import com.brilerio.rayo_iptv.pullPage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAPITest extends ServerCase {

    /** "success", or the Exception that onFail got. */
    private final List<Object> results = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and its own
     * record of started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Both callbacks append to results, so an empty list means no callback and a size above 1
     * means a repeated one.
     */
    private void getAds() {
        new AdsAPI(activity).getAds(new AdsAPI.AdsListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail(Exception error) {
                results.add(error);
            }
        });
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(Constants.ADS_PREFS, Context.MODE_PRIVATE);
    }

    @Test
    public void storesTheSettingsUnderTheirKeys() throws Exception {
        getAds();
        waitFor(10000, () -> !results.isEmpty());

        assertEquals(List.of("success"), results);
        // Each default is the opposite of the expected value, so the check fails if the key was
        // never written.
        assertTrue(prefs().getBoolean(Constants.ADMOB_STATE, false));
        assertFalse(prefs().getBoolean(Constants.FB_STATE, true));
        assertEquals("fb-banner-1", prefs().getString("FB_BANNER_ID", null));
        assertEquals("vungle-app-1", prefs().getString("VUNGLE_KEY", null));
        assertEquals("http://localhost:8787/pull.png", prefs().getString("pull_img", null));
        assertEquals(1, Constants.pull_list.size());
        assertEquals("Get it", Constants.pull_list.get(0).getPull_btn());
    }

    @Test
    public void statusOneOpensThePullPageInsteadOfCallingBack() throws Exception {
        // settings() reads the stock file, so only statut_app differs from the default run.
        serve("ads.json", settings().put("statut_app", "1"));
        getAds();
        // Waits for a started activity rather than a callback, since this status is expected to
        // produce none.
        waitFor(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(pullPage.class.getName(), intent.getComponent().getClassName());
        assertTrue(results.isEmpty());

        // pullPage reads its entry from Constants.pull_list, so this build succeeds only if getAds
        // filled that list before starting the page.
        pullPage page = Robolectric.buildActivity(pullPage.class, intent).setup().get();
        TextView text = page.findViewById(R.id.pull_text);
        assertEquals("This app has moved. Get the new version.", text.getText().toString());
        Button button = page.findViewById(R.id.pull_btn);
        assertEquals("Get it", button.getText().toString());
        button.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/new-app"), opened.getData());
    }

    @Test
    public void aMissingFieldFailsAndStoresNothing() throws Exception {
        JSONObject settings = settings();
        // Removing this one key must make parsing fail before any preference or pull entry is
        // stored.
        settings.remove("tapdaq_client_key");
        serve("ads.json", settings);
        getAds();
        waitFor(10000, () -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof JSONException);
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(Constants.pull_list.isEmpty());
    }

    @Test
    public void anHttpErrorFails() throws Exception {
        // A null body deletes the served file, so the server answers 404 with a JSON error body.
        serve("ads.json", null);
        getAds();
        waitFor(10000, () -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof VolleyError);
    }
}
