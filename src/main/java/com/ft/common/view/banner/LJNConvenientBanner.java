/*
 * Builds the banner in code: a full-size ViewPager with a point row pinned to the bottom, centred
 * by default. setPages installs an adapter that makes a fresh holder per page and reports taps by
 * position. A page change listener rebuilds the points so the selected one uses the second
 * drawable. The turn timer is a self-reposting Runnable started by startTurning, stopped on detach
 * and restarted on attach once turning has been started.
 */
package com.ft.common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ft.asks.view.banner.LJNCBViewHolderCreator;
import com.ft.asks.view.convenientbanner.holder.Holder;
import com.ft.common.utils.ToolBox;

import java.util.List;

/**
 * Image banner: a pager of pages made by the holder creator, a row of page points, and an
 * optional timer that turns the pages. With looping on, the timer goes from the last page back
 * to the first; with looping off it does not turn.
 */
public class LJNConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign {ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL}

    private final ViewPager viewPager;
    private final LinearLayout pointsLayout;
    private List<String> datas;
    private LJNOnItemClickListener onItemClickListener;
    private int[] pointRes;
    private boolean canLoop = true;
    /**
     * Set by startTurning and never cleared here, so reattaching always resumes the timer.
     */
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps: with 4 pages, page 3 goes to 0. With looping off or
            // fewer than 2 pages it skips the move.
            int count = datas == null ? 0 : datas.size();
            if (canLoop && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Reposts itself every time, so the timer keeps ticking even while it has nothing to
            // turn.
            postDelayed(this, turningTime);
        }
    };

    public LJNConvenientBanner(Context context) {
        this(context, null);
    }

    public LJNConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Lets the pager draw into its padding, so with setPaddingMargin the neighbouring pages
        // show at the sides.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointsLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(ToolBox.dip2px(25), 0, ToolBox.dip2px(25), ToolBox.dip2px(10));
        addView(pointsLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    /**
     * Gallery look: the neighbouring pages show in the side margins.
     */
    public void setPaddingMargin(int px) {
        viewPager.setPadding(px, 0, px, 0);
        // The gap between pages is half the side padding: 40 px of padding gives a 20 px margin.
        viewPager.setPageMargin(px / 2);
    }

    public void startTurning(long time) {
        turningTime = time;
        turning = true;
        // Removing the pending task first keeps repeated calls from stacking several timers.
        removeCallbacks(turnTask);
        postDelayed(turnTask, time);
    }

    public void setPointViewVisible(boolean visible) {
        pointsLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public LJNConvenientBanner setPages(final LJNCBViewHolderCreator creator, final List<String> datas) {
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each page gets its own holder from the creator, so one holder's view is never
                // shared between pages.
                Holder<String> holder = (Holder<String>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the page is made and is the page's index in
                        // datas.
                        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the points for the new list; with no drawable pair set it only clears them.
        updatePoints();
        return this;
    }

    public LJNConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) pointsLayout.getLayoutParams();
        // RelativeLayout keeps every rule added, so all three horizontal rules are removed before
        // one is set; the bottom rule stays. Any value other than left or right centres the row.
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        pointsLayout.setLayoutParams(lp);
        return this;
    }

    public LJNConvenientBanner setOnItemClickListener(LJNOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * @param res the unselected and the selected point drawables
     */
    public LJNConvenientBanner setPageIndicator(int[] res) {
        pointRes = res;
        updatePoints();
        return this;
    }

    private void updatePoints() {
        pointsLayout.removeAllViews();
        // Needs both the drawables and the list, so calling setPageIndicator before setPages
        // leaves the row empty until setPages rebuilds it.
        if (pointRes == null || datas == null) return;
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(ToolBox.dip2px(3), 0, ToolBox.dip2px(3), 0);
            // Index 1 marks the current page, index 0 all the others.
            point.setImageResource(pointRes[i == viewPager.getCurrentItem() ? 1 : 0]);
            pointsLayout.addView(point);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) startTurning(turningTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the task keeps it from running on a view that is off the window.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
