/*
 * Shows a full-size overlay inside a caller-supplied container for loading, error, failure and
 * empty states, inflated from a shared layout. Callers get an instance from get, may register a
 * ReloadListener, then drive it with status calls. Each call first removes the overlay and stops
 * the frame animation, then re-adds it for every state except SUCCESS. Status supplies each
 * state's image and default strings, with dark mode picking the alternate image. Tapping the retry
 * text removes the overlay and tells the listener which state it came from.
 */
package com.ft.common.weidght.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ResUtils;
import com.ft.slcommon.R;

public class Loading {
	private ViewGroup loadingLayout;
	private ViewGroup parent;
	private TextView tvLoadingReload;
	private TextView tvLoadingTips;
	private boolean dark;
	private ImageView loadingView;
	private ReloadListener listener;
	/**
	 * Null means no animation is running; pauseAnimation clears it so the next playAnimation
	 * builds a fresh one.
	 */
	AnimationsContainer.FramesSequenceAnimation animation;

	private Loading() {

	}

	public static Loading get(Context context, ViewGroup parent) {
		return get(context, parent, false);
	}

	/**
	 * If context or parent is null, parent stays null, so every later status call on the returned
	 * instance returns at once instead of failing.
	 */
	public static Loading get(Context context, ViewGroup parent, boolean dark) {
		Loading loading = new Loading();
		if (context != null && parent != null) {
			try {
				// Inflated with a null root, so it has no layout params until each state method
				// adds it with MATCH_PARENT in both directions.
				loading.loadingLayout = (ViewGroup) LayoutInflater.from(context).inflate(
						R.layout.common_loading_layout, null);
				// Swallow clicks so they don't reach views underneath the overlay
				loading.loadingLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
				// Lets the animation stop when the container is torn down even if no further
				// status call arrives.
				loading.loadingLayout.addOnAttachStateChangeListener(loading.onAttachStateChangeListener);
				loading.loadingView = (ImageView) loading.loadingLayout.findViewById(R.id.loading_view);
				loading.tvLoadingReload = (TextView) loading.loadingLayout.findViewById(R.id.tv_loading_reload);
				loading.tvLoadingTips = (TextView) loading.loadingLayout.findViewById(R.id.tv_loading_tips);
				loading.parent = parent;
				loading.updateContainerUI(dark);

			} catch (Exception e) {
				Logger.e(e);
			}
		}
		return loading;
	}

	/**
	 * The flag is stored as well as applied because updateUI reads it to choose the dark image
	 * through Status.getRes.
	 */
	private void updateContainerUI(boolean dark) {
		this.dark = dark;
		if (this.dark) {
			loadingLayout.setBackgroundResource(R.color.common_c222222);
			tvLoadingTips.setTextColor(ResUtils.getColor(R.color.common_ca7a7a7));
			tvLoadingReload.setTextColor(ResUtils.getColor(R.color.common_cffffff));
			tvLoadingReload.setBackgroundResource(R.drawable.common_button_line_bg);
		} else {
			loadingLayout.setBackgroundResource(R.color.common_cffffff);
			tvLoadingTips.setTextColor(ResUtils.getColor(R.color.common_c999999));
			tvLoadingReload.setTextColor(ResUtils.getColor(R.color.common_c222222));
			tvLoadingReload.setBackgroundResource(R.drawable.common_button_line_bg);
		}
	}

	public void setReloadListener(ReloadListener listener) {
		this.listener = listener;
	}

	public void status(Status status) {
		status(status,"","");
	}

	/**
	 * Empty tips or btnText fall back to the state's own string resources in updateUI. A null
	 * status throws inside the try, so it is only logged, like any exception from the state
	 * methods.
	 */
	public void status(Status status, String tips, String btnText) {
		if (parent == null) {
			return;
		}
		try {
			if (status.equals(Status.START)) {
				start(tips, btnText);
			} else if (status.equals(Status.ERROR)) {
				error(tips, btnText);
			} else if (status.equals(Status.FAILURE)) {
				fail(tips, btnText);
			} else if (status.equals(Status.EMPTY)) {
				empty(tips, btnText);
			} else if (status.equals(Status.SUCCESS)) {
				success(tips, btnText);
			}
		} catch (Exception e) {
			Logger.e(e);
		}

	}

