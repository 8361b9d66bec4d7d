/*
 * Lists notifications for the user id stored under "ACCESS_USERID", merging the server list with
 * per-user records kept on the device. onCreate reads the local records and then asks the
 * presenter for the list. On success, rows whose local record is flagged deleted are dropped, and
 * the other rows that have a record are shown as read. Tapping a row opens its target through
 * NotificationSchemaUtil and records it as read, and the delete button stores a record and removes
 * the row. The title's right button marks every row read after a confirmation dialog.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.bean.ExtParmBean;
import com.ft.common.bean.NotiMessageBean;
import com.ft.common.bean.NotificationInfoBean;
import com.ft.common.notification.NotificationEntry;
import com.ft.common.notification.NotificationManager;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.jpush.NotificationSchemaUtil;
import com.ft.user.R;
import com.ft.user.adapter.MyNotificationListAdapter;
import com.ft.user.presenter.MyNotificationPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * description:我的通知
 */
public class MyNotificationActivity extends BaseSLActivity<MyNotificationPresent> {
    private RecyclerView recy_list;
    private MyNotificationListAdapter myNotificationListAdapter;
    private static String TAG_NOTIFICATIONLIST = "TAG_NOTIFICATIONLIST";
    /**
     * Server notifications from the last successful request; the mark-all-read action also walks
     * this list.
     */
    private List<NotificationInfoBean> messageList = new ArrayList<>();
    /**
     * Local records for this user, loaded once in onCreate, so the merge uses that snapshot even
     * if records are written later.
     */
    private List<NotificationEntry> notificationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_my_notification);
        setTransparent(false);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("我的通知")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightTvText("全部已读")
                .rightTvTextColor(getResources().getColor(R.color.common_c666666))
                .rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonDialog(MyNotificationActivity.this, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void clickOk() {
                                // For each row, stores a record with insertNotification(id, true,
                                // false) and sets the read flag on the adapter item at the same
                                // index, then redraws the list once; with no rows, nothing
                                // happens.
                                if (!CollectionsTool.isEmpty(messageList)) {
                                    for (int i = 0; i < messageList.size(); i++) {
                                        ToolBox.insertNotification(messageList.get(i).getMessage().getId(), true, false);
                                        myNotificationListAdapter.getItem(i).getMessage().setReaded(true);
                                    }
                                    myNotificationListAdapter.notifyDataSetChanged();
                                }
                            }
                        }).configDialog("全部标记为已读？", null, null).show();
                    }
                });
        // Loaded before initNet so the records are ready when the server result is merged.
        notificationList = NotificationManager.getInstance().queryNotificationByUserid(SharedPreferenceUtil.getString("ACCESS_USERID"));
        Logger.e("数据库数据是==" + notificationList.size());
        initView();
        initNet();
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        myNotificationListAdapter = new MyNotificationListAdapter(this, R.layout.user_items_my_notification);
        recy_list.setAdapter(myNotificationListAdapter);

        myNotificationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Taps are told apart by child view id: re_content opens the notification, and
                // btnDelete removes it.
                if (viewId == R.id.re_content) {
                    int type = myNotificationListAdapter.getData().get(position).getMessage().getMsgType();
                    ExtParmBean extParmBean = myNotificationListAdapter.getData().get(position).getExtParm();
                    String newId = extParmBean.getNewsId();
                    int newsType = extParmBean.getNewsType();
                    String liveId = extParmBean.getLiveCurriclumId();
                    // The message type plus the news, live and column fields from the row's
                    // extParm choose where to go; the second and last arguments are passed as
                    // empty strings.
                    NotificationSchemaUtil.notificationSchemaTo(
                            newId,
                            "",
                            extParmBean.getNewsTitle(),
                            type,
                            newsType,
                            liveId,
                            extParmBean.getColumnId(),
                            extParmBean.getParentDataId(),
                            ""
                    );
                    // Stores a record with the same flags as mark-all-read, sets the row's read
                    // flag, and redraws only this row.
                    ToolBox.insertNotification(myNotificationListAdapter.getData().get(position).getMessage().getId(), true, false);
                    myNotificationListAdapter.getItem(position).getMessage().setReaded(true);
                    myNotificationListAdapter.notifyItemChanged(position);
                } else if (viewId == R.id.btnDelete) {
                    String notificationId = myNotificationListAdapter.getData().get(position).getMessage().getId();
                    // The same call with the two flags swapped stores a record for this id. The
                    // row is then removed from the adapter's data, and notifyItemRemoved animates
                    // just that removal.
                    ToolBox.insertNotification(notificationId, false, true);
                    myNotificationListAdapter.getData().remove(position);
                    myNotificationListAdapter.notifyItemRemoved(position);
                }
            }
        });
    }


    private void initNet() {
        mPresent.getNotificationList(TAG_NOTIFICATIONLIST);
    }

    @Override
    public MyNotificationPresent bindPresent() {
        return new MyNotificationPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object resultObject) {
        if (tag.equals(TAG_NOTIFICATIONLIST)) {
            // A null result leaves the list unchanged; otherwise the server list becomes the shown
            // data.
            if (resultObject != null) {
                messageList = (List<NotificationInfoBean>) resultObject;
                Logger.e("messageList.size==" + messageList.size());
                Logger.e("notificationList.size==" + notificationList.size());
                // The merge runs only when both lists have items; otherwise the server list is
                // shown as it came.
                if (!CollectionsTool.isEmpty(messageList) && !CollectionsTool.isEmpty(notificationList)) {
                    // Walks backward so that removing index i does not shift rows not yet visited.
                    // For example, with three rows and a deleted record matching row 1, row 1 is
                    // removed and the loop goes on to row 0 unchanged.
                    for (int i = messageList.size() - 1; i >= 0; i--) {
                        for (int j = 0; j < notificationList.size(); j++) {
                            NotificationEntry notificationEntry = notificationList.get(j);
                            NotiMessageBean notiMessageBean = messageList.get(i).getMessage();
                            if (notiMessageBean.getId().equals(notificationEntry.getId())) {
                                // A matching record flagged deleted drops the row, and the break
                                // stops the inner loop because index i now names a different row
                                // or is past the end. Any other matching record marks the row
                                // read.
                                if (notificationEntry.getIsDeleted()) {
                                    messageList.remove(i);
                                    break;
                                } else {
                                    notiMessageBean.setReaded(true);
                                }
                            }
                        }
                    }
                }
                // Hands the merged list to the adapter and redraws every row.
                myNotificationListAdapter.setNewData(messageList);
                myNotificationListAdapter.notifyDataSetChanged();
            }
        }
    }
}
