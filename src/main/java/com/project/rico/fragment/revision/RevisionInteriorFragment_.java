/*
 * Binds the interior revision layout to the fields of RevisionInteriorFragment and routes taps to
 * its @Click methods. onCreate swaps in this instance's OnViewChangedNotifier just long enough for
 * init_ to register the fragment and set the helper fields, then restores the previous one. After
 * the view is created, the notifier triggers onViewChanged, which finds each of the fifteen views
 * by id in contentView_ and attaches listeners to the button and six photos. onDestroyView drops
 * the root and all fifteen fields, and FragmentBuilder_ builds this subclass with the given
 * arguments.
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

public final class RevisionInteriorFragment_
    extends RevisionInteriorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that links init_'s registration to the notification sent from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Non-null only between onCreateView and onDestroyView. It is the search root for
     * internalFindViewById.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to happen before init_ runs, because registration goes to whichever
        // notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current when onCreate began.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Without a root, each lookup in onViewChanged returns null and its listener is skipped.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view takes precedence. fragment_revision_interior is inflated only when
        // it returns null, and it is not attached to the container, which the fragment manager
        // handles.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_revision_interior, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so no field keeps a view from the destroyed hierarchy
        // and the next onViewChanged finds them again.
        contentView_ = null;
        revision = null;
        btnrevisi = null;
        dashboard = null;
        doortrim = null;
        jok = null;
        sky = null;
        console = null;
        tape = null;
        extraview = null;
        doortrimleftfront = null;
        doortrimrightfront = null;
        doortrimleftback = null;
        doortrimrightback = null;
        luggage = null;
        transmission = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Depends on an attached activity, because the resources and the four helpers all come
        // from getActivity().
        Resources resources_ = getActivity().getResources();
        // Registers with onViewChangedNotifier_, which onCreate made current just before this
        // call.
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
        // Passes this fragment as the HasViews source, so onViewChanged searches the view just
        // created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments.
     */
    public static RevisionInteriorFragment_.FragmentBuilder_ builder() {
        return new RevisionInteriorFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field takes the view with the matching id, and a layout without that id leaves the
        // field null.
        revision = ((TextView) hasViews.internalFindViewById(R.id.revision));
        btnrevisi = ((Button) hasViews.internalFindViewById(R.id.btnrevisi));
        dashboard = ((ImageView) hasViews.internalFindViewById(R.id.dashboard));
        doortrim = ((ImageView) hasViews.internalFindViewById(R.id.doortrim));
        jok = ((ImageView) hasViews.internalFindViewById(R.id.jok));
        sky = ((ImageView) hasViews.internalFindViewById(R.id.sky));
        console = ((ImageView) hasViews.internalFindViewById(R.id.console));
        tape = ((ImageView) hasViews.internalFindViewById(R.id.tape));
        extraview = ((ImageView) hasViews.internalFindViewById(R.id.extraview));
        doortrimleftfront = ((ImageView) hasViews.internalFindViewById(R.id.doortrimleftfront));
        doortrimrightfront = ((ImageView) hasViews.internalFindViewById(R.id.doortrimrightfront));
        doortrimleftback = ((ImageView) hasViews.internalFindViewById(R.id.doortrimleftback));
        doortrimrightback = ((ImageView) hasViews.internalFindViewById(R.id.doortrimrightback));
        luggage = ((ImageView) hasViews.internalFindViewById(R.id.luggage));
        transmission = ((ImageView) hasViews.internalFindViewById(R.id.transmission));
        // Each listener calls the same-named method of RevisionInteriorFragment. Only the button
        // and the dashboard, jok, sky, console, tape and extraview photos get listeners, matching
        // the @Click methods in that class.
        if (btnrevisi != null) {
            btnrevisi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.btnrevisi();
                }

            }
            );
        }
        if (dashboard != null) {
            dashboard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.dashboard();
                }

            }
            );
        }
        if (jok!= null) {
            jok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.jok();
                }

            }
            );
        }
        if (sky!= null) {
            sky.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.sky();
                }

            }
            );
        }
        if (console!= null) {
            console.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.console();
                }

            }
            );
        }
        if (tape!= null) {
            tape.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.tape();
                }

            }
            );
        }
        if (extraview!= null) {
            extraview.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionInteriorFragment_.this.extraview();
                }

            }
            );
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RevisionInteriorFragment_.FragmentBuilder_, RevisionInteriorFragment>
    {


        @Override
        public RevisionInteriorFragment build() {
            // Building this subclass is what applies the view binding and listeners to built
            // fragments. The builder's args bundle becomes the fragment's arguments.
            RevisionInteriorFragment_ fragment_ = new RevisionInteriorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
