/*
 * Builds a five-star rating dialog once in the constructor, and showRateDialog displays it. The
 * star listener stores the chosen rating, and the OK handler branches on it. Three or more stars
 * open the app's store listing. A lower rating shows a thank-you toast and calls the callback.
 * Cancel also calls the callback.
 */
package com.brilerio.rayo_iptv.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class CustomRateDialog  {

    private Context context;
    AlertDialog.Builder popDialog;
    /**
     * Starts at 0, so pressing OK without touching the stars takes the low-rating branch.
     */
    private float ratingValue = 0;
    public CustomRateDialog(Context context, RateCallback callback) {
        this.context = context;
        popDialog = new AlertDialog.Builder(context);
        LinearLayout layout = new LinearLayout(context);
        RatingBar rb = new RatingBar(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 24, 0, 0);
        rb.setLayoutParams(layoutParams);
        rb.setNumStars(5);
        // A step size of 1 limits ratings to whole stars, giving values from 0 to 5.
        rb.setStepSize(1);
        layout.addView(rb);
        layout.setGravity(Gravity.CENTER);

        popDialog.setTitle("Add Rating: ");
        popDialog.setView(layout);
        rb.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            ratingValue = rating;
            System.out.println("Rated val:"+rating);
        });

        popDialog.setPositiveButton(android.R.string.ok,
                (dialog, which) -> {
                    // For example, 4 stars opens the store listing without calling the callback,
                    // while 2 stars shows the toast and calls it.
                    if(ratingValue>=3){

                        String appPackageName = context.getPackageName();
                        // Fall back to the web store page when no market app is installed
                        try {
                            // The market scheme opens an installed store app, and the catch
                            // retries with the web URL for the same package id.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        dialog.dismiss();

                    }
                    else {
                        Toast.makeText(context,"Thank you.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        if(callback != null) {
                            callback.onRateGiven();
                        }
                    }
                })

                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> {
                            dialog.cancel();
                            if(callback != null) {
                                callback.onRateGiven();
                            }
                        });

        popDialog.create();

    }

    /**
     * Builder.show() creates a new dialog from the stored settings each time it is called.
     */
    public void showRateDialog(){

        popDialog.show();
    }
}
