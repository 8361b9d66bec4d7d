/*
 * Screen for editing an existing entry: it opens with the title, id and item list passed in the
 * intent, and then works like the create screen. The item list can be reordered by dragging,
 * shortened by swiping or by the adapter's delete listener, and replaced from
 * YiGuiHomeworkChooseYiguiActivity. The adapter's data list is the shared state that all of these
 * change and that confirm reads. On done, the ids, title and the entry's id are posted through
 * CourseApiService.saveOrUpdateRecitatio, and the screen closes when the server reports success
 * with data. The activity itself acts as the adapter's OnStartDragListener.
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGiHomeworkCreateAdapter;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.fina.OnStartDragListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功课编辑
 */
public class YiGuiHomeworkEditActivity extends BaseSLActivity implements OnStartDragListener {

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.edit_title)
    EditText editTitle;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_done)
    TextView tvDone;
    @BindView(R2.id.r_title)
    RelativeLayout rTitle;
    @BindView(R2.id.rela_title)
    LinearLayout relaTitle;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.iv_addyigui)
    ImageView ivAddyigui;

    YiGiHomeworkCreateAdapter adapter;
    private ItemTouchHelper helper;
    private int requestCode = 100;
    /**
     * Initial title from the "title" extra; confirm reads the edited text from editTitle, not this
     * field.
     */
    private String title;
    /**
     * List received in the "list" extra; it becomes the adapter's data, so later edits change this
     * same list object.
     */
    private List<AndroidNews> list;
    /**
     * Taken from the "id" extra and sent unchanged with every save, linking the request to the
     * entry being edited.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yiguihomework_create);
        ButterKnife.bind(this);
        setTransparent(false);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new YiGiHomeworkCreateAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Used both by the adapter's delete callback and by onSwiped. It removes the item at pos
        // from the adapter's list and hands the same list back through setData, and does nothing
        // when the list is empty or null. For example, removing pos 0 from [A, B] leaves [B].
        final YiGiHomeworkCreateAdapter.YiGuiiHomeworkCreateListener deleteListener = new YiGiHomeworkCreateAdapter.YiGuiiHomeworkCreateListener() {
            @Override
            public void deleteIem(int pos) {
                List<AndroidNews> oldData = adapter.getData();
                if (CollectionsTool.isEmpty(oldData)) {
                    return;
                }
                oldData.remove(pos);
                adapter.setData(oldData);
            }
        };
        adapter.setYiGuiiHomeworkCreateListener(deleteListener);
        // These extras are read before the list is shown. If "title" or "id" is missing,
        // getStringExtra returns null, and a missing "list" passes null to setData.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        editTitle.setText(title);
        // Focus goes to the title field, which already holds the prefilled title.
        editTitle.requestFocus();
        list = (List<AndroidNews>) getIntent().getSerializableExtra("list");
        adapter.setData(list);
        //实现拖拽效果
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 拖拽标识：上下
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // 滑动标识：左右
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Rows can be dragged up or down and swiped left or right; a swipe in either
                // direction deletes the row.
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 第一个参数是自己，第二个参数是要去的地方。通过这样交换物理位置和替换对象，取得拖拽的效果。
                Collections.swap(adapter.getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // 刷新adapter
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // The list swap and the move notification happen above. Returning false means
                // ItemTouchHelper does not call onMoved. For example, dragging row 2 onto row 1
                // swaps entries 2 and 1.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // NO_POSITION is possible while a removal or data change is pending layout, and
                // such a swipe is ignored.
                int pos = viewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    deleteListener.deleteIem(pos);
                }
            }

            // 是否可拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                // A long press on any row starts a drag, in addition to drags the adapter starts
                // through onStartDrag.
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // 是否可滑动
                return true;
            }
        });
        // Attaching links the callback to the list; without it there is no dragging or swiping.
        helper.attachToRecyclerView(recyclerview);
        // 这句话表示具体的拖拽实现
        adapter.setOnStartDragListener(this);

    }

    private void initListener() {
        // Passes the current list, including edits made here, to the picker under "data". The cast
        // assumes the adapter's list is Serializable.
        ivAddyigui.setOnClickListener(v -> {
            List<AndroidNews> oldData = adapter.getData();
            Intent intent = new Intent(YiGuiHomeworkEditActivity.this, YiGuiHomeworkChooseYiguiActivity.class);
            intent.putExtra("data", (Serializable) oldData);
            startActivityForResult(intent, requestCode);
        });
        tvDone.setOnClickListener(v -> confirm());
        imageBalck.setOnClickListener(v -> finish());
    }

    /**
     * Checks that the trimmed title and the list are not empty, then collects the ids in the
     * list's on-screen order. For example, items 7 and 3, in that order, give ["7", "3"], which is
     * joined with "," by ToolBox.listToString.
     */
    private void confirm() {

        String title = editTitle.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMessageShort("请输入功课名称");
            return;
        }

        if (adapter == null || CollectionsTool.isEmpty(adapter.getData())) {
            ToastUtils.showMessageShort("请选择仪轨");
            return;
        }
        List<String> yigst = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            AndroidNews androidNews = adapter.getData().get(i);

            yigst.add(androidNews.getId() + "");
        }

        String url = CourseUrlPath.POST_SAVWORUPDATERECITATIO;
        Map<String, Object> params = new HashMap<>();
        params.put("sutIds", ToolBox.listToString(yigst, ","));
        params.put("title", editTitle.getText().toString().trim());
        // Sends the entry id from the intent alongside the ids and title, which ties this save to
        // the entry being edited.
        params.put("id", id);
        // The request runs on io and its results come back on the main thread, where finish() and
        // the toast are safe to call.
        Net.getService(CourseApiService.class)
                .saveOrUpdateRecitatio(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<Long> longBaseNetBean) {
                        // The screen closes only on a successful response that carries data.
                        // Otherwise it stays open; a failed request shows a message in onError.
                        if (longBaseNetBean != null && longBaseNetBean.isSuccess()) {
                            if (longBaseNetBean.getData() != null) {
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the request shows this toast and keeps the screen open with
                        // its edits.
                        ToastUtils.showMessageShort("保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is RESULT_OK, carries the picker's request code and has
        // an intent; its "data" list then replaces the adapter's list.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && data != null) {
            List<AndroidNews> result = (List<AndroidNews>) data.getSerializableExtra("data");
            adapter.setData(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, which editTitle's focus can leave open.
        ToolBox.hideSoftKeyBoard(this);
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is used; saving goes through Net directly.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this to begin a drag on a row, and it runs through the same helper and
        // callback as a long-press drag.
        helper.startDrag(viewHolder);
    }
}
