/*
 * Holds the list a RecyclerView shows; every holder request goes to the subclass's createHolder,
 * and the subclass also binds the rows, while getItemCount reads the same list.
 */
package com.project.rico.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView adapter over listItem; subclasses make the holders and bind them.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ArrayList<T> listItem;

    public BaseAdapter(ArrayList<T> listItem) {
        this.listItem = listItem;
    }

    protected abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return listItem == null ? 0 : listItem.size();
    }
}
