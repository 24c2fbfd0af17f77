/*
 * Shows ModelDefect items in a RecyclerView, inflating adapter_list_defect for each row and
 * wrapping it in a VHListDefect whose setData receives the defect at the bound position.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.viewholder.VHListDefect;

import java.util.ArrayList;

public class AdapterListDefect extends BaseAdapter<ModelDefect> {

    public AdapterListDefect(ArrayList<ModelDefect> listItem) {
        super(listItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View holderView = inflater.inflate(R.layout.adapter_list_defect, parent, false);

        // Return a new holder instance
        return new VHListDefect(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only VHListDefect holders are filled; a holder of another type, or a null list, leaves
        // the row as it was, and position must be below the list size for get to succeed.
        if (holder instanceof VHListDefect) {
            if (listItem != null) {
                VHListDefect holderListDefect = (VHListDefect) holder;
                holderListDefect.setData(listItem.get(position));
            }
        }
    }
}
