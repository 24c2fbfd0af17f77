/*
 * Extends MainActivity with the wiring it declares by annotation: the helper fields are filled
 * before the superclass's onCreate, activity_main is inflated after it, and the inflation callback
 * looks up the list, binds the three survey buttons and then calls init(). init() in turn puts
 * HomeFragment into main_frame and requests the notification page numbered by number. The notifier
 * swap keeps that callback tied to this instance. IntentBuilder_ starts the screen and adds no
 * extras of its own.
 */
package com.project.rico.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.project.rico.R;
import com.project.rico.connection.get.ConnectionGet_;
import com.project.rico.connection.post.ConnectionPost_;
import com.project.rico.utils.IntentManager_;
import com.project.rico.utils.Util_;
import com.project.rico.utils.UtilsLayout_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that does view lookup, click binding and dependency setup for MainActivity; the
 * manifest names this class as the launcher.
 */
public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; init_ registers this activity into it, and the
     * setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current before init_ so the static register call attaches this activity to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after the helper fields are assigned, so the superclass's onCreate already has
        // connectionGet and the others.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once registration is done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This inflation is what fires onViewChanged and through it init(), so the fragment
        // transaction and the first page request both wait for this call.
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a missing id gives null and a wrong type fails at
        // the caller's assignment.
        return (T) findViewById(id);
    }

    /**
     * Reads no extras, since this screen's builder defines none.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant re-binds the views and runs init() again, so the first
        // page is asked for again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static factories pick the builder constructor for the caller: a Context, a framework
     * Fragment or a support Fragment.
     */
    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MainActivity_.IntentBuilder_(fragment);
    }

    public static MainActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list is bound without a null check; the buttons get click handlers only when they
        // exist in the layout.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        // All three lookups happen before any binding, and each button is bound independently of
        // the others.
        View view_newsurvey = hasViews.internalFindViewById(R.id.newsurvey);
        View view_agentsurvey = hasViews.internalFindViewById(R.id.agentsurvey);
        View view_adminsurvey = hasViews.internalFindViewById(R.id.adminsurvey);
        if (view_newsurvey!= null) {
            view_newsurvey.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Calls newsurvey on the outer instance, which restores the draft, opens the
                    // owner screen and finishes this one.
                    MainActivity_.this.newsurvey();
                }
            });
        }
        if (view_agentsurvey!= null) {
            view_agentsurvey.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainActivity_.this.agentsurvey();
                }
            });
        }
        if (view_adminsurvey!= null) {
            view_adminsurvey.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MainActivity_.this.adminsurvey();
                }
            });
        }
        // Runs once the views are bound, so the first page is asked for only when the list is
        // available.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The launch context comes from the fragment's activity; the fragment itself is kept
            // so startForResult can start from it.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence: support fragment, framework fragment, Activity context, then
            // any other Context; the last path ignores requestCode, and the support fragment path
            // passes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
