/*
 * Subclass of ShowGalleryFragment that injects BaseFragment's helper fields and binds the gallery
 * RecyclerView. init_, called from onCreate, registers this object on its own notifier, and
 * onCreateView stores the root. onViewCreated notifies, and onViewChanged finds the list through
 * internalFindViewById. onDestroyView releases the root and the list, which are bound again on the
 * next view, and instances come from builder(), which sets the argument bundle.
 */
package com.project.rico.fragment.show;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowGalleryFragment_ extends ShowGalleryFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first and the previous one restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent returns no view; the layout is inflated unattached because
            // the fragment manager adds it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_gallery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping the list here avoids holding the destroyed RecyclerView; onViewChanged assigns
        // it again when the view is rebuilt.
        list = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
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
        // Runs after super.onViewCreated, when contentView_ is already set, so the lookup in
        // onViewChanged can find R.id.list.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowGalleryFragment_.FragmentBuilder_ builder() {
        return new ShowGalleryFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShowGalleryFragment_.FragmentBuilder_ , ShowGalleryFragment>
    {


        @Override
        public ShowGalleryFragment build() {
            ShowGalleryFragment_ fragment_ = new ShowGalleryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
