/*
 * Fills the two text views of activity_guide from the extras of the intent that started the
 * activity; it keeps no state and makes no requests.
 */
package com.brilerio.rayo_iptv;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.rayo_iptv.config.Constants;

/**
 * Shows the guide that MainActivity hands on under GUIDE_NAME and GUIDE_TEXT.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds no views.
        setContentView(R.layout.activity_guide);
        TextView tv_guide_title = findViewById(R.id.guide_title);
        tv_guide_title.setText(getIntent().getStringExtra(Constants.GUIDE_NAME));
        TextView tv_guide_text = findViewById(R.id.guide_text);
        tv_guide_text.setText(getIntent().getStringExtra(Constants.GUIDE_TEXT));
    }
}
