/*
 * Does the view work for RevisionOwnerFragment. It inflates fragment_revision_owner, looks up each
 * annotated view by its id, wires the revision button to btnrevisi(), and fills the base
 * fragment's helpers in onCreate. During creation this instance registers with its own
 * OnViewChangedNotifier. Once the view exists, onViewCreated fires that notifier, which calls
 * onViewChanged to bind the fields. onDestroyView clears them, so they hold views only between
 * onViewCreated and onDestroyView. Instances come from builder().
 */
package com.project.rico.fragment.revision;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class RevisionOwnerFragment_
        extends RevisionOwnerFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this fragment's own notifier. Restoring the previous one afterwards
        // leaves other instances unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base fields are already set when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before the view is created or after it is destroyed, so a lookup in those
        // windows returns null instead of throwing.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false: the container only supplies layout parameters, and the
            // fragment manager adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_revision_owner, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and every bound child lets them be released while the fragment
        // instance itself lives on.
        this.contentView_ = null;
        producttype = null;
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
        status = null;
        revision = null;
        btnrevisi = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Sets fields inherited from BaseFragment: the app name from resources, and the helpers
        // returned by each getInstance_ for the hosting activity. getActivity() must be non-null
        // at this point.
        nameApp = resources_.getString(R.string.app_name);
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the view exists, so onViewChanged finds the views through
        // internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RevisionOwnerFragment_ .FragmentBuilder_ builder() {
        return new RevisionOwnerFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout has no view with that id. The cast throws
        // ClassCastException if the view has another type.
        producttype = ((TextView) hasViews.internalFindViewById(R.id.producttype));
        pin = ((TextView) hasViews.internalFindViewById(R.id.pin));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        email = ((TextView) hasViews.internalFindViewById(R.id.email));
        phonenumber = ((TextView) hasViews.internalFindViewById(R.id.phonenumber));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        year = ((TextView) hasViews.internalFindViewById(R.id.year));
        policenumber = ((TextView) hasViews.internalFindViewById(R.id.policenumber));
        chassisnumber = ((TextView) hasViews.internalFindViewById(R.id.chassisnumber));
        machinenumber = ((TextView) hasViews.internalFindViewById(R.id.machinenumber));
        carcolor = ((TextView) hasViews.internalFindViewById(R.id.carcolor));
        note = ((TextView) hasViews.internalFindViewById(R.id.note));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        if (btnrevisi != null) {
            ((View) btnrevisi).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RevisionOwnerFragment_.this.btnrevisi();
                }
            });
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RevisionOwnerFragment> {


        @Override
        public RevisionOwnerFragment build() {
            // Building this subclass instead of RevisionOwnerFragment is what gives the instance
            // its view binding; args carries whatever the builder collected.
            RevisionOwnerFragment_ fragment_ = new RevisionOwnerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
