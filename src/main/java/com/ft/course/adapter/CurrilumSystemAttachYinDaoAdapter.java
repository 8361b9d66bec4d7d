/*
 * Binds one lesson row inside a section: its title, its time, seven attachment buttons and a panel
 * of attachments that can be collapsed. Each button is shown only when the row's attachs map holds
 * a non-empty value under that button's key. Each button is registered as a child-click view, so
 * the parent adapter's OnItemChildClickListener handles its taps. A tap on the whole row goes to
 * OnSecondClickListener with the position and the item's news id. hideAttach only decides whether
 * the expand/collapse toggle icon appears.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

/**
 * 课程体系
 */
public class CurrilumSystemAttachYinDaoAdapter extends BaseQuickAdapter<CurriculumSystemMainBean.CurriculumAttachmentBean, BaseViewHolder> {

    Context context;

    /**
     * When true, the toggle icon is hidden; the attachment panel is still forced open on every
     * bind.
     */
    private boolean hideAttach;

    public boolean isHideAttach() {
        return hideAttach;
    }

    public void setHideAttach(boolean hideAttach) {
        this.hideAttach = hideAttach;
    }

    public CurrilumSystemAttachYinDaoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * The row listener captures the position passed at bind time, and looks up the news id from
     * getData() only when the row is tapped.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getView(R.id.lin_item).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onSecondClickListener) {
                            onSecondClickListener.onSecondClick(position, getData().get(position).news.id);
                        }
                    }
                }
        );
    }

    @Override
    protected void convert(final BaseViewHolder holder, CurriculumSystemMainBean.CurriculumAttachmentBean bean) {
        //标题
        holder.setText(R.id.tv_coursenum, bean.news.newsTitle);
        // The time text is set only when publishTime is non-empty, although the text shown is
        // showPublishTime. Otherwise it is cleared.
        if (!TextUtils.isEmpty(bean.news.publishTime)) {
            holder.setText(R.id.tv_time, bean.news.showPublishTime);
        } else {
            holder.setText(R.id.tv_time, "");
        }
        // Every button id is registered, hidden ones included, so the parent's child-click
        // dispatch sees all seven.
        holder.addOnClickListener(R.id.tv_ppt);
        holder.addOnClickListener(R.id.tv_jy);
        holder.addOnClickListener(R.id.tv_video);
        holder.addOnClickListener(R.id.tv_fxk);
        holder.addOnClickListener(R.id.tv_skt);
        holder.addOnClickListener(R.id.tv_swdt);
        holder.addOnClickListener(R.id.tv_shipin);
        // setGone with true shows the view and false hides it, so a null attachs map or an empty
        // value hides the button.
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("301"))) {
            holder.setGone(R.id.tv_jy, true);
        } else {
            holder.setGone(R.id.tv_jy, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("302"))) {
            holder.setGone(R.id.tv_video, true);
        } else {
            holder.setGone(R.id.tv_video, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("304"))) {
            holder.setGone(R.id.tv_ppt, true);
        } else {
            holder.setGone(R.id.tv_ppt, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("305"))) {
            holder.setGone(R.id.tv_fxk, true);
        } else {
            holder.setGone(R.id.tv_fxk, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("306"))) {
            holder.setGone(R.id.tv_skt, true);
        } else {
            holder.setGone(R.id.tv_skt, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("307"))) {
            holder.setGone(R.id.tv_swdt, true);
        } else {
            holder.setGone(R.id.tv_swdt, false);
        }
        if (bean.attachs != null && !TextUtils.isEmpty(bean.attachs.get("308"))) {
            holder.setGone(R.id.tv_shipin, true);
        } else {
            holder.setGone(R.id.tv_shipin, false);
        }
        // The toggle appears only when attachs is non-null and hideAttach is false.
        final ImageView showOrhide = holder.getView(R.id.img_showorhide);
        if (bean.attachs != null &&
                !hideAttach)

        {
            showOrhide.setVisibility(View.VISIBLE);
        } else

        {
            showOrhide.setVisibility(View.GONE);
        }
        // Resets the panel to expanded with the up icon on every bind, so a recycled view does not
        // keep a collapsed state from another row.
        final LinearLayout linAttachment = holder.getView(R.id.lin_attachment);
        linAttachment.setVisibility(View.VISIBLE);
        showOrhide.setImageResource(R.drawable.common_ic_fujian_top);
        showOrhide.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the panel between GONE and VISIBLE and swaps the icon to match.
                        if (linAttachment.getVisibility() == View.GONE) {
                            linAttachment.setVisibility(View.VISIBLE);
                            showOrhide.setImageResource(R.drawable.common_ic_fujian_top);
                        } else {
                            linAttachment.setVisibility(View.GONE);
                            showOrhide.setImageResource(R.drawable.common_ic_fujian_down);
                        }
                    }
                }
        );
    }

    /**
     * Receives the inner position and the tapped row's news id.
     */
    public interface OnSecondClickListener {
        void onSecondClick(int i,String Id);
    }

    OnSecondClickListener onSecondClickListener;

    public OnSecondClickListener getOnSecondClickListener() {
        return onSecondClickListener;
    }

    public void setOnSecondClickListener(OnSecondClickListener onSecondClickListener) {
        this.onSecondClickListener = onSecondClickListener;
    }

}
