/*
 * Shows two lists: a fixed list loaded once by fetchData, and the user's own list, reloaded on
 * each onResume. The own list can enter edit mode, where rows are dragged to reorder; confirm
 * sends the new id order, and on success edit mode closes and the list reloads. A deleted row
 * waits in removing and leaves the list only when the server replies. All replies arrive through
 * onRequestSuccess, onRequestFail or onNetError and are told apart by tag.
 */
package com.ft.course.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.YiGuiHomeworkCreateActivity;
import com.ft.course.adapter.YiGiSysItemAdapter;
import com.ft.course.adapter.YiGuiDoHomeworkMineAdapter;
import com.ft.course.bean.Recitation;
import com.ft.course.bean.YiGuiMineWorkBean;
import com.ft.course.fina.OnStartDragListener;
import com.ft.course.presenter.YiGuiDoHomeworkPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class YiGuiDoHomeworkFragment extends BaseLazyFragment<YiGuiDoHomeworkPresenter> implements OnStartDragListener {
    /**
     * The own-list tag is also reused for the reload after a sort succeeds.
     */
    private final static String TAG_GET_SYS_WORK = "TAG_GET_SYS_WORK";
    private final static String TAG_GET_MINE_WORK = "TAG_GET_MINE_WORK";

    private final static String TAG_REMOVE_WORK = "TAG_REMOVE_WORK";
    private final static String TAG_SORT_MYWORK = "TAG_SORT_MYWORK";

    @BindView(R2.id.tv_system)
    TextView tvSystem;
    @BindView(R2.id.recylerview_systemwork)
    RecyclerView recylerviewSystemwork;
    @BindView(R2.id.re_mine)
    RelativeLayout reMine;
    @BindView(R2.id.re_system)
    RelativeLayout reSystem;
    @BindView(R2.id.tv_mine)
    TextView tvMine;
    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.recylerview_mywork)
    RecyclerView recylerviewMywork;
    @BindView(R2.id.tv_newwork)
    TextView tvNewwork;


    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_yigui_dohomework;
    }

    /**
     * Only wires click listeners; both lists are filled later from presenter replies.
     */
    @Override
    public void initiatedView() {
        initListener();
    }

    @Override
    public void fetchData() {
        // Only the fixed list is loaded here; the own list loads in onResume.
        mPresent.querySysRecitation(TAG_GET_SYS_WORK);

    }

    @Override
    public YiGuiDoHomeworkPresenter bindPresent() {
        return new YiGuiDoHomeworkPresenter(this);
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEdit();
            }
        });
        tvNewwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user opens the create screen at once; otherwise login opens first
                // and the create screen opens from its result callback, which also logs an extra
                // event.
                if (isLogIn()) {
                    startActivity(new Intent(mContext, YiGuiHomeworkCreateActivity.class));
                } else {
                    SchemaUtil.jumpWithResult(mContext, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                        @Override
                        public void activityResult(Intent data) {
                            startActivity(new Intent(mContext, YiGuiHomeworkCreateActivity.class));
                            MobclickAgent.onEvent(getActivity(),"btn_zijiangognke");
                        }
                    });
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing to sort, confirm just restores the buttons and sends no request.
                if (mineAdapter == null || CollectionsTool.isEmpty(mineAdapter.getData())) {
                    tvNewwork.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                    return;
                }
                // Ids follow the current, possibly dragged, order. Example: after dragging row c
                // above a and b, the list sent is [c, a, b].
                List<Long> idlist = new ArrayList<>();
                for (int i = 0; i < mineAdapter.getData().size(); i++) {
                    idlist.add(mineAdapter.getData().get(i).getId());
                }
                mPresent.sortMyRecitatio(TAG_SORT_MYWORK, idlist);
            }
        });
        MobclickAgent.onEvent(getActivity(),"page_yiguiji_zuogongke");
    }

    @Override
    public void onRequestStart(String tag) {

    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Tags are compared by reference, so each branch matches only the constant object sent
        // with the request.
        if (tag == TAG_GET_SYS_WORK) {
            List<AndroidNews> androidNewses = (List<AndroidNews>) data;
            fixSysRecylerview(androidNewses);
        } else if (tag == TAG_GET_MINE_WORK) {
            YiGuiMineWorkBean yiGuiMineWorkBean = (YiGuiMineWorkBean) data;
            fixMineList(yiGuiMineWorkBean);
        } else if (tag == TAG_REMOVE_WORK) {
            // Pairs each reply with the oldest pending row, which is right only if replies return
            // in the order the deletes were sent.
            Recitation removed = removing.poll();
            if (mineAdapter == null || CollectionsTool.isEmpty(mineAdapter.getData())) {
                return;
            }
            List<Recitation> list = mineAdapter.getData();
            // Removes the row recorded in deleteIem once the server replies, wherever it is now.
            list.remove(removed);
            mineAdapter.setData(list);
            // Once the last row is gone, edit and confirm hide and only the new button stays.
            if (CollectionsTool.isEmpty(list)) {
                tvNewwork.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
            }
        } else if (tag == TAG_SORT_MYWORK) {
            // Leave edit mode first, then reload the own list from page 1.
            closeEdit();
            mPresent.queryMyRecitation(TAG_GET_MINE_WORK, 1, 999);

        }
    }

    /**
     * Null until the first non-empty own-list reply; openEdit, closeEdit, confirm and the delete
     * reply all test for null.
     */
    YiGuiDoHomeworkMineAdapter mineAdapter;

    private void fixMineList(YiGuiMineWorkBean yiGuiMineWorkBean) {
        // A null or empty reply hides the list and edit buttons but keeps any old adapter.
        if (yiGuiMineWorkBean == null || CollectionsTool.isEmpty(yiGuiMineWorkBean.getData())) {
            recylerviewMywork.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            Logger.e("列表数据为空");
            return;
        }
        Logger.e("列表数据不为空");
        // Each non-empty reply builds a new adapter in non-edit mode, so a reload starts out of
        // edit state.
        mineAdapter = new YiGuiDoHomeworkMineAdapter(mContext);
        recylerviewMywork.setLayoutManager(new LinearLayoutManager(mContext));
        recylerviewMywork.setAdapter(mineAdapter);
        recylerviewMywork.setVisibility(View.VISIBLE);
        mineAdapter.setEdit(false);
        tvEdit.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.GONE);
        tvNewwork.setVisibility(View.VISIBLE);
        mineAdapter.setData(yiGuiMineWorkBean.getData());
        mineAdapter.setDoHomeWorkMineAdapterListener(new YiGuiDoHomeworkMineAdapter.DoHomeWorkMineAdapterListener() {
            @Override
            public void deleteIem(int position) {
                // Queued before the request goes out, so the reply finds this row even if rows
                // have since moved.
                removing.add(mineAdapter.getData().get(position));
                // The id is cast from long to int, so only ids within the int range reach the
                // server unchanged.
                mPresent.removeRecitationById(TAG_REMOVE_WORK, (int) mineAdapter.getData().get(position).getId());
            }

            @Override
            public void clickItem(int pos) {
                // Opens the detail route with the row id passed as a string extra.
                ARouter.getInstance().build("/course/yiguimyworkdetail").withString("id", "" + mineAdapter
                        .getData().get(pos).getId()).navigation();
                MobclickAgent.onEvent(getActivity(),"btn_dainizuogongke");
            }
        });
    }

    /**
     * The rows whose delete waits for its reply, oldest first.
     */
    private final Queue<Recitation> removing = new LinkedList<>();

    private void fixSysRecylerview(List<AndroidNews> list) {
        // A null or empty reply leaves the fixed list as it was.
        if (!CollectionsTool.isEmpty(list)) {
            recylerviewSystemwork.setLayoutManager(new LinearLayoutManager(mContext));
            YiGiSysItemAdapter disableEventAdapter = new YiGiSysItemAdapter(mContext);
            recylerviewSystemwork.setAdapter(disableEventAdapter);
            disableEventAdapter.setData(list);
        }
    }

    @Override
    public void onRequestFail(String tag, String message) {
        if (tag == TAG_GET_SYS_WORK) {

        } else if (tag == TAG_GET_MINE_WORK) {
            // A failed own-list load hides the list and its edit buttons.
            recylerviewMywork.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if (tag == TAG_REMOVE_WORK) {
            // Drops the oldest pending delete so later replies stay paired with their own rows.
            removing.poll();
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        // Only a failed delete is handled here; network errors for other tags are ignored.
        if (tag == TAG_REMOVE_WORK) {
            removing.poll();
        }
    }

    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so rows made on the create screen appear on return.
        mPresent.queryMyRecitation(TAG_GET_MINE_WORK, 1, 999);
    }

    private void openEdit() {
        if (mineAdapter == null) {
            return;
        }
        // Edit mode: confirm replaces the new button, and a fresh drag helper is attached with
        // this fragment as the drag starter.
        mineAdapter.setEdit(true);
        tvConfirm.setVisibility(View.VISIBLE);
        tvNewwork.setVisibility(View.GONE);
        helper = initDragViewUtils();
        helper.attachToRecyclerView(recylerviewMywork);
        mineAdapter.setOnStartDragListener(this);
    }

    /**
     * 关闭拖动功能
     */
    private void closeEdit() {
        if (mineAdapter == null) {
            return;
        }
        // Relies on openEdit having run, since helper is only set there.
        mineAdapter.setEdit(false);
        tvConfirm.setVisibility(View.GONE);
        tvNewwork.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        helper.attachToRecyclerView(null);
        mineAdapter.setOnStartDragListener(null);
        helper = null;
    }


    /**
     * Set by openEdit and cleared by closeEdit; used by onStartDrag.
     */
    private ItemTouchHelper helper;

    @NonNull
    private ItemTouchHelper initDragViewUtils() {
        return new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //dragFlags 为拖动方向，swipeFlags 为侧滑方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽的模式
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Vertical drag only; with no swipe direction, rows cannot be swiped away.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //交换
                Collections.swap(mineAdapter.getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // The swap above keeps the adapter's list in screen order, which confirm sends.
                // Example: dragging row 0 down past row 1 gives [1, 0].
                mineAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // False means the helper does not call onMoved; the swap and move notice above
                // already did the work.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //侧滑
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter, which has this listener only in edit mode, so helper is set here.
        helper.startDrag(viewHolder);
    }
}
