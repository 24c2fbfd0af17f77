/*
 * Binds the gallery layout's RecyclerView to the list field of RevisionGalleryFragment and clears
 * it when the view is destroyed. onCreate makes this instance's OnViewChangedNotifier current
 * while init_ registers the fragment and fills the helper fields, then restores the previous
 * notifier. onViewCreated fires the notifier so onViewChanged finds the list by id, which happens
 * before onResume configures it. FragmentBuilder_ creates instances of this subclass that carry
 * the builder's arguments.
 */
package com.project.rico.fragment.revision;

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

public final class RevisionGalleryFragment_
    extends RevisionGalleryFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, because registration goes to whichever
        // notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so every lookup then
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_revision_gallery layout is inflated only when the superclass supplies no
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_revision_gallery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Once list is cleared, a recreated view is bound afresh by the next onViewChanged.
        list = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.nameApp = resources_.getString(R.string.app_name);
        this.utilsLayout = UtilsLayout_.getInstance_(getActivity());
        this.connectionGet = ConnectionGet_.getInstance_(getActivity());
        this.connectionPost = ConnectionPost_.getInstance_(getActivity());
        this.util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RevisionGalleryFragment_.FragmentBuilder_ builder() {
        return new RevisionGalleryFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout with no view whose id is list leaves this field null.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RevisionGalleryFragment_.FragmentBuilder_, RevisionGalleryFragment>
    {


        @Override
        public RevisionGalleryFragment build() {
            // Creating the subclass is what gets the list field filled for built fragments.
            RevisionGalleryFragment_ fragment_ = new RevisionGalleryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
