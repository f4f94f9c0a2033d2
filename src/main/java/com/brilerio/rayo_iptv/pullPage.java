/*
 * Renders one pull entry taken from the static Constants.pull_list, so that list must hold an
 * entry before the activity starts. The image loads asynchronously through a one-off Volley queue,
 * while the text and button label are set at once.
 */
package com.brilerio.rayo_iptv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.rayo_iptv.config.Constants;
import com.brilerio.rayo_iptv.models.model_pull;

/**
 * Started by AdsAPI when statut_app is "1" or "2". Shows the pull entry that AdsAPI put in
 * Constants.pull_list: its image, its text, and a button that opens its link.
 */
public class pullPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull);
        // Only the first entry is used, and get(0) throws on an empty list.
        model_pull pull = Constants.pull_list.get(0);

        ImageView iv_pull_img = findViewById(R.id.pull_img);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The queue serves a single image request, so it is stopped as soon as any request
        // finishes, whether it succeeded or failed.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        // A max width and height of 0 make Volley decode the image at full size. A failed load is
        // only logged and leaves the ImageView unchanged.
        requestQueue.add(new ImageRequest(pull.getPull_img(), iv_pull_img::setImageBitmap,
                0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                error -> Log.d("TAG", "pull_img: " + error.getMessage())));

        TextView tv_pull_text = findViewById(R.id.pull_text);
        tv_pull_text.setText(pull.getPull_text());

        Button btn_pull = findViewById(R.id.pull_btn);
        btn_pull.setText(pull.getPull_btn());
        // A view intent lets the system choose the app that handles the link's scheme.
        btn_pull.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pull.getPull_link()))));
    }
}
