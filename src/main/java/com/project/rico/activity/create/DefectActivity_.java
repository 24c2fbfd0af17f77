/*
 * Extends DefectActivity: the helper fields are set before the superclass's onCreate, then
 * activity_defect is inflated, and the onViewChanged that follows binds the RecyclerView and
 * routes next, add and back clicks to their methods. Because all this happens in onCreate, list is
 * bound before DefectActivity.onResume sets its layout manager and adapter. The notifier is
 * swapped in only around init_ and super.onCreate, so registration stays with this instance.
 * IntentBuilder_ starts the screen without extras.
 */
package com.project.rico.activity.create;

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
 * Subclass that wires injected helpers, views and click listeners onto DefectActivity; this
 * screen reads no extras.
 */
public final class DefectActivity_
    extends DefectActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; init_ registers this activity into it, and the
     * setContentView overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current so the register call in init_ attaches this activity to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after the helpers are assigned, so the superclass's onCreate already has them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This inflation fires onViewChanged, which binds list before onResume uses it.
        setContentView(R.layout.activity_defect);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a missing id yields null.
        return ((T) findViewById(id));
    }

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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound without a null check; onResume calls list directly, so the layout needs a view
        // with this id.
        list = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        View view_next = hasViews.internalFindViewById(R.id.next);
        View view_add = hasViews.internalFindViewById(R.id.add);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // Each button is bound only if it is found; a missing one simply gets no handler.
        if (view_next != null) {
            view_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resolves to the enclosing activity's next(), which starts the video step,
                    // writes the survey text and finishes this screen.
                    next();
                }
            });
        }
        if (view_add != null) {
            view_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    add();
                }
            });
        }
        if (view_back != null) {
            view_back .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through onBackPressed, so the back button and the system back key both
                    // return to the gallery step.
                    back();
                }
            });
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DefectActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The launch context comes from the fragment's activity; the fragment is kept so
            // startForResult can start from it.
            super(fragment.getActivity(), DefectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DefectActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of precedence: support fragment, framework fragment, Activity context, then
            // any other Context; the support fragment path passes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive results, so requestCode is dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
