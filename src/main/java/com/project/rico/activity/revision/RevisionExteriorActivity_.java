/*
 * Adds view binding, state saving and launching to RevisionExteriorActivity. onCreate makes this
 * instance's notifier the current one, assigns the helper singletons and restores the saved
 * "position", and runs the parent's onCreate. It then puts the previous notifier back and sets the
 * layout. Setting the layout fires onViewChanged, which looks up the image views and buttons,
 * sends each click to the parent method of the same name, and finally calls init(). The static
 * intent() methods return an IntentBuilder_ that starts this screen from a context, a framework
 * fragment or a support fragment.
 */
package com.project.rico.activity.revision;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

public final class RevisionExteriorActivity_ extends RevisionExteriorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; the activity registers itself on it in init_, and each
     * setContentView override notifies it so that onViewChanged runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and returns the one it replaced, so
        // the registration inside init_ lands on this activity's notifier; the old one is put back
        // right after the parent's onCreate so later registrations do not attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate, so the helper fields and the restored position are
        // already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate; the override below then triggers
        // onViewChanged, so view fields and init() see a fully inflated layout.
        setContentView(R.layout.activity_revision_exterior);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked; a view of the wrong type fails with ClassCastException at
        // the caller's explicit cast, such as the ImageView casts in onViewChanged.
        return ((T) findViewById(id));
    }

    /**
     * Must run while this activity's notifier is current (see onCreate), otherwise the
     * registration below attaches to another notifier and onViewChanged is never called.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each helper comes from its getInstance_ factory with this activity as context, replacing
        // any earlier value of the inherited field.
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Restoring last keeps the state step after the helpers, with position filled before the
        // parent's onCreate runs.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Written under the same "position" key that restoreSavedInstanceState_ reads, so a
        // capture slot survives recreation such as a rotation; a null position is stored and read
        // back as null.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first launch has no bundle, so position keeps whatever value the field already holds.
        if (savedInstanceState == null) {
            return ;
        }
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the view is in place, so each call re-runs
        // onViewChanged: fields are looked up again, listeners are set again and init() runs
        // again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same rule as the resource-id overload: the view must be set before the notifier looks
        // views up in it.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this screen, e.g. RevisionExteriorActivity_.intent(ctx).start().
     */
    public static RevisionExteriorActivity_.IntentBuilder_ intent(Context context) {
        return new RevisionExteriorActivity_.IntentBuilder_(context);
    }

    /**
     * The fragment's activity becomes the context, and the fragment is kept so results are
     * delivered to it.
     */
    public static RevisionExteriorActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RevisionExteriorActivity_.IntentBuilder_(fragment);
    }

    /**
     * Same as the framework-fragment variant, but startForResult routes through the support
     * fragment.
     */
    public static RevisionExteriorActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RevisionExteriorActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Called once per setContentView; hasViews is this activity, so every lookup goes through
     * internalFindViewById on the current layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the field null; the null checks below then skip
        // that listener instead of crashing.
        frontimage = ((ImageView) hasViews.internalFindViewById(R.id.frontimage));
        backimage = ((ImageView) hasViews.internalFindViewById(R.id.backimage));
        topimage = ((ImageView) hasViews.internalFindViewById(R.id.topimage));
        bottomimage = ((ImageView) hasViews.internalFindViewById(R.id.bottomimage));
        chassisimage = ((ImageView) hasViews.internalFindViewById(R.id.chassisimage));
        leftfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.leftfrontimage));
        rightfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.rightfrontimage));
        leftbackimage = ((ImageView) hasViews.internalFindViewById(R.id.leftbackimage));
        rightbackimage = ((ImageView) hasViews.internalFindViewById(R.id.rightbackimage));
        velgleftfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.velgleftfrontimage));
        velgrightfrontimage = ((ImageView) hasViews.internalFindViewById(R.id.velgrightfrontimage));
        velgleftbackimage = ((ImageView) hasViews.internalFindViewById(R.id.velgleftbackimage));
        velgrightbackimage = ((ImageView) hasViews.internalFindViewById(R.id.velgrightbackimage));
        velgmerkimage = ((ImageView) hasViews.internalFindViewById(R.id.velgmerkimage));
        velgsizeimage = ((ImageView) hasViews.internalFindViewById(R.id.velgsizeimage));
        // Buttons are kept only as locals because they are needed just to attach listeners; the
        // image views above are also stored in the parent's fields.
        View view_btnfront = hasViews.internalFindViewById(R.id.btnfront);
        View view_btnback = hasViews.internalFindViewById(R.id.btnback);
        View view_btntop = hasViews.internalFindViewById(R.id.btntop);
        View view_btnbottom = hasViews.internalFindViewById(R.id.btnbottom);
        View view_btnchassis = hasViews.internalFindViewById(R.id.btnchassis);
        View view_btnleftfront = hasViews.internalFindViewById(R.id.btnleftfront);
        View view_btnrightfront = hasViews.internalFindViewById(R.id.btnrightfront);
        View view_btnleftback = hasViews.internalFindViewById(R.id.btnleftback);
        View view_btnrightback = hasViews.internalFindViewById(R.id.btnrightback);
        View view_btnvelgleftfront = hasViews.internalFindViewById(R.id.btnvelgleftfront);
        View view_btnvelgrightfront = hasViews.internalFindViewById(R.id.btnvelgrightfront);
        View view_btnvelgleftback = hasViews.internalFindViewById(R.id.btnvelgleftback);
        View view_btnvelgrightback = hasViews.internalFindViewById(R.id.btnvelgrightback);
        View view_btnvelgmerk = hasViews.internalFindViewById(R.id.btnvelgmerk);
        View view_btnvelgsize = hasViews.internalFindViewById(R.id.btnvelgsize);
        View view_save = hasViews.internalFindViewById(R.id.save);
        View view_back = hasViews.internalFindViewById(R.id.back);
        // Each block follows the same pattern: a present view gets a listener, an absent one is
        // skipped.
        if (view_btnfront!= null) {
            view_btnfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // RevisionExteriorActivity_.this reaches the activity from inside the
                    // anonymous listener; the call lands on the parent's btnfront method.
                    RevisionExteriorActivity_.this.btnfront();
                }

            }
            );
        }
        if (view_btnback!= null) {
            view_btnback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnback();
                }

            }
            );
        }
        if (view_btntop!= null) {
            view_btntop.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btntop();
                }

            }
            );
        }
        if (view_btnbottom!= null) {
            view_btnbottom.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnbottom();
                }

            }
            );
        }
        if (view_btnchassis!= null) {
            view_btnchassis.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnchassis();
                }

            }
            );
        }
        if (view_btnleftfront!= null) {
            view_btnleftfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnleftfront();
                }

            }
            );
        }
        if (view_btnrightfront!= null) {
            view_btnrightfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnrightfront();
                }

            }
            );
        }
        if (view_btnleftback!= null) {
            view_btnleftback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnleftback();
                }

            }
            );
        }
        if (view_btnrightback!= null) {
            view_btnrightback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnrightback();
                }

            }
            );
        }
        // The velg buttons follow the same pattern, each forwarding to the parent method of the
        // same name.
        if (view_btnvelgleftfront!= null) {
            view_btnvelgleftfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgleftfront();
                }

            }
            );
        }
        if (view_btnvelgrightfront!= null) {
            view_btnvelgrightfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgrightfront();
                }

            }
            );
        }
        if (view_btnvelgleftback!= null) {
            view_btnvelgleftback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgleftback();
                }

            }
            );
        }
        if (view_btnvelgrightback!= null) {
            view_btnvelgrightback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgrightback();
                }

            }
            );
        }
        if (view_btnvelgmerk!= null) {
            view_btnvelgmerk.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgmerk();
                }

            }
            );
        }
        if (view_btnvelgsize!= null) {
            view_btnvelgsize.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.btnvelgsize();
                }

            }
            );
        }
        // The image views are clickable too and call their own handlers, separate from the btn*
        // handlers of the same part.
        if (frontimage!= null) {
            frontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.frontimage();
                }

            }
            );
        }
        if (backimage!= null) {
            backimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.backimage();
                }

            }
            );
        }
        if (topimage!= null) {
            topimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.topimage();
                }

            }
            );
        }
        if (bottomimage!= null) {
            bottomimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.bottomimage();
                }

            }
            );
        }
        if (chassisimage!= null) {
            chassisimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.chassisimage();
                }

            }
            );
        }
        if (leftfrontimage!= null) {
            leftfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.leftfrontimage();
                }

            }
            );
        }
        if (rightfrontimage!= null) {
            rightfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.rightfrontimage();
                }

            }
            );
        }
        if (leftbackimage!= null) {
            leftbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.leftbackimage();
                }

            }
            );
        }
        if (rightbackimage!= null) {
            rightbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.rightbackimage();
                }

            }
            );
        }
        // The velg image views follow the same pattern as the other images.
        if (velgleftfrontimage!= null) {
            velgleftfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgleftfrontimage();
                }

            }
            );
        }
        if (velgrightfrontimage!= null) {
            velgrightfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgrightfrontimage();
                }

            }
            );
        }
        if (velgleftbackimage!= null) {
            velgleftbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgleftbackimage();
                }

            }
            );
        }
        if (velgrightbackimage!= null) {
            velgrightbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgrightbackimage();
                }

            }
            );
        }
        if (velgmerkimage!= null) {
            velgmerkimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgmerkimage();
                }

            }
            );
        }
        if (velgsizeimage!= null) {
            velgsizeimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.velgsizeimage();
                }

            }
            );
        }
        if (view_save!= null) {
            view_save.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Save and back are bound last among the listeners, but click order does not
                    // depend on binding order.
                    RevisionExteriorActivity_.this.save();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RevisionExteriorActivity_.this.back();
                }

            }
            );
        }
        // init() runs only after every field is assigned and every listener attached, so it can
        // use any bound view.
        init();
    }

    /**
     * Holds at most one fragment; the constructor used decides which start path startForResult
     * takes.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RevisionExteriorActivity_.IntentBuilder_>
    {

        /**
         * Set only by the framework-fragment constructor; null otherwise.
         */
        private Fragment fragment;
        /**
         * Set only by the support-fragment constructor; checked first in startForResult.
         */
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RevisionExteriorActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RevisionExteriorActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RevisionExteriorActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Tries each route in turn: support fragment, then framework fragment, then an Activity
         * context; the framework and Activity routes pass lastOptions, the support route does not.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat is used so the options bundle is passed along on whatever
                        // platform the app runs on.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is started plainly and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain follow-up calls on the context used to start the
            // screen.
            return new PostActivityStarter(context);
        }

    }

}
