/*
 * Inflates fragment_revision_video, binds revision, video and btnrevisi to the parent's fields,
 * and fills the base fragment's helpers when created. During onCreate the instance registers with
 * its own OnViewChangedNotifier. It fires that notifier from onViewCreated, which runs
 * onViewChanged. onDestroyView clears the fields, so they hold views only between those two
 * callbacks, and the parent's onResume and click handlers depend on that.
 */
package com.project.rico.fragment.revision;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds the video views and wires the start, stop and revision buttons.
 */
public final class RevisionVideoFragment_
        extends RevisionVideoFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is replaced only for the span of init_ and super.onCreate, so the
        // registration goes to this instance's notifier. It is then restored for any other
        // fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the base helpers exist by the time the parent's onCreate
        // runs. It needs an attached activity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null is returned when no view is held, such as before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The container supplies only layout parameters; the fragment manager attaches the
            // view.
            contentView_ = inflater.inflate(R.layout.fragment_revision_video, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the VideoView and the other views lets the old view tree be released while the
        // fragment object remains.
        this.contentView_ = null;
        revision = null;
        video = null;
        btnrevisi = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields belong to BaseFragment: the app name string and the helpers from each
        // getInstance_ for the hosting activity.
        nameApp = resources_.getString(R.string.app_name);
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until here because the views exist only after onCreateView has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RevisionVideoFragment_ .FragmentBuilder_ builder() {
        return new RevisionVideoFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        video = ((VideoView) hasViews.internalFindViewById(R.id.video));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        // The start and stop views are kept only as locals; after binding, only their click
        // listeners refer back to the fragment.
        View view_startvideo = hasViews.internalFindViewById(R.id.startvideo);
        View view_stopvideo = hasViews.internalFindViewById(R.id.stopvideo);
        // A layout without one of these ids simply leaves that action without a listener, with no
        // error.
        if (view_startvideo != null) {
            view_startvideo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionVideoFragment_.this.startvideo();
                }
            });
        }
        if (view_stopvideo != null) {
            view_stopvideo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionVideoFragment_.this.stopvideo();
                }
            });
        }
        // A click reaches the parent's btnrevisi(), which opens the video revision screen.
        if (btnrevisi != null) {
            ((View) btnrevisi).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionVideoFragment_.this.btnrevisi();
                }
            });
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RevisionVideoFragment> {


        @Override
        public RevisionVideoFragment build() {
            // The subclass is built so the returned fragment gets these bindings, and args carries
            // any arguments the builder collected.
            RevisionVideoFragment_ fragment_ = new RevisionVideoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
