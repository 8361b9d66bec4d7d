// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner): a paging, self-turning banner with page indicators.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are made by the CBViewHolderCreator given to setPages and shown in a ViewPager2. While
 * looping (the default) the pager holds LOOP rounds of the data and starts in the middle, so it
 * can be swiped either way. The indicator row (bottom right until centred) shows
 * setPageIndicator's ids: [0] for the current page, [1] for the others. Turning pauses while the
 * banner is touched.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private static final int LOOP = 1000;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager2 mPager;
    private final LinearLayout mIndicators;
    private final List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mIndicatorIds;
    private boolean mCanLoop = true, mTurning;
    private long mTurningTime;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mPager.getAdapter();
            if (mTurning && adapter != null && mDatas.size() > 1) {
                int next = mPager.getCurrentItem() + 1;
                mPager.setCurrentItem(next < adapter.getItemCount() ? next : 0);
                postDelayed(this, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
        mIndicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        int margin = dp(10);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicators, lp);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private int firstPosition() {
        return mCanLoop ? mDatas.size() * (LOOP / 2) : 0;
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas.clear();
        mDatas.addAll(datas);
        mPager.setAdapter(new PageAdapter());
        mPager.setCurrentItem(firstPosition(), false);
        buildIndicators();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        if (mPager.getAdapter() != null) {
            mPager.getAdapter().notifyDataSetChanged();
            mPager.setCurrentItem(firstPosition(), false);
        }
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        mTurning = true;
        mTurningTime = autoTurningTime;
        postDelayed(mTurn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurn);
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicators.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        buildIndicators();
        return this;
    }

    /**
     * The argument is ignored in this stub and the row is always centred, while the library also
     * offers left and right alignment.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicators.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_HORIZONTAL);
        mIndicators.setLayoutParams(lp);
        return this;
    }

    private void buildIndicators() {
        mIndicators.removeAllViews();
        if (mIndicatorIds == null) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(5), 0, dp(5), 0);
            mIndicators.addView(point);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        if (mIndicatorIds == null || mDatas.isEmpty()) return;
        int current = mPager.getCurrentItem() % mDatas.size();
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            ((ImageView) mIndicators.getChildAt(i)).setImageResource(mIndicatorIds[i == current ? 0 : 1]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTurning) {
            removeCallbacks(mTurn);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) postDelayed(mTurn, mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return mCanLoop ? mDatas.size() * LOOP : mDatas.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mCreator.createHolder(page);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final int index = position % mDatas.size();
            holder.updateUI(mDatas.get(index));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(index);
                }
            });
        }
    }
}
