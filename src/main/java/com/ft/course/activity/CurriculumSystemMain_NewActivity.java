/*
 * Displays one course series: initView reads a seriesId and optional start tab from the launching
 * Intent, initData asks the presenter for the series, and onRequestSuccess copies the returned
 * bean's fields into this activity's fields before fixViews builds the header, pager and tabs and
 * fixBottomMessageView sets up the bottom bar. The order string ("asc" or "desc") is shared state:
 * fixViews sets it from the finish status, the order button flips it, and each change is pushed to
 * the list fragments and to the CurriculumSystemPlayManager singleton. The static pager lets
 * setCurrentItem switch pages without an instance reference. An app bar offset listener swaps
 * toolbar icons and mask alpha as the header collapses.
 */
package com.ft.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.OnTabselected;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.PagerAdapter;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.course.fragment.CourseJJFragment;
import com.ft.course.fragment.CourseListFragment;
import com.ft.course.fragment.CourseYinDaoListFragment;
import com.ft.course.presenter.SystemMainActivityPresenter;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程系统，课程内容
 */

public class CurriculumSystemMain_NewActivity extends BaseSLActivity<SystemMainActivityPresenter> implements ViewPager.OnPageChangeListener, CourseListFragment.OnChangeCountLeftListener, CourseYinDaoListFragment.OnChangeCountRightListener {
    /**
     * Passed to the presenter in initData and matched in onRequestSuccess, so only the
     * series-detail response fills the screen.
     */
    private static final String TAG_GET_CONTENT = "TAG_GET_CONTENT";

