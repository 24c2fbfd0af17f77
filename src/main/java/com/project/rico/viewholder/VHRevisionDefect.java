/*
 * Row for a defect under revision that shows its description and loads its image with Picasso. A
 * tap always opens ShowDefectActivity_ with the row position as the index, whatever the defect's
 * status.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.revision.ShowDefectActivity_;
import com.project.rico.model.content.ModelDefect;
import com.squareup.picasso.Picasso;

public class VHRevisionDefect extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Field initializers run after super() has stored itemView, so these lookups search this row's
     * layout.
     */
    private ImageView mid = findView(R.id.mid);
    private TextView description = findView(R.id.description);
    private Integer status;

    public VHRevisionDefect(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setData(ModelDefect defect) {
        description.setText(defect.getDescription());
        // Picasso loads the image in the background, while the description text is set at once.
        Picasso.with(itemView.getContext()).load(defect.getMid()).into(mid);
        status = defect.getStatus();
    }

    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping the row at position 2 opens the show screen with index 2.
        ShowDefectActivity_.intent(itemView.getContext()).index(getPosition()).start();
        // Logs the clicked position at error level under the tag "text".
        Log.e("text", Integer.toString(getPosition()));

    }
}
