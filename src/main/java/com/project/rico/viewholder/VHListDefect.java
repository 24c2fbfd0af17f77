/*
 * Row for a defect that shows its description and loads its image with Picasso. The defect's
 * status is kept for onClick, which opens FormDefectActivity_ when the status is 0 and
 * ShowDefectActivity_ for any other value. Both screens receive the row position as the index.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.create.FormDefectActivity_;
import com.project.rico.activity.revision.ShowDefectActivity_;
import com.project.rico.model.content.ModelDefect;
import com.squareup.picasso.Picasso;

public class VHListDefect extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * These lookups run after super() has set itemView, so they find views inside this row.
     */
    private ImageView mid = findView(R.id.mid);
    private TextView description = findView(R.id.description);
    /**
     * Holds the status of the last bound defect; onClick reads it to pick the screen to open.
     */
    private Integer  status;

    public VHListDefect(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setData(ModelDefect defect) {
        description.setText(defect.getDescription());
        Picasso.with(itemView.getContext()).load(defect.getMid()).into(mid);
        status = defect.getStatus();
    }

    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        // Example: a defect with status 0 at position 4 opens the form with index 4, while status
        // 1 at the same position opens the show screen.
        if (status == 0) {
            FormDefectActivity_.intent(itemView.getContext()).index(getPosition()).start();
        } else {
            ShowDefectActivity_.intent(itemView.getContext()).index(getPosition()).start();
        }
        // Writes the clicked position to the log at error level under the tag "text".
        Log.e("text", Integer.toString(getPosition()));

    }
}
