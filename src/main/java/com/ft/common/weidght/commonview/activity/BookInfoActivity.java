/*
 * Book detail screen. It loads a news item by the "newsId" intent extra through the presenter,
 * then fills the collapsing header with the title, subtitle and a blurred and a sharp cover. It
 * builds up to two tabs from the item's referenced column and its content. A FavUtil tracks
 * whether the book is on the shelf and keeps currentCollectId in step, so the shelf button toggles
 * between add and delete. Shelf state is checked again on create, on resume and after returning
 * from login. The app bar's scroll offset drives the title fade.
 */
package com.ft.common.weidght.commonview.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.commonview.fragment.BookInfoJJFragment;
import com.ft.common.weidght.commonview.fragment.CommonIconTabsIndexFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class BookInfoActivity extends BaseSLActivity<BookInfoPresenter> implements AppBarLayout.OnOffsetChangedListener {


    /**
     * Tag for the fetch-by-id request. onRequestSuccess compares the incoming tag against this
     * same instance.
     */
    public static final String TAG_QUERY_ANDROIDNEWS_BYID = "TAG_QUERY_ANDROIDNEWS_BYID";
    @BindView(R2.id.re)
    RelativeLayout re;
    @BindView(R2.id.iv_right1)
    ImageView ivRight1;
    @BindView(R2.id.iv_right2)
    ImageView ivRight2;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_add2_lib)
    TextView tvAdd2Lib;
    @BindView(R2.id.iv_added)
    ImageView ivAdded;
    @BindView(R2.id.re_add_booklib)
    RelativeLayout reAddBooklib;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.layou_titel_info)
    View layouTitleInfo;
    @BindView(R2.id.re_vbt)
    RelativeLayout reVbt;
    @BindView(R2.id.homeIndexViewpager)
    ViewPager homeIndexViewpager;
    @BindView(R2.id.ablBar)
    AppBarLayout ablBar;
    @BindView(R2.id.tabindicator) BpTabIndicator2 tabindicator;
    private CommonFragmentAdapter adapter;
    String[] tabStrings;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    private String newsId;
    private AndroidNews commonNews;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R2.id.re_listen_book)
    RelativeLayout reListenBook;
    @BindView(R2.id.re_read_book)
    RelativeLayout reReadBook;
    @BindView(R2.id.toolbarlayout)
    CollapsingToolbarLayout toolbarlayout;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.re_content)
    RelativeLayout reContent;
    @BindView(R2.id.view_bottom)
    LinearLayout viewBottom;
    /**
     * Each is set only when its tab's data exists. initFragmentList reads jjFragment to choose the
     * label when there is a single tab.
     */
    BaseLazyFragment ddFragment;
    BaseLazyFragment jjFragment;


    /**
     * Null or empty means the book is not shelved. The FavUtil callbacks set it, and the shelf
     * button reads it to choose between add and delete.
     */
    private String currentCollectId;
    FavUtil favUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_bookinfo);
        ButterKnife.bind(this);


        initView();
        initData();

    }


    private void initView() {

        // Chooses one of two header views by status bar height in pixels, so exactly one is
        // visible.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt.setVisibility(View.VISIBLE);
            vBt1.setVisibility(View.GONE);
        }

        ablBar.addOnOffsetChangedListener(this);

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty id adds the book to the shelf; otherwise the stored id is used to delete it.
        reAddBooklib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(currentCollectId)){
                    addCollect();
                }else{
                    deleteCollect();
                }
            }
        });

        reListenBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when the item has a linked play list. onRequestSuccess hides this
                // button when there is none.
                if(commonNews!= null && commonNews.getRltPlayList()!= null){
                    ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId", commonNews.getRltPlayList().getId()).navigation();
                }
            }
        });
        reReadBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the fetch has returned. The title header below opens
                // the same destination with the same arguments.
                if (commonNews == null) {
                    return;
                }
                SchemaUtil.skipTo(commonNews.getId() + "", commonNews.getThumbPathVertical(), commonNews.getNewsTitle(), 2, commonNews.getFilePath(),commonNews.getFileName());
            }
        });
        layouTitleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonNews == null) {
                    return;
                }
                SchemaUtil.skipTo(commonNews.getId() + "", commonNews.getThumbPathVertical(), commonNews.getNewsTitle(), 2, commonNews.getFilePath(),commonNews.getFileName());
            }
        });
    }

    private void initData() {
        // If the extra is missing, newsId is null and is passed on unchanged to the presenter and
        // FavUtil.
        newsId = getIntent().getStringExtra("newsId");
        mPresent.getCommonNews(TAG_QUERY_ANDROIDNEWS_BYID, newsId);

        // favUtil must exist before checkCollect runs, because checkCollect does nothing while it
        // is null. Each callback updates the id, the tick icon and the label together.
        favUtil = new FavUtil(new FavUtil.FavResultListener() {
            @Override
            public void fav401() {
                // A 401 result opens login for a result and checks the shelf state again on
                // return.
                SchemaUtil.jumpWithResult(BookInfoActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        checkCollect();
                    }
                });
            }

            @Override
            public void favCheckFaved(String collectId) {
                currentCollectId = collectId;
                ivAdded.setVisibility(View.VISIBLE);
                tvAdd2Lib.setText("已加入书架");
            }

            @Override
            public void favCheckNotFaved() {
                currentCollectId = "";
                ivAdded.setVisibility(View.GONE);
                tvAdd2Lib.setText("加入书架");
            }

            @Override
            public void favSuccess(String collectId) {
                currentCollectId = collectId;
                ivAdded.setVisibility(View.VISIBLE);
                tvAdd2Lib.setText("已加入书架");
            }

            @Override
            public void favFail() {
                currentCollectId = "";
                ivAdded.setVisibility(View.GONE);
                tvAdd2Lib.setText("加入书架");
            }

            @Override
            public void delFavSuccess() {
                currentCollectId = "";
                ivAdded.setVisibility(View.GONE);
                tvAdd2Lib.setText("加入书架");
            }

            // A failed delete leaves the id and button exactly as they were.
            @Override
            public void delFavFail() {

            }
        });
        // onResume also calls this, so on first start the check runs twice: once here and once on
        // resume.
        checkCollect();
    }

    /**
     * Tab labels follow the fragment count. With two fragments, the label order matches the add
     * order in onRequestSuccess, column first. With one, jjFragment being set decides the label.
     * An empty list leaves the pager without an adapter.
     */
    private void initFragmentList(ArrayList<Fragment> fragments) {
        if (!CollectionsTool.isEmpty(fragments)) {
            if (fragments.size() == 2) {
                tabStrings = new String[]{"导读", "简介"};
            } else if (fragments.size() == 1) {
                if (jjFragment == null) {
                    tabStrings = new String[]{"导读"};
                } else {
                    tabStrings = new String[]{"简介"};
                }
            }

            adapter = new CommonFragmentAdapter(getSupportFragmentManager(),
                    fragments, tabStrings);
            homeIndexViewpager.setAdapter(adapter);
            tabindicator.setViewPager(homeIndexViewpager);
            // onRequestSuccess builds at most two fragments, so DEVIDE mode is what applies here.
            if (tabStrings.length > 5) {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
            } else {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
            }


            tabindicator.tabs(tabStrings);
            tabindicator.setSelection(0);

        }
    }


    @Override
    public BookInfoPresenter bindPresent() {
        return new BookInfoPresenter(this);
    }

    @Override
    public void onRequestStart(String queryTag) {

    }

    @Override
    public void onRequestSuccess(String queryTag, Object value) {

        // Responses with any other tag are ignored, and the value is cast to AndroidNews.
        if (queryTag == TAG_QUERY_ANDROIDNEWS_BYID) {
            commonNews = (AndroidNews) value;
            tvTitle.setText(commonNews.getNewsTitle());
            tvTitleInfo.setText(commonNews.getNewsTitle());
            tvInfo.setText(commonNews.getNewsSubtitle());
            // With no play list, the listen button is hidden and the bottom bar's weight sum is
            // lowered to 2.
            if(commonNews.getRltPlayList() == null){
                reListenBook.setVisibility(View.GONE);
                viewBottom.setWeightSum(2);
            }
            // Both images load the vertical thumb behind the HOST_RES prefix stored in
            // preferences. Only the background copy gets the blur transformation.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + (ToolBox.getThumbPath(commonNews.getThumbPathVertical()))).setRectCorner(3).bitmapTransformer(new BlurTransformation(this, 25, 5)).into(ivBg);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + (ToolBox.getThumbPath(commonNews.getThumbPathVertical()))).setRectCorner(3).into(ivThumb);
            ArrayList<Fragment> fragments = new ArrayList<>();

            // The add order fixes the tab order, column tab first and content tab second, and the
            // labels in initFragmentList depend on it.
            if(commonNews.getRefColumn()!= null){
                ddFragment = CommonIconTabsIndexFragment.newInstance(commonNews.getRefColumn(), false, commonNews.getRefColumn().getId()+"");
                fragments.add(ddFragment);
            }

            if(!TextUtils.isEmpty(commonNews.getContent())){
                jjFragment = BookInfoJJFragment.newInstance(commonNews.getContent(),commonNews.getImages());
                fragments.add(jjFragment);
            }

            initFragmentList(fragments);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // verticalOffset is zero or negative. The absolute value is clamped to the total scroll
        // range, so the ratio stays between 0 and 1.
        int offsetheight = Math.abs(verticalOffset);

        int totalScrollRange = appBarLayout.getTotalScrollRange();

        if (offsetheight > totalScrollRange) {
            offsetheight = totalScrollRange;
        }
        offsetheight = Math.abs(verticalOffset);

        if (offsetheight > totalScrollRange) {
            offsetheight = totalScrollRange;
        }
        // With a range of 300, an offset of -150 gives 0.5, so the title is hidden and the info
        // header is at half alpha. An offset of -300 gives 1.0, which shows the title and makes
        // the info header fully transparent.
        float s = (float) percentage(offsetheight, totalScrollRange);
        new ArgbEvaluator();
        if(s < 1.0f){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
        }
        float percentage = (float) percentage(offsetheight, totalScrollRange);
        layouTitleInfo.setAlpha(1 - percentage);

    }

    /**
     * Ratio as a double. Under floating-point rules a divisor of 0 gives NaN or Infinity.
     */
    public double percentage(int dividend, int divisor) {
        return dividend * 1.0 / (divisor * 1.0);
    }

    private void addCollect() {

        // The add is filed under the "COLLECTED_WORKS" category, and the result comes back through
        // favSuccess or favFail.
        favUtil.addCollect(newsId, "COLLECTED_WORKS", null, null);
    }

    private void deleteCollect() {

        if (favUtil != null) {
            // Deletes by the id stored from the last check or the last successful add.
            favUtil.delCollect(currentCollectId);
        }
    }

    private void checkCollect() {

        // Skipped when the user is not logged in, which leaves the shelf button in its layout
        // default.
        if (ToolBox.isLogIn()) {
            if (favUtil != null) {
                favUtil.checkCollect(newsId, "COLLECTED_WORKS");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shelf state every time the screen returns to the foreground, so changes
        // made on other screens show up.
        checkCollect();
    }
}
