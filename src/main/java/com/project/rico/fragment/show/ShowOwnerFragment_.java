/*
 * Subclass of ShowOwnerFragment that supplies its helpers and binds its twelve TextViews around
 * the fragment lifecycle. onCreate runs init_ while this instance's own notifier is current, so
 * the fragment registers itself as a view listener. onCreateView keeps the root in contentView_,
 * and onViewCreated has the notifier call onViewChanged, which fills the view fields; because this
 * happens before onResume, setData in the superclass finds them bound. onDestroyView clears every
 * view reference, and FragmentBuilder_ creates instances with an arguments bundle.
 */
package com.project.rico.fragment.show;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ShowOwnerFragment_ extends ShowOwnerFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view, set in onCreateView and cleared in onDestroyView; lookups through
     * internalFindViewById return null while it is null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ attaches to whichever notifier is current, so this
        // instance's notifier is swapped in first and the previous one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so nameApp and the helper fields are set before the
        // superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A lookup before onCreateView or after onDestroyView returns null instead of throwing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a null view from the superclass leads to inflating R.layout.fragment_owner; false
        // leaves attaching to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_owner, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and all twelve view fields lets the old view hierarchy be collected
        // while the fragment instance lives on.
        contentView_ = null;
        pin = null;
        name = null;
        email = null;
        phonenumber = null;
        address = null;
        year = null;
        policenumber = null;
        chassisnumber = null;
        machinenumber = null;
        carcolor = null;
        note = null;
        producttype = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with the notifier installed in onCreate, so onViewChanged runs later when
        // onViewCreated fires it.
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
        // Binding happens here, after contentView_ is set and before onResume calls setData.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowOwnerFragment_.FragmentBuilder_ builder() {
        return new ShowOwnerFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout has no such id; unlike views with click
        // handlers, these fields are only assigned, with no listeners attached.
        pin = hasViews.internalFindViewById(R.id.pin);
        name = hasViews.internalFindViewById(R.id.name);
        email = hasViews.internalFindViewById(R.id.email);
        phonenumber = hasViews.internalFindViewById(R.id.phonenumber);
        address = hasViews.internalFindViewById(R.id.address);
        year = hasViews.internalFindViewById(R.id.year);
        policenumber = hasViews.internalFindViewById(R.id.policenumber);
        chassisnumber = hasViews.internalFindViewById(R.id.chassisnumber);
        machinenumber = hasViews.internalFindViewById(R.id.machinenumber);
        carcolor = hasViews.internalFindViewById(R.id.carcolor);
        note = hasViews.internalFindViewById(R.id.note);
        producttype = hasViews.internalFindViewById(R.id.producttype);
    }

    /**
     * build() hands the inherited args bundle to a new ShowOwnerFragment_, so callers typed to
     * ShowOwnerFragment still get the instance that performs this binding.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<ShowOwnerFragment_.FragmentBuilder_, ShowOwnerFragment> {


        @Override
        public ShowOwnerFragment build() {
            ShowOwnerFragment_ fragment_ = new ShowOwnerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
