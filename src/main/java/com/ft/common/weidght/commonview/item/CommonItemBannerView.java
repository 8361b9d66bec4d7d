/*
 * Shows a looping image banner built from a news entry's child banners and opens each banner's
 * target on tap. init inflates the layout, finds the banner and starts auto-turning. setData then
 * builds one image URL per child and hands the list to the banner together with a holder factory,
 * indicator icons and a click handler. It turns looping on only when there is more than one image,
 * and getItemView returns this view for list placement.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.banner.BannerHolder;
import com.ft.asks.view.banner.LJNCBViewHolderCreator;
import com.ft.common.view.banner.LJNConvenientBanner;
import com.ft.common.view.banner.LJNOnItemClickListener;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;

import java.util.ArrayList;
import java.util.List;

public class CommonItemBannerView extends RelativeLayout implements ICommonItemView {
    public CommonItemBannerView(Context context) {
        super(context);
        init();
    }

    public CommonItemBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_banner_view, this);
        banner = (LJNConvenientBanner) findViewById(R.id.banner);
        banner.setPaddingMargin(ToolBox.dip2px(17));
        // Turning is started here, before any pages are set, with a 5000 ms interval.
        banner.startTurning(5000L);
        banner.setPointViewVisible(true);
    }

    LJNConvenientBanner banner;

    private void setData(AndroidNews news) {
        // The loop iterates this list directly, so it must not be null; an empty list leaves the
        // banner with no pages.
        final List<AndroidNews> banners = news.getBanners();
        List<String> imageUrls = new ArrayList<>();
        for (AndroidNews item : banners) {
            // Each URL is the stored HOST_RES prefix joined to the ToolBox thumb path, so the URLs
            // line up by index with the banners list.
            imageUrls.add(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.getThumbPath()));
        }

        banner.setPages(new LJNCBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, imageUrls)
                .setPageIndicatorAlign(LJNConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new LJNOnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The click position indexes the same list the URLs were built from, which
                        // keeps tap targets in step with the images.
                        AndroidNews temp = banners.get(position);
                        SchemaUtil.skipTo("" + temp.getId(), temp.getThumbPath(), temp.getNewsTitle(), temp.getNewsType(), temp.getFilePath(), temp.getFileName(), temp.getShortcutLink());
                    }
                })
                .setPageIndicator(new int[]{R.drawable.common_ic_point_unselected, R.drawable.common_ic_point_selected});
        // A single image turns looping off, while two or more images turn it on.
        if (imageUrls.size() > 1) {
            banner.setCanLoop(true);
        } else {
            banner.setCanLoop(false);
        }


    }

    @Override
    public <T extends ICommonItemData> void setData(int itemType, T item, CommonEventDeal commonEventDeal) {
        setData((AndroidNews) item);

    }


    private void showBanner(final List<AndroidNews> banners) {
    }


    @Override
    public View getItemView() {
        return this;
    }
}
