/*
 * Adapts a list of Guide objects to list rows that each show the guide's name. The adapter holds
 * the caller's list itself, so later changes to that list appear after the view refreshes.
 */
package com.brilerio.rayo_iptv.vizer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilerio.rayo_iptv.R;
import com.brilerio.rayo_iptv.models.Guide;

import java.util.List;

public class GuidesListAdapter extends BaseAdapter {
    private Context context;
    private List<Guide> guidesList;

    public GuidesListAdapter(Context context, List<Guide> guidesList) {
        this.context = context;
        this.guidesList = guidesList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and an empty list yields zero rows.
        return guidesList.size();
    }

    @Override
    public Object getItem(int position) {
        return guidesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Each call inflates a fresh row and ignores the recycled view that is passed in.
        View listItemView = View.inflate(context, R.layout.guides_list_item, null);

        String guideName = guidesList.get(position).getGuideName();
        TextView tv_guide_name = listItemView.findViewById(R.id.guide_name);
        tv_guide_name.setText(guideName);

        // The row's position is stored as its tag, so click handlers can read back the matching
        // Guide index.
        listItemView.setTag(position);
        return listItemView;
    }
}
