/*
 * Subclass of RevisionOwnerActivity that supplies its helper fields and views. onCreate fills the
 * helpers, then inflates activity_revision_owner. Inflating fires the registered notifier, so
 * onViewChanged binds every form field and the save button. Each setContentView override fires the
 * notifier again, which re-binds the views. No instance state is saved or restored here; the form
 * is refilled from the survey model in onResume. IntentBuilder_ builds the launch intent from a
 * context or a fragment.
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
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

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

public final class RevisionOwnerActivity_
  extends RevisionOwnerActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that receives this activity's registration during onCreate and is fired
   * by the setContentView overrides.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapped in so the registration made in init_ targets this instance, and restored right after
    // super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Helpers are assigned before super.onCreate and before inflation. Nothing is read from
    // savedInstanceState.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating fires onViewChanged, which assigns the form fields. onResume, which reads them
    // through setData, comes after onCreate in the lifecycle.
    setContentView(R.layout.activity_revision_owner);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a view of the wrong type fails at the caller's cast, and a missing id
    // returns null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Provides connectionGet and connectionPost, which onResume and save use with this activity as
    // the callback.
    utilsLayout = UtilsLayout_.getInstance_(this);
    util = Util_.getInstance_(this);
    connectionGet = ConnectionGet_.getInstance_(this);
    connectionPost = ConnectionPost_.getInstance_(this);
    intentManager = IntentManager_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Any setContentView call re-runs onViewChanged and binds all fields again.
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

  /**
   * Returns a builder for launching this class from the given context.
   */
  public static RevisionOwnerActivity_ .IntentBuilder_ intent(Context context) {
    return new RevisionOwnerActivity_ .IntentBuilder_(context);
  }

  public static RevisionOwnerActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new RevisionOwnerActivity_ .IntentBuilder_(fragment);
  }

  public static RevisionOwnerActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new RevisionOwnerActivity_ .IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field lookups are not null-checked, so an id missing from the layout leaves its field
    // null.
    pin = ((EditText) hasViews.internalFindViewById(R.id.pin));
    name = ((EditText) hasViews.internalFindViewById(R.id.name));
    email = ((EditText) hasViews.internalFindViewById(R.id.email));
    phonenumber = ((EditText) hasViews.internalFindViewById(R.id.phonenumber));
    address = ((EditText) hasViews.internalFindViewById(R.id.address));
    year = ((EditText) hasViews.internalFindViewById(R.id.year));
    area = ((EditText) hasViews.internalFindViewById(R.id.area));
    policenumber = ((EditText) hasViews.internalFindViewById(R.id.policenumber));
    textpolicenumber = ((EditText) hasViews.internalFindViewById(R.id.textpolicenumber));
    chassisnumber = ((EditText) hasViews.internalFindViewById(R.id.chassisnumber));
    machinenumber = ((EditText) hasViews.internalFindViewById(R.id.machinenumber));
    carcolor = ((EditText) hasViews.internalFindViewById(R.id.carcolor));
    note = ((EditText) hasViews.internalFindViewById(R.id.note));
    // Assigned here, so it is set before onSuccess attaches the product suggestion adapter to it
    // in response to the request made in onResume.
    producttype = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.producttype));
    {
      View view = hasViews.internalFindViewById(R.id.save);
      // Only the save button gets a listener; a click runs save(), which validates the form before
      // anything is sent.
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
              RevisionOwnerActivity_.this.save();
            }

            }
        );
      }
    }
  }

  /**
   * Builds the launch intent for RevisionOwnerActivity_ and remembers the fragment, if any, that
   * should receive the result.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<RevisionOwnerActivity_ .IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, RevisionOwnerActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), RevisionOwnerActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), RevisionOwnerActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // Order: support fragment, then framework fragment, then an Activity context. With a plain
      // context the screen starts without a result and requestCode is unused.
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
      // Wraps the builder's context whichever branch ran.
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

  }

}
