/*
 * Drives MainActivity against the local server that ServerCase starts. The first test waits for
 * the guide list to fill, clicks a row and opens GuideActivity from the recorded intent. The
 * second checks that back shows the rating dialog and that its cancel button finishes the
 * activity.
 */
package com.brilerio.rayo_iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerCase {

    private MainActivity activity;

    /** Runs after ServerCase has started the stand-in, so the app's first requests reach it. */
    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listsTheGuidesAndOpensTheClickedOne() throws Exception {
        ListView list = activity.findViewById(R.id.guides_list);
        // Volley answers reach the main looper only when waitFor idles it. The guides are
        // requested only after the ad request has called back.
        waitFor(10000, () -> list.getChildCount() > 0);

        assertEquals(2, list.getChildCount());
        assertEquals("Getting started", text(list.getChildAt(0).findViewById(R.id.guide_name)));
        assertEquals("Fixing buffering", text(list.getChildAt(1).findViewById(R.id.guide_name)));

        // Position 1 is the second row. MainActivity finds the guide by the row view's tag, not by
        // the position passed here.
        list.performItemClick(list.getChildAt(1), 1, 0);
        // Robolectric only records started activities, so the test builds GuideActivity itself
        // from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        assertEquals("Fixing buffering", text(guide.findViewById(R.id.guide_title)));
        assertEquals("Choose a lower quality or move closer to your router.", text(guide.findViewById(R.id.guide_text)));
    }

    @Test
    public void backAsksForARatingAndCancelLeaves() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work that the click posted to the main looper run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
