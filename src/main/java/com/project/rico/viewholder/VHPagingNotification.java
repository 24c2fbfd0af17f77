/*
 * Row for a notification that shows its content and keeps its id. The first space-separated word
 * of the content is stored in the row tag. A tap opens EditSurveyActivity_ with that word as the
 * pin and the stored id as notificationId.
 */
package com.project.rico.viewholder;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.revision.EditSurveyActivity_;
import com.project.rico.model.content.ModelNotification;

/**
 * viewholder to show notification
 */
public class VHPagingNotification extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The lookup runs after super() has stored itemView, so it finds the view inside this row.
     */
    private TextView content = findView(R.id.content);
    private int      id;


    /**
     * constructor
     */
    public VHPagingNotification(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * set notification to its view
     *
     * @param data model notification
     */
    public void setData(ModelNotification data) {
        content.setText(data.getContent());
        // Both branches set a face, so a recycled row never keeps the bold face from an earlier
        // unread item.
        if (data.getStatus() == 0) {
            content.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            content.setTypeface(Typeface.DEFAULT);
        }
        id = data.getId();
        // first word of the content is the survey pin
        String str[] = data.getContent().split(" ");
        // Example: "A12 needs check" splits into ["A12", "needs", "check"], so the tag is "A12".
        // Content with no spaces is used whole, and content starting with a space gives an empty
        // pin.
        itemView.setTag(str[0]);

    }

    /**
     * find viewbyid
     */
    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        // The tag is always the string set in setData, so toString returns the pin unchanged.
        EditSurveyActivity_.intent(itemView.getContext()).pin(itemView.getTag().toString()).notificationId(id).start();
    }

}
