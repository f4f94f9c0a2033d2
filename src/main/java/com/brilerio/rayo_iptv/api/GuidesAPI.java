/*
 * Downloads a JSON array from the guides_api_url resource, turns it into Guide objects with Gson
 * and hands them to the listener; each call uses its own Volley queue, stopped once the request
 * finishes.
 */
package com.brilerio.rayo_iptv.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brilerio.rayo_iptv.R;
import com.brilerio.rayo_iptv.models.Guide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuidesAPI {

    private Context context;

    public GuidesAPI(Context context) {
        this.context = context;
    }

    public interface GuidesListener {
        public void onSuccess(List<Guide> guides);
    }

    public void getGuides(GuidesListener guidesListener) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        String url = context.getResources().getString(R.string.guides_api_url);
        // A fresh list per call, so results from earlier calls never mix in.
        List<Guide> guides = new ArrayList<>();
        Gson gson = new GsonBuilder().create();
        JsonArrayRequest arrayRequest = new JsonArrayRequest(url,
                response -> {
            // An empty array produces no callback, and network or parse errors are only logged, so
            // the listener hears nothing in either case.
            if (response.length() > 0) {
                guides.addAll(Arrays.asList(gson.fromJson(response.toString(), Guide[].class)));
                guidesListener.onSuccess(guides);
            }
                },
                error -> {
                    Log.d("TAG", "getGuides: " + error.getMessage());
                });
        arrayRequest.setShouldCache(false);
        requestQueue.add(arrayRequest);
    }
}
