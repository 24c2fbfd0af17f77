/*
 * Subclass of ShowVideoFragment that supplies its helpers and binds the video view around the
 * fragment lifecycle. onCreate runs init_ while this instance's own notifier is current, so the
 * fragment registers itself as a view listener. onCreateView stores the root, and onViewCreated
 * has the notifier call onViewChanged, which binds video before onResume plays it. onDestroyView
 * clears the root and the video reference, and FragmentBuilder_ creates instances with an
 * arguments bundle.
 */
package com.project.rico.fragment.show;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ShowVideoFragment_ extends ShowVideoFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view, set in onCreateView and cleared in onDestroyView; lookups return null while it is
     * null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the static register call in init_ attach
        // here; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so nameApp and the helper fields are set first.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view; the fragment manager attaches the
            // inflated layout to container.
            contentView_ = inflater.inflate(R.layout.fragment_video, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the VideoView reference lets the old view hierarchy be collected
        // while the fragment instance survives.
        contentView_ = null;
        video = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        nameApp = resources_.getString(R.string.app_name);
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds video here, so it is set before onResume calls setVideoURI on it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowVideoFragment_.FragmentBuilder_ builder() {
        return new ShowVideoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Yields null when R.layout.fragment_video has no view with this id.
        video = hasViews.internalFindViewById(R.id.video);
    }

    /**
     * build() hands the inherited args bundle to a new ShowVideoFragment_, so callers typed to
     * ShowVideoFragment get the instance that performs this binding.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<ShowVideoFragment_.FragmentBuilder_, ShowVideoFragment> {


        @Override
        public ShowVideoFragment build() {
            ShowVideoFragment_ fragment_ = new ShowVideoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
