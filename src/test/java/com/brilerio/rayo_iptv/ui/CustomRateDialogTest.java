/*
 * Shows CustomRateDialog on a bare activity, sets a star rating and presses the positive button,
 * then checks the outcome. Four stars open the store page for this package without calling back.
 * Zero stars show a thank-you toast and call back once.
 */
package com.brilerio.rayo_iptv.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomRateDialogTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private int calls;

    private void rateAndPressOk(float stars) {
        new CustomRateDialog(activity, () -> calls++).showRateDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reaches the RatingBar by position, as the first child of the first view inside the
        // dialog's custom panel.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((RatingBar) layout.getChildAt(0)).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted before the checks read the toast, the started
        // intent and the counter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threeStarsOrMoreOpenTheStoreWithoutCallingBack() {
        rateAndPressOk(4);

        assertEquals(Uri.parse("market://details?id=com.brilerio.rayo_iptv"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(0, calls);
    }

    @Test
    public void noStarsThanksAndCallsBack() {
        rateAndPressOk(0);

        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls);
    }
}
