/*
 * Shows the images of one news item, fetched page by page through the presenter, in three views
 * kept in step: a vertical one-image-per-page pager (reListRight), a guide list hidden until
 * opened (lvGuide), and a three-column grid (recyList). All three adapters are fed the same list
 * field. The first response (TAG_REFRESH) replaces the list and totalRows, and each later page
 * (TAG_MORE) is appended to it. Reaching the bottom of any of the three lists calls
 * getNextPageList, and a failed or errored next-page request rolls page back. Choosing a pager
 * page, a guide row or a grid cell updates the "n/total" counter and the guide highlight, and the
 * transition button switches between pager and grid.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.OnViewPagerListener;
import com.ft.common.weidght.ViewPagerLayoutManager;
import com.ft.home.R;
import com.ft.home.adapter.PictureListAdapter;
import com.ft.home.adapter.PictureSudokuPhotoAdapter;
import com.ft.home.adapter.PictureViewerImgAdapter;
import com.ft.home.bean.PictureBean;
import com.ft.home.bean.PictureListBean;
import com.ft.home.presenter.PictureViewerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument fixes the presenter type to PictureViewerPresenter, which bindPresent creates.
 */
public class PictureViewerActivity extends BaseSLActivity<PictureViewerPresenter> {

    /**
     * Request tags echoed back to the callbacks, which branch on them: a TAG_REFRESH result
     * replaces the list and a TAG_MORE result is appended to it.
     */
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";
    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.image_transition)
    ImageView imageTransition;
    @BindView(R.id.image_shre)
    ImageView imageShre;
    @BindView(R.id.re_list_right)
    RecyclerView reListRight;
    @BindView(R.id.lvGuide)
    RecyclerView lvGuide;
    @BindView(R.id.vGuide)
    ImageView vGuide;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.rela_center)
    RelativeLayout relaCenter;
    @BindView(R.id.recy_list)
    RecyclerView recyList;


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rela_title)
    View rela_title;
    @BindView(R.id.v_bt)
    View vBt;

    /**
     * True while the grid is showing in place of the pager; the transition button flips it and a
     * grid tap resets it.
     */
    boolean issub = false;
    PictureViewerImgAdapter pictureImageRightAdapter;
    /**
     * page is 1-based and counts pages requested so far; pageNum is the page size, so a fully
     * loaded list holds page * pageNum rows.
     */
    int page = 1, pageNum = 20;
    private String newsId, title;
    /**
     * Pager page last selected, used to read that image's remark.
     */
    private int currPostion = 0;
    /**
     * One row list shared by all three adapters; after the first response it is the list object
     * taken from the bean, so later pages are added into that object.
     */
    private List<PictureBean> list = new ArrayList<>();
    /**
     * Server-side total row count, shown as the counter's denominator and used to stop paging.
     */
    int totalRows;
    private PictureListAdapter pictureListAdapter;
    private PictureSudokuPhotoAdapter pictureSudokuPhotoAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_picture_viewer);
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        // Binding runs after setContentView because the generated binder looks each view up in the
        // window's decor view and throws for a missing required one.
        ButterKnife.bind(this);
        ChangeTitleUtil.changeTitleBackground(rela_title);
        ChangeTitleUtil.changeStatusBarHeight(vBt);
        setTransparent(true);
        // initView comes before initData so every adapter exists before a response can call
        // setNewData or setData on it.
        initView();
        initData();
    }

    @Override
    public void onRequestStart(String tag) {

    }




    private void initData() {
        // The first page always goes out as TAG_REFRESH, so its result replaces rather than
        // appends.
        mPresent.queryNewsImagePage(TAG_REFRESH, newsId, page, pageNum);
    }

    private void getNextPageList() {
        // A bottom-reach asks for the next page only once the current page has fully arrived and
        // more rows remain. The page number then advances before the request.
        if (list.size() < page * pageNum || list.size() >= totalRows) {
            return;
        }
        // Example with pageNum 20: at page 2 with 40 rows loaded and totalRows 45, page becomes 3
        // and rows 41 to 60 are asked for; at 45 rows the second test stops it.
        page = page + 1;
        mPresent.queryNewsImagePage(TAG_MORE, newsId, page, pageNum);
    }

    private void initView() {
        tvTitle.setText(title);
        // Vertical guide list, kept GONE until the vGuide button opens it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lvGuide.setLayoutManager(layoutManager);
        lvGuide.setVisibility(View.GONE);
        lvGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Holds the adapter position of the last fully visible item, not a count, so with
                // 20 items the bottom is reached when it is 19.
                int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();


                //判断到底部
                if (visibleItemCount == totalItemCount - 1) {
                    // Scroll events keep firing at the bottom, but repeat calls do nothing because
                    // page has already advanced, leaving list.size() below page * pageNum until
                    // the new rows arrive.
                    getNextPageList();
                }
                Log.i("000", "滑动到底部");

            }
        });


        // GridLayoutManager extends LinearLayoutManager, so the bottom check below can cast the
        // grid's manager to it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyList.setLayoutManager(gridLayoutManager);
        pictureSudokuPhotoAdapter = new PictureSudokuPhotoAdapter(this, R.layout.home_item_sudoku_photo);
        recyList.setAdapter(pictureSudokuPhotoAdapter);
        pictureSudokuPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap jumps the pager to the tapped image, returns to pager mode and
                // highlights the same guide row; the counter is 1-based, so position 0 shows
                // 1/totalRows.
                tvPosition.setText((position + 1) + "/" + totalRows);
                reListRight.scrollToPosition(position);
                // Reset so the next transition tap opens the grid again.
                issub = false;
                recyList.setVisibility(View.GONE);
                relaCenter.setVisibility(View.VISIBLE);
                imageTransition.setImageResource(R.drawable.home_ic_bao_qita);
                pictureListAdapter.setStatePosition(position);
                pictureListAdapter.notifyDataSetChanged();
            }
        });

        recyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();


                //判断到底部
                if (visibleItemCount == totalItemCount - 1) {
                    // The grid runs the same bottom check, so scrolling the grid to its end also
                    // loads the next page.
                    getNextPageList();
                }
                Log.i("000", "滑动到底部");

            }
        });



        pictureListAdapter = new PictureListAdapter(this, R.layout.home_listitem_guide);
        lvGuide.setAdapter(pictureListAdapter);
        pictureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight index is set first and then the whole list is redrawn so the old
                // and new rows both repaint.
                pictureListAdapter.setStatePosition(position);
                pictureListAdapter.notifyDataSetChanged();
                reListRight.scrollToPosition(position);
                tvPosition.setText((position + 1) + "/" + totalRows);
            }
        });
        // The pager adapter takes the list at construction; each response hands it the current
        // list again through setData.
        pictureImageRightAdapter = new PictureViewerImgAdapter(this, list);
        pictureImageRightAdapter.setOnPhotoClickListener(new PictureViewerImgAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick() {
            }
        });
        reListRight.setAdapter(pictureImageRightAdapter);

        reListRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();


                //判断到底部
                if (visibleItemCount == totalItemCount - 1) {
                    // Same bottom check for the pager, so paging down to the last loaded image
                    // loads the next page.
                    getNextPageList();
                }
                Log.i("000", "滑动到底部");

            }
        });

        // Vertical paging layout for reListRight, attached at the end of initView after its
        // adapter and scroll listener.
        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View itemView) {

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                // A new pager page drives the rest: the guide list scrolls to it and moves its
                // highlight, then the counter and caption follow.
                lvGuide.smoothScrollToPosition(position);
                pictureListAdapter.setStatePosition(position);
                pictureListAdapter.notifyDataSetChanged();

                currPostion = position;
                tvPosition.setText((currPostion + 1) + "/" + totalRows);

                // The caption shows the image's remark and is hidden only when the remark is null;
                // an empty remark still shows an empty caption.
                if (list.get(currPostion).getRemark() != null) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(list.get(currPostion).getRemark());
                } else if (list.get(currPostion).getRemark() == null) {
                    tvContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolling() {

            }

        });
        reListRight.setLayoutManager(pagerLayoutManager);
    }

    ViewPagerLayoutManager pagerLayoutManager;

    @Override
    public PictureViewerPresenter bindPresent() {
        // Supplies the presenter that makes the page requests in initData and getNextPageList.
        return new PictureViewerPresenter(this);
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag.equals(TAG_REFRESH)) {
                // A refresh resets the counter to 1/totalRows and the guide highlight to row 0
                // before all three adapters are given the new list.
                if (result != null) {
                    PictureListBean bean = (PictureListBean) result;
                    if (bean != null) {
                        tvPosition.setVisibility(View.VISIBLE);
                        list = bean.getData();
                        totalRows = bean.getTotalRows();
                        tvPosition.setVisibility(View.VISIBLE);
                        tvPosition.setText("1" + "/"+totalRows);
                        pictureListAdapter.setNewData(list);
                        // The highlight is set only when a row exists, so an empty first page
                        // leaves no guide row selected.
                        if(list.size()>0){
                            pictureListAdapter.setStatePosition(0);
                        }
                        pictureListAdapter.notifyDataSetChanged();
                        pictureImageRightAdapter.setData(list);
                        pictureSudokuPhotoAdapter.setNewData(list);
                        pictureSudokuPhotoAdapter.notifyDataSetChanged();
                    }
                }
        } else if (tag.equals(TAG_MORE)) {
                if (result != null) {
                    PictureListBean bean =(PictureListBean)result;
                    if (bean != null) {
                        // Further pages are added to the shared list object, then each adapter is
                        // given it again so all three views show the added rows.
                        list.addAll(bean.getData());
                        pictureListAdapter.setNewData(list);
                        pictureListAdapter.notifyDataSetChanged();
                        pictureImageRightAdapter.setData(list);
                        pictureSudokuPhotoAdapter.setNewData(list);
                        pictureSudokuPhotoAdapter.notifyDataSetChanged();
                    }
                }
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // A failed next page is asked for again at the next bottom-reach.
        if (TAG_MORE.equals(tag)) {
            page = page - 1;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        super.onNetError(tag, msg);
        // Network errors roll back the page number in the same way as request failures.
        if (TAG_MORE.equals(tag)) {
            page = page - 1;
        }
    }

    @OnClick({R.id.image_balck, R.id.image_transition, R.id.image_shre, R.id.vGuide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_balck:
                finish();
                break;
            case R.id.image_transition:

                // issub tells which view is showing: true means the grid, so this branch returns
                // to the pager and swaps the icon to match.
                if (issub) {
                    recyList.setVisibility(View.GONE);
                    relaCenter.setVisibility(View.VISIBLE);
                    imageTransition.setImageResource(R.drawable.home_ic_bao_qita);
                } else {
                    imageTransition.setImageResource(R.drawable.home_ic_bao_kuang);
                    relaCenter.setVisibility(View.GONE);
                    recyList.setVisibility(View.VISIBLE);
                }
                issub = !issub;
                break;
            case R.id.image_shre:
                break;
            case R.id.vGuide:
                // vGuide's selected state records whether the guide list is open, so each tap
                // flips both together.
                if (!vGuide.isSelected()) {
                    lvGuide.setVisibility(View.VISIBLE);
                    vGuide.setSelected(true);
                } else {
                    lvGuide.setVisibility(View.GONE);
                    vGuide.setSelected(false);
                }
                break;
        }
    }


}
