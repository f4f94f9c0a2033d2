package com.brilerio.rayo_iptv;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.rayo_iptv.api.AdsAPI;
import com.brilerio.rayo_iptv.api.GuidesAPI;
import com.brilerio.rayo_iptv.config.Constants;
import com.brilerio.rayo_iptv.models.Guide;
import com.brilerio.rayo_iptv.ui.CustomRateDialog;
import com.brilerio.rayo_iptv.vizer.GuidesListAdapter;

/**
 * The launcher: fetches the ad settings, then lists the guides; a row opens GuideActivity, and
 * back asks for a rating before leaving.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Neither callback runs when the settings send the user to pullPage.
        new AdsAPI(this).getAds(new AdsAPI.AdsListener() {
            @Override
            public void onSuccess() {
                loadGuides();
            }

            @Override
            public void onFail(Exception error) {
                loadGuides();
            }
        });
    }

    private void loadGuides() {
        ListView lv_guides = findViewById(R.id.guides_list);
        new GuidesAPI(this).getGuides(guides -> {
            lv_guides.setAdapter(new GuidesListAdapter(this, guides));
            lv_guides.setOnItemClickListener((parent, view, position, id) -> {
                Guide guide = guides.get((int) view.getTag());
                Intent intent = new Intent(this, GuideActivity.class);
                intent.putExtra(Constants.GUIDE_NAME, guide.getGuideName());
                intent.putExtra(Constants.GUIDE_TEXT, guide.getGuideText());
                startActivity(intent);
            });
        });
    }

    @Override
    public void onBackPressed() {
        // A low rating or a cancel finishes; three stars or more goes to the store instead.
        new CustomRateDialog(this, this::finish).showRateDialog();
    }
}
