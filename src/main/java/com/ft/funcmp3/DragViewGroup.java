/*
 * A floating music panel that the user can drag around inside its parent, with a round head image
 * and play, next and close buttons inflated into itself. On each down, onInterceptTouchEvent
 * records the touch point and, the first time only, the parent's size and top. It takes the
 * gesture away from the child buttons only once the finger moves past the touch slop, so plain
 * taps still reach the buttons. onTouchEvent then moves the panel by the finger's offset, kept
 * inside the parent, and onClick shows or hides the buttons and swaps the play icon.
 */
package com.ft.funcmp3;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DragViewGroup extends FrameLayout implements View.OnClickListener {
	private Context mContext;
	private float mDownX;
	private float mDownY;
	/**
	 * Parent top, width and height, read once on the first down and reused afterwards, so later
	 * parent resizes are not picked up.
	 */
	private int mRootTopY = 0;
	private int mRootMeasuredWidth = 0;
	private int mRootMeasuredHeight = 0;
	private boolean mHasMeasuredParent;
	/**
	 * System touch slop in pixels; movement up to this distance still counts as a tap.
	 */
	private int minTouchSlop;
	private CircleImageView iv_head;
	private ImageView image_play, image_next, image_close;
	private OnVideoDragListener onVideoDragListener;
	private boolean isPlaying = false;

	public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener) {
		this.onVideoDragListener = onVideoDragListener;
	}

	public DragViewGroup(Context context) {
		this(context, null);
	}

	public DragViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
		// Passing this view as the root attaches the layout's views directly as children of this
		// frame.
		View v = LayoutInflater.from(mContext).inflate(R.layout.mp3_view_music_custom, DragViewGroup.this);
		iv_head = (CircleImageView) v.findViewById(R.id.iv_head);
		image_play = (ImageView) v.findViewById(R.id.image_play);
		image_next = (ImageView) v.findViewById(R.id.image_next);
		image_close = (ImageView) v.findViewById(R.id.image_close);
		iv_head.setOnClickListener(this);
		image_play.setOnClickListener(this);
		image_next.setOnClickListener(this);
		image_close.setOnClickListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	/**
	 * 是否拦截事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean isInterceptTouch = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			// The parent is measured by the time a touch arrives, so its size is valid here; a
			// null parent leaves the flag false and retries on the next down.
			if (!mHasMeasuredParent) {
				ViewGroup parent = (ViewGroup) getParent();
				if (parent != null) {
					mRootMeasuredHeight = parent.getMeasuredHeight();
					mRootMeasuredWidth = parent.getMeasuredWidth();
					parent.getTop();
					mRootTopY = parent.getTop();
					mHasMeasuredParent = true;
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:

		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			final float xDiff = event.getX() - mDownX;
			final float yDiff = event.getY() - mDownY;
			// Returning true here cancels the touch on the child button and sends the following
			// MOVE events to onTouchEvent.
			if (Math.abs(xDiff) > minTouchSlop || Math.abs(yDiff) > minTouchSlop) {
				isInterceptTouch = true;
			}
			break;
		default:
			break;
		}
		return isInterceptTouch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.e("TAG", "yhhhhhhhh");
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves only while the recorded down point falls within 0..parent width horizontally
			// and parent top..parent top plus height vertically.
			if (!(mDownX < 0 || mDownY < mRootTopY || mDownX > mRootMeasuredWidth
					|| mDownY > mRootMeasuredHeight + mRootTopY)) {
				// Event coordinates are local to this view, which follows the finger, so this
				// delta is how far the finger has slid from its grab point, and adding it to
				// getX() keeps that point under the finger.
				float newDownX = event.getX() - mDownX;
				float newDownY = event.getY() - mDownY;

				float nextX = getX() + newDownX;
				float nextY = getY() + newDownY;

				// Largest position that keeps the whole panel inside the parent; for example, a
				// parent 1080 wide and a panel 200 wide give 880, so a nextX of 950 is clamped to
				// 880.
				final float nextMaxX = mRootMeasuredWidth - getWidth();
				final float nextMaxY = mRootMeasuredHeight - getHeight();

				if (nextX < 0) {
					nextX = 0;
				} else if (nextX > nextMaxX) {
					nextX = nextMaxX;
				}

				if (nextY < 0) {
					nextY = 0;
				} else if (nextY > nextMaxY) {
					nextY = nextMaxY;
				}

				setX(nextX);
				setY(nextY);
			}
			break;
		case MotionEvent.ACTION_CANCEL:

		case MotionEvent.ACTION_UP:

			break;
		default:
			break;
		}
		super.onTouchEvent(event);
		// Always consuming keeps the rest of the gesture coming to this view.
		return true;
	}

	@Override
	public void onClick(View v) {
		// The next button has no branch here, so clicking it changes nothing.
		if (v == iv_head) {
			this.image_play.setVisibility(View.VISIBLE);
			this.image_next.setVisibility(View.VISIBLE);
			this.image_close.setVisibility(View.VISIBLE);
		} else if (v == image_close) {
			this.image_close.setVisibility(View.GONE);
			this.image_next.setVisibility(View.GONE);
			this.image_play.setVisibility(View.GONE);
		} else if (v == image_play) {
			// The icon is chosen from the state before the flip: while isPlaying is true the pause
			// image is set, then the flag becomes false.
			if (isPlaying) {
				image_play.setImageResource(R.drawable.mp3_ic_levitate_pause);
			} else {
				image_play.setImageResource(R.drawable.mp3_ic_levitate_play);
			}
			isPlaying = !isPlaying;

		}
	}
}
