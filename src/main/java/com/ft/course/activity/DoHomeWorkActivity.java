/*
 * Screen that fetches several sections and a list of the user's own courses through the presenter,
 * tagging each request with a constant string so onRequestSuccess can route each response to the
 * matching view. The course list is fetched again on every resume, after a course is created
 * (request code 100) and after a delete succeeds. Rows can be edited, deleted or opened either
 * through the adapter's child-click listener or through the DoWorkMySongView listener callbacks.
 * The view fields are filled by ButterKnife in onCreate, so initView and every response handler
 * depend on that bind having run first.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.DoWorkMySongNewAdapter;
import com.ft.course.bean.DoWorkMySongBean;
import com.ft.course.bean.DoWorkRecommendSongBean;
import com.ft.course.bean.DoWorkYhgyBean;
import com.ft.course.bean.How2WorkBean;
import com.ft.course.presenter.DoHomeworkActivityPresenter;
import com.ft.course.view.DoHomeworkHowToDoView;
import com.ft.course.view.DoWorkMySongView;
import com.ft.course.view.DoWorkRecommendSongView;
import com.ft.course.view.DoWorkYhgyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the DoWorkMySongView listener supplies the edit, delete and onItemClick callbacks
 * defined further down.
 */
public class DoHomeWorkActivity extends BaseSLActivity<DoHomeworkActivityPresenter> implements DoWorkMySongView.DoWorkMySongViewOnClickListener {
    @BindView(R2.id.how2doview)
    DoHomeworkHowToDoView how2doview;
    @BindView(R2.id.yhgyview)
    DoWorkYhgyView yhgyview;
    @BindView(R2.id.recommendsongview)
    DoWorkRecommendSongView recommendsongview;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.lin_add)
    LinearLayout linAdd;
    private DoWorkMySongNewAdapter doWorkMySongNewAdapter;
    /**
     * Every request sends this page size together with pageNum; pageNum is only ever set back to 1
     * here, after a delete.
     */
    private int pageSize = 5;
    private int pageNum = 1;
    /**
     * Each tag must match a case label in onRequestSuccess, or its response is silently ignored.
     */
    private static final String TAG_GET_HOW2WORK = "TAG_GET_HOW2WORK";//怎么做功课
    private static final String TAG_GET_YHGY = "TAG_GET_YHGY";//优化高音
    private static final String TAG_GET_RECOMMENDSONG = "TAG_GET_RECOMMENDSONG";//推荐歌曲
    private static final String TAG_GET_MYSONG = "TAG_GET_MYSONG";//求歌曲伴奏列表
    private static final String TAG_DELETE_COURSE = "TAG_DELETE_COURSE";//删除课程
    /**
     * Holds the list last handed to the adapter; each my-song response replaces it.
     */
    List<DoWorkMySongBean.MySongBean> data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_do_home_work);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede initView, which uses recyList.
        ButterKnife.bind(this);
        initTitle();
        initView();
        // The four loads are independent; responses may arrive in any order since each is routed
        // by its tag.
        getDoWorkYhgy();
        getHow2Work();
        getRecommendSong();
        getDoWorkMySong();


    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        doWorkMySongNewAdapter = new DoWorkMySongNewAdapter(this, R.layout.course_item_dowork_mysong);
        recyList.setAdapter(doWorkMySongNewAdapter);
        //设置item事件监听
        doWorkMySongNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.btn_edit) {//编辑相关操作
                    MyCourseEditActivity.go2MyCourseEditActivityWithId(DoHomeWorkActivity.this, doWorkMySongNewAdapter.getData().get(position).id);
                } else if (i == R.id.btn_delete) {//删除相关操作
                    // The list is not updated here; it is reloaded once the TAG_DELETE_COURSE
                    // response arrives.
                    mPresent.deleteCourse(TAG_DELETE_COURSE, doWorkMySongNewAdapter.getData().get(position).id);

                } else if (i == R.id.item) {//item点击事件  点击进入详情
                    MyCourseDetailActivity.go2MyCourseDetailActivity(DoHomeWorkActivity.this, doWorkMySongNewAdapter.getData().get(position).id, doWorkMySongNewAdapter.getData().get(position).thumbPath);
                }
            }
        });

    }

    @Override
    public DoHomeworkActivityPresenter bindPresent() {
        return new DoHomeworkActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Each tag's payload is cast to the bean type its request returns, so a tag and its bean
        // type must stay paired.
        switch (tag) {
            case TAG_GET_HOW2WORK:
                //如何做功课
                if (data != null) {
                    How2WorkBean how2WorkBean = (How2WorkBean) data;
                    // An empty list leaves the view with whatever it showed before rather than
                    // clearing it.
                    if (!CollectionsTool.isEmpty(how2WorkBean.data)) {
                        how2doview.setData(how2WorkBean.data);
                    }


                }
                break;
            case TAG_GET_YHGY:
                //优化高音
                if (data != null) {
                    DoWorkYhgyBean doWorkYhgyBean = (DoWorkYhgyBean) data;
                    yhgyview.setData(doWorkYhgyBean);


                }
                break;
            case TAG_GET_RECOMMENDSONG:
                //歌曲推荐
                if (data != null) {
                    DoWorkRecommendSongBean doWorkRecommendSongBean = (DoWorkRecommendSongBean) data;
                    if (!CollectionsTool.isEmpty(doWorkRecommendSongBean.data)) {
                        recommendsongview.setData(doWorkRecommendSongBean.data);
                    }


                }
                break;
            case TAG_GET_MYSONG:
                if (data != null) {

                    DoWorkMySongBean doWorkMySongBean = (DoWorkMySongBean) data;
                    // The old list is emptied before the field is replaced; a null list from the
                    // server becomes an empty list so the adapter simply shows no rows.
                    this.data.clear();
                    this.data = doWorkMySongBean.data != null ? doWorkMySongBean.data : new ArrayList<DoWorkMySongBean.MySongBean>();
                    doWorkMySongNewAdapter.setNewData(this.data);

                }
                break;
            case TAG_DELETE_COURSE:
                if (data != null) {
                    // Reloads from the first page so the removed course disappears; with pageSize
                    // 5 this asks for rows 1 to 5.
                    pageNum = 1;
                    getDoWorkMySong();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 is the request code used in onViewClicked, so this reloads the list after a new
            // course is created.
            if (requestCode == 100) {
                getDoWorkMySong();
            }
        }
    }

    private void initTitle() {
        // Builds the title bar; the left icon closes the screen.
        this.titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("做功课")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });


    }

    /**
     * Uses the current pageNum and pageSize, which are 1 and 5 unless a delete has reset pageNum.
     */
    private void getHow2Work() {
        mPresent.getHow2Work(TAG_GET_HOW2WORK, pageNum, pageSize);
    }

    private void getDoWorkYhgy() {
    }

    private void getRecommendSong() {
        mPresent.getDoWorkRecommendSong(TAG_GET_RECOMMENDSONG, pageNum, pageSize);
    }

    private void getDoWorkMySong() {
        mPresent.getDoWorkMySong(TAG_GET_MYSONG, pageNum, pageSize);
    }

    @Override
    public void edit(long id) {
        MyCourseEditActivity.go2MyCourseEditActivityWithId(this, id);
    }

    private int deletePosition;

    @Override
    public void delete(int poi, long id) {
        // The position is stored and the delete request sent; the list refreshes through the
        // TAG_DELETE_COURSE response.
        deletePosition = poi;
        mPresent.deleteCourse(TAG_DELETE_COURSE, id);
    }

    private int clickPoi;

    @Override
    public void onItemClick(int poi, long id, String thumbPath) {
        // Remembers the clicked row, then opens its detail screen with the id and thumbnail path.
        clickPoi = poi;
        MyCourseDetailActivity.go2MyCourseDetailActivity(this, id, thumbPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume shows changes made on the edit or detail screens after
        // returning; on first launch this follows the same request made in onCreate.
        getDoWorkMySong();

    }

    @OnClick(R2.id.lin_add)
    public void onViewClicked() {
        // Only logged-in users can create a course; everyone else is sent to log in.
        if (isLogIn()) {
            startActivityForResult(new Intent(this, CreateNewCourseActivity.class), 100);

        } else {
            toLogin();
        }
    }
}
