/*
 * Subclass of ShowOwnerPhotoFragment that supplies its helpers, binds four views and wires three
 * click handlers around the fragment lifecycle. onCreate runs init_ while this instance's own
 * notifier is current, so the fragment registers itself as a view listener. After onCreateView
 * stores the root, onViewCreated has the notifier call onViewChanged, which binds revision,
 * btnrevisi, ktpimage and stnkimage and routes clicks on the last three to the superclass handlers
 * of the same name. onDestroyView clears these references, and FragmentBuilder_ creates instances
 * with an arguments bundle.
 */
package com.project.rico.fragment.show;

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

public final class ShowOwnerPhotoFragment_ extends ShowOwnerPhotoFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view; set in onCreateView, cleared in onDestroyView, and the only source for
     * internalFindViewById.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call in init_ attaches to the current notifier, so this instance's
        // notifier is installed first and the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so nameApp and the helpers are already set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when the root is not set yet or was already cleared.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view; the layout is inflated without
            // attaching, leaving that to the fragment manager.
            contentView_ = inflater.inflate(R.layout.fragment_owner_photo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the four view fields lets the old view hierarchy be collected
        // while the fragment instance lives on, for example on the back stack.
        contentView_ = null;
        revision = null;
        btnrevisi = null;
        ktpimage = null;
        stnkimage = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with the notifier swapped in by onCreate; onViewChanged is therefore called
        // later from onViewCreated.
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
        // Binding and listeners are set here, before onResume loads images into ktpimage and
        // stnkimage.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowOwnerPhotoFragment_.FragmentBuilder_ builder() {
        return new ShowOwnerPhotoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // revision gets no click listener; it is only shown or hidden by the superclass.
        revision = hasViews.internalFindViewById(R.id.revision);
        btnrevisi = hasViews.internalFindViewById(R.id.btnrevisi);
        ktpimage = hasViews.internalFindViewById(R.id.ktpimage);
        stnkimage = hasViews.internalFindViewById(R.id.stnkimage);
        // Each listener is attached only when the lookup found the view, so a layout without one
        // of these ids simply has no handler for it.
        if (btnrevisi != null) {
            btnrevisi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowOwnerPhotoFragment_.this.btnrevisi();
                }
            });
        }
        if (ktpimage != null) {
            ktpimage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowOwnerPhotoFragment_.this.ktpimage();
                }
            });
        }
        if (stnkimage != null) {
            stnkimage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowOwnerPhotoFragment_.this.stnkimage();
                }
            });
        }
    }

    /**
     * build() hands the inherited args bundle to a new ShowOwnerPhotoFragment_, so callers typed
     * to the base class get the instance that binds views and clicks.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<ShowOwnerPhotoFragment_.FragmentBuilder_, ShowOwnerPhotoFragment> {


        @Override
        public ShowOwnerPhotoFragment build() {
            ShowOwnerPhotoFragment_ fragment_ = new ShowOwnerPhotoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
