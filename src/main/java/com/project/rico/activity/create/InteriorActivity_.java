/*
 * Wraps InteriorActivity with AndroidAnnotations wiring. During onCreate it installs its own
 * view-change notifier, fills the helper fields and restores the saved position, then inflates
 * activity_interior. Inflation fires onViewChanged. That binds every ImageView and Button field,
 * attaches a click handler that calls the superclass method of the same name, and finally calls
 * init() once the views exist. The position string is the only state carried across recreation: it
 * is written in onSaveInstanceState and read back before the superclass onCreate runs.
 * IntentBuilder_ builds the Intent for this screen and starts it from a context, a platform
 * fragment or a support fragment.
 */
package com.project.rico.activity.create;

import android.app.Activity;
import android.app.Fragment;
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

/**
 * Final concrete activity that the builder launches; the click handlers and init() it calls live
 * in InteriorActivity.
 */
public final class InteriorActivity_
		extends InteriorActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Notifier owned by this instance. init_ registers this activity on it, and each
	 * setContentView overload fires it so onViewChanged rebinds views after any content change.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static replaceNotifier swaps in this instance's notifier for the span of init_ and
		// super.onCreate, so the registration in init_ lands on onViewChangedNotifier_. The
		// previous notifier is returned so it can be put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so the helper fields and the restored position are
		// already set when the superclass onCreate executes.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Putting the previous notifier back right after super.onCreate keeps later registrations
		// elsewhere from attaching to this activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Must follow init_. The listener registered there is what makes the overridden
		// setContentView call onViewChanged and then init().
		setContentView(R.layout.activity_interior);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: T is chosen by the caller, so a type mismatch surfaces as a
		// ClassCastException at the caller's own cast, not here.
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		// Registers on whichever notifier replaceNotifier installed, which during onCreate is
		// onViewChangedNotifier_.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Each getInstance_ receives this activity as its context. The fields assigned here are
		// declared in a superclass.
		utilsLayout = UtilsLayout_.getInstance_(this);
		util = Util_.getInstance_(this);
		connectionGet = ConnectionGet_.getInstance_(this);
		connectionPost = ConnectionPost_.getInstance_(this);
		intentManager = IntentManager_.getInstance_(this);
		// Restoring here means position is set before onViewChanged and init() can read it.
		restoreSavedInstanceState_(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle_) {
		// super runs first so the framework stores its view state; position is then added under
		// the key that restoreSavedInstanceState_ reads.
		super.onSaveInstanceState(bundle_);
		bundle_.putString("position", position);
	}

	/**
	 * Gives back the slot of a capture that was under way when the activity was recreated.
	 */
	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		// A null bundle means a fresh start rather than a recreation, so position keeps the value
		// the superclass gives it.
		if (savedInstanceState == null) {
			return ;
		}
		// getString returns null for a missing key, so a bundle saved without a position sets the
		// field to null.
		position = savedInstanceState.getString("position");
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after super.setContentView lets onViewChanged find the newly inflated views.
		// The other two overloads do the same, so every way of setting content rebinds.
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
	 * Entry points for opening this screen. Each returns a builder whose start methods launch
	 * InteriorActivity_.
	 */
	public static InteriorActivity_.IntentBuilder_ intent(Context context) {
		return new InteriorActivity_.IntentBuilder_(context);
	}

	public static InteriorActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new InteriorActivity_.IntentBuilder_(fragment);
	}

	public static InteriorActivity_.IntentBuilder_ intent(
			android.support.v4.app.Fragment supportFragment) {
		return new InteriorActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Every field is reassigned from the current content view. If an id is absent from the
		// layout, findViewById returns null and the field becomes null; a view of another type
		// throws ClassCastException at the cast.
		dashboard = ((ImageView) hasViews.internalFindViewById(R.id.dashboard));
		doortrim = ((ImageView) hasViews.internalFindViewById(R.id.doortrim));
		jok = ((ImageView) hasViews.internalFindViewById(R.id.jok));
		sky = ((ImageView) hasViews.internalFindViewById(R.id.sky));
		console = ((ImageView) hasViews.internalFindViewById(R.id.console));
		tape = ((ImageView) hasViews.internalFindViewById(R.id.tape));
		extraview = ((ImageView) hasViews.internalFindViewById(R.id.extraview));
		doortrimleftfront = ((ImageView) hasViews
				.internalFindViewById(R.id.doortrimleftfront));
		doortrimrightfront = ((ImageView) hasViews
				.internalFindViewById(R.id.doortrimrightfront));
		doortrimleftback = ((ImageView) hasViews
				.internalFindViewById(R.id.doortrimleftback));
		doortrimrightback = ((ImageView) hasViews
				.internalFindViewById(R.id.doortrimrightback));
		luggage = ((ImageView) hasViews.internalFindViewById(R.id.luggage));
		transmission = ((ImageView) hasViews
				.internalFindViewById(R.id.transmission));
		btndoortrimleftfront = ((Button) hasViews
				.internalFindViewById(R.id.btndoortrimleftfront));
		btndoortrimrightfront = ((Button) hasViews
				.internalFindViewById(R.id.btndoortrimrightfront));
		btndoortrimleftback = ((Button) hasViews
				.internalFindViewById(R.id.btndoortrimleftback));
		btndoortrimrightback = ((Button) hasViews
				.internalFindViewById(R.id.btndoortrimrightback));
		btnluggage = ((Button) hasViews.internalFindViewById(R.id.btnluggage));
		btntransmission = ((Button) hasViews
				.internalFindViewById(R.id.btntransmission));
		btndashboard = ((Button) hasViews.internalFindViewById(R.id.btndashboard));
		btnjok = ((Button) hasViews.internalFindViewById(R.id.btnjok));
		btnsky = ((Button) hasViews.internalFindViewById(R.id.btnsky));
		btnconsole = ((Button) hasViews.internalFindViewById(R.id.btnconsole));
		btntape = ((Button) hasViews.internalFindViewById(R.id.btntape));
		btnextraview = ((Button) hasViews.internalFindViewById(R.id.btnextraview));
		// Click targets are fetched again as plain View. The image ids from dashboard through
		// transmission appear in both lists, so each image is both kept in a field and made
		// clickable.
		View view_next = hasViews.internalFindViewById(R.id.next);
		View view_back = hasViews.internalFindViewById(R.id.back);
		View view_dashboard = hasViews.internalFindViewById(R.id.dashboard);
		View view_doortrim = hasViews.internalFindViewById(R.id.doortrim);
		View view_jok = hasViews.internalFindViewById(R.id.jok);
		View view_sky = hasViews.internalFindViewById(R.id.sky);
		View view_console = hasViews.internalFindViewById(R.id.console);
		View view_tape = hasViews.internalFindViewById(R.id.tape);
		View view_extraview = hasViews.internalFindViewById(R.id.extraview);
		View view_doortrimleftfront = hasViews
				.internalFindViewById(R.id.doortrimleftfront);
		View view_doortrimrightfront = hasViews
				.internalFindViewById(R.id.doortrimrightfront);
		View view_doortrimleftback = hasViews
				.internalFindViewById(R.id.doortrimleftback);
		View view_doortrimrightback = hasViews
				.internalFindViewById(R.id.doortrimrightback);

		View view_luggage = hasViews.internalFindViewById(R.id.luggage);
		View view_transmission = hasViews
				.internalFindViewById(R.id.transmission);
		View view_btndoortrimleftfront = hasViews
				.internalFindViewById(R.id.btndoortrimleftfront);
		View view_btndoortrimrightfront = hasViews
				.internalFindViewById(R.id.btndoortrimrightfront);
		View view_btndoortrimleftback = hasViews
				.internalFindViewById(R.id.btndoortrimleftback);
		View view_btndoortrimrightback = hasViews
				.internalFindViewById(R.id.btndoortrimrightback);
		View view_btnluggage = hasViews.internalFindViewById(R.id.btnluggage);
		View view_btntransmission = hasViews
				.internalFindViewById(R.id.btntransmission);

		View view_btndashboard = hasViews.internalFindViewById(R.id.btndashboard);
		View view_btnjok = hasViews.internalFindViewById(R.id.btnjok);
		View view_btnsky = hasViews.internalFindViewById(R.id.btnsky);
		View view_btnconsole = hasViews.internalFindViewById(R.id.btnconsole);
		View view_btntape = hasViews.internalFindViewById(R.id.btntape);
		View view_btnextraview = hasViews.internalFindViewById(R.id.btnextraview);

		// Each listener is attached only when its view exists in the layout. A layout without
		// R.id.next, for example, leaves next() unreachable instead of failing.
		if (view_next != null) {
			view_next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					next();
				}
			});
		}
		if (view_back != null) {
			view_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					back();
				}
			});
		}
		// Tapping an image calls the superclass method named after its id; for example, a tap on
		// R.id.sky calls sky().
		if (view_dashboard != null) {
			view_dashboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dashboard();
				}
			});
		}

		if (view_doortrim != null) {
			view_doortrim.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doortrim();
				}
			});
		}

		if (view_jok != null) {
			view_jok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					jok();
				}
			});
		}

		if (view_sky != null) {
			view_sky.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					sky();
				}
			});
		}

		if (view_console != null) {
			view_console.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					console();
				}
			});
		}

		if (view_tape != null) {
			view_tape.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tape();
				}
			});
		}

		if (view_extraview != null) {
			view_extraview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					extraview();
				}
			});
		}

		if (view_doortrimleftfront != null) {
			view_doortrimleftfront.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doortrimleftfront();
				}
			});
		}

		if (view_doortrimrightfront != null) {
			view_doortrimrightfront
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							doortrimrightfront();
						}
					});
		}

		if (view_doortrimleftback != null) {
			view_doortrimleftback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doortrimleftback();
				}
			});
		}

		if (view_doortrimrightback != null) {
			view_doortrimrightback
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							doortrimrightback();
						}
					});
		}

		if (view_luggage != null) {
			view_luggage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					luggage();
				}
			});
		}

		if (view_transmission != null) {
			view_transmission.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					transmission();
				}
			});
		}

		// Buttons get their own handlers, separate from the image ones: R.id.btnjok calls
		// btnjok(), not jok().
		if (view_btndashboard != null) {
			view_btndashboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btndashboard();
				}
			});
		}

		if (view_btnjok != null) {
			view_btnjok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnjok();
				}
			});
		}

		if (view_btnsky != null) {
			view_btnsky.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnsky();
				}
			});
		}

		if (view_btnconsole != null) {
			view_btnconsole.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnconsole();
				}
			});
		}

		if (view_btntape != null) {
			view_btntape.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btntape();
				}
			});
		}

		if (view_btnextraview != null) {
			view_btnextraview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnextraview();
				}
			});
		}

		if (view_btndoortrimleftfront != null) {
			view_btndoortrimleftfront
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							btndoortrimleftfront();
						}
					});
		}

		if (view_btndoortrimrightfront != null) {
			view_btndoortrimrightfront
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							btndoortrimrightfront();
						}
					});
		}

		if (view_btndoortrimleftback != null) {
			view_btndoortrimleftback
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							btndoortrimleftback();
						}
					});
		}

		if (view_btndoortrimrightback != null) {
			view_btndoortrimrightback
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							btndoortrimrightback();
						}
					});
		}

		if (view_btnluggage != null) {
			view_btnluggage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnluggage();
				}
			});
		}

		if (view_btntransmission != null) {
			view_btntransmission.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btntransmission();
				}
			});
		}
		// init() runs after every field and listener is set, so it can use any bound view. Because
		// it sits inside onViewChanged, it runs again whenever setContentView is called.
		init();
	}

	/**
	 * Builds the Intent for InteriorActivity_ and remembers which kind of caller created it, since
	 * that decides who receives the result.
	 */
	public static class IntentBuilder_
			extends ActivityIntentBuilder<InteriorActivity_.IntentBuilder_> {

		private android.support.v4.app.Fragment fragmentSupport_;

		private Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, InteriorActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment must be attached, because its getActivity() supplies the context the
			// Intent is built with.
			super(fragment.getActivity(), InteriorActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), InteriorActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The order is support fragment, then platform fragment, then an Activity context.
			// When a fragment was given, the result goes to that fragment's onActivityResult.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else if (fragment_ != null) {
				fragment_.startActivityForResult(intent, requestCode,
						lastOptions);
			} else if (context instanceof Activity) {
				// ActivityCompat passes the options bundle through while still working on older
				// API levels.
				ActivityCompat.startActivityForResult((Activity) context,
						intent, requestCode, lastOptions);
			} else {
				// A plain Context cannot receive results, so the request code is not used on this
				// path and the activity is simply started.
				context.startActivity(intent, lastOptions);
			}
			// Returned so the caller can chain a follow-up call on the same context after
			// launching.
			return new PostActivityStarter(context);
		}

	}

}
