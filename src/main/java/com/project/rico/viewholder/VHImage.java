/*
 * Row that loads one image with Picasso and opens a preview of it when tapped. setData stores the
 * image string in the row's tag, and onClick reads that tag back, so a row must be bound before it
 * is clicked.
 */
package com.project.rico.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.activity.ImagePreviewActivity_;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * viewholder to show image
 */
public class VHImage extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Field initializers run after the super constructor has stored itemView, so this lookup
     * searches the row's own layout.
     */
    private ImageView image = findView(R.id.image);
    private RecyclerView list;

    /**
     * constructor
     */
    public VHImage(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

    }

    /**
     * set image
     *
     * @param url server url of the image, or its local file path
     */
    public void setData(String url) {
        // Any string that starts with "http", which includes https, is loaded as a URL. Anything
        // else, for example a path like "/sdcard/x.jpg", is wrapped in a File and loaded from
        // disk.
        if (url.startsWith("http")) {
            Picasso.with(itemView.getContext()).load(url).into(image);
        } else {
            Picasso.with(itemView.getContext()).load(new File(url)).into(image);
        }
        itemView.setTag(url);

    }

    /**
     * find view by id
     */
    private <T extends View> T findView(int resid) {
        return (T) itemView.findViewById(resid);
    }

    @Override
    public void onClick(View v) {
        // The tag is cast straight to String, since setData only ever stores the url string there.
        ImagePreviewActivity_.intent(itemView.getContext()).image((String) itemView.getTag()).start();
    }

    public void deleteImage() {
    }
}
