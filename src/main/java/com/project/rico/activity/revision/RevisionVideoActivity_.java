/*
 * Subclass that puts the video screen together at run time. onCreate injects the shared helpers
 * and then sets the activity_video layout. Every setContentView call triggers onViewChanged, which
 * binds the VideoView and routes the four buttons to the parent's handlers. Unlike the owner-photo
 * counterpart it keeps no saved state, so nothing is restored on recreation. Static intent methods
 * return a builder that starts this class from a context, a platform fragment or a support
 * fragment.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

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

public final class RevisionVideoActivity_ extends RevisionVideoActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener once init_ registers it, and calls it each time the
     * content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this notifier is current, so the registration lands here; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The VideoView is bound only here, after super.onCreate; onResume, which uses video,
        // comes later in the lifecycle.
        setContentView(R.layout.activity_video);
    }

    @Override
    public <T extends View>T internalFindViewById(int id) {
        // Unchecked cast to the type the caller assigns the result to.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's helper fields are set before super.onCreate runs, so they are already
        // available to the parent's lifecycle code.
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so the view field and listeners follow whichever content was set
        // last.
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
     * For example, RevisionVideoActivity_.intent(this).start() opens this screen from an activity.
     */
    public static RevisionVideoActivity_.IntentBuilder_ intent(Context context) {
        return new RevisionVideoActivity_.IntentBuilder_(context);
    }

    public static RevisionVideoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RevisionVideoActivity_.IntentBuilder_(fragment);
    }

    public static RevisionVideoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RevisionVideoActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        video = hasViews.internalFindViewById(R.id.video);
        View view_startvideo = hasViews.internalFindViewById(R.id.startvideo);
        View view_stopvideo = hasViews.internalFindViewById(R.id.stopvideo);
        View view_videoshot = hasViews.internalFindViewById(R.id.videoshot);
        View view_finishadd = hasViews.internalFindViewById(R.id.finishadd);
        // Each button listener only forwards to the parent method of the same name, and a layout
        // missing that id leaves the button without a listener.
        if(view_startvideo!=null) {
            view_startvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startvideo();
                }
            });
        }
        if(view_stopvideo!=null) {
            view_stopvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopvideo();
                }
            });
        }
        if(view_videoshot!=null) {
            view_videoshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoshot();
                }
            });
        }
        if(view_finishadd!=null) {
            view_finishadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishadd();
                }
            });
        }
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<RevisionVideoActivity_.IntentBuilder_> {

        /**
         * Each is set only by its matching constructor; both stay null when the builder is made
         * from a context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RevisionVideoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context for the intent.
            super(fragment.getActivity(), RevisionVideoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RevisionVideoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an activity
            // context, so the result returns to whichever of these started it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an activity no result can come back, so the request code is
                        // dropped and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
