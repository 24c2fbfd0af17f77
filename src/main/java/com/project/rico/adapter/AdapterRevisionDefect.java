/*
 * Renders ModelDefect items through VHRevisionDefect holders, reusing the adapter_list_defect row
 * layout so the row markup matches the plain defect list while binding goes through the revision
 * holder's setData.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.viewholder.VHRevisionDefect;

import java.util.ArrayList;

public class AdapterRevisionDefect extends BaseAdapter<ModelDefect> {

    public AdapterRevisionDefect(ArrayList<ModelDefect> listItem) {
        super(listItem);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same layout as the defect list; any view change there shows up in both adapters.
        View holderView = inflater.inflate(R.layout.adapter_list_defect, parent, false);

        // Return a new holder instance
        return new VHRevisionDefect(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHRevisionDefect) {
            // With a null list nothing is bound; otherwise position must lie inside the list for
            // get.
            if (listItem != null) {
                VHRevisionDefect holderRevisionDefect = (VHRevisionDefect) holder;
                holderRevisionDefect.setData(listItem.get(position));
            }
        }
    }


}
