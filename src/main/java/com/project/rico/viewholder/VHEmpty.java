/*
 * Row holder with nothing to bind: setData does nothing, so the row shows only what its inflated
 * layout already contains.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty viewholder
 */
public class VHEmpty extends RecyclerView.ViewHolder{

    public VHEmpty(View itemView) {
        super(itemView);
    }

    /**
     * find view by id
     */
    private <T extends View> T findView(int resid){
        return (T) itemView.findViewById(resid);
    }
    public void setData(){

    }
}
