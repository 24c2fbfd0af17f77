/*
 * Concrete subclass of VideoActivity that the app launches. It injects the helper singletons,
 * binds the video view and player layout, wires the five click targets to the parent's methods and
 * builds launch intents. onCreate puts its own view-change notifier in place while the parent's
 * onCreate runs, then sets the layout. That call fires onViewChanged, which binds views, attaches
 * listeners and calls init last. Unlike the photo screen it keeps no instance state, so filename
 * and permissionAsked start fresh after recreation.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class VideoActivity_
    extends VideoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before init_ so the listener registration there lands on this activity's
        // notifier; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers the binding in onViewChanged, so video
        // and player are null until this point.
        setContentView(R.layout.activity_video);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        // The helpers are in place before super.onCreate runs; connectionPost, for example, is
        // needed by uploadVideo and finishadd.
        intentManager = IntentManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload rebinds views after the content changes.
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
     * Entry points for starting this screen from a context or from either kind of fragment;
     * VideoActivity's back navigation and other screens launch it through these.
     */
    public static VideoActivity_ .IntentBuilder_ intent(Context context) {
        return new VideoActivity_ .IntentBuilder_(context);
    }

    public static VideoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new VideoActivity_ .IntentBuilder_(fragment);
    }

    public static VideoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new VideoActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only ids found in the layout get a listener; a missing button is skipped rather than
        // failing.
        video = ((VideoView) hasViews.internalFindViewById(R.id.video));
        player = ((LinearLayout) hasViews.internalFindViewById(R.id.player));
        View startvideo = hasViews.internalFindViewById(R.id.startvideo);
        View stopvideo = hasViews.internalFindViewById(R.id.stopvideo);
        View videoshot = hasViews.internalFindViewById(R.id.videoshot);
        View back = hasViews.internalFindViewById(R.id.back);
        View finishadd = hasViews.internalFindViewById(R.id.finishadd);
        if (startvideo!= null) {
            startvideo.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.startvideo();
                }

            }
            );
        }
        if (stopvideo!= null) {
            stopvideo.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.stopvideo();
                }

            }
            );
        }
        if (videoshot!= null) {
            videoshot.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.videoshot();
                }

            }
            );
        }
        if (back!= null) {
            back.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.back();
                }

            }
            );
        }
        if (finishadd!= null) {
            finishadd.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.finishadd();
                }

            }
            );
        }
        // init runs once all views and listeners exist.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<VideoActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), VideoActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VideoActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment, then the context; the
            // support path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity gets a plain start, so requestCode is
                    // dropped and no result comes back.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
