/*
 * Does the view work for RevisionOwnerPhotoFragment. It inflates fragment_revision_owner_photo,
 * binds the note, button and both image views to the parent's fields, and routes their clicks to
 * btnrevisi(), ktpimage() and stnkimage(). During onCreate the instance registers with its own
 * OnViewChangedNotifier and fills the base fragment's helpers. onViewCreated fires the notifier,
 * which runs onViewChanged. onDestroyView clears the fields, so the click handlers and onResume
 * can rely on them only while the view exists.
 */
package com.project.rico.fragment.revision;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RevisionOwnerPhotoFragment_
        extends RevisionOwnerPhotoFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in only for init_ and super.onCreate keeps this registration on
        // this fragment's own notifier, and the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held, before onCreateView or after onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager inserts the returned view
            // into the container.
            contentView_ = inflater.inflate(R.layout.fragment_revision_owner_photo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view tree be released while the fragment object
        // remains.
        this.contentView_ = null;
        revision = null;
        btnrevisi = null;
        ktpimage = null;
        stnkimage = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills BaseFragment fields from the hosting activity, which must already be attached,
        // before super.onCreate runs.
        nameApp = resources_.getString(R.string.app_name);
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView, so internalFindViewById can find the views when onViewChanged
        // runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RevisionOwnerPhotoFragment_ .FragmentBuilder_ builder() {
        return new RevisionOwnerPhotoFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        // A missing id gives null, and that view then gets no click listener below.
        ktpimage = ((ImageView) hasViews.internalFindViewById(R.id.ktpimage));
        stnkimage = ((ImageView) hasViews.internalFindViewById(R.id.stnkimage));
        if (btnrevisi != null) {
            ((View) btnrevisi).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionOwnerPhotoFragment_.this.btnrevisi();
                }
            });
        }
        // Each image view gets its own listener, so taps on the KTP photo and on the STNK photo
        // preview different values.
        if (ktpimage != null) {
            ((View) ktpimage).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionOwnerPhotoFragment_.this.ktpimage();
                }
            });
        }
        if (stnkimage != null) {
            ((View) stnkimage).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionOwnerPhotoFragment_.this.stnkimage();
                }
            });
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RevisionOwnerPhotoFragment> {


        @Override
        public RevisionOwnerPhotoFragment build() {
            RevisionOwnerPhotoFragment_ fragment_ = new RevisionOwnerPhotoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
