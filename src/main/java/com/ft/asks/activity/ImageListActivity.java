/*
 * Shows a paged gallery of pictures for one news item and lets the user share it, comment on it,
 * favourite it and download the current picture. onCreate reads the title, newsId and notification
 * flag from the intent and binds the views. initView then wires the pager, photo-tap, favourite
 * and keyboard listeners, and initData sends the first page request and the detail request through
 * the presenter. Each response comes back to onRequestSuccess under its request tag: the refresh
 * tag replaces attachs, the more tag appends to it, and the detail tag stores the share thumbnail.
 * attachs, currentPosition, page and collectionId are shared between these callbacks and the
 * bottom-bar click handler.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.asks.R;
import com.ft.asks.adapter.AsksNewImageAdapter;
import com.ft.asks.bean.DetailNewBean;
import com.ft.asks.bean.PictureBean;
import com.ft.asks.bean.PictureListBean;
import com.ft.asks.presenter.KanBuFootPicNewPresent;
import com.ft.common.dialog.LeavaWordInputDialog;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.pictureviewer.PhotoViewPager;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 图集
 */
public class ImageListActivity extends BaseSLActivity<KanBuFootPicNewPresent> {

    /**
     * Tags that onRequestSuccess and onRequestFail compare against to tell the first page load
     * from a load-more request.
     */
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";
    /**
     * Tag for the detail request, whose only use here is to pick up the thumbnail path for
     * sharing.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.image_shre)
    ImageView imageShre;
    @BindView(R.id.r_content)
    RelativeLayout rContent;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.viewpager)
    PhotoViewPager viewpager;
    @BindView(R.id.rela_bootm)
    RelativeLayout relaBootm;
    @BindView(R.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R.id.lin_comment)
    LinearLayout linComment;
    @BindView(R.id.lin_colect)
    LinearLayout linColect;
    @BindView(R.id.lin_share)
    LinearLayout linShare;
    @BindView(R.id.rela_bottom2)
    RelativeLayout relaBottom2;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.image_collect)
    ImageView imageCollect;
    @BindView(R.id.image_download)
    ImageView imageDownload;
    @BindView(R.id.lin_download)
    LinearLayout linDownload;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Empty or null means the item is not favourited. favSuccess and favCheckFaved set it,
     * delFavSuccess clears it to "", and the favourite click uses its emptiness to choose between
     * adding and deleting.
     */
    private String collectionId;

    private String newsId;
    private String title;
    /**
     * Pictures loaded so far, in pager order. A refresh swaps in the response's list and a
     * load-more appends to it; after either change the list is handed to the adapter again.
     */
    List<PictureBean> attachs = new ArrayList<>();
    /**
     * Index of the selected pager page. The counter text and the download button both read it.
     */
    private int currentPosition = 0;
    boolean isGone = false;//控制是否隐藏了顶部和底部

    /**
     * One-based index of the last requested page. It is incremented before each load-more request
     * and decremented again if that request fails.
     */
    int page = 1;
    /**
     * Page size sent with every page request.
     */
    int pageNum = 10;

    private String isform;
    private String formNotification;//来自推送
    private AsksNewImageAdapter asksImageAdapter;
    /**
     * Set only by the first-page response. Its total row count is the denominator of the "n/total"
     * counter and is also passed to the adapter.
     */
    PictureListBean pictureListBean;
    /**
     * Stays null until the detail response arrives; while it is null, sharing goes out without an
     * image URL.
     */
    private String thumbPath;
    FavUtil favUtil;
    /**
     * Collection type sent with every favourite check and add.
     */
    private String collectionType = "ALBUM";//图集

    /**
     * Most recent comment input dialog. The keyboard listener dismisses it once the measured
     * keyboard height drops to zero.
     */
    LeavaWordInputDialog leavaWordInputDialog;

    private RelativeLayout parentLayout;

