/*
 * Drives a paged survey list: rows are VHPagingSurvey holders built from adapter_list_survey and
 * filled with the ModelSurvey at each position, add appends a fetched page and announces only the
 * new range, and clearData wipes the list for a fresh load. Binding the final row reports its
 * position to the OnBottomReachedListener, which must be set through setOnBottomReachedListener
 * before that row is bound because it is called unguarded.
 */
package com.project.rico.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.utils.OnBottomReachedListener;
import com.project.rico.viewholder.VHLoad;
import com.project.rico.viewholder.VHPagingSurvey;

import java.util.ArrayList;

public class AdapterPagingSurvey extends BaseAdapter<ModelSurvey> {
    /*
    [START] ONBOTTOMREACHED
     */
    OnBottomReachedListener onBottomReachedListener;
    private ArrayList<ModelSurvey> listItemCopy;
    protected final int NON_EMPTY = 1;
    protected final int LOAD_MORE = 2;
    /*
    [END]
     */

    public AdapterPagingSurvey(ArrayList<ModelSurvey> listItem) {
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

    public void add(ArrayList<ModelSurvey> newdata){
        // Captured before addAll as the first inserted position: 20 existing surveys plus 10 new
        // gives notifyItemRangeInserted(20, 10), covering 20 to 29.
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
        View holderView = inflater.inflate(R.layout.adapter_list_survey, parent, false);

        // Return a new holder instance
        return new VHPagingSurvey(holderView);
    }

    // Holder for the "load more" row
    private VHLoad loadMore(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View holderView = inflater.inflate(R.layout.adapter_load_more, parent, false);

        return new VHLoad(holderView);
    }

    /**
     * The last-position test comes first and does not depend on holder type; with 3 surveys,
     * binding position 2 calls onBottomReached(2), and scrolling back to it calls it again.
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

        if (holder instanceof VHPagingSurvey) {
            // Reached only for VHPagingSurvey holders.
            if (listItem != null) {
                VHPagingSurvey holderSurvey = (VHPagingSurvey) holder;
                holderSurvey.setData(listItem.get(position));
            }
        }
    }

    /*
    [START] ONBOTTOMREACHED
     */
    public void clearData() {
        // Whole-set notification is used because no item remains to describe as a range.
        listItem.clear();
        notifyDataSetChanged();
    }
    /*
    [END]
     */
}
