/*
 * Pages ModelNotification items into a RecyclerView: each row is a VHPagingNotification filled
 * from the shared listItem, new pages are appended with add, and binding the last row calls the
 * registered OnBottomReachedListener so the caller can fetch the next page. clearData empties the
 * list before a reload. setOnBottomReachedListener has to run before the last row is bound, since
 * the callback is invoked without a null check.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelNotification;
import com.project.rico.utils.OnBottomReachedListener;
import com.project.rico.viewholder.VHLoad;
import com.project.rico.viewholder.VHPagingNotification;

import java.util.ArrayList;

public class AdapterNotification extends BaseAdapter<ModelNotification> {
    /*
    [START] ONBOTTOMREACHED
     */
    OnBottomReachedListener onBottomReachedListener;
    private ArrayList<ModelNotification> listItemCopy;
    protected final int NON_EMPTY = 1;
    protected final int LOAD_MORE = 2;
    /*
    [END]
     */

    public AdapterNotification(ArrayList<ModelNotification> listItem) {
        super(listItem);
        listItemCopy = new ArrayList<>();
        if (listItem != null) {
            listItemCopy.addAll(listItem);
        }
    }

    /*
    [START] ONBOTTOMREACHED
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public void add(ArrayList<ModelNotification> newdata){
        // oldSize is read before addAll so it marks where the new rows start; with 10 items and 5
        // new ones, positions 10 to 14 are reported inserted.
        int oldSize = listItem.size();
        listItem.addAll(newdata);
        notifyItemRangeInserted(oldSize, newdata.size());
    }
    /*
    [END]
     */

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View holderView = inflater.inflate(R.layout.adapter_list_notification, parent, false);

        // Return a new holder instance
        return new VHPagingNotification(holderView);
    }

    // Holder for the "load more" row
    private VHLoad loadMore(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View holderView = inflater.inflate(R.layout.adapter_load_more, parent, false);

        return new VHLoad(holderView);
    }

    /**
     * The bottom check runs before the type check, so it fires each time the final position is
     * bound, including rebinds; for a 10-item list, binding position 9 calls onBottomReached(9).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /*
        [START] ONBOTTOMREACHED
         */
        if (position == listItem.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        /*
        [END]
         */

        if (holder instanceof VHPagingNotification) {
            // Only reached for VHPagingNotification holders; rows bound to any other holder type
            // receive no data here.
            if (listItem != null) {
                VHPagingNotification holderNotification = (VHPagingNotification) holder;
                holderNotification.setData(listItem.get(position));
            }
        }
    }

    /*
    [START] ONBOTTOMREACHED
     */
    public void clearData() {
        // notifyDataSetChanged rather than a range call, since every position is dropped at once.
        listItem.clear();
        notifyDataSetChanged();
    }
    /*
    [END]
     */
}