	/**
	 * Removing the overlay first is what allows repeated calls, since addView throws if the view
	 * already has a parent. Index 0 makes it the first child, which is its visible place in a
	 * LinearLayout; other containers also get bringChildToFront so it draws above siblings, while
	 * a LinearLayout skips that because moving the child to the end would change its laid-out
	 * position.
	 */
	private void start(String tips, String btnText) {
		reset();
		parent.addView(loadingLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (!(parent instanceof LinearLayout)) {
			parent.bringChildToFront(loadingLayout);
		}
		updateUI(Status.START, tips, btnText);
		playAnimation();
	}

	/**
	 * Only hides the overlay; tips and btnText are ignored.
	 */
	private void success(String tips, String btnText) {
		reset();
	}

	private void error(String tips, String btnText) {
		reset();
		parent.addView(loadingLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (!(parent instanceof LinearLayout)) {
			parent.bringChildToFront(loadingLayout);
		}
		updateUI(Status.ERROR, tips, btnText);
		// Each call installs a new click listener, replacing the one from any earlier state. The
		// overlay is removed before the callback, so the listener can show START again right away.
		tvLoadingReload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				parent.removeView(loadingLayout);
				if (listener != null) {
					listener.reload(Status.ERROR);
				}
			}
		});
	}

	private void fail(String tips, String btnText) {
		reset();
		parent.addView(loadingLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (!(parent instanceof LinearLayout)) {
			parent.bringChildToFront(loadingLayout);
		}
		updateUI(Status.FAILURE, tips, btnText);
		tvLoadingReload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				parent.removeView(loadingLayout);
				if (listener != null) {
					listener.reload(Status.FAILURE);
				}
			}
		});
	}

	/**
	 * Relies on parent being non-null, which status checks before any state method runs.
	 */
	private void reset() {
		pauseAnimation();
		if (loadingLayout != null) {
			parent.removeView(loadingLayout);
		}
	}

	/**
	 * Any failure while stopping is swallowed, and the field is nulled so a stopped animation is
	 * never reused.
	 */
	private void pauseAnimation() {
		try {
			if (animation != null) {
				animation.stop();
				animation = null;
			}
		} catch (Throwable e) {
		}
	}

	private void playAnimation() {

		try {
			if (animation == null) {
				// Reuses a held animation; otherwise builds one that plays the loading_anim frame
				// array on loadingView.
				animation = AnimationsContainer.getInstance(R.array.loading_anim, 15).createProgressDialogAnim(
						loadingView);
			}
			if (animation != null) {
				animation.start();
			}
		} catch (Throwable e) {
		}
	}

	private void empty(String tips, String btnText) {
		reset();
		parent.addView(loadingLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (!(parent instanceof LinearLayout)) {
			parent.bringChildToFront(loadingLayout);
		}
		updateUI(Status.EMPTY, tips, btnText);
		tvLoadingReload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				parent.removeView(loadingLayout);
				if (listener != null) {
					listener.reload(Status.EMPTY);
				}
			}
		});
	}

	/**
	 * For ERROR in dark mode with empty tips and btnText: the image is the net_error_black
	 * drawable, the tip is common_net_error_tip and the button text is common_error_btn_retry. A
	 * resource id of zero or less leaves the image unchanged, and a text view whose resolved
	 * string is empty is hidden.
	 */
	private void updateUI(Status status, String tips, String btnText) {
		int res = status.getRes(dark);
		if(res > 0){
			try {
				loadingView.setImageResource(res);
			}catch (Throwable e){
				Logger.d("loading加载异常 "+status);
			}
		}

		if (TextUtils.isEmpty(tips)) {
			String resstr = ResUtils.getString(status.tips);
			if (TextUtils.isEmpty(resstr)) {
				tvLoadingTips.setVisibility(View.GONE);
			} else {
				tvLoadingTips.setText(resstr);
				tvLoadingTips.setVisibility(View.VISIBLE);
			}
		} else {
			tvLoadingTips.setText(tips);
			tvLoadingTips.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(btnText)) {
			String resstr = ResUtils.getString(status.txtBtn);
			if (TextUtils.isEmpty(resstr)) {
				tvLoadingReload.setVisibility(View.GONE);
			} else {
				tvLoadingReload.setText(resstr);
				tvLoadingReload.setVisibility(View.VISIBLE);
			}
		} else {
			tvLoadingReload.setText(btnText);
			tvLoadingReload.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Each constant holds, in order, the normal image, dark image, default tip string and default
	 * button string.
	 */
	public enum Status {
		START(R.drawable.common_ic_review_dianzan, R.drawable.common_ic_review_dianzan, R.string.common_txt_empty,
				R.string.common_txt_empty), SUCCESS(R.drawable.common_tip_image_load_success,
				R.drawable.common_tip_image_load_success, R.string.common_txt_empty, R.string.common_txt_empty), FAILURE(
				R.drawable.common_tip_image_load_failure, R.drawable.common_tip_image_load_failure_black,
				R.string.common_net_fail_tip, R.string.common_error_btn_retry), ERROR(
				R.drawable.common_tip_image_net_error, R.drawable.common_tip_image_net_error_black,
				R.string.common_net_error_tip, R.string.common_error_btn_retry), EMPTY(
				R.drawable.common_tip_image_empty_blue, R.drawable.common_tip_image_empty_black,
				R.string.common_txt_empty, R.string.common_txt_empty);
		int normalRes;
		int darkRes;
		int tips;
		int txtBtn;

		private Status(int normalRes, int darkRes, int tips, int txtBtn) {
			this.normalRes = normalRes;
			this.darkRes = darkRes;
			this.tips = tips;
			this.txtBtn = txtBtn;
		}

		public int getRes(boolean dark) {
			return dark ? darkRes : normalRes;
		}
	}

	public interface ReloadListener {
		void reload(Status status);
	}

	/**
	 * Only detaching matters: attaching again does nothing, so the animation restarts only on the
	 * next START.
	 */
	OnAttachStateChangeListener onAttachStateChangeListener = new OnAttachStateChangeListener() {

		@Override
		public void onViewDetachedFromWindow(View v) {
			pauseAnimation();
		}

		@Override
		public void onViewAttachedToWindow(View v) {

		}
	};
}
