/*
 * Row for a gallery that shows its first image as a preview, plus its name and description, and
 * keeps its status for onClick. A tap opens FormGalleryActivity_ when the status is 0 and
 * ShowGalleryActivity_ otherwise. Either screen gets the row position as its index.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.create.FormGalleryActivity_;
import com.project.rico.activity.revision.ShowGalleryActivity_;
import com.project.rico.model.content.ModelGallery;
import com.squareup.picasso.Picasso;

public class VHListGallery extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The initializers run after super() has stored itemView, so each lookup searches this row's
     * layout.
     */
    private ImageView preview = findView(R.id.preview);
    private TextView  name = findView(R.id.name);
    private TextView  description = findView(R.id.description);
    private Integer   status;

    public VHListGallery(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setData(ModelGallery gallery) {
        // The first image is the preview; a gallery without images shows none.
        if (gallery.getImages().length > 0 && gallery.getImages()[0] != null) {
            Picasso.with(itemView.getContext()).load(gallery.getImages()[0].getUrl()).into(preview);
        }
        // toString is called on both the name and the description, so neither may be null when
        // binding.
        name.setText(gallery.getName().toString());
        description.setText(gallery.getDescription().toString());
        // Stores the adapter position as it is at bind time.
        itemView.setTag(getAdapterPosition());
        status = gallery.getStatus();
    }

    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        // Example: a gallery with status 0 at position 3 opens the form with index 3, while status
        // 2 there opens the show screen with index 3.
        if (status == 0) {
            FormGalleryActivity_.intent(itemView.getContext()).index(getPosition()).start();
        } else {
            ShowGalleryActivity_.intent(itemView.getContext()).index(getPosition()).start();
        }
        // Logs the clicked position at error level under the tag "text".
        Log.e("text", Integer.toString(getPosition()));

    }
}
