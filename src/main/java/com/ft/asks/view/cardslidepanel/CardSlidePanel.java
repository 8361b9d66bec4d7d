/*
 * Shows up to three recycled card views, stacked with a vertical step and shrinking scale and fed
 * by a CardAdapter through setAdapter. ViewDragHelper moves the top card, and onViewReleased
 * either settles it back or sends it off one side. When settling ends, onCardGone rotates that
 * view to the back, advances isShowing and rebinds only the rotated view. bindCards reports each
 * new top item once through CardSwitchListener.
 */
package com.ft.asks.view.cardslidepanel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards. The top card can be dragged; released far enough (or flung) to the left or
 * right it flies out, goes to the back of the stack and is bound to the next item of the adapter.
 */
public class CardSlidePanel extends ViewGroup {
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    private static final int VIEW_COUNT = 3;

    /**
     * The card views, top card first.
     */
    public List<CardItemView> viewList = new ArrayList<>();

    private final ViewDragHelper dragHelper;
    private final int yOffsetStep;
    private final float flingVelocity;
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    /**
     * Adapter index of the top card.
     */
    private int isShowing;
    /**
     * Whether onShow has been reported for isShowing.
     */
    private boolean topShown;
    /**
     * The direction of the card flying out, or -1.
     */
    private int vanishType = -1;
    private int downX, downY;

    /**
     * onShow gets the adapter index of a card newly on top; onCardVanish gets the index of the
     * card that left and VANISH_TYPE_LEFT or VANISH_TYPE_RIGHT.
     */
    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes scale with screen density: at density 2 the step is 24 px and a fling needs 1200
        // px/s.
        float density = getResources().getDisplayMetrics().density;
        yOffsetStep = (int) (12 * density);
        flingVelocity = 600 * density;
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    /**
     * Set this before setAdapter, since setAdapter's first bindCards sends onShow for item 0 and a
     * listener set later misses it.
     */
    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    /**
     * adapter must not be null, as getLayoutId is called on it straight away. The observer rebinds
     * all three cards at the current isShowing on each notifyDataSetChanged.
     */
    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        viewList.clear();
        isShowing = 0;
        topShown = false;
        for (int i = 0; i < VIEW_COUNT; i++) {
            CardItemView card = new CardItemView(getContext(), adapter.getLayoutId());
            viewList.add(card);
            // The top card is the last child, so it is drawn over the others.
            addView(card, 0);
        }
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                bindCards(0);
            }
        });
        bindCards(0);
    }

    /**
     * Binds the cards from viewList index first on to their items (the top card to isShowing) and
     * hides the cards past the last item.
     */
    private void bindCards(int first) {
        // Example: isShowing 5 and count 6 bind card 0 to item 5 and hide cards 1 and 2; with
        // count 0 every card is hidden and onShow is not sent.
        int count = adapter.getCount();
        for (int i = first; i < viewList.size(); i++) {
            CardItemView card = viewList.get(i);
            int index = isShowing + i;
            if (index < count) {
                adapter.bindView(card.getContentView(), index);
                card.setVisibility(VISIBLE);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
        if (!topShown && isShowing < count) {
            topShown = true;
            if (cardSwitchListener != null) {
                cardSwitchListener.onShow(isShowing);
            }
        }
    }

    private void onCardGone() {
        int type = vanishType;
        // Cleared before requestLayout so onLayout puts the rotated card in its back slot instead
        // of keeping its off-screen position; it also lets tryCaptureView accept drags again.
        vanishType = -1;
        CardItemView card = viewList.remove(0);
        viewList.add(card);
        removeView(card);
        // Moving the view to child index 0 draws it beneath the other two, matching its new place
        // at the end of viewList.
        addView(card, 0);
        int vanished = isShowing++;
        topShown = false;
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(vanished, type);
        }
        // Only the back card needs new data, because the other two already show items isShowing
        // and isShowing + 1: after top 0 leaves, isShowing is 1 and the back card gets item 3.
        // onShow for the new top follows onCardVanish.
        bindCards(viewList.size() - 1);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cardWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Room is left for two steps so the back card's slot still fits; e.g. height 1000, no
        // padding and step 24 give cards 952 px tall.
        int cardHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - yOffsetStep * (VIEW_COUNT - 1));
        for (CardItemView card : viewList) {
            card.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < viewList.size(); i++) {
            CardItemView card = viewList.get(i);
            int left = getPaddingLeft();
            int top = getPaddingTop() + yOffsetStep * i;
            // Keeps a captured or flying top card where it is when a layout runs mid-drag, so it
            // does not jump back to its slot.
            if (i == 0 && (card == dragHelper.getCapturedView() || vanishType >= 0)) {
                left = card.getLeft();
                top = card.getTop();
            }
            card.layout(left, top, left + card.getMeasuredWidth(), top + card.getMeasuredHeight());
            // Cards further back are smaller and peek out below the one in front.
            float scale = 1f - 0.05f * i;
            // With the pivot at the bottom centre, scaling shrinks a card toward its bottom edge:
            // card 1 is drawn at 0.95 and card 2 at 0.90.
            card.setPivotX(card.getMeasuredWidth() / 2f);
            card.setPivotY(card.getMeasuredHeight());
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle started in onViewReleased; when it ends the helper goes
        // to STATE_IDLE, which onViewDragStateChanged watches.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // vanishType stays set until onCardGone runs, so no card can be picked up while one is
            // still leaving.
            if (adapter == null || vanishType >= 0 || child != viewList.get(0) || child.getVisibility() != VISIBLE) {
                return false;
            }
            Rect area = adapter.obtainDraggableArea(((CardItemView) child).getContentView());
            return area == null || area.contains(downX - child.getLeft(), downY - child.getTop());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int dx = child.getLeft() - getPaddingLeft();
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            // Distance decides the side before velocity. With width 1000 and density 2, dx -300
            // goes left, dx 50 with xvel -1500 also goes left, and dx 300 with xvel -2000 goes
            // right.
            if (Math.abs(dx) > getWidth() / 4 || Math.abs(xvel) > flingVelocity) {
                boolean left = Math.abs(dx) > getWidth() / 4 ? dx < 0 : xvel < 0;
                vanishType = left ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT;
                // The target is a full panel width to either side at the current top, so the card
                // slides out horizontally; otherwise it settles back to its padded slot.
                finalLeft = left ? -getWidth() : getWidth();
                finalTop = child.getTop();
            }
            if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(CardSlidePanel.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // A card that settled back leaves vanishType at -1, so nothing is restacked.
            if (state == ViewDragHelper.STATE_IDLE && vanishType >= 0) {
                // Restacking changes the children, so it waits until the current draw pass ends.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onCardGone();
                    }
                });
            }
        }
    }
}
