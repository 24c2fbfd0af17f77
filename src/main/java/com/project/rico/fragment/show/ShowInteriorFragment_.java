/*
 * Subclass of ShowInteriorFragment that supplies its dependencies and binds its views around the
 * fragment lifecycle. onCreate runs init_ while this instance's own OnViewChangedNotifier is the
 * current one, so init_ can register the fragment as a view listener. onCreateView keeps the root
 * view in contentView_, and onViewCreated then has the notifier call onViewChanged, which looks up
 * seven views and attaches click listeners that call the methods of the same name. onDestroyView
 * clears the root and every view field, and FragmentBuilder_ creates instances with an arguments
 * bundle.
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

public final class ShowInteriorFragment_ extends ShowInteriorFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view, set in onCreateView and cleared in onDestroyView; internalFindViewById returns
     * null while it is null.
     */
    private View contentView_;

    /**
     * Per-instance notifier holding the listeners registered during onCreate; it fires them once
     * the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the static registerOnViewChangedListener call
        // inside init_ attach to this instance; the previous notifier is kept so it can be put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected helper fields are already set when the
        // superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations by other components out of
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type; a lookup before onCreateView or after
        // onDestroyView yields null instead of throwing.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass that returns its own view takes precedence; only a null result leads to
        // inflating R.layout.fragment_interior, unattached because the fragment manager adds it to
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_interior, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the view references lets the old view hierarchy be collected while
        // the fragment instance itself stays alive, for example on the back stack.
        contentView_ = null;
        dashboard = null;
        doortrim = null;
        jok = null;
        sky = null;
        console = null;
        tape = null;
        extraview = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is non-null here because init_ is only called from onCreate, when the
        // fragment is attached.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        nameApp = resources_.getString(R.string.app_name);
        // Each helper comes from its getInstance_ factory, with the activity as the context.
        utilsLayout = UtilsLayout_.getInstance_(getActivity());
        connectionGet = ConnectionGet_.getInstance_(getActivity());
        connectionPost = ConnectionPost_.getInstance_(getActivity());
        util = Util_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listener registered in init_, now that contentView_ is set
        // and lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShowInteriorFragment_.FragmentBuilder_ builder() {
        return new ShowInteriorFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout has no view with that id; the null checks below
        // then skip attaching a listener to that view.
        dashboard = hasViews.internalFindViewById(R.id.dashboard);
        doortrim = hasViews.internalFindViewById(R.id.doortrim);
        jok = hasViews.internalFindViewById(R.id.jok);
        sky = hasViews.internalFindViewById(R.id.sky);
        console = hasViews.internalFindViewById(R.id.console);
        tape = hasViews.internalFindViewById(R.id.tape);
        extraview = hasViews.internalFindViewById(R.id.extraview);
        if (dashboard != null) {
            dashboard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.dashboard();
                }
            });
        }
        if (doortrim != null) {
            doortrim.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.doortrim();
                }
            });
        }
        if (jok != null) {
            jok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.jok();
                }
            });
        }
        if (sky != null) {
            sky.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.sky();
                }
            });
        }
        if (console != null) {
            console.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.console();
                }
            });
        }
        if (tape != null) {
            tape.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.tape();
                }
            });
        }
        if (extraview != null) {
            extraview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ShowInteriorFragment_.this.extraview();
                }
            });
        }
    }

    /**
     * build() hands the inherited args bundle to a new ShowInteriorFragment_, so callers typed to
     * the base class still get the instance that does the injection above.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<ShowInteriorFragment_.FragmentBuilder_, ShowInteriorFragment> {


        @Override
        public ShowInteriorFragment build() {
            ShowInteriorFragment_ fragment_ = new ShowInteriorFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
