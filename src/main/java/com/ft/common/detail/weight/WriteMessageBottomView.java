/*
 * A bottom action bar for a detail page, with buttons to write a comment, share, collect or
 * subscribe, download and leave a message. onClick routes taps. Share and download go to
 * WrigeMessageBottomViewOnClickListener as numeric codes, and the message button goes to
 * OnLiuYanClickListener. Edit opens LeavaWordInputDialog. Collect either toggles a favourite
 * through FavUtil or, when special is true, adds or removes a course subscription over the
 * network. The favourite state lives in collectionId, which FavUtil callbacks set and clear and
 * which decides between add and delete; isAdded plays that role for subscriptions.
 */
package com.ft.common.detail.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.dialog.LeavaWordInputDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WriteMessageBottomView extends RelativeLayout implements View.OnClickListener {
    /**
     * Also sent as columnId in the course requests, used as the content id in favourite calls, and
     * passed to the comment dialog.
     */
    String idstr;//评论内容ID
    private Context mContext;
    private LinearLayout lin_edit;
    private LinearLayout lin_share;
    private LinearLayout lin_colect;
    private LinearLayout lin_download;
    private LinearLayout lin_Liuyan;
    private ImageView image_collect;
    private ImageView img_download;
    private TextView tv_collect;
    private boolean special;//收藏、订阅标识，true订阅
    private boolean isAdded;//是否已订阅
    /**
     * Passed to LeavaWordInputDialog with idstr; it starts as "", not null.
     */
    private String objType = "";
    String isform;
    LeavaWordInputDialog leavaWordInputDialog;

    /**
     * Clearing collectionId makes the new item count as not collected until a check reports
     * otherwise. Without this, the collect button could delete the previous item's favourite id.
     */
    public void setIdstr(String idstr) {
        this.idstr = idstr;
        collectionId = "";
    }

    public WrigeMessageBottomViewOnClickListener getWrigeMessageBottomViewOnClickListener() {
        return wrigeMessageBottomViewOnClickListener;
    }

    public void setWrigeMessageBottomViewOnClickListener(WrigeMessageBottomViewOnClickListener wrigeMessageBottomViewOnClickListener) {
        this.wrigeMessageBottomViewOnClickListener = wrigeMessageBottomViewOnClickListener;
    }

    WrigeMessageBottomViewOnClickListener wrigeMessageBottomViewOnClickListener;

    private OnLiuYanClickListener onLiuYanClickListener;

    public void setOnLiuYanClickListener(OnLiuYanClickListener onLiuYanClickListener) {
        this.onLiuYanClickListener = onLiuYanClickListener;
    }

    boolean isDownloaded;
    FavUtil favUtil;

    public boolean isSpecial() {
        return special;
    }

    /**
     * In collect mode (special false) this only stores the flags. The icon and label change here
     * only in subscription mode, and isAdded then decides whether a tap deletes or adds.
     */
    public void setSpecial(boolean special, boolean isAdded) {
        this.special = special;
        this.isAdded = isAdded;
        if (special) {
            if (isAdded) {
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_red_collected));
                tv_collect.setText("已订阅");
            } else {
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_review_collect));
                tv_collect.setText("订阅");
            }
        }
    }

    public void setShowCollect(boolean isShowCollect) {
        if (isShowCollect) {
            lin_colect.setVisibility(View.VISIBLE);
        } else {
            lin_colect.setVisibility(View.GONE);
        }
    }

    public void setShowLy(boolean isShowLy) {
        if (isShowLy) {
            lin_Liuyan.setVisibility(VISIBLE);
        } else {
            lin_Liuyan.setVisibility(GONE);
        }
    }

    /**
     * Only "home", "dowork" and "gongxiu" make the download button visible. Any other value, null
     * or "" leaves its visibility as the layout set it, and nothing here hides it.
     */
    public void setIsform(String isform) {
        this.isform = isform;
        if (!TextUtils.isEmpty(isform)) {
            if (isform.equals("home")) {
                lin_download.setVisibility(VISIBLE);
            }
            if (isform.equals("dowork")) {
                lin_download.setVisibility(VISIBLE);
            }
            if (isform.equals("gongxiu")) {
                lin_download.setVisibility(VISIBLE);
            }
        }
    }

    public void setIsGoneShare(boolean isGoneShare) {
        if (isGoneShare) {
            lin_share.setVisibility(GONE);
        } else {
            lin_share.setVisibility(VISIBLE);
        }
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * This replaces the listener that initView set on lin_download, so later download taps run
     * this closure. The closure captures the argument, so when it is true, taps do nothing.
     */
    public void setIsDownloaded(final boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
        if (isDownloaded) {
            img_download.setImageResource(R.drawable.common_ic_review_downloaded);
        } else {
            img_download.setImageResource(R.drawable.common_ic_review_download);
        }

        lin_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDownloaded && wrigeMessageBottomViewOnClickListener != null) {
                    wrigeMessageBottomViewOnClickListener.click(1);
                }
            }
        });
    }

    /**
     * The favourite check runs only for a logged-in user outside subscription mode. It reads idstr
     * and special, so call setIdstr and setSpecial before this. Its result arrives through
     * favCheckFaved or favCheckNotFaved.
     */
    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
        if (ToolBox.isLogIn() && !special) {
            jianCeCollect();
        }
    }

    public WriteMessageBottomView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public WriteMessageBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public WriteMessageBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Registers this view as the click handler for all five buttons and creates the one FavUtil
     * whose callbacks keep collectionId, the icon and the label in step.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_bottom_writemess, this);
        lin_edit = (LinearLayout) findViewById(R.id.lin_edit);
        lin_share = (LinearLayout) findViewById(R.id.lin_share);
        lin_colect = (LinearLayout) findViewById(R.id.lin_colect);
        image_collect = (ImageView) findViewById(R.id.image_collect);
        lin_download = (LinearLayout) findViewById(R.id.lin_download);
        lin_Liuyan = (LinearLayout) findViewById(R.id.lin_Liuyan);
        img_download = (ImageView) findViewById(R.id.img_download);
        tv_collect = (TextView) findViewById(R.id.tv_collect);

        lin_edit.setOnClickListener(this);
        lin_share.setOnClickListener(this);
        lin_colect.setOnClickListener(this);
        lin_download.setOnClickListener(this);
        lin_Liuyan.setOnClickListener(this);

        favUtil = new FavUtil(new FavUtil.FavResultListener() {
            @Override
            public void favCheckFaved(final String id) {
                // Storing the returned id means the next collect tap calls delCollect with it
                // rather than adding again.
                collectionId = id;
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_red_collected));
                if (special) {
                    tv_collect.setText("已订阅");
                } else {
                    tv_collect.setText("已收藏");
                }
            }

            @Override
            public void favCheckNotFaved() {
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_review_collect));
                if (special) {
                    tv_collect.setText("订阅");
                } else {
                    tv_collect.setText("收藏");
                }
            }

            @Override
            public void favSuccess(final String id) {
                collectionId = id;
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_red_collected));
                if (special) {
                    tv_collect.setText("已订阅");
                } else {
                    tv_collect.setText("已收藏");
                }
            }

            @Override
            public void favFail() {

            }

            @Override
            public void delFavSuccess() {
                // With the id cleared, the next collect tap adds the favourite again.
                collectionId = "";

                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_review_collect));
                if (special) {
                    tv_collect.setText("订阅");
                } else {
                    tv_collect.setText("收藏");
                }
            }

            @Override
            public void delFavFail() {

            }

            @Override
            public void fav401() {
                // On a 401 from a favourite call, this opens the login screen and re-runs the
                // check when it returns. getContext() must be an Activity for this cast.
                SchemaUtil.jumpWithResult((Activity) getContext(), "/user/login",
                        new SchemaUtil.OnActivityResultInterface() {
                            @Override
                            public void activityResult(Intent data) {
                                jianCeCollect();
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_Liuyan) {//写留言
            if (onLiuYanClickListener != null) {
                onLiuYanClickListener.click(v);
            }
        } else if (id == R.id.lin_edit) {//写留言
            clickEdit();
        } else if (id == R.id.lin_share) {//分享
            if (wrigeMessageBottomViewOnClickListener != null) {
                wrigeMessageBottomViewOnClickListener.click(2);
            }
        } else if (id == R.id.lin_colect) {//收藏
            // Collect mode: an empty collectionId adds, a stored one deletes. Subscription mode
            // when logged in: isAdded true deletes and false adds. When logged out, the login
            // screen opens first. After it returns, the same isAdded test runs, reading the flag's
            // value at that moment.
            if (!isSpecial()) {
                if (TextUtils.isEmpty(collectionId)) {
                    addCollect();
                } else {
                    deleteCollect();
                }
            } else {
                if (ToolBox.isLogIn()) {
                    if (isAdded) {
                        deleteMyCourse();
                    } else {
                        add2MyCourse();
                    }
                } else {
                    // This login jump starts from APPConfig.getContext(), while the fav401 path
                    // uses the view's own context.
                    SchemaUtil.jumpWithResult(APPConfig.getContext(), "/user/login", new SchemaUtil.OnActivityResultInterface() {
                        @Override
                        public void activityResult(Intent data) {
                            if (isAdded) {
                                deleteMyCourse();
                            } else {
                                add2MyCourse();
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.lin_download) {//下载
            // Same guard as the listener from setIsDownloaded, for when that method was never
            // called.
            if (wrigeMessageBottomViewOnClickListener != null && !isDownloaded) {
                wrigeMessageBottomViewOnClickListener.click(1);
            }
        }
    }

    /**
     * Null or "" means not collected; TextUtils.isEmpty treats both the same in onClick.
     */
    private String collectionId;
    private String collectionType;

    private void jianCeCollect() {
        favUtil.checkCollect(idstr, collectionType);
    }

    private void addCollect() {
        favUtil.addCollect(idstr, collectionType, null, null);
    }

    private void deleteCollect() {
        favUtil.delCollect(collectionId);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // Despite the name, this dismisses the comment input dialog if it is showing; it does
        // nothing otherwise.
        if (leavaWordInputDialog != null && leavaWordInputDialog.isShowing()) {
            leavaWordInputDialog.dismiss();
        }
    }


    public void clickEdit() {
        // A new dialog is built only when none is showing, so repeated taps never stack two
        // dialogs. Each new dialog takes the current idstr and objType.
        if (leavaWordInputDialog == null || !leavaWordInputDialog.isShowing()) {
            leavaWordInputDialog = new LeavaWordInputDialog(mContext, idstr, objType);
            leavaWordInputDialog.setOnUpdateValueListener(new LeavaWordInputDialog.OnUpdateValueListener() {
                @Override
                public void update() {
                    if (wrigeMessageBottomViewOnClickListener != null) {
                        // Type 3 tells the host that a comment was submitted so it can refresh.
                        wrigeMessageBottomViewOnClickListener.click(3);
                    }
                }
            });

            leavaWordInputDialog.show();
        }
    }

    private void deleteMyCourse() {
        RequestParams params = new RequestParams();
        params.put("columnId", idstr);
        // The request runs on an IO thread and delivers its result on the main thread, because the
        // success handler updates views.
        Net.getService(CommonApiService.class).deleteMycourse(CommonUrlPath.DELETE_MY_COURSE, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseNetBean<Integer>>() {
            @Override
            public void accept(BaseNetBean<Integer> bean) throws Exception {
                ToastUtils.showMessageShort("已取消订阅");
                isAdded = false;
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_review_collect));
                tv_collect.setText("订阅");

                // These RxBus posts tell subscribers on the "mine" and "recommend" course lists to
                // reload, so they match the new subscription state.
                RxBus.get().post("REFRESHLIST", "REFRESH_COURSE_MINE");
                RxBus.get().post("REFRESHLIST_RECOMMEND", "REFRESH_COURSE_RECOMMEND");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void add2MyCourse() {
        RequestParams params = new RequestParams();
        params.put("columnId", idstr);
        Net.getService(CommonApiService.class).add2MyCourse(CommonUrlPath.ADD_TO_MY_COURSE, params.paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseNetBean<Long>>() {
            @Override
            public void accept(BaseNetBean<Long> bean) throws Exception {
                // Setting isAdded makes the next collect tap in subscription mode call
                // deleteMyCourse.
                isAdded = true;

                if (special) {
                    ToastUtils.showMessageShort("已订阅");
                    tv_collect.setText("已订阅");
                } else {
                    tv_collect.setText("已收藏");
                    ToastUtils.showMessageShort("已收藏");
                }
                image_collect.setImageDrawable(mContext.getDrawable(R.drawable.common_ic_red_collected));

                RxBus.get().post("REFRESHLIST", "REFRESH_COURSE_MINE");
                RxBus.get().post("REFRESHLIST_RECOMMEND", "REFRESH_COURSE_RECOMMEND");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Receives the tapped message button view; onClick calls it only when a listener is set.
     */
    public interface OnLiuYanClickListener {
        void click(View view);
    }

    public interface WrigeMessageBottomViewOnClickListener {
        void click(int type);//1下载 2分享 3留言更新
    }
}
