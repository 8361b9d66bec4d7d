/*
 * Shows one AndroidNews record as a list cell with title, thumbnail, subtitle, read count, and
 * share and message icons. Construction inflates the layout and binds the child views. The
 * container then calls the interface setData, which casts the item, fills the views and installs
 * the click listeners. Tapping the cell opens the item through SchemaUtil, the share icon builds a
 * share request that includes a copy-link button, and the message icon routes to the video detail
 * screen.
 */
package com.ft.common.weidght.commonview.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

/**
 * 类名称：CommonItemVideoView
 * 类描述：小视频
 */
public class CommonItemVideoView extends RelativeLayout implements ICommonItemView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.re_content)
    RelativeLayout reContent;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_message)
    ImageView ivMessage;

    public CommonItemVideoView(Context context) {
        super(context);
        init();
    }

    public CommonItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating must come before ButterKnife.bind, because the binding looks up each required
     * child by id inside this view and fails if the layout is not attached yet.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_video_view, this);
        ButterKnife.bind(this);
    }

    private void setData(final AndroidNews news) {
        TypeFilter.fixTypeView(news, tvType);
        // An empty or null subtitle hides the info line instead of leaving a blank gap in the
        // cell.
        if (TextUtils.isEmpty(news.getNewsSubtitle())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(news.getNewsSubtitle());
        }

        // Items of type 43 hide the message icon, so its listener below cannot be reached for
        // them; every other type shows it.
        if (news.getNewsType() == VIEW_TYPE_43) {
            ivMessage.setVisibility(GONE);
        } else {
            ivMessage.setVisibility(VISIBLE);
        }

        tvTitle.setText(news.getNewsTitle());
        // The image URL is the host prefix stored under "HOST_RES" in shared preferences, followed
        // by the path ToolBox derives from the item's thumbnail path.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath())).into(ivThumb);
        tvReadnum.setText(news.getReadCount());

        // Each call replaces the earlier listeners, so a reused cell always acts on the item it
        // was given last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(news.getId() + "", news.getThumbPath(), news.getNewsTitle(), news.getNewsType());
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog(news);
            }
        });

        ivMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/newsvideodetail").withLong("id", news.getId()).withBoolean("showSoftEditKeybord", true).navigation();
            }
        });

    }

    @Override
    public <T extends ICommonItemData> void setData(int position, T news, CommonEventDeal eventDeal) {
        // The cast assumes the container hands only AndroidNews data to this view; any other
        // ICommonItemData type throws ClassCastException here.
        AndroidNews androidNews = (AndroidNews) news;
        setData(androidNews);
    }

    @Override
    public View getItemView() {
        return this;
    }

    /**
     * 分享对话框
     *
     * @param detailNewBean
     */

    private void shareDialog(AndroidNews detailNewBean) {
        // The request is run with the context cast to Activity, so a non-Activity context skips
        // sharing without any message.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        final String videoShareUrl = WebUrlUtils.URL_VIDEO();
        // Only a null description falls back to the default text; an empty string is passed
        // through unchanged.
        String desc = detailNewBean.getNewsDesc() != null ? detailNewBean.getNewsDesc() : "分享视频";
        ShareRequest shareRequest = new ShareRequest();
        // The image is set only when a square thumbnail exists; otherwise the request has no
        // image.
        if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()));
        }
        shareRequest.link(videoShareUrl + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO))
                .content(desc)
                .title(detailNewBean.getNewsTitle())
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int i) {
                        // Only the copy button is handled here, matched by its index. The copied
                        // link is rebuilt from the same id and source suffix as the shared link,
                        // so the two strings are equal.
                        if (i == ExtraBtnType.INDEX_COPY.getIndex()) {
                            //复制链接
                            copyUrl(videoShareUrl + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO));
                        }
                    }
                })
                .excute((Activity) getContext());
    }

    /**
     * 复制链接地址
     *
     * @param videoShareUrl
     */
    private void copyUrl(String videoShareUrl) {
        // The confirmation toast is shown right after the copy call.
        ToolBox.copy(getContext(), videoShareUrl);
        ToastUtils.showMessageShort("复制成功");
    }


}
