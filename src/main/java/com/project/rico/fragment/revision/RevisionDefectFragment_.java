/*
 * Subclass of RevisionDefectFragment that does its annotation wiring. onCreate fills the inherited
 * fields and registers itself for view notifications, and onCreateView makes sure the
 * fragment_revision_defect layout exists. onViewCreated fires the notification that binds list,
 * and onDestroyView clears it again. The parent's onResume relies on list being bound, which holds
 * because onResume always follows onViewCreated in the fragment lifecycle.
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

public final class RevisionDefectFragment_
    extends RevisionDefectFragment
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this instance's notifier is made current
        // first and the earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view is held, so a lookup before onCreateView or after
        // onDestroyView gives null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_revision_defect, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping these references lets the old view hierarchy be freed while the fragment
        // instance lives on. list is bound again on the next onViewCreated.
        list = null;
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looks up R.id.list in the held view. If the layout has no view with that id, list stays
        // null.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RevisionDefectFragment>
    {


        @Override
        public RevisionDefectFragment build() {
            RevisionDefectFragment_ fragment_ = new RevisionDefectFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
