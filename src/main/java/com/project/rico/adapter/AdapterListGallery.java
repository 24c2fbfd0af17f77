/*
 * Lists ModelGallery entries in a RecyclerView: createHolder inflates adapter_list_gallery into a
 * VHListGallery, and onBindViewHolder passes the entry at each position to that holder.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.viewholder.VHListGallery;

import java.util.ArrayList;

public class AdapterListGallery extends BaseAdapter<ModelGallery> {

    public AdapterListGallery(ArrayList<ModelGallery> listItem) {
        super(listItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row layout params suited to the
        // RecyclerView without adding it there yet.
        View holderView = inflater.inflate(R.layout.adapter_list_gallery, parent, false);

        // Return a new holder instance
        return new VHListGallery(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHListGallery) {
            // A null list skips binding instead of failing on get, so the row keeps whatever it
            // showed before.
            if (listItem != null) {
                VHListGallery holderListGallery = (VHListGallery) holder;
                holderListGallery.setData(listItem.get(position));
            }
        }
    }
}
