/*
 * Shows ModelGallery entries using the adapter_list_gallery row layout, but each row is a
 * VHRevisionGallery, so the look is shared with the gallery list while setData behaviour comes
 * from the revision holder.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.viewholder.VHRevisionGallery;

import java.util.ArrayList;

public class AdapterRevisionGallery extends BaseAdapter<ModelGallery> {

    public AdapterRevisionGallery(ArrayList<ModelGallery> listItem) {
        super(listItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shared with AdapterListGallery, so editing this layout changes both lists.
        View holderView = inflater.inflate(R.layout.adapter_list_gallery, parent, false);

        // Return a new holder instance
        return new VHRevisionGallery(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not VHRevisionGallery, or a null list, leave the row unbound.
        if (holder instanceof VHRevisionGallery) {
            if (listItem != null) {
                VHRevisionGallery holderRevisionGallery = (VHRevisionGallery) holder;
                holderRevisionGallery.setData(listItem.get(position));
            }
        }
    }
}
