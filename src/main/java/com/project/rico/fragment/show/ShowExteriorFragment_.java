/*
 * Subclass of ShowExteriorFragment that fills the base fragment's helper fields, binds its seven
 * image views and attaches their click listeners. onCreate registers this object with a
 * per-fragment notifier, and onCreateView keeps the root view. onViewCreated fires the notifier,
 * which calls onViewChanged to look up each view by id and wire taps to the matching handler in
 * the base class. onDestroyView clears the root and every view field so none outlive the view, and
 * builder() produces instances carrying an argument bundle.
 */
package com.project.rico.fragment.show;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowExteriorFragment_ extends ShowExteriorFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is held statically: replacing it before init_ routes the
        // registerOnViewChangedListener call to this fragment's own notifier, and restoring it
        // afterwards keeps other creations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null when no root is held, which is the case before onCreateView and
        // after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates fragment_exterior unattached when the parent supplies no view; the fragment
            // manager attaches the returned root.
            contentView_ = inflater.inflate(R.layout.fragment_exterior, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the fields stops them pointing at a destroyed hierarchy; onViewChanged sets
        // them again when a new view is created.
        frontimage = null;
        leftimage = null;
        rightimage = null;
        backimage = null;
        topimage = null;
        bottomimage = null;
        chassisimage = null;
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These assignments fill fields declared in BaseFragment and run before super.onCreate, so
        // they are already set when the base onCreate executes.
        nameApp = resources_.getString(R.string.app_name);
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated and relies on contentView_ having been stored by
        // onCreateView, or every lookup in onViewChanged returns null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowExteriorFragment_ .FragmentBuilder_ builder() {
        return new ShowExteriorFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        frontimage = ((ImageView) hasViews.internalFindViewById(R.id.frontimage));
        leftimage = ((ImageView) hasViews.internalFindViewById(R.id.leftimage));
        rightimage = ((ImageView) hasViews.internalFindViewById(R.id.rightimage));
        backimage = ((ImageView) hasViews.internalFindViewById(R.id.backimage));
        topimage = ((ImageView) hasViews.internalFindViewById(R.id.topimage));
        bottomimage = ((ImageView) hasViews.internalFindViewById(R.id.bottomimage));
        chassisimage = ((ImageView) hasViews.internalFindViewById(R.id.chassisimage));
        // A listener is attached only when the id was found in the layout, so a layout lacking a
        // given view is skipped rather than throwing.
        if (frontimage!= null) {
            frontimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards to the @Click method of the base class, which opens the preview for
                    // the front image.
                    ShowExteriorFragment_ .this.frontimage();
                }

            });
        }
        if (leftimage!= null) {
            leftimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.leftimage();
                }

            });
        }
        if (rightimage!= null) {
            rightimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.rightimage();
                }

            });
        }
        if (backimage!= null) {
            backimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.backimage();
                }

            });
        }
        if (topimage!= null) {
            topimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.topimage();
                }

            });
        }
        if (bottomimage!= null) {
            bottomimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.bottomimage();
                }

            });
        }
        if (chassisimage!= null) {
            chassisimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShowExteriorFragment_ .this.chassisimage();
                }

            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShowExteriorFragment_ .FragmentBuilder_ , ShowExteriorFragment>
    {


        @Override
        public ShowExteriorFragment build() {
            // Builds the subclass rather than ShowExteriorFragment itself, because only the
            // subclass binds views; args is the bundle collected by the base builder.
            ShowExteriorFragment_ fragment_ = new ShowExteriorFragment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
