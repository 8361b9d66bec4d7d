/*
 * Shows a column's content as swipeable pages of fragments, with an optional tab strip above them.
 * onCreate reads the column from the launching intent. fixTitle sets up the title bar, the
 * right-hand search and favourites icons, and a one-time hint. getDataFromNet then asks the server
 * for the column's sub-columns. When the response arrives on the main thread, initTabs builds one
 * fragment per sub-column, or a single page for the column itself, and attaches them to the pager.
 * The request's Disposable is kept so onDestroy can cancel it.
 */
package com.ft.common.weidght.commonview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.NcColumn;
import com.ft.common.bean.SubColumnsBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.fragment.CommonIconTabsIndexFragment;
import com.ft.common.weidght.commonview.fragment.VideoTabIndexFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommonIndexActivity extends BaseSLActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R2.id.tabindicator)
    BpTabIndicator2 tabindicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.iv_right1)
    ImageView ivRight1;
    @BindView(R2.id.iv_right2)
    ImageView ivRight2;
    @BindView(R2.id.re_tabindicator)
    RelativeLayout reTabindicator;
    @BindView(R2.id.re_slide)
    RelativeLayout reSlide;
    @BindView(R2.id.tv_slide)
    TextView tv_slide;
    @BindView(R2.id.vv_bt)
    View vvBt;
    @BindView(R2.id.vv_bt1)
    View vvBt1;
    
    /**
     * Page titles, one per fragment and in the same order; rebuilt on each initTabs call.
     */
    private String[] tabStrings;
    /**
     * Each instance of the activity holds its own column, set in onCreate from the intent.
     */
    private NcColumn parentColumn;
    /**
     * Subscription of the sub-column request, saved in onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_common_index);
        // Binding must come before fixTitle, which reads the bound views.
        ButterKnife.bind(this);
        setTransparent(false);

        // A missing extra gives null. The activity then shows a short toast and closes before any
        // view setup or request, since both later steps read parentColumn.
        parentColumn= (NcColumn) getIntent().getSerializableExtra("column");
        if (parentColumn==null){
            ToastUtils.showMessageShort("当前页面无内容");
            finish();
            return;
        }
        fixTitle();

        getDataFromNet();


    }

    /**
     * Chooses between two sets of status-bar spacer views. A status bar taller than 80, for
     * example 96, shows vBt1 and vvBt1 and hides vBt and vvBt; a height of 80 or less does the
     * reverse. The method then sets the title from the column name, makes the back area finish the
     * activity, and wires the right-hand icons.
     */
    private void fixTitle() {

        //获取状态栏高度
        if (ToolBox.getStatusBarHeight() > 80) {
            vvBt1.setVisibility(View.VISIBLE);
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
            vvBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vvBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
            vvBt.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(parentColumn.getColName());

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no collection type, both right-hand icons keep whatever visibility the layout gives
        // them and get no click handlers.
        String collectionType = parentColumn.getCollectionType();
        if (!TextUtils.isEmpty(collectionType)) {
            // For any non-empty type both icons are shown. The search icon stays visible even when
            // the last branch below hides the favourites icon for an unknown type.
            ivRight2.setVisibility(View.VISIBLE);
            ivRight1.setVisibility(View.VISIBLE);
            //全局搜索
            ivRight1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/home/wholesearch").navigation();
                }
            });
            // Each known type maps ivRight2 to a favourites list number passed to toCollect: ALBUM
            // 3, VIDEO 4, AUDIO_LIST 5, COLLECTED_WORKS 2.
            if (collectionType.equals("ALBUM")) {
                ivRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        图集3
                        toCollect(3);
                    }
                });
                // The hint is shown only while its preference key is unset or empty. Tapping it
                // hides it and stores "1", so later launches skip it. Each type has its own key,
                // so the hint appears once per type.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_SHOW_IMAGELIST"))) {
                    reSlide.setVisibility(View.VISIBLE);
                    tv_slide.setText("这里可以查看“图集”栏目收藏的内容");
                    reSlide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reSlide.setVisibility(View.GONE);
                            SharedPreferenceUtil.putString("FIRST_SHOW_IMAGELIST", "1");
                        }
                    });
                }


            } else if (collectionType.equals("VIDEO")) {
                ivRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        视频4
                        toCollect(4);
                    }
                });
                if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_SHOW_VIDEO"))) {
                    reSlide.setVisibility(View.VISIBLE);
                    tv_slide.setText("这里可以查看“视频”栏目收藏的内容");
                    reSlide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reSlide.setVisibility(View.GONE);
                            SharedPreferenceUtil.putString("FIRST_SHOW_VIDEO", "1");
                        }
                    });
                }


            } else if (collectionType.equals("AUDIO_LIST")) {
                ivRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toCollect(5);
                    }
                });
                if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_SHOW_VOICE"))) {
                    reSlide.setVisibility(View.VISIBLE);
                    tv_slide.setText("这里可以查看“FM”栏目收藏的内容");
                    reSlide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reSlide.setVisibility(View.GONE);
                            SharedPreferenceUtil.putString("FIRST_SHOW_VOICE", "1");
                        }
                    });
                }


            } else if (collectionType.equals("COLLECTED_WORKS")) {
                ivRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        读书2
                        toCollect(2);
                    }
                });

                if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_SHOW_BOOK"))) {
                    reSlide.setVisibility(View.VISIBLE);
                    tv_slide.setText("这里可以查看“读书”栏目收藏的内容");
                    reSlide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reSlide.setVisibility(View.GONE);
                            SharedPreferenceUtil.putString("FIRST_SHOW_BOOK", "1");
                        }
                    });
                }

            } else {
                // Unrecognised types hide the favourites icon and show no hint.
                ivRight2.setVisibility(View.GONE);
            }
        }


    }

    /**
     * type is final because the anonymous login callback captures it.
     */
    private void toCollect(final int type) {
        // A logged-in user goes straight to the favourites screen with the given type. Otherwise
        // the login screen is opened for a result, and the same navigation runs from its result
        // callback.
        if (isLogIn()) {
            ARouter.getInstance().build("/user/collect")
                    .withInt("type", type)
                    .navigation();
        }else{
            //登陆跳转
            SchemaUtil.jumpWithResult(CommonIndexActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                @Override
                public void activityResult(Intent data) {
                    //登录成功之后回调
                    ARouter.getInstance().build("/user/collect")
                            .withInt("type", type)
                            .navigation();
                }
            });

        }

    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String taskTag) {

    }

    @Override
    public void onRequestSuccess(String taskTag, Object result) {

    }

    @Override
    protected void onDestroy() {
        // disposable is still null when the activity finished in onCreate before any request was
        // made. Otherwise, disposing stops a late response from reaching onNext and calling
        // initTabs after the views are gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Requests the column's variable sub-columns by its id on an IO thread and delivers the
     * response on the main thread, because initTabs changes views.
     */
    private void getDataFromNet() {
//        获取数据
        String path= CommonUrlPath.COMMON_QUERY_NCCOLUMNS_VARIABLE;
        RequestParams params=new RequestParams();
        params.put("id",parentColumn.getId());
        Net.getService(CommonApiService.class)
                .queryHomeVariableColumns(path,params.getParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SubColumnsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseNetBean<SubColumnsBean> columnsBeanBaseNetBean) {
                        // Only a non-null, successful response changes the screen. Unsuccessful
                        // responses and errors leave the pager as it was.
                        if (null!=columnsBeanBaseNetBean&&columnsBeanBaseNetBean.isSuccess()){
                            SubColumnsBean data=columnsBeanBaseNetBean.getData();
                            // A non-empty tab list gives one page per sub-column and shows the tab
                            // strip. An empty list falls back to a single page for parentColumn
                            // itself, with the strip hidden.
                            if (!CollectionsTool.isEmpty(data.getTabColumns())){
                                //多栏目
                                initTabs(data.getTabColumns(), true);
                            }else{
                                //单栏目
                                List<NcColumn> columns = new ArrayList<>();
                                columns.add(parentColumn);
                                initTabs(columns, false);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Builds fragments and titles side by side, so index i of list matches tabStrings[i], then
     * hands both to the adapter. showTabIndicator is true only when the server returned tab
     * columns.
     */
    private void initTabs(List<NcColumn> columns, boolean showTabIndicator) {


        ArrayList<Fragment> list=new ArrayList<>();
        tabStrings=new String[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            Logger.e("栏目属性=="+columns.get(i).toString());
            // Columns with show type 8 get the video fragment. Every other column gets the
            // icon-tabs fragment, whose second argument is true only for the first page (i == 0).
            if(columns.get(i).getColContShowType()==8){
                list.add(VideoTabIndexFragment.newInstance(columns.get(i),parentColumn.getCollectionType()));
            }else {
                list.add(CommonIconTabsIndexFragment.newInstance(columns.get(i), i == 0,parentColumn.getId(),parentColumn.getCollectionType()));
            }
            tabStrings[i]=columns.get(i).getColName();
        }


        CommonFragmentAdapter adapter=new CommonFragmentAdapter(getSupportFragmentManager(), list, tabStrings);
        viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        viewpager.setOffscreenPageLimit(3);

        if (showTabIndicator) {
            reTabindicator.setVisibility(View.VISIBLE);
            // The strip is attached to the pager first, then given its titles and set to the first
            // tab.
            tabindicator.setViewPager(viewpager);
            // Five or more titles use NORMAL mode and fewer use DEVIDE; for example, four
            // sub-columns give DEVIDE.
            if (tabStrings.length >= 5)
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
            else
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);

            tabindicator.tabs(tabStrings);
            tabindicator.setSelection(0);
        } else {
            reTabindicator.setVisibility(View.GONE);
        }
    }

    /**
     * Only a first, non-release back press with an empty fragment back stack gets special
     * handling. If the video player view exists and is in full-screen mode, the key goes to that
     * player instead of the activity's default handling. Every other case, including a player in
     * normal mode, falls through to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && event.getAction() != KeyEvent.ACTION_UP && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
                if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getScreenMode() == AliyunScreenMode.Full) {
                    return VideoPlayerManager.getInstance().getmAliyunVodPlayerView().onKeyDown(keyCode, event);
                }

                return super.onKeyDown(keyCode, event);
            }

            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
