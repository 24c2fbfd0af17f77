/*
 * Concrete subclass of OwnerPhotoActivity that the app launches. It injects the helper singletons,
 * binds the four slot views, wires each click to the matching parent method, saves and restores
 * position across recreation, and builds launch intents. onCreate installs its own view-change
 * notifier while the parent's onCreate runs, then sets the layout. That call fires onViewChanged,
 * which finds the views, attaches listeners and finally calls init. Because of this order, init
 * and every click handler see bound views, and position is restored before super.onCreate runs.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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

public final class OwnerPhotoActivity_
    extends OwnerPhotoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that the registration in init_ attaches this
        // activity to its own notifier. The previous notifier is put back after super.onCreate, so
        // components created later are not tied to this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so view binding happens only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_owner_photo);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails only at the caller's cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Restoring here brings position back before super.onCreate and before any camera result
        // can arrive, so onActivityResult sees the slot of the capture that was under way.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Stores the slot under "position", the same key that restoreSavedInstanceState_ reads.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A fresh start has no bundle, so position stays null until takePicture sets it.
        if (savedInstanceState == null) {
            return ;
        }
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so views are rebound whichever overload is used.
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
     * Entry points for starting this screen from a context or from either kind of fragment.
     */
    public static OwnerPhotoActivity_ .IntentBuilder_ intent(Context context) {
        return new OwnerPhotoActivity_ .IntentBuilder_(context);
    }

    public static OwnerPhotoActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new OwnerPhotoActivity_ .IntentBuilder_(fragment);
    }

    public static OwnerPhotoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new OwnerPhotoActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is optional: a listener is attached only when its id is found in the layout,
        // so a missing view stays null instead of failing here.
        ktpimage = ((ImageView) hasViews.internalFindViewById(R.id.ktpimage));
        stnkimage = ((ImageView) hasViews.internalFindViewById(R.id.stnkimage));
        btnktp = ((Button) hasViews.internalFindViewById(R.id.btnktp));
        btnstnk = ((Button) hasViews.internalFindViewById(R.id.btnstnk));
        View next = hasViews.internalFindViewById(R.id.next);
        View back = hasViews.internalFindViewById(R.id.back);
        if (btnktp != null) {
            btnktp.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.btnktp();
                }

            }
            );
        }
        if (btnstnk != null) {
            btnstnk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.btnstnk();
                }

            }
            );
        }
        if (ktpimage != null) {
            ktpimage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.ktpimage();
                }

            }
            );
        }
        if (stnkimage != null) {
            stnkimage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.stnkimage();
                }

            }
            );
        }
        if (next!= null) {
            next.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.next();
                }

            }
            );
        }
        if (back!= null) {
            back.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    OwnerPhotoActivity_.this.back();
                }

            }
            );
        }
        // init is called last, after all fields and listeners are in place.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OwnerPhotoActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OwnerPhotoActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), OwnerPhotoActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), OwnerPhotoActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment, which in turn takes
            // precedence over the context. The support path passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the intent is
                    // started plainly and requestCode is dropped.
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
