/*
 * Wires OwnerActivity to its layout and its launching Intent. onCreate installs a per-instance
 * view notifier, fills the helper fields and reads the sharedPin and status extras, then inflates
 * activity_owner. Inflation calls onViewChanged, which binds the form fields, attaches the next
 * and back handlers and calls init(). The extras are read again whenever setIntent supplies a new
 * Intent. IntentBuilder_ puts both extras under the same keys that injectExtras_ reads, and starts
 * the screen from a context or a fragment.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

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

public final class OwnerActivity_
		extends OwnerActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Keys shared by the builder setters and injectExtras_; if only one side changed, the field
	 * would stay unset.
	 */
	public static final String SHARED_PIN_EXTRA = "sharedPin";
	public static final String STATUS_EXTRA = "status";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// Extras are injected inside init_, before super.onCreate, so sharedPin and status are
		// ready by the first onResume.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating through the overridden setContentView triggers onViewChanged, which depends on
		// the listener registered in init_.
		setContentView(R.layout.activity_owner);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		utilsLayout = UtilsLayout_.getInstance_(this);
		util = Util_.getInstance_(this);
		connectionGet = ConnectionGet_.getInstance_(this);
		connectionPost = ConnectionPost_.getInstance_(this);
		intentManager = IntentManager_.getInstance_(this);
		// No saved instance state is read; a recreated screen takes its values from the Intent
		// extras and, in onResume, from modelSurvey.
		injectExtras_();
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

	public static OwnerActivity_.IntentBuilder_ intent(Context context) {
		return new OwnerActivity_.IntentBuilder_(context);
	}

	public static OwnerActivity_.IntentBuilder_ intent(
			Fragment fragment) {
		return new OwnerActivity_.IntentBuilder_(fragment);
	}

	public static OwnerActivity_.IntentBuilder_ intent(
			android.support.v4.app.Fragment supportFragment) {
		return new OwnerActivity_.IntentBuilder_(
				supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view of another type under one of these ids throws ClassCastException at its cast; a
		// missing id leaves the field null.
		producttype = ((AutoCompleteTextView) hasViews
				.internalFindViewById(R.id.producttype));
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
        pin = ((TextView) hasViews.internalFindViewById(R.id.pin));
		View view_next = hasViews.internalFindViewById(R.id.next);
		View view_back = hasViews.internalFindViewById(R.id.back);
		// Only next and back get click listeners.
		if(view_next != null) {
			view_next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					next();
				}
			});
		}
		if(view_back != null) {
			view_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					back();
				}
			});
		}
		// init() comes after binding, so name exists when it requests focus.
		init();
	}

	private void injectExtras_() {
		// getExtras is null when the Intent carries no extras, and then both fields keep their
		// current values; an absent key likewise leaves its field untouched.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(SHARED_PIN_EXTRA)) {
				sharedPin = extras_.getString(SHARED_PIN_EXTRA);
			}
			if (extras_.containsKey(STATUS_EXTRA)) {
				// Read with getSerializable and cast to Integer, so a stored value of another
				// Serializable type would throw ClassCastException.
				status = ((Integer) extras_.getSerializable(STATUS_EXTRA));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-injecting after setIntent makes the fields follow the new Intent instead of keeping
		// the first Intent's values.
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<OwnerActivity_.IntentBuilder_> {

		private android.support.v4.app.Fragment fragmentSupport_;

		private Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, OwnerActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), OwnerActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(
				android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), OwnerActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Same order as in InteriorActivity_: support fragment, platform fragment, Activity
			// context, then a plain start without a result.
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else if (fragment_!= null) {
				fragment_.startActivityForResult(intent, requestCode, lastOptions);
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
			return new PostActivityStarter(context);
		}

		/**
		 * Returns the builder so calls chain, as in
		 * intent(context).sharedPin(pin).status(1).start().
		 */
		public OwnerActivity_.IntentBuilder_ sharedPin(String sharedPin) {
			return super.extra(SHARED_PIN_EXTRA, sharedPin);
		}

		public OwnerActivity_.IntentBuilder_ status(Integer status) {
			return super.extra(STATUS_EXTRA, status);
		}

	}

}
