/*
 * Shows a bottom-anchored dialog whose rows are a fixed first row, an optional iLike row and the
 * user's other playlists, fetched when the dialog is constructed. The constructor sizes the
 * window, wires the RecyclerView, then starts an RxJava request whose results are tagged with a
 * row type (1 fixed row, 2 iLike, 3 other playlists) and handed to Add2BDDialogAdapter. The
 * adapter keeps the same list object as mList, so mList indexes match adapter positions. Row taps
 * come back through the adapter's listener, pass one shared one-second debounce, and go to the
 * caller's Add2BDDialogListener.
 */
package com.ft.common.weidght.bodan;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Add2BDDialog extends Dialog implements Add2BDDialogAdapter.AddBDDialogItemClickListener {
    private Context mContext;
    private ImageView image_close;
    private RecyclerView recyclerview;
    private Add2BDDialogAdapter add2BDDialogAdapter;
    private List<AddBdBaseBean> mBeans = new ArrayList<>();
    /**
     * Rows in display order; after setData the adapter holds this same object, which is what lets
     * clickOtherBd index it with an adapter position.
     */
    private List<AddBdBaseBean> mList = new ArrayList<>();
    Add2BDDialogListener add2BDDialogListener;

    public Add2BDDialog(Context context, Add2BDDialogListener listener) {
        super(context, R.style.common_bottom_to_top_dialog);
        this.mContext = context;
        add2BDDialogListener = listener;
        // initView runs here, so the playlist request starts as soon as the dialog is created,
        // before show() is called.
        initView();
    }

    private void initView() {
        // Any failure in layout setup or data init is printed and swallowed, leaving the dialog
        // partly built.
        try {
            setContentView(R.layout.common_dialog_add2bd);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is the ToolBox display height minus 18; with gravity BOTTOM the sheet rises
            // from the bottom edge and leaves that strip uncovered at the top.
            lp.height = ToolBox.getDisplayHeight() - 18;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        recyclerview = findViewById(R.id.recyclerview);
        image_close = findViewById(R.id.image_close);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        add2BDDialogAdapter = new Add2BDDialogAdapter(mContext);
        recyclerview.setAdapter(add2BDDialogAdapter);
        // The dialog registers itself, so every row tap passes through isFastDoubleClick before
        // reaching the caller.
        add2BDDialogAdapter.setAddBDDialogItemClickListener(this);
        fixData();
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void fixData() {
        queryMyPlayList();
    }

    /**
     * Appends to the adapter's list; once setData has run that list is mList itself, so the row
     * also lands in mList.
     */
    public void addData(AddBdBaseBean bean) {
        if (add2BDDialogAdapter != null) {
            add2BDDialogAdapter.addData(bean);
        }
    }

    @Override
    public void dismiss() {
        // Exceptions thrown while dismissing the window are dropped without logging.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        try {
            // Exceptions thrown while showing the window, such as a window token error, are
            // dropped without logging.
            super.show();
        } catch (Exception e) {

        }
    }

    //防抖处理，1000ms内不能重复点击。
    private long lastClickTime;

    /**
     * Returns true when the last accepted click was under 1000 ms ago; only accepted clicks move
     * lastClickTime. Example: accepted at 5000, a tap at 5400 gives 400 and is ignored, a tap at
     * 6100 gives 1100 and is accepted. A gap of zero or less counts as a new click. All three
     * handlers share this state, so a tap on one row also blocks another row.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long spaceTime = time - lastClickTime;
        if (0 < spaceTime && spaceTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void clickAddDb() {
        if(isFastDoubleClick()){
            return;
        }
        if (add2BDDialogListener != null) {
            add2BDDialogListener.clickAddBd();
        }
    }

    @Override
    public void clickRedBd() {
        if(isFastDoubleClick()){
            return;
        }
        if (add2BDDialogListener != null) {
            add2BDDialogListener.clickRedBd();
        }
    }

    @Override
    public void clickOtherBd(int position) {
        if(isFastDoubleClick()){
            return;
        }
        if (add2BDDialogListener != null) {
            if(!CollectionsTool.isEmpty(mList)){
                // The caller receives the favorites id of the row at position, cast to int, not
                // the position; position counts the type 1 and type 2 rows ahead of it.
                add2BDDialogListener.clickOtherBd((int) mList.get(position).getFavorites().getId());
            }
        }
    }

    /**
     * Resets the list to just the type 1 placeholder before the request, so it always sits at
     * index 0. On success the adapter receives the full list; on an error it receives the
     * placeholder alone.
     */
    private void queryMyPlayList() {
        // Clearing first means a repeat call rebuilds the rows instead of appending to the
        // previous ones.
        mList.clear();
        AddBdBaseBean redBdHoldBean = new AddBdBaseBean();
        redBdHoldBean.setType(1);
        mList.add(redBdHoldBean);

        String countUrl = CommonUrlPath.POST_FAV_QUERYPLAYLIST;
        Net.getService(CommonApiService.class).queryMyPlayList(countUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<UserAllPlayListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<UserAllPlayListBean> error) {
                        if (error != null) {
                            if (error.isSuccess()) {
                                UserAllPlayListBean userAllPlayListBean = error.getData();
                                // When present, the iLike entry sits right after the placeholder,
                                // at index 1.
                                if (userAllPlayListBean.getiLike() != null) {
                                    AddBdBaseBean item = userAllPlayListBean.getiLike();
                                    item.setType(2);
                                    mList.add(item);
                                }
                                if (!CollectionsTool.isEmpty(userAllPlayListBean.getPlayListInfos())) {
                                    List<AddBdBaseBean> playListInfos = userAllPlayListBean.getPlayListInfos();
                                    // Each playlist object from the response is retagged 3 in
                                    // place and appended in the order the server returned.
                                    for (AddBdBaseBean item : playListInfos) {
                                        item.setType(3);
                                        mList.add(item);
                                    }
                                }
                                if (add2BDDialogAdapter != null) {
                                    // The adapter gets the reference to mList, not a copy.
                                    add2BDDialogAdapter.setData(mList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (add2BDDialogAdapter != null) {
                            add2BDDialogAdapter.setData(mList);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface Add2BDDialogListener {
        void clickAddBd();

        void clickRedBd();

        /**
         * Receives the favorites id chosen in clickOtherBd, whatever the parameter name says.
         */
        void clickOtherBd(int position);
    }
}