    /**
     * Intent extras are read and ButterKnife binds before initView, because initView writes the
     * title into tvTitle and uses the bound views. initData then starts the network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_kan_bu_foot_pic_new);
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newsId");
        formNotification = getIntent().getStringExtra("formNotification");
        setTransparent(true);
        ButterKnife.bind(this);

        initView();
        initData();

        insertHistroy();

        MobclickAgent.onEvent(ImageListActivity.this, "page_tuji");
    }

    /**
     * Records this item in the browsing history with its id and title, an empty second argument
     * and a fixed type value.
     */
    private void insertHistroy() {
        ToolBox.insertHistroy(newsId, "", title, 4);
    }

    /**
     * Sets up the keyboard watcher, the pager, the tap-to-hide toggle and the favourite callbacks.
     * If the user is logged in it queries the favourite state, and if the activity was opened from
     * a notification it opens the comment list immediately.
     */
    private void initView() {
        parentLayout = findViewById(R.id.parentLayout);

        setListenerToRootView();

        tvTitle.setText(title);

        asksImageAdapter = new AsksNewImageAdapter(this);
        viewpager.setAdapter(asksImageAdapter);
        // currentPosition is still 0 here, so the pager always opens on the first picture.
        viewpager.setCurrentItem(currentPosition, false);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int oldPositon;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Updates the counter to position+1 over the total rows; selecting index 2 of 25 shows
            // "3/25". Landing on the last loaded index (for example 9 when 10 are loaded) requests
            // the next page.
            @Override
            public void onPageSelected(int position) {

                currentPosition = position;
                if (TextUtils.isEmpty(attachs.get(position).getRemark())) {
                    tvNum.setText((currentPosition + 1) + "/" + pictureListBean.getTotalRows());
                } else {
                    tvNum.setText((currentPosition + 1) + "/" + pictureListBean.getTotalRows());
                }

                if(currentPosition==attachs.size()-1){
                    getNextPageList();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    oldPositon = viewpager.getCurrentItem();
                }
            }
        });

        // Each tap flips between two modes. In one, the top bar and first bottom bar show. In the
        // other, they hide, the second bottom bar shows and the adapter hides its content. isGone
        // flips after the change, so the next tap reverses it.
        asksImageAdapter.setOnPhotoClickListener(new AsksNewImageAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick() {

                if (!isGone) {
                    linTop.setVisibility(View.GONE);
                    relaBootm.setVisibility(View.GONE);
                    relaBottom2.setVisibility(View.VISIBLE);
                    asksImageAdapter.setHideContent(true);

                } else if (isGone) {
                    linTop.setVisibility(View.VISIBLE);
                    relaBootm.setVisibility(View.VISIBLE);
                    relaBottom2.setVisibility(View.GONE);
                    asksImageAdapter.setHideContent(false);
                }

                isGone = !isGone;

            }
        });

        // The success and check callbacks keep collectionId, the icon and the label in step. A 401
        // response sends the user to the login route and re-checks the favourite state once that
        // screen returns.
        favUtil = new FavUtil(new FavUtil.FavResultListener() {
            @Override
            public void favSuccess(String collectId) {
                collectionId = collectId;
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_red_collected));
                tvCollect.setText("已收藏");
            }

            @Override
            public void delFavSuccess() {
                collectionId = "";
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_collect));
                tvCollect.setText("收藏");
            }

            @Override
            public void delFavFail() {

            }

            @Override
            public void favCheckFaved(String collectId) {
                collectionId = collectId;
                imageCollect.setImageDrawable(getResources().getDrawable(R.drawable.common_ic_red_collected));
                tvCollect.setText("已收藏");
            }

            @Override
            public void favCheckNotFaved() {
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_collect));
                tvCollect.setText("收藏");
            }

            @Override
            public void favFail() {

            }

            @Override
            public void fav401() {
                SchemaUtil.jumpWithResult(ImageListActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent intent) {
                        jianCeCollect();
                    }
                });
            }
        });

        // The favourite state is checked only for a logged-in user; otherwise the default icon
        // from the layout stays.
        if (isLogIn()) {
            jianCeCollect();
        }

        // A non-empty formNotification extra means the activity was opened from a push, so the
        // comment list dialog is shown straight away.
        if (!TextUtils.isEmpty(formNotification)) {
            LeaveWordDialog leaveWordDialog = new LeaveWordDialog(ImageListActivity.this, newsId);
            leaveWordDialog.setheight();
            leaveWordDialog.setIsGon();
            leaveWordDialog.show();
        }

    }

    /**
     * page is raised before the request is sent. If page 2 fails, onRequestFail puts it back to 1,
     * so the next trigger asks for page 2 again.
     */
    private void getNextPageList() {
        page++;
        mPresent.queryNewsImagePage(TAG_MORE, newsId, page, pageNum);
    }

    /**
     * Two independent requests: page 1 of the pictures under the refresh tag, and the item detail
     * for the share thumbnail.
     */
    private void initData() {
        mPresent.queryNewsImagePage(TAG_REFRESH, newsId, page, pageNum);
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
    }

    /**
     * 创建PresentView的实现类
     */
    @Override
    public KanBuFootPicNewPresent bindPresent() {
        return new KanBuFootPicNewPresent(this);
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    /**
     * Only a failed load-more rolls page back; a failed first load leaves it at 1.
     */
    @Override
    public void onRequestFail(String requestTag, String msg) {
        super.onRequestFail(requestTag, msg);
        if (TAG_MORE.equals(requestTag)) {
            page--;
        }
    }

    @Override
    public void onNetError(String requestTag, String msg) {
        // Network errors go through the same path, so they also roll back a failed load-more page.
        onRequestFail(requestTag, msg);
    }

    @Override
    public void onRequestSuccess(String requestTag, Object listData) {

        // First page. A null response, or one with no pictures, shows a "no longer exists" toast
        // and finishes the activity 500 ms later.
        if (requestTag.equals(TAG_REFRESH)) {
            if (listData != null) {
                pictureListBean = (PictureListBean) listData;
                // The adapter is given the total row count before the data, so it knows the full
                // gallery size.
                asksImageAdapter.setAllSize(pictureListBean.getTotalRows());
                if (pictureListBean != null) {
                    if (!CollectionsTool.isEmpty(pictureListBean.getData())) {
                        attachs = pictureListBean.getData();
                        asksImageAdapter.setData(attachs);
                        asksImageAdapter.notifyDataSetChanged();
                        if (attachs.size() > 0) {
                            if (TextUtils.isEmpty(attachs.get(0).getRemark())) {
                                // After a refresh the counter starts at "1/total", matching the
                                // pager's first page.
                                tvNum.setText((1) + "/" + pictureListBean.getTotalRows());
                            } else {
                                tvNum.setText((1) + "/" + pictureListBean.getTotalRows());
                            }
                        }
                    } else {
                        ToastUtils.showMessageShort("此内容已不存在");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }
            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        } else if (requestTag.equals(TAG_MORE)) {
            // Load-more appends to attachs and refreshes the adapter. An empty page is ignored,
            // and page keeps its incremented value.
            if (listData != null) {
                PictureListBean bean = (PictureListBean) listData;
                if (bean != null) {
                    if (!CollectionsTool.isEmpty(bean.getData())) {
                        attachs.addAll(bean.getData());
                        asksImageAdapter.setData(attachs);
                        asksImageAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestTag.equals(TAG_GET_DETAIL_NEW)) {
            if (listData != null) {
                DetailNewBean detailNewBean = (DetailNewBean) listData;

                if (detailNewBean != null) {
                    thumbPath = detailNewBean.getThumbPath();
                }
            }
        }
    }

    /**
     * Handles the bottom bar and back button; the download icon and the download row share one
     * branch.
     */
    @OnClick({R.id.image_balck, R.id.image_shre, R.id.lin_edit, R.id.lin_comment, R.id.lin_colect, R.id.lin_share, R.id.image_download, R.id.lin_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_balck:
                finish();
                break;
            // Does nothing until at least one picture has loaded. The link is the gallery URL base
            // followed by newsId. The dialog offers a fixed set of share targets plus a copy
            // button, which is handled here by copying that link.
            case R.id.lin_share://底部分享
                if (CollectionsTool.isEmpty(attachs)) {
                    return;
                }
                ShareRequest shareRequest = new ShareRequest()
                        .content("分享图集").title(title);
                Logger.e("图集的缩略图是==" + thumbPath);
                if (thumbPath != null) {
                    shareRequest.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
                }
                String link = WebUrlUtils.URL_TUJI() + newsId;
                shareRequest.link(link)
                        .customBtn(
                                ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT,
                                ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO,
                                ExtraBtnType.INDEX_COPY
                        )
                        .shareType(ShareType.TYPE_WEB)
                        .shareDialogClick(new ShareDialogClick() {
                            @Override
                            public void onShareViewClick(int index) {
                                if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                    copyUrl(link);
                                }
                            }
                        })
                        .excute(ImageListActivity.this);

                break;
            // A logged-in user gets the input dialog at once. Otherwise the login screen opens
            // first, and the dialog appears when that screen returns a result.
            case R.id.lin_edit://底部写评论
                if (isLogIn()) {
                    showDialog();
                } else {
                    SchemaUtil.jumpWithResult(ImageListActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                        @Override
                        public void activityResult(Intent intent) {
                            showDialog();
                        }
                    });
                    return;
                }
                break;
            case R.id.lin_comment://底部评论数
                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(ImageListActivity.this, newsId);
                leaveWordDialog.setheight();
                leaveWordDialog.setIsGon();
                leaveWordDialog.show();
                break;
            // Chooses add or delete from whether a collection id is held. The FavUtil callbacks
            // then update collectionId, so the next click does the opposite.
            case R.id.lin_colect:
                if (TextUtils.isEmpty(collectionId)) {
                    addCollect();
                } else {
                    deleteCollect();
                }
                break;
            // Downloads the original file of the picture now shown, prefixed with the resource
            // host stored under the HOST_RES preference.
            case R.id.image_download:
            case R.id.lin_download:
                if (CollectionsTool.isEmpty(attachs)) {
                    return;
                }
                ToolBox.downLoadImg(ImageListActivity.this, SharedPreferenceUtil.getString("HOST_RES") + attachs.get(currentPosition).getOriFilePath());
                break;
        }
    }

    /**
     * Builds a fresh input dialog each time and keeps it in the field for the keyboard listener.
     * After a comment is posted, it broadcasts REFRESHLIST over RxBus and opens the comment list.
     */
    private void showDialog() {
        leavaWordInputDialog = new LeavaWordInputDialog(ImageListActivity.this, newsId, "");

        leavaWordInputDialog.setOnUpdateValueListener(new LeavaWordInputDialog.OnUpdateValueListener() {
            @Override
            public void update() {
                RxBus.get().post("REFRESHLIST", "刷新列表");
                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(ImageListActivity.this, newsId);
                leaveWordDialog.setheight();
                leaveWordDialog.setIsGon();
                leaveWordDialog.show();
            }
        });
        leavaWordInputDialog.show();
    }

    private void copyUrl(String link) {
        ToolBox.copy(this, link);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * The login check is repeated here because this is also called from the login-return callback.
     */
    private void jianCeCollect() {
        if (isLogIn()) {
            favUtil.checkCollect(newsId, collectionType);
        }
    }

    private void addCollect() {
        favUtil.addCollect(newsId, collectionType, null, null);
    }

    private void deleteCollect() {
        favUtil.delCollect(collectionId);
    }

    /**
     * On every layout pass, heightDiff is the root view height minus the visible window frame
     * height. The status bar height, read through reflection, is then subtracted from it. Example:
     * a 1920 root with a 1848 visible frame gives 72; with a 72 status bar the result is 0, and
     * the input dialog is dismissed.
     */
    private void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView();
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                parentLayout.getWindowVisibleDisplayFrame(r);

                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                // The reset to 0 here lasts only if the reflection lookup below fails; on success
                // the lookup overwrites it on every pass.
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    statusBarHeight = 0;
                }

                try {
                    // Reads the platform's internal status_bar_height dimen id through reflection
                    // and converts it to pixels. On any exception, statusBarHeight keeps its
                    // previous value, which starts at 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                final int h = heightDiff - statusBarHeight;

                Log.e("键盘", "keyboard height(单位像素) = " + h);
                if (h == 0) {
                    //弹出软件盘 点击其他区域 该软件盘消失。
                    if (leavaWordInputDialog != null && leavaWordInputDialog.isShowing())
                        leavaWordInputDialog.dismiss();
                }
            }
        });

    }

}
