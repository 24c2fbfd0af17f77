/*
 * Extends ExteriorActivity with view binding, click wiring, state saving and launch helpers for
 * the exterior screen. onCreate first makes this activity's notifier the current one, so init_
 * registers the activity as its listener and fills the helper fields. It then puts the previous
 * notifier back and sets the layout. That setContentView fires the notifier, which runs
 * onViewChanged to look up every image and button, attach click handlers that call the same-named
 * methods of ExteriorActivity, and finally call init(). The capture slot in position survives
 * recreation through the bundle key "position", and IntentBuilder_ chooses how the screen is
 * started.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * Implements HasViews so onViewChanged can look views up through internalFindViewById, and
 * OnViewChangedListener so the notifier can call this activity back once the content is set.
 */
public final class ExteriorActivity_
    extends ExteriorActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance; every setContentView override fires it, so its listeners run
     * again each time the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one. Registration
        // in init_ goes to whichever notifier is current, so the swap has to come first or this
        // activity would listen on the wrong notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs after the helper fields are filled, so code there can use
        // utilsLayout, util, the two connections and intentManager, but the views are not bound
        // yet.
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before the layout is set; notifyViewChanged is called
        // on the field directly, so the listener registered in init_ still fires.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what binds the views:
        // setContentView(R.layout.activity_exterior) -> notifyViewChanged(this) ->
        // onViewChanged(this) -> init(), so init() can rely on the view fields and click handlers
        // being in place.
        setContentView(R.layout.activity_exterior);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong type only fails at the caller's cast: onViewChanged's
        // (ImageView) throws ClassCastException if the id belongs to another view type, while an
        // id missing from the layout gives null.
        return ((T) findViewById(id));
    }

    /**
     * Fills the helper fields from their getInstance_ factories with this activity as context,
     * then restores saved state; it runs before super.onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        utilsLayout = UtilsLayout_.getInstance_(this);
        util = Util_.getInstance_(this);
        connectionGet = ConnectionGet_.getInstance_(this);
        connectionPost = ConnectionPost_.getInstance_(this);
        intentManager = IntentManager_.getInstance_(this);
        // Restored last, so position is back before the base onCreate, the layout and init() run.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Only position is written, and the key must match the one read in
        // restoreSavedInstanceState_; a null position is stored and read back as null.
        bundle_.putString("position", position);
    }

    /**
     * Gives back the slot of a capture that was under way when the activity was recreated.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first launch there is no bundle, so position keeps whatever value the superclass
        // gives it.
        if (savedInstanceState == null) {
            return ;
        }
        position = savedInstanceState.getString("position");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is replaced, so calling setContentView again
        // rebinds every view field, attaches new listeners and calls init() a second time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same rebinding as the layout-id overload.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Launch entry point, used as intent(context).start() or startForResult(code); the three
     * overloads differ only in what later starts the activity, see startForResult.
     */
    public static ExteriorActivity_.IntentBuilder_ intent(Context context) {
        return new ExteriorActivity_.IntentBuilder_(context);
    }

    public static ExteriorActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ExteriorActivity_.IntentBuilder_(fragment);
    }

    public static ExteriorActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ExteriorActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when an id is absent from the layout, leaving them null; the
        // null checks below then skip those listeners.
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
        btnleftfront = ((Button) hasViews.internalFindViewById(R.id.btnleftfront));
        btnfront = ((Button) hasViews.internalFindViewById(R.id.btnfront));
        btnrightfront = ((Button) hasViews.internalFindViewById(R.id.btnrightfront));
        btnleftback = ((Button) hasViews.internalFindViewById(R.id.btnleftback));
        btnback = ((Button) hasViews.internalFindViewById(R.id.btnback));
        btnrightback = ((Button) hasViews.internalFindViewById(R.id.btnrightback));
        btnvelgleftfront = ((Button) hasViews.internalFindViewById(R.id.btnvelgleftfront));
        btnvelgrightfront = ((Button) hasViews.internalFindViewById(R.id.btnvelgrightfront));
        btnvelgleftback = ((Button) hasViews.internalFindViewById(R.id.btnvelgleftback));
        btnvelgrightback = ((Button) hasViews.internalFindViewById(R.id.btnvelgrightback));
        btnvelgmerk = ((Button) hasViews.internalFindViewById(R.id.btnvelgmerk));
        btnvelgsize = ((Button) hasViews.internalFindViewById(R.id.btnvelgsize));
        btnbottom = ((Button) hasViews.internalFindViewById(R.id.btnbottom));
        btnchassis = ((Button) hasViews.internalFindViewById(R.id.btnchassis));
        btntop = ((Button) hasViews.internalFindViewById(R.id.btntop));
        // next and back stay local because they are only needed to attach their click handlers.
        View next = ((View) hasViews.internalFindViewById(R.id.next));
        View back = ((View) hasViews.internalFindViewById(R.id.back));
        // Each view gets a listener that forwards the click to the ExteriorActivity method of the
        // same name; a button and its image call different methods, for example btnfront versus
        // frontimage.
        if (btnfront!= null) {
            btnfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnfront();
                }

            }
            );
        }
        if (btnback!= null) {
            btnback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnback();
                }

            }
            );
        }
        if (btntop!= null) {
            btntop.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btntop();
                }

            }
            );
        }
        if (btnbottom!= null) {
            btnbottom.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnbottom();
                }

            }
            );
        }
        if (btnchassis!= null) {
            btnchassis.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnchassis();
                }

            }
            );
        }
        if (btnleftfront!= null) {
            btnleftfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnleftfront();
                }

            }
            );
        }
        if (btnrightfront!= null) {
            btnrightfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnrightfront();
                }

            }
            );
        }
        if (btnleftback!= null) {
            btnleftback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnleftback();
                }

            }
            );
        }
        if (btnrightback!= null) {
            btnrightback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnrightback();
                }

            }
            );
        }
        if (btnvelgleftfront!= null) {
            btnvelgleftfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgleftfront();
                }

            }
            );
        }
        if (btnvelgrightfront!= null) {
            btnvelgrightfront.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgrightfront();
                }

            }
            );
        }
        if (btnvelgleftback!= null) {
            btnvelgleftback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgleftback();
                }

            }
            );
        }
        if (btnvelgrightback!= null) {
            btnvelgrightback.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgrightback();
                }

            }
            );
        }
        if (btnvelgmerk!= null) {
            btnvelgmerk.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgmerk();
                }

            }
            );
        }
        if (btnvelgsize!= null) {
            btnvelgsize.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.btnvelgsize();
                }

            }
            );
        }
        if (frontimage!= null) {
            frontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.frontimage();
                }

            }
            );
        }
        if (backimage!= null) {
            backimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.backimage();
                }

            }
            );
        }
        if (topimage!= null) {
            topimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.topimage();
                }

            }
            );
        }
        if (bottomimage!= null) {
            bottomimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.bottomimage();
                }

            }
            );
        }
        if (chassisimage!= null) {
            chassisimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.chassisimage();
                }

            }
            );
        }
        if (leftfrontimage!= null) {
            leftfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.leftfrontimage();
                }

            }
            );
        }
        if (rightfrontimage!= null) {
            rightfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.rightfrontimage();
                }

            }
            );
        }
        if (leftbackimage!= null) {
            leftbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.leftbackimage();
                }

            }
            );
        }
        if (rightbackimage!= null) {
            rightbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.rightbackimage();
                }

            }
            );
        }
        if (velgleftfrontimage!= null) {
            velgleftfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgleftfrontimage();
                }

            }
            );
        }
        if (velgrightfrontimage!= null) {
            velgrightfrontimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgrightfrontimage();
                }

            }
            );
        }
        if (velgleftbackimage!= null) {
            velgleftbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgleftbackimage();
                }

            }
            );
        }
        if (velgrightbackimage!= null) {
            velgrightbackimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgrightbackimage();
                }

            }
            );
        }
        if (velgmerkimage!= null) {
            velgmerkimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgmerkimage();
                }

            }
            );
        }
        if (velgsizeimage!= null) {
            velgsizeimage.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.velgsizeimage();
                }

            }
            );
        }
        if (next!= null) {
            next.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.next();
                }

            }
            );
        }
        if (back!= null) {
            back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ExteriorActivity_.this.back();
                }

            }
            );
        }
        // Called only after every lookup and listener above, so init() sees bound views and
        // working clicks.
        init();
    }

    /**
     * Builds the Intent aimed at ExteriorActivity_ and remembers which fragment, if any, should
     * start it, so that a result goes back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ExteriorActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by the constructor used; both stay null
         * for the context constructor.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ExteriorActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as the context for the Intent; getActivity() returns
            // null for a fragment that is not attached.
            super(fragment.getActivity(), ExteriorActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ExteriorActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order is support fragment, then framework fragment, then an Activity context,
            // then plain startActivity; the support-fragment call passes no options while the
            // others pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the context for calls made after the launch.
            return new PostActivityStarter(context);
        }

    }

}
