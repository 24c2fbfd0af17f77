/*
 * Row that holds a progress bar looked up from its layout. Binding does nothing, so the row shows
 * the bar exactly as inflated.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.project.rico.R;

public class VHLoad extends RecyclerView.ViewHolder{
    private ProgressBar progressBar = findView(R.id.load);

    public VHLoad(View itemView) {
        super(itemView);
    }

    private <T extends View> T findView(int resid){
        return (T) itemView.findViewById(resid);
    }

    public void setData(){

    }
}
