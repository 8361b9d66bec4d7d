/*
 * Shows the details of one practice lesson as a ViewPager of one or two fragments, chosen by the
 * pracType intent extra, under a tab indicator and a title bar whose right-hand action changes
 * with the page. onCreate reads the extras, binds views, sets the title, asks FixQuantityPresenter
 * for the detail and builds the pages. Presenter replies arrive in onRequestSuccess and are told
 * apart by the TAG constants. MyXiuLiangFragment reports counts and its pending edits back through
 * getCount and getList. On leaving, the activity either offers to save those edits or returns the
 * counts and pos to the caller as the activity result.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.dialog.XiuLiangAlertDialog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.common.weidght.TitleHelper;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.bean.BaoShuContentBean;
import com.ft.course.bean.PracticeContentBean;
import com.ft.course.bean.PracticeDetailBean;
import com.ft.course.fragment.MyXiuLiangFragment;
import com.ft.course.fragment.SeeOtherXiuLiangFragment;
import com.ft.course.presenter.FixQuantityPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 修量功课详情
 */
public class FixQuantityDetailActivity extends BaseSLActivity<FixQuantityPresenter> implements MyXiuLiangFragment.GetInfoListener {

    /**
     * Built once in initTitle; later calls only swap the right-hand action.
     */
    TitleHelper titleHelper;
    /**
     * Request tags are passed to the presenter and matched in onRequestSuccess to tell the replies
     * apart.
     */
    private static final String TAG_GETDETAIL_IFNO = "TAG_GETDETAIL_IFNO";
    private static final String TAG_SUO_OPEN = "TAG_SUO_OPEN";
    private static final String TAG_SUO_CLOSE = "TAG_SUO_CLOSE";
    private static final String TAG_REMOVEXIULIANG = "TAG_REMOVEXIULIANG";
    @BindView(R2.id.indicator)
    BpTabIndicator2 indicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    private String idstr;
    private int pracType;
    private CommonFragmentAdapter adapter;
    ArrayList<Fragment> fragmentList;
    private String newsid;
    private String pos;
    private String title;
    String tabStrings[];
    private MyXiuLiangFragment myXiuLiangFragment;
    private SeeOtherXiuLiangFragment seeOtherXiuLiangFragment;
    private PracticeDetailBean practiceDetailBean;
    private PracticeContentBean practice;
    /**
     * Latest counts reported by MyXiuLiangFragment through getCount; both start at 0 and are
     * handed back to the caller on exit.
     */
    long todyCount;
    long allCount;
    /**
     * Entries the fragment reports via getList; a non-empty list means edits are pending, and both
     * exit paths then show the save prompt instead of finishing.
     */
    List<BaoShuContentBean> editList=new ArrayList<>();
    /**
     * Visibility flag: 0 shows the private lock and 1 the public lock in the second page's title.
     * It stays 0 until the detail reply or a toggle reply sets it.
     */
    int visRange;
    @BindView(R2.id.view_guide)
    View viewGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_fix_quantity_detail);
        idstr = getIntent().getStringExtra("id");
        newsid = getIntent().getStringExtra("newsid");
        title = getIntent().getStringExtra("title");
        // pracType arrives as a string extra and is parsed here; 1 gives two pages and 2 gives one
        // (see initView).
        pracType = Integer.parseInt(getIntent().getStringExtra("pracType"));
        pos=getIntent().getStringExtra("pos");
        // Views must be bound before initTitle and initView touch the indicator, pager and guide
        // view.
        ButterKnife.bind(this);
        setTransparent(false);
        initTitle(-1);
        // The detail request is sent before the pages exist; its reply only stores visRange, so
        // this order does not affect page setup.
        initData();
        initView();
    }

    /**
     * type -1 sets up the delete action used on the first page. 0 and 1 hide that text and show a
     * lock whose click asks the presenter to flip visibility, sending "1" from state 0 and "0"
     * from state 1. Any other value leaves the right side as it was.
     */
    private void initTitle(int type) {
        if (titleHelper == null) {
            titleHelper = titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).title(title)
                    .background(R.color.common_cffffff)
                    .setTitleColor(getResources().getColor(R.color.common_c333333))
                    .leftIvResource(R.drawable.common_ic_black_back)
                    .leftIvClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            back();
                        }
                    });
        }
        if (type == -1) {
            titleHelper.rightTvText("删除功课")
                    .rightTvTextColor(getResources().getColor(R.color.common_c999999))
                    .rightTvClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog();
                        }
                    })
                    .rightIvTvVisible(View.GONE);
        } else if (type==0){
            titleHelper.rightTvVisiable(View.GONE).rightIvTv(R.drawable.course_ic_xiuliang_suo_close,"仅自己可见")
                    .rightIvTvTextColor(getResources().getColor(R.color.common_c999999))
                    .rightIvTvClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reply comes back as TAG_SUO_OPEN, where visRange becomes 1 and
                            // the title is redrawn with the open lock.
                            mPresent.setVisRange(TAG_SUO_OPEN,idstr,"1");
                        }
                    });
        }else if (type==1){
            titleHelper.rightTvVisiable(View.GONE).rightIvTv(R.drawable.course_ic_xiuliang_suo_open,"公开可见")
                    .rightIvTvTextColor(getResources().getColor(R.color.common_c999999))
                    .rightIvTvClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirror of the branch above: the TAG_SUO_CLOSE reply sets visRange to
                            // 0 and redraws the closed lock.
                            mPresent.setVisRange(TAG_SUO_CLOSE, idstr, "0");
                        }
                    });
        }

    }

    private void initData() {
        // With no id no request is made, so visRange keeps its default 0.
        if (!TextUtils.isEmpty(idstr)) {
            mPresent.queryMyPracticeInfoById(TAG_GETDETAIL_IFNO, idstr);
        }
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        // Every fragment built below receives this same bundle of id, newsid and title.
        Bundle bundle = new Bundle();
        bundle.putString("id", idstr);
        bundle.putString("newsid", newsid);
        bundle.putString("title", title);
        if (pracType == 1) {//有2个fragment
            myXiuLiangFragment = new MyXiuLiangFragment();
            myXiuLiangFragment.setArguments(bundle);
            seeOtherXiuLiangFragment = new SeeOtherXiuLiangFragment();
            seeOtherXiuLiangFragment.setArguments(bundle);
            // Registering the activity lets the fragment push counts and pending edits back
            // through getCount and getList.
            myXiuLiangFragment.setGetInfoListener(this);
            fragmentList.add(myXiuLiangFragment);
            fragmentList.add(seeOtherXiuLiangFragment);
            tabStrings = new String[]{"我的修量", "看看别人"};
        } else if (pracType == 2) {//只有1个fragment
            myXiuLiangFragment = new MyXiuLiangFragment();
            myXiuLiangFragment.setArguments(bundle);
            myXiuLiangFragment.setGetInfoListener(this);
            fragmentList.add(myXiuLiangFragment);
            tabStrings = new String[]{"我的修量"};
        }
        adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        indicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        indicator.tabs(tabStrings);
        indicator.setSelection(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the delete action. Any other page shows the lock for the current
                // visRange; for example, visRange 1 after a successful open gives the open-lock
                // icon, and its click sends "0".
                if (position == 0) {
                    initTitle(-1);
                } else {
                    initTitle(visRange);
                    // Records an Umeng analytics event each time a page other than the first is
                    // selected.
                    MobclickAgent.onEvent(FixQuantityDetailActivity.this, "btn_seeother");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public FixQuantityPresenter bindPresent() {
        return new FixQuantityPresenter(this);
    }

    /**
     * 请求数据成功
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The detail reply only stores practice and visRange and does not redraw the title, so the
        // stored value shows the next time the second page is selected.
        if (TAG_GETDETAIL_IFNO.equals(tag)) {
            if (data != null) {
                practiceDetailBean = (PracticeDetailBean) data;
                if (null != practiceDetailBean) {
                    practice = practiceDetailBean.getPractice();
                    if (null!=practice){
                        visRange=practice.getVisRange();
                    }
                }
            }
        } else if (TAG_SUO_OPEN.equals(tag)) {
            visRange=1;
            initTitle(visRange);

        } else if (TAG_SUO_CLOSE.equals(tag)) {
            visRange=0;
            initTitle(visRange);

        } else if (TAG_REMOVEXIULIANG.equals(tag)) {
            // After a successful delete the caller gets RESULT_OK with back=delete instead of the
            // counts, and the screen closes.
            ToastUtils.showMessageShort("删除成功");
            Intent intent = new Intent();
            intent.putExtra("back", "delete");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 请求数据开始
     */
    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * 删除功课的弹窗
     */
    private void showDeleteDialog() {
        // The presenter is asked to remove the lesson only after the user confirms; the result
        // arrives as TAG_REMOVEXIULIANG.
        CommonDialog eliminateDialog = new CommonDialog(this, new CommonDialog.OnConfirmListener() {
            @Override
            public void clickOk() {
                mPresent.removeXiuLiang(TAG_REMOVEXIULIANG, idstr);
            }
        });
        eliminateDialog.configDialog("确定删要除功课吗？", "取消", "确定").show();
    }

    /**
     * Handles the title bar's back icon. With pending edits, the prompt's confirm asks the
     * fragment to save and its cancel finishes without saving. With none, it returns RESULT_OK
     * with the counts and pos as strings: todyCount 3 and allCount 0 become "3" and "0", and a
     * null pos becomes "null".
     */
    private void back(){
        if (editList.size()!=0){
            XiuLiangAlertDialog xiuLiangAlertDialog = new XiuLiangAlertDialog(this);
            xiuLiangAlertDialog.setTitleText("有数据尚未完成编辑，是否保存?");
            xiuLiangAlertDialog.setLeftButText("否");
            xiuLiangAlertDialog.setRightButText("是");
            xiuLiangAlertDialog.setOnOnConfirmListener(new XiuLiangAlertDialog.OnConfirmListener() {
                @Override
                public void OnClick(View view) {
                    myXiuLiangFragment.save();
                }
            });
            xiuLiangAlertDialog.setOncanncleListener(new XiuLiangAlertDialog.OncanncleListener() {
                @Override
                public void OnClick(View view) {
                    finish();
                }
            });
            xiuLiangAlertDialog.show();

        }else {
            Intent intent = new Intent();
            intent.putExtra("todyCount", todyCount + "");
            intent.putExtra("allCount", allCount + "");
            intent.putExtra("pos", pos + "");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        // Same prompt as back(): confirm delegates to myXiuLiangFragment.save() and cancel
        // finishes without saving.
        if (editList.size()!=0){
            XiuLiangAlertDialog xiuLiangAlertDialog = new XiuLiangAlertDialog(this);
            xiuLiangAlertDialog.setTitleText("有数据尚未完成编辑，是否保存?");
            xiuLiangAlertDialog.setLeftButText("否");
            xiuLiangAlertDialog.setRightButText("是");
            xiuLiangAlertDialog.setOnOnConfirmListener(new XiuLiangAlertDialog.OnConfirmListener() {
                @Override
                public void OnClick(View view) {
                    myXiuLiangFragment.save();
                }
            });
            xiuLiangAlertDialog.setOncanncleListener(new XiuLiangAlertDialog.OncanncleListener() {
                @Override
                public void OnClick(View view) {
                    finish();
                }
            });
            xiuLiangAlertDialog.show();

        }else {
         // Unlike back(), counts are returned only when at least one is non-zero. With both at 0
         // no result is set before the inherited back handling runs.
         if (todyCount!=0||allCount!=0){
             Intent intent = new Intent();
             intent.putExtra("todyCount", todyCount + "");
             intent.putExtra("allCount", allCount + "");
             intent.putExtra("pos", pos + "");
             setResult(RESULT_OK, intent);
         }
            super.onBackPressed();
        }

    }

    @Override
    public void getCount(long todyCount, long allCount) {
        this.todyCount=todyCount;
        this.allCount=allCount;

    }

    @Override
    public void getList(List<BaoShuContentBean> ediList) {
        // Stores the list reference as passed; the exit paths only test whether it is empty.
        this.editList=ediList;

    }

    /**
     * Hides the title bar and tabs and shows the guide overlay. Tapping the overlay restores them,
     * asks the fragment to show its plan and stores FIRST_INTO_FIXQUANTITY as "1" in shared
     * preferences.
     */
    public void showTitle() {
        titleHelper.getLayout().setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        viewGuide.setVisibility(View.VISIBLE);
        viewGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGuide.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                titleHelper.getLayout().setVisibility(View.VISIBLE);
                myXiuLiangFragment.showPlan();
                SharedPreferenceUtil.putString("FIRST_INTO_FIXQUANTITY", "1");
            }
        });

    }
}