    @BindView(R2.id.img_curriculum)
    ImageView imgCurriculum;
    @BindView(R2.id.tv_name_curriculum)
    TextView tvNameCurriculum;
    @BindView(R2.id.tv_teachername_curriculum)
    TextView tvTeachernameCurriculum;
    @BindView(R2.id.rela_right)
    LinearLayout relaRight;
    @BindView(R2.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.image_baoming)
    ImageView imageBaoming;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.img_order)
    ImageView imgOrder;
    @BindView(R2.id.image_share)
    ImageView imageShre;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tablayout)
    BpTabIndicator2 tablayout;

    /**
     * Static so setCurrentItem can reach it; it holds the pager of whichever instance last
     * resumed, and is cleared when that instance is destroyed.
     */
    static ViewPager viewPager;//显示内容
    /**
     * Pages in pager order: intro at 0, lecture list at 1, and the guide list at 2 only when
     * guideEpisodeNum is not "0"; the tab listener and the bottom bar index into this order.
     */
    private List<Fragment> fragments;
    private PagerAdapter mPagerAdapter;
    private CourseJJFragment courseJJFragment;
    private CourseListFragment courseListFragment;
    private CourseYinDaoListFragment courseYinDaoListFragment;
    private boolean isShowAll;
    private int page = 1;
    private int pageSize = 10;
    private int seriesId;//课程专题ID
    private String parentId;//父id
    private boolean hasSubDir;//是否有子目录
    /**
     * Filled from the bean and handed to the bottom bar through setSpecial.
     */
    private boolean hasAdded;

    private String titleName;

    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;

    private String imgPath; //节目封皮

    private String curriculumName; //课程名
    private String curriculumInfo; //课程简介
    private String curriculumTeacherName; //课程讲师名
    private String visitNum; //浏览量
    private String episodeNum; //课程总集数
    private String guideEpisodeNum; //观修资料集数
    private String columnId; //栏目ID

    private String colDesc;
    private String richText;
    private String rltAndroidNewsIds;

    /**
     * A value of 1 is treated as finished: it picks the "已完结" label and ascending default order;
     * any other value picks the ongoing label and descending order.
     */
    private int finishStatus;
    private int tab; //tablayout 默认选中的

    /**
     * Holds "asc" or "desc"; this initial value is replaced in fixViews before any fragment is
     * created.
     */
    private String order = "asc";
    @BindView(R2.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;

    /**
     * No tab extra is set, so initView reads 0 and the intro page is selected.
     */
    public static void go2CurriculumSystemMainNewActivity(Context context, int seriesId) {
        Intent intent = new Intent(context, CurriculumSystemMain_NewActivity.class);
        intent.putExtra("seriesId", seriesId);
        context.startActivity(intent);
    }

    /**
     * The tab index reaches tablayout.setSelection after the series loads; it follows the
     * fragments order, where index 2 exists only when there are guide episodes.
     */
    public static void go2CurriculumSystemMainNewActivity(Context context, int seriesId, int tab) {
        Intent intent = new Intent(context, CurriculumSystemMain_NewActivity.class);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_curriculum_system_main__new);
        // Binding must follow setContentView and precede initView, which uses the bound views;
        // initData runs last so the load starts after listeners exist.
        ButterKnife.bind(this);
        setTransparent(false);
        initView();
        initData();
        MobclickAgent.onEvent(this, "coursezhuanti_list");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-points the static pager at this instance each time it comes to the front, so
        // setCurrentItem targets the visible screen.
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still refers to this instance's pager, so
        // destroying an older instance leaves a newer one's pager in place.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
        }
        super.onDestroy();
    }

    @Override
    public SystemMainActivityPresenter bindPresent() {
        return new SystemMainActivityPresenter(this);
    }

    private void initView() {
        // Without an Intent nothing is read and no listeners are set; seriesId stays 0 and
        // initData still queries with "0".
        if (getIntent() == null) {
            return;
        }
        seriesId = getIntent().getIntExtra("seriesId", 0);

        tab = getIntent().getIntExtra("tab", 0);

        // A status bar height above 80 shows the vBt1 spacer and hides vBt; otherwise the reverse.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        imageShre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Collapse fraction = |offset| / scroll range. With range 200 and offset -50, fraction = 0.25
        // and mask alpha = 0.75. Below 1 the header is still partly open, so white icons stay and
        // the title stays hidden; at exactly 1 the dark icons and title show.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //verticalOffset <0 完全折叠时verticalOffset！= 0.
                //verticalOffset =0 全部展开
                int abs = Math.abs(verticalOffset);
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Clamps the offset so the fraction never exceeds 1 and the mask alpha never goes
                // below 0.
                if (abs > totalScrollRange) {
                    abs = totalScrollRange;
                }
                if (abs > totalScrollRange) {
                    abs = totalScrollRange;
                }
                // 算一下比例 当前移动了多少距离
                if ((float) percentage(abs, totalScrollRange) < 1) {
                    tvTitle.setVisibility(View.GONE);
                    ivBack.setImageResource(R.drawable.ic_back_white);
                    imageShre.setImageResource(R.drawable.common_ic_more_white);

                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.ic_black_back);
                    imageShre.setImageResource(R.drawable.common_ic_black_more);
                }

                float fraction = (float) percentage(abs, totalScrollRange);
                v_toolbar_small_mask.setAlpha(1 - fraction);
            }
        });

        // Set during onCreate so fixViews has a pager even if the response arrives before
        // onResume.
        viewPager = findViewById(R.id.viewpager);
    }

    private void initData() {
        // The id goes out as a string; the result returns through onRequestSuccess under
        // TAG_GET_CONTENT.
        mPresent.querySubjetById(TAG_GET_CONTENT, seriesId + "");
    }


    /**
     * Must run only after onRequestSuccess fills the fields, since guideEpisodeNum is dereferenced
     * below; the cover URL is the HOST_RES preference followed by imgPath.
     */
    private void fixViews() {
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + imgPath).setRectCorner(3).into(imgCurriculum);
        // The same cover, blurred, becomes the header background.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + imgPath).setRectCorner(3).bitmapTransformer(new BlurTransformation(this, 25, 5)).into(ivBg);
        tvNameCurriculum.setText(curriculumName);

        // An empty description hides the view instead of leaving blank space.
        if (TextUtils.isEmpty(colDesc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setText(colDesc);
        }
        if (!TextUtils.isEmpty(curriculumTeacherName)) {
            tvTeachernameCurriculum.setText("讲师：" + curriculumTeacherName);
        }

        // With episodeNum "12", finishStatus 1 gives "共12段(已完结)"; any other status gives
        // "更新至第12段".
        if (finishStatus == 1) {
            tvAllNum.setText("共" + episodeNum + "段(已完结)");
        } else {
            tvAllNum.setText("更新至第" + episodeNum + "段");
        }

        if (finishStatus == 1) {//finishStatus 已完结状态
            order = "asc";
            imgOrder.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_order_asc));
        } else {
            order = "desc";
            imgOrder.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_order));
        }

        // Keeps the playback manager's order equal to the order the fragments receive in the
        // bundle.
        CurriculumSystemPlayManager.getInstance().setOrderDirect(order);

        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList();
        // This one Bundle object is handed to both list fragments, and the guide count is put into
        // it after the lecture list fragment receives it.
        Bundle bundle = new Bundle();

        bundle.putString("seriesId", seriesId + "");
        bundle.putString("order", order);
        bundle.putString("imgPath", imgPath);
        bundle.putString("teacherName", curriculumTeacherName);

        String[] ss = null;
        // The intro page takes its rich text, related news ids and column id directly rather than
        // from the bundle.
        courseJJFragment = (CourseJJFragment) CourseJJFragment.newInstance(richText, rltAndroidNewsIds,columnId);
        fragments.add(courseJJFragment);

        courseListFragment = new CourseListFragment();
        courseListFragment.setOnChangeCountLeftListener(this);
        bundle.putString("episodeNum", episodeNum);
        courseListFragment.setArguments(bundle);
        fragments.add(courseListFragment);

        // guideEpisodeNum comes from a number plus "", so "0" means no guide episodes; with 12
        // lectures and 5 guides the tabs read "简介", "闻思资料(12)", "观修资料 (5)".
        if (!guideEpisodeNum.equals("0")) {
            courseYinDaoListFragment = new CourseYinDaoListFragment();

            bundle.putString("guideEpisodeNum", guideEpisodeNum);
            courseYinDaoListFragment.setArguments(bundle);
            courseYinDaoListFragment.setOnChangeCountRightListener(this);
            fragments.add(courseYinDaoListFragment);

            ss = new String[]{"简介", "闻思资料(" + episodeNum + ")", "观修资料 (" + guideEpisodeNum + ")"};
        } else {
            ss = new String[]{"简介", "闻思资料(" + episodeNum + ")"};
        }

        mPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 keeps every page (at most three) alive, so switching tabs does not recreate
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);

        // The indicator is bound to the pager before titles and the start selection are applied.
        tablayout.setViewPager(viewPager);
        tablayout.tabs(ss);
        tablayout.setSelection(tab);
        tablayout.addTabSelectListener(new OnTabselected() {
            @Override
            public void onTabSelected(int index) {
                // Page 1 sets curriculum type 1 and page 2 sets type 2; selecting the intro page
                // leaves the previous type.
                if (index == 1) {
                    CurriculumSystemPlayManager.getInstance().setCurricType(1);
                } else if (index == 2) {
                    CurriculumSystemPlayManager.getInstance().setCurricType(2);
                }

            }
        });

    }

    /**
     * Handles the two views bound for clicks: the order button and the registration button.
     */
    @OnClick({R2.id.img_order, R2.id.image_baoming})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_order) {
            // Flips between the two values; any other string leaves order and icon unchanged.
            if (order.equals("desc")) {
                order = "asc";
                imgOrder.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_order_asc));
            } else if (order.equals("asc")) {
                order = "desc";

                imgOrder.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_order));

            }

            if (courseListFragment != null) {
                courseListFragment.setOrder(order);
            }
            // The guide fragment is null when the series has no guide episodes or has not loaded
            // yet.
            if (null != courseYinDaoListFragment) {
                courseYinDaoListFragment.setOrder(order);
            }

            CurriculumSystemPlayManager.getInstance().setOrderDirect(order);

        } else if (i == R.id.image_baoming) {

            // The user id is appended to the page URL, while shareUrl is the base URL without it,
            // so the shared link carries no user id.
            String userId = SharedPreferenceUtil.getString("ACCESS_USERID");
            String url = WebUrlUtils.URL_COURSE_BAO + userId;
            String shareUrl = WebUrlUtils.URL_COURSE_BAO;

            ARouter.getInstance()
                    .build("/common/webview")
                    .withString("url", url)
                    .withString("shareUrl", shareUrl)
                    .withString("title", "课程报名")
                    .withString("shareTitle", "课程报名")
                    .withString("content", "报名表单")
                    .withBoolean("showShare", true)
                    .navigation();
        }
    }

    /**
     * Builds a web share with the series name as title, a thumbnail only when imgPath is
     * non-empty, a link of URL_COURSE_ZHUANTI() plus seriesId, and six target buttons.
     */
    private void share() {
        ShareRequest build = new ShareRequest().content("分享资料").title(curriculumName);
        if (!TextUtils.isEmpty(imgPath)) {
            build.imgUrl(ToolBox.excuteShareImageThumb(imgPath));
        }
        build.link(WebUrlUtils.URL_COURSE_ZHUANTI() + seriesId)
                .customBtn(ExtraBtnType.WECHAT,
                        ExtraBtnType.WECHAT_MOMENT,
                        ExtraBtnType.QQ,
                        ExtraBtnType.QZONE,
                        ExtraBtnType.WEIBO,
                        ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int type) {
                        // For any type value it receives, this callback copies the series link to
                        // the clipboard and shows a toast.
                        ToolBox.copy(CurriculumSystemMain_NewActivity.this, WebUrlUtils.URL_COURSE_ZHUANTI() + seriesId);
                        ToastUtils.showMessageShort("已复制");
                    }
                })
                .excute(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        if (tag.equals(TAG_GET_CONTENT)) {
            if (null != o) {
                CourseSubjectBean bean = (CourseSubjectBean) o;
                if (null != bean) {
                    CourseNcColumn column = bean.getColumn();
                    if (null != column) {
                        tvTitle.setText(column.getColName());
                        parentId = column.getParentId();
                        imgPath = column.getThumbPath();

                        // The thumb path may list several paths; only the first is kept, so
                        // "a.jpg,b.jpg" becomes "a.jpg".
                        if (!TextUtils.isEmpty(imgPath) && imgPath.contains(",")) {
                            int index = imgPath.indexOf(",");
                            imgPath = imgPath.substring(0, index);
                        }

                        curriculumName = column.getColName();
                        colDesc = column.getColDesc();

                        curriculumInfo = column.getColDesc();
                        curriculumTeacherName = column.getSpeaker();
                        visitNum = bean.getViewCount() + "";
                        hasAdded = bean.isHasAdded();
                        hasSubDir = bean.isHasSubDir();
                        // Counts become strings here; fixViews compares guideEpisodeNum with "0"
                        // and places both counts in tab titles.
                        episodeNum = bean.getEpisodeNum() + "";
                        guideEpisodeNum = bean.getGuideEpisodeNum() + "";
                        titleName = column.getColName();
                        finishStatus = bean.getFinishStatus();

                        richText = column.getContent();
                        rltAndroidNewsIds = column.getRltNewsIds();
                        columnId = column.getId() + "";
                        // fixViews runs before the bottom bar is configured, so the fragments list
                        // exists when bar clicks index into it.
                        fixViews();
                        fixBottomMessageView();
                    }
                }
            } else {
                ToastUtils.showMessageShort("此内容已不存在");

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CurriculumSystemMain_NewActivity.this.finish();
                    }
                }, 500);
            }
        }
    }

    /**
     * Expanding the header returns the toolbar to its white-icon state through the offset
     * listener.
     */
    public void show() {
        appbar.setExpanded(true);
    }

    /**
     * Ties the bottom bar to this series with collection type "CURRICULUM" and object type "4";
     * click type 2 shares and type 3 refreshes the intro page.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(seriesId + "");
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setSpecial(true, hasAdded);
        writemessageview.setCollectionType("CURRICULUM");
        writemessageview.setObjType("4");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int type) {
                if (type == 2) {
                    share();
                } else if (type == 3) {
                    // The current pager index maps into fragments because both use the same order.
                    Fragment fragment = fragments.get(viewPager.getCurrentItem());
                    if (fragment instanceof CourseJJFragment) {
                        ((CourseJJFragment) fragments.get(viewPager.getCurrentItem())).refreshData();
                    }
                }
            }
        });

        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View v) {
                // The leave-word dialog uses the same series id and object type "4" as the bar.
                LeaveWordDialog ld = new LeaveWordDialog(CurriculumSystemMain_NewActivity.this, seriesId + "", "4");
                ld.setheight();
                ld.setIsGon();
                ld.show();
            }
        });
    }

    /**
     * Does nothing when no instance holds a live pager.
     */
    public static void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }


    /**
     * Counts reported by the list fragments are not used; tab titles keep the counts from the
     * load.
     */
    @Override
    public void onChangeCount(int count) {

    }

    @Override
    public void onChangeRightCount(int count) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Registered in fixViews but does nothing; type changes on tab switch happen in the
     * OnTabselected listener.
     */
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Returns part divided by all as a double; with all 0 and part 0 the result is NaN, and
     * because NaN < 1 is false the offset listener takes the collapsed branch.
     */
    public double percentage(int part, int all) {
        return part * 1.0 / (all * 1.0);
    }
}
