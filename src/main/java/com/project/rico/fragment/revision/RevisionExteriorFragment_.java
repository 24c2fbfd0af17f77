/*
 * Binds the exterior revision layout to the view fields and click methods of
 * RevisionExteriorFragment, and releases those fields when the view is destroyed. onCreate makes
 * this instance's OnViewChangedNotifier the current one only while init_ registers the fragment
 * and fills the shared helper fields, then puts the previous notifier back. onCreateView keeps the
 * root in contentView_, and onViewCreated fires the notifier so that onViewChanged looks up each
 * view by id through internalFindViewById and attaches the click listeners. onDestroyView clears
 * the root and every bound field, and FragmentBuilder_ creates instances of this subclass that
 * carry the builder's arguments.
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

public final class RevisionExteriorFragment_
    extends RevisionExteriorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. init_ registers the fragment with it, and onViewCreated
     * fires it, so views are bound again each time a view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current layout. It is set in onCreateView and cleared in onDestroyView, and
     * outside that window internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current so it can be restored. init_
        // has to run while this instance's notifier is current, because
        // registerOnViewChangedListener registers with whichever notifier is current at that
        // moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations made elsewhere no
        // longer go to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A lookup before onCreateView or after onDestroyView yields null, and onViewChanged
        // checks for null before attaching each listener.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root returned by the superclass wins. Only when it returns null is
        // fragment_revision_exterior inflated, with attachToRoot false because the fragment
        // manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_revision_exterior, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done after super.onDestroyView. Dropping the root and all seventeen bound fields means a
        // recreated view is found again by the next onViewChanged and not through stale
        // references.
        contentView_ = null;
        revision = null;
        btnrevisi = null;
        frontimage = null;
        leftbackimage = null;
        rightbackimage = null;
        leftfrontimage = null;
        rightfrontimage = null;
        backimage = null;
        topimage = null;
        bottomimage = null;
        chassisimage = null;
        velgleftfrontimage = null;
        velgrightfrontimage = null;
        velgleftbackimage = null;
        velgrightbackimage = null;
        velgmerkimage = null;
        velgsizeimage = null;
    }

    /**
     * Needs an attached activity, since the resources and all four helper instances come from
     * getActivity(). nameApp is taken from the app_name string.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with the notifier made current in onCreate, which is onViewChangedNotifier_.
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
        // Runs after the superclass has handled the view and calls onViewChanged with this
        // fragment as the HasViews source, so the view fields are filled once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments. See FragmentBuilder_.build.
     */
    public static RevisionExteriorFragment_.FragmentBuilder_ builder() {
        return new RevisionExteriorFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets the view with the matching id inside contentView_. A layout that lacks
        // an id leaves that field null.
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        frontimage = ((ImageView) hasViews.internalFindViewById(R.id.frontimage));
        leftbackimage = ((ImageView) hasViews.internalFindViewById(R.id.leftbackimage));
        rightbackimage = ((ImageView) hasViews.internalFindViewById(R.id.rightbackimage));
        leftfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.leftfrontimage));
        rightfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.rightfrontimage));
        backimage = ((ImageView) hasViews.internalFindViewById(R.id.backimage));
        topimage = ((ImageView) hasViews.internalFindViewById(R.id.topimage));
        bottomimage = ((ImageView) hasViews.internalFindViewById(R.id.bottomimage));
        chassisimage = ((ImageView) hasViews.internalFindViewById(R.id.chassisimage));
        velgleftfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.velgleftfrontimage));
        velgrightfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.velgrightfrontimage));
        velgleftbackimage = ((ImageView) hasViews.internalFindViewById(R.id.velgleftbackimage));
        velgrightbackimage = ((ImageView) hasViews.internalFindViewById(R.id.velgrightbackimage));
        velgmerkimage = ((ImageView) hasViews.internalFindViewById(R.id.velgmerkimage));
        velgsizeimage = ((ImageView) hasViews.internalFindViewById(R.id.velgsizeimage));
        // leftimage and rightimage are looked up only to attach click listeners and are not stored
        // in fields.
        View view_leftimage = hasViews.internalFindViewById(R.id.leftimage);
        View view_rightimage = hasViews.internalFindViewById(R.id.rightimage);
        // Each listener forwards to the method of the same name in RevisionExteriorFragment.
        // Listeners go on the button and on the front, left, right, back, top, bottom and chassis
        // views. The corner and velg image fields are bound without a listener.
        if (btnrevisi != null) {
            btnrevisi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.btnrevisi();
                }

            }
            );
        }
        if (frontimage != null) {
            frontimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.frontimage();
                }

            }
            );
        }
        if (view_leftimage!= null) {
            view_leftimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.leftimage();
                }

            }
            );
        }
        if (view_rightimage!= null) {
            view_rightimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.rightimage();
                }

            }
            );
        }
        if (backimage != null) {
            backimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.backimage();
                }

            }
            );
        }
        if (topimage != null) {
            topimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.topimage();
                }

            }
            );
        }
        if (bottomimage != null) {
            bottomimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.bottomimage();
                }

            }
            );
        }
        if (chassisimage != null) {
            chassisimage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorFragment_.this.chassisimage();
                }

            }
            );
        }
    }

    /**
     * The builder's inherited args bundle becomes the fragment's arguments in build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<RevisionExteriorFragment_.FragmentBuilder_, RevisionExteriorFragment>
    {


        @Override
        public RevisionExteriorFragment build() {
            // Instantiates this subclass rather than RevisionExteriorFragment, so a built fragment
            // gets the view binding above, though the declared return type is the parent class.
            RevisionExteriorFragment_ fragment_ = new RevisionExteriorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
