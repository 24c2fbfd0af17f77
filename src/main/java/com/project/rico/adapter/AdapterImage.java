/*
 * Feeds a RecyclerView from a list of strings, one row per string, by inflating the adapter_image
 * layout into a VHImage holder and handing the string at each position to that holder's setData.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.viewholder.VHImage;

import java.util.ArrayList;

public class AdapterImage extends BaseAdapter<String> {
    public AdapterImage(ArrayList<String> listItem) {
        super(listItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's root params be read against it.
        View holderView = inflater.inflate(R.layout.adapter_image, parent, false);

        // Return a new holder instance
        return new VHImage(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHImage) {
            if (listItem != null) {
                VHImage holderImage = (VHImage) holder;
                holderImage.setData(listItem.get(position));
            }
        }
    }

}
