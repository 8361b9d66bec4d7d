/*
 * Lists the user's own study items and lets the user reorder them by drag, delete them one by one,
 * open one, or start a new one. On every onResume the activity asks the presenter for page 1 with
 * up to 999 rows, and the TAG_GET_MINE_WORK reply rebuilds the adapter in fixMineList. openEdit
 * attaches an ItemTouchHelper. Confirming sends the ids in their current order under
 * TAG_SORT_MYWORK, and a successful reply closes edit mode and reloads. Deletes are queued in
 * removing, so each reply can take its row off the local list in the order the requests were sent.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGuiDoHomeworkMineAdapter;
import com.ft.course.bean.Recitation;
import com.ft.course.bean.YiGuiMineWorkBean;
import com.ft.course.fina.OnStartDragListener;
import com.ft.course.presenter.YiGuiMineWorkPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 我的功课列表
 */
public class YiGuiMineWorkActivity extends BaseSLActivity<YiGuiMineWorkPresenter> implements OnStartDragListener {

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.re_vbt)
    RelativeLayout reVbt;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    @BindView(R2.id.v)
    RelativeLayout v;
    @BindView(R2.id.recylerview_mywork)
    RecyclerView recylerviewMywork;
    @BindView(R2.id.tv_newwork)
    TextView tvNewwork;
    @BindView(R2.id.re_mine)
    RelativeLayout reMine;

    /**
     * Request tags passed to the presenter and matched with == in the success and fail callbacks.
     */
    private static final String TAG_GET_MINE_WORK = "TAG_GET_MINE_WORK";
    private static final String TAG_REMOVE_WORK = "TAG_REMOVE_WORK";
    private static final String TAG_SORT_MYWORK = "TAG_SORT_MYWORK";

    /**
     * Null until the first non-empty list arrives; every non-empty load replaces it with a new
     * adapter.
     */
    YiGuiDoHomeworkMineAdapter mineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yiguiminewrok);
        ButterKnife.bind(this);

        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);

        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNewwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YiGuiMineWorkActivity.this, YiGuiHomeworkCreateActivity.class));
            }
        });

        // Confirm ends an edit. With rows, it sends every id in the displayed order; for example,
        // rows reordered to ids 7, 3, 5 are sent as [7, 3, 5], and the buttons change back only
        // when the sort succeeds. With no rows, it only restores the buttons and sends no request.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineAdapter != null && !CollectionsTool.isEmpty(mineAdapter.getData())) {
                    List<Long> ids = new ArrayList<>();
                    for (int i = 0; i < mineAdapter.getData().size(); i++) {
                        ids.add(mineAdapter.getData().get(i).getId());
                    }
                    mPresent.sortMyRecitatio(TAG_SORT_MYWORK, ids);
                } else {
                    tvNewwork.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEdit();
            }
        });

        MobclickAgent.onEvent(this, "page_wodegongke");
    }


    @Override
    public YiGuiMineWorkPresenter bindPresent() {
        return new YiGuiMineWorkPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // Replies are dispatched by tag; a reply with any other tag is ignored.
        if (tag == TAG_GET_MINE_WORK) {
            fixMineList((YiGuiMineWorkBean) o);
        } else if (tag == TAG_REMOVE_WORK) {
            // The queue is polled before the adapter check, so its head is consumed even when the
            // list is already empty or the adapter is missing.
            Recitation removed = removing.poll();
            if (mineAdapter != null && !CollectionsTool.isEmpty(mineAdapter.getData())) {
                List<Recitation> data = mineAdapter.getData();
                // The delete is mirrored locally on the row saved in deleteIem instead of
                // reloading the list.
                data.remove(removed);
                mineAdapter.setData(data);
                if (CollectionsTool.isEmpty(data)) {
                    tvNewwork.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                    tvConfirm.setVisibility(View.GONE);
                }
            }
        } else if (tag == TAG_SORT_MYWORK) {
            // After a successful sort, the list is queried again through the presenter instead of
            // keeping the local order.
            closeEdit();
            mPresent.queryMyRecitation(TAG_GET_MINE_WORK, 1, 999);
        }
    }

    private void fixMineList(YiGuiMineWorkBean base) {
        // A null reply and an empty list both take the else branch, which hides the list and the
        // edit buttons but keeps the current adapter object.
        if (base != null && !CollectionsTool.isEmpty(base.getData())) {
            Logger.e("列表数据不为空");
            // A fresh adapter is made on every non-empty load, and edit mode is forced off along
            // with the matching button states.
            mineAdapter = new YiGuiDoHomeworkMineAdapter(YiGuiMineWorkActivity.this);
            recylerviewMywork.setLayoutManager(new LinearLayoutManager(this));
            recylerviewMywork.setAdapter(mineAdapter);
            recylerviewMywork.setVisibility(View.VISIBLE);
            mineAdapter.setEdit(false);
            tvEdit.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvNewwork.setVisibility(View.VISIBLE);
            mineAdapter.setData(base.getData());
            mineAdapter.setDoHomeWorkMineAdapterListener(new YiGuiDoHomeworkMineAdapter.DoHomeWorkMineAdapterListener() {
                @Override
                public void deleteIem(int postion) {
                    // Kept for the TAG_REMOVE_WORK success, which removes this row from the
                    // local list.
                    removing.add(mineAdapter.getData().get(postion));
                    // The long id is narrowed to int for the remove call; the row stays on screen
                    // until the reply arrives.
                    mPresent.removeRecitationById(TAG_REMOVE_WORK, (int) mineAdapter.getData().get(postion).getId());
                }

                @Override
                public void clickItem(int postion) {
                    // The row's id is passed to the detail route as a string.
                    ARouter.getInstance().build("/course/yiguimyworkdetail").withString("id", mineAdapter.getData().get(postion).getId() + "").navigation();
                }
            });
        } else {
            recylerviewMywork.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            Logger.e("列表数据为空");

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the screen returns to the
        // front, for example after the create screen closes.
        mPresent.queryMyRecitation(TAG_GET_MINE_WORK, 1, 999);
    }

    /**
     * 开启编辑功能
     */
    private void openEdit() {
        // Without an adapter, which means no rows have loaded yet, edit mode does not start.
        if (mineAdapter == null) {
            return;
        }
        mineAdapter.setEdit(true);
        tvConfirm.setVisibility(View.VISIBLE);
        tvNewwork.setVisibility(View.GONE);
        //启动拖拽
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //上下拖拽，向右滑动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                //交换位置
                Collections.swap(mineAdapter.getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                //通知视图刷新位置
                mineAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                // The swap and the notify above already perform the move; returning false only
                // means the helper's onMoved callback is not invoked.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // A swipe only redraws the row at its position, so swiping never deletes an item.
                mineAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                //允许滑动
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //长按开始拖动
                return true;
            }
        });
        helper.attachToRecyclerView(recylerviewMywork);
        // Passing this activity lets the adapter start a drag through onStartDrag, which uses the
        // helper created above.
        mineAdapter.setOnStartDragListener(YiGuiMineWorkActivity.this);
    }

    /**
     * 关闭编辑
     */
    private void closeEdit() {
        if (mineAdapter == null) {
            return;
        }
        mineAdapter.setEdit(false);
        tvConfirm.setVisibility(View.GONE);
        tvNewwork.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        // The drag listener is cleared before helper becomes null, so the adapter no longer holds
        // a route into onStartDrag once there is no helper.
        helper.attachToRecyclerView(null);
        mineAdapter.setOnStartDragListener(null);
        helper = null;

    }

    private ItemTouchHelper helper;
    /**
     * The rows whose delete waits for its reply, oldest first.
     */
    private final Queue<Recitation> removing = new LinkedList<>();

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // A failed delete discards the oldest queued row, so later replies still line up with
        // their rows; the row stays in the list.
        if (tag == TAG_REMOVE_WORK) {
            removing.poll();
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same path, so they also release a queued delete.
        onRequestFail(tag, msg);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Uses the helper created in openEdit, which is also the only place this listener is given
        // to the adapter.
        helper.startDrag(holder);
    }


}
