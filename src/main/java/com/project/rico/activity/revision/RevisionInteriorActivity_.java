/*
 * Adds the runtime wiring that the interior revision screen's annotated fields and click methods
 * rely on. On create it fills the helper fields and restores the saved position, then inflates
 * activity_revision_interior. Inflating fires an OnViewChangedNotifier, which calls back
 * onViewChanged here; that method stores the image views, attaches click listeners and finally
 * calls init(). The position string is the only state kept across recreation: onSaveInstanceState
 * writes it, and it is read back before the base onCreate runs. IntentBuilder_ and the intent
 * factories build the Intent that launches this class from a context or a fragment.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Acts both as the view source (HasViews) and as the OnViewChangedListener that fills the base
 * class's view fields from that source.
 */
public final class RevisionInteriorActivity_
  extends RevisionInteriorActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Each instance has its own notifier. Only listeners registered while it is the current static
   * notifier, which is during onCreate, receive the notifyViewChanged calls made from
   * setContentView.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the current one so the registerOnViewChangedListener call in
    // init_ lands on it. The notifier that was current before is kept so it can be put back
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the helper fields and the restored position are already set
    // when the base onCreate executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the earlier notifier back, so registrations made after this activity's creation go
    // there instead of to this instance.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the swap is undone, which works because the overridden setContentView notifies
    // onViewChangedNotifier_ directly; that triggers onViewChanged and, through it, init().
    setContentView(R.layout.activity_revision_interior);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Unchecked cast to whatever type the caller assigns. A view of another type fails with
    // ClassCastException at the caller's cast, and an id absent from the layout yields null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    // Registers this activity on the notifier swapped in by onCreate, so its own onViewChanged
    // runs when the layout is set.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Each helper comes from its getInstance_ factory with this activity as the context, and is in
    // place before the layout is inflated and before init() runs.
    utilsLayout = UtilsLayout_.getInstance_(this);
    util = Util_.getInstance_(this);
    connectionGet = ConnectionGet_.getInstance_(this);
    connectionPost = ConnectionPost_.getInstance_(this);
    intentManager = IntentManager_.getInstance_(this);
    // Done last in init_ but still before super.onCreate, so the base onCreate already sees the
    // restored position.
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    // This key must match the one read in restoreSavedInstanceState_. A null position is stored as
    // null and read back as null.
    bundle_.putString("position", position);
  }

  /**
   * Gives back the slot of a capture that was under way when the activity was recreated.
   */
  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // On a first launch there is no bundle, so position keeps whatever value it had when the
    // instance was constructed.
    if (savedInstanceState == null) {
      return ;
    }
    position = savedInstanceState.getString("position");
  }

  /**
   * Every setContentView variant notifies after inflating. Calling any of them again therefore
   * re-runs onViewChanged: the fields are reassigned, new listeners are attached and init() is
   * called again.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    // Same notification as the layout-id variant, for a view and layout params supplied directly.
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Returns a builder whose start methods launch this class from the given context.
   */
  public static RevisionInteriorActivity_ .IntentBuilder_ intent(Context context) {
    return new RevisionInteriorActivity_ .IntentBuilder_(context);
  }

  /**
   * The fragment forms take their context from fragment.getActivity() and keep the fragment, so
   * startForResult launches through that fragment and the result is delivered back to it.
   */
  public static RevisionInteriorActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new RevisionInteriorActivity_ .IntentBuilder_(fragment);
  }

  public static RevisionInteriorActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new RevisionInteriorActivity_ .IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These ImageView fields live on the base class. Each one also gets a click listener below
    // that calls the base method of the same name.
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
    // The save, back and btn views are needed only for their listeners, so they are kept in locals
    // rather than fields.
    View view_save = hasViews.internalFindViewById(R.id.save);
    View view_back = hasViews.internalFindViewById(R.id.back);
    View view_btndashboard = hasViews.internalFindViewById(R.id.btndashboard);
    View view_btnjok = hasViews.internalFindViewById(R.id.btnjok);
    View view_btnsky = hasViews.internalFindViewById(R.id.btnsky);
    View view_btnconsole = hasViews.internalFindViewById(R.id.btnconsole);
    View view_btntape = hasViews.internalFindViewById(R.id.btntape);
    View view_btnextraview = hasViews.internalFindViewById(R.id.btnextraview);
    View view_btndoortrimleftfront = hasViews.internalFindViewById(R.id.btndoortrimleftfront);
    View view_btndoortrimrightfront = hasViews.internalFindViewById(R.id.btndoortrimrightfront);
    View view_btndoortrimleftback = hasViews.internalFindViewById(R.id.btndoortrimleftback);
    View view_btndoortrimrightback = hasViews.internalFindViewById(R.id.btndoortrimrightback);
    View view_btnluggage = hasViews.internalFindViewById(R.id.btnluggage);
    View view_btntransmission = hasViews.internalFindViewById(R.id.btntransmission);
    // Every lookup is null-checked, so an id absent from the inflated layout is skipped rather
    // than throwing; its handler then never fires.
    if (view_save!= null) {
      view_save.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.save();
          }

          }
      );
    }
    if (view_back!= null) {
      view_back.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.back();
          }

          }
      );
    }
    // Tapping a picture calls the method named after it, while the matching btn view further down
    // calls the btn-prefixed method.
    if (dashboard!= null) {
      dashboard.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.dashboard();
          }

          }
      );
    }
    if (doortrim!= null) {
      doortrim.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.doortrim();
          }

          }
      );
    }
    if (jok!= null) {
      jok.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.jok();
          }

          }
      );
    }
    if (sky!= null) {
      sky.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.sky();
          }

          }
      );
    }
    if (console!= null) {
      console.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.console();
          }

          }
      );
    }
    if (tape!= null) {
      tape.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.tape();
          }

          }
      );
    }
    if (extraview!= null) {
      extraview.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.extraview();
          }

          }
      );
    }
    if (doortrimleftfront!= null) {
      doortrimleftfront.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.doortrimleftfront();
          }

          }
      );
    }
    if (doortrimrightfront!= null) {
      doortrimrightfront.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.doortrimrightfront();
          }

          }
      );
    }
    if (doortrimleftback!= null) {
      doortrimleftback.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.doortrimleftback();
          }

          }
      );
    }
    if (doortrimrightback!= null) {
      doortrimrightback.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.doortrimrightback();
          }

          }
      );
    }
    if (luggage!= null) {
      luggage.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.luggage();
          }

          }
      );
    }
    if (transmission!= null) {
      transmission.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.transmission();
          }

          }
      );
    }
    // Each btn view maps to the method named after its id. There is a doortrim image handler but
    // no btndoortrim view in this list.
    if (view_btndashboard!= null) {
      view_btndashboard.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btndashboard();
          }

          }
      );
    }
    if (view_btnjok!= null) {
      view_btnjok.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btnjok();
          }

          }
      );
    }
    if (view_btnsky!= null) {
      view_btnsky.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btnsky();
          }

          }
      );
    }
    if (view_btnconsole!= null) {
      view_btnconsole.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btnconsole();
          }

          }
      );
    }
    if (view_btntape!= null) {
      view_btntape.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btntape();
          }

          }
      );
    }
    if (view_btnextraview!= null) {
      view_btnextraview.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btnextraview();
          }

          }
      );
    }
    if (view_btndoortrimleftfront!= null) {
      view_btndoortrimleftfront.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btndoortrimleftfront();
          }

          }
      );
    }
    if (view_btndoortrimrightfront!= null) {
      view_btndoortrimrightfront.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btndoortrimrightfront();
          }

          }
      );
    }
    if (view_btndoortrimleftback!= null) {
      view_btndoortrimleftback.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btndoortrimleftback();
          }

          }
      );
    }
    if (view_btndoortrimrightback!= null) {
      view_btndoortrimrightback.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btndoortrimrightback();
          }

          }
      );
    }
    if (view_btnluggage!= null) {
      view_btnluggage.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btnluggage();
          }

          }
      );
    }
    if (view_btntransmission!= null) {
      view_btntransmission.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            RevisionInteriorActivity_.this.btntransmission();
          }

          }
      );
    }
    // Called after every view field is assigned and every listener attached, so init() can use the
    // views. Because it sits in onViewChanged, it also runs again after any later setContentView.
    init();
  }

  /**
   * Holds the launching context or fragment. The inherited intent and lastOptions fields carry the
   * Intent being built and any launch options.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<RevisionInteriorActivity_ .IntentBuilder_> {

    /**
     * The constructor used sets at most one of these two fields. When both are null, the launch
     * comes from a plain context.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    /**
     * Context-only form: startForResult can deliver a result only when this context is an
     * Activity.
     */
    public IntentBuilder_(Context context) {
      super(context, RevisionInteriorActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity supplies the context for building the Intent.
      super(fragment.getActivity(), RevisionInteriorActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), RevisionInteriorActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Targets are tried in this order: support fragment, then framework fragment, then an
      // Activity context. Each of these passes requestCode, so the result returns to that caller.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            // ActivityCompat is used so the options bundle is passed along with the request code.
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Context.startActivity has no result path, so requestCode goes unused here and the
            // screen is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned whichever branch ran, and it always wraps the builder's context, not the
      // fragment.
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

  }

}
