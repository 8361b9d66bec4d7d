/*
 * Shows a live room's chat panel with a message list, a speak button and a share button. On view
 * creation it reads its arguments, asks the presenter for the user bean and the member count, and
 * starts polling the count every 60 s. The count goes to an optional UpdateMembersListener. The
 * speak button first asks the presenter whether speaking is allowed, and only a reply of 0 opens
 * the input dialog. Each sent message waits in a FIFO queue until a TAG_SEND_MESSAGE callback
 * removes the oldest entry, and only a non-null success adds it to the chat list.
 */
package com.ft.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.course.R;
import com.ft.course.adapter.LiveChatAdapter;
import com.ft.course.bean.LiveBaseBean;
import com.ft.course.bean.LiveChatroomMessage;
import com.ft.course.bean.LiveMessage;
import com.ft.course.bean.LiveUserBean;
import com.ft.course.presenter.LiveForumPresenter;
import com.ft.course.view.LiveEditInputDialog;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class LiveForumFragment extends BaseSLFragment<LiveForumPresenter> {
    /**
     * These tags route each presenter reply to its branch in onRequestSuccess, onRequestFail and
     * onNetError, so a request and its handling must use the same constant.
     */
    private static final String TAG_GET_TOKEN = "TAG_GET_TOKEN";
    private static final String TAG_ISLIVE_RAMIN = "TAG_ISLIVE_RAMIN";
    private static final String TAG_GET_MEMBERS = "TAG_GET_MEMBERS";
    private static final String TAG_SEND_MESSAGE = "TAG_SEND_MESSAGE";
    private RecyclerView recyclerView;
    /**
     * Read only by updateUI, which replaces the adapter's data with this list.
     */
    private List<LiveBaseBean> mList = new ArrayList<>();
    /**
     * Holds the text last committed in the input dialog until sendMessage copies it; a successful
     * send reply resets it to empty.
     */
    private String editContent = "";
    /**
     * Filled from arguments in initView. custom0 goes to member requests, roomId to the speak
     * check, and courseId to outgoing messages and the share link.
     */
    private String courseId, roomId, currentUrl, title, custom0, thumbPath, roomName;
    LinearLayout linEdit, linShare;
    LiveChatAdapter liveChatAdapter;
    private LiveEditInputDialog liveEditInputDialog;// 输入框Dialog
    private UpdateMembersListener updateMembersListener;
    /**
     * Holds only a weak reference to this fragment, so a queued message does not keep it alive.
     */
    private UpdateMembersTimer updateMembersTimer = new UpdateMembersTimer(this);

    /**
     * Requests the member count, then posts itself again 60000 ms later. Together with the
     * immediate request in initDate, requests go out at 0 s, 60 s, 120 s and so on until
     * stopProgressUpdateTimer removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPresent.getLiveMembers(TAG_GET_MEMBERS,custom0);
            if(updateMembersTimer != null) {
                updateMembersTimer.postDelayed(this, 60000L);
            }
        }
    };

    /**
     * Stores seven strings under keys that initView reads back, so the keys in both places must
     * match.
     */
    public static LiveForumFragment newInstance(String courseId,String roomId,String url, String custom0, String title, String thumbPath, String roomName){
        LiveForumFragment fragment=new LiveForumFragment();
        Bundle b=new Bundle();
        b.putString("courseId",courseId);
        b.putString("roomId", roomId);
        b.putString("url", url);
        b.putString("custom0", custom0);
        b.putString("title",title);
        b.putString("thumbPath",thumbPath);
        b.putString("roomName",roomName);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Receives the member count from each successful TAG_GET_MEMBERS reply.
     */
    public interface UpdateMembersListener{
        void refreshMembers(Long num);
    }

    public UpdateMembersListener getUpdateMembersListener() {
        return updateMembersListener;
    }

    public void setUpdateMembersListener(UpdateMembersListener updateMembersListener) {
        this.updateMembersListener = updateMembersListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_liveforum, container, false);
        // initView must run first, because initDate passes custom0, which is only read from the
        // arguments there.
        initView(view);
        initDate();
        return view;
    }

    private void initView(View view) {
        // Arguments are read without a null check, so the fragment is expected to come from
        // newInstance.
        courseId = getArguments().getString("courseId");
        roomId = getArguments().getString("roomId");
        currentUrl = getArguments().getString("url");
        custom0 = getArguments().getString("custom0");
        title = getArguments().getString("title");
        thumbPath = getArguments().getString("thumbPath");
        roomName = getArguments().getString("roomName");
        recyclerView = view.findViewById(R.id.recyview);
        linEdit = view.findViewById(R.id.lin_edit);
        linShare = view.findViewById(R.id.lin_share);
        linEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIsLiveRamIn();
            }
        });
        linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; entries are added by successful send replies.
        liveChatAdapter = new LiveChatAdapter(mContext);
        recyclerView.setAdapter(liveChatAdapter);
    }

    private void initDate() {
        // The reply stores userBean, which sendMessage attaches to every outgoing message.
        mPresent.getLiveUser(TAG_GET_TOKEN);
        mPresent.getLiveMembers(TAG_GET_MEMBERS,custom0);
        // Only schedules the first repeat 60 s ahead; the request just above covers time zero.
        startProgressUpdateTimer();
    }

    /**
     * 隐藏写评论
     */
    public void hideWriteMessageDialog(){
        // The dialog is dismissed only while it is showing. Clearing the reference makes the next
        // allowed speak check build a new dialog.
        if (liveEditInputDialog != null&&liveEditInputDialog.isShowing()){
            liveEditInputDialog.dismiss();
            liveEditInputDialog = null;
        }
    }

    @Override
    public LiveForumPresenter bindPresent() {
        return new LiveForumPresenter(this);
    }

    @Override
    public void onRequestSuccess(@NonNull String tag, @Nullable Object obj) {
        switch (tag){
            case TAG_GET_TOKEN:
                if (obj != null){
                    // Kept for sendMessage; connect reads it but does nothing further with it.
                    userBean = (LiveUserBean) obj;
                    connect();
                }
                break;
            case TAG_ISLIVE_RAMIN:
                if (obj != null){
                    Integer isIn = (Integer) obj;
                    // 0 opens the input dialog and 1 shows a short toast that speaking is not
                    // allowed now. Any other value, or a null reply, does nothing.
                    if (isIn == 0){
                        // 可以弹出并进行发言
                        if (liveEditInputDialog == null) {
                            // An existing dialog is reused, so its commit listener is only created
                            // when the field is null.
                            liveEditInputDialog = new LiveEditInputDialog(mContext, new LiveEditInputDialog.CommitEditInputListener() {
                                @Override
                                public void commitValue(String s) {
                                    Logger.e("s==="+ s);
                                    // Order matters: the text must be stored before sendMessage
                                    // reads it, and the dialog is dropped afterwards so the next
                                    // check starts fresh.
                                    editContent = s;
                                    sendMessage();
                                    liveEditInputDialog.dismiss();
                                    liveEditInputDialog = null;
                                }
                            });
                        }
                        liveEditInputDialog.showKeyBoard();
                        liveEditInputDialog.show();
                    } else if (isIn == 1){
                        ToastUtils.showMessageShort("当前时间不可发言");
                    }
                }
                break;
            case TAG_SEND_MESSAGE:
                // One entry is removed for every send reply, even a null one, so the queue stays
                // in step with requests still waiting. For example, after sending A then B, the
                // first reply takes A and the second takes B.
                LiveMessage sent = pendingMessages.poll();
                if (obj != null && sent != null){
                    // This is the oldest message still waiting for its reply. Its type is set
                    // to 2 before it goes into the list.
                    sent.setType(2);
                    liveChatAdapter.addData(sent);
                    recyclerView.scrollToPosition(liveChatAdapter.getItemCount()-1);
                    editContent = "";
                }
                break;
            case TAG_GET_MEMBERS:
                if(obj!=null){
                    // The member count arrives as a Long; without a listener it is discarded.
                    Long result=(Long)obj;
                    if(updateMembersListener!=null)
                    updateMembersListener.refreshMembers(result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(@NonNull String tag, @Nullable String s) {
        switch (tag){
            case TAG_GET_MEMBERS:{
                // A failed member request stops the polling; only a new startProgressUpdateTimer
                // call restarts it. A failed send drops its waiting message; other failures are
                // ignored.
                stopProgressUpdateTimer();
            }
            break;
            case TAG_SEND_MESSAGE:
                // Removes the oldest waiting message without showing it.
                pendingMessages.poll();
                break;
        }
    }

    @Override
    public void onNetError(@NonNull String tag, @Nullable String s) {
        // A network error on a send also removes one waiting message; network errors on other tags
        // are ignored.
        if (TAG_SEND_MESSAGE.equals(tag)) {
            pendingMessages.poll();
        }
    }

    @Override
    public void onRequestStart(@NonNull String tag) {

    }

    @Override
    public boolean canReceive() {
        // True only while the fragment has a context, its activity is not finishing, and it is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    private void connect(){
        LiveUserBean userBean = this.userBean;
    }

    private void initJoinRoom() {
    }

    private void initReceiveMessageListener() {
    }

    private void updateUI() {
        // The handler is bound to the main looper, so the adapter and the list are touched on the
        // UI thread whichever thread calls updateUI.
        @SuppressLint("HandlerLeak") Handler handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                liveChatAdapter.setData(mList);
                recyclerView.scrollToPosition(liveChatAdapter.getItemCount()-1);
                super.handleMessage(msg);
            }
        };
        handler.sendEmptyMessage(0);
    }

    LiveUserBean userBean;
    LiveMessage liveMessage;
    /**
     * FIFO of messages sent but not yet answered; the matching relies on replies arriving in send
     * order.
     */
    private final Queue<LiveMessage> pendingMessages = new LinkedList<>();

    private void sendMessageToRM(String message){
        // The backend keeps the message; its reply (TAG_SEND_MESSAGE) adds it to the chat.
        pendingMessages.add(liveMessage);
        mPresent.sendMessage(TAG_SEND_MESSAGE, liveMessage);
    }

    public void clickShare(){
        ShareRequest request = new ShareRequest();
        Logger.e("分享图片有么222==="+thumbPath);
        // A thumbnail is added only when thumbPath is non-empty; otherwise the share has no image.
        if (!TextUtils.isEmpty(thumbPath)) {
            request.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
        }
        // The link is the live URL base followed by courseId, and the copy button copies that same
        // string.
        request.title(roomName).content("分享直播").link(WebUrlUtils.URL_LIVE()+courseId).customBtn(ExtraBtnType.WECHAT,
                ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO,
                ExtraBtnType.INDEX_COPY).shareDialogClick(new ShareDialogClick() {
            @Override
            public void onShareViewClick(int type) {
                // Only the copy button is handled here; other buttons are left to the ShareRequest
                // itself.
                if (type == ExtraBtnType.INDEX_COPY.getIndex()) {
                    ToolBox.copy(mContext, WebUrlUtils.URL_LIVE()+courseId);
                    ToastUtils.showMessageShort("直播链接已复制");
                }
            }
        }).excute(mContext);
    }

    /**
     * 获取是否可以发言
     */
    private void getIsLiveRamIn() {
        // The answer arrives as TAG_ISLIVE_RAMIN and decides whether the input dialog opens.
        mPresent.isLiveBanIn(TAG_ISLIVE_RAMIN,roomId);
    }

    /**
     * 发送消息给聊天室
     */
    private void sendMessage() {
        LiveChatroomMessage message = new LiveChatroomMessage();
        message.setCurricId(courseId);
        message.setMessageCont(editContent);
        // The inner message is typed 1; the outer LiveMessage is set to type 2 only when its send
        // succeeds.
        message.setMessageType(1);
        // Each send replaces this field, but earlier messages stay reachable through
        // pendingMessages until their replies arrive.
        liveMessage = new LiveMessage();
        liveMessage.setMessage(message);
        liveMessage.setUser(userBean);
        sendMessageToRM(new Gson().toJson(liveMessage));
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable ends the 60 s chain; otherwise it would keep re-posting
        // itself after the fragment is destroyed.
        stopProgressUpdateTimer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reached through UpdateMembersTimer.handleMessage, which only receives plain messages sent to
     * the timer. Posted runnables run directly and never come here.
     */
    private void handleProgressUpdateMessage(Message message) {
        try{
            startProgressUpdateTimer();
        }catch (Exception e){
            Logger.e(e.toString());
        }
    }

    /**
     * Each call adds another pending run, so calling it twice without a stop in between starts two
     * polling chains.
     */
    private void startProgressUpdateTimer() {
        if(updateMembersTimer != null) {
            updateMembersTimer.postDelayed(runnable, 60000L);
        }
    }

    private void stopProgressUpdateTimer() {
        if(updateMembersTimer != null && runnable != null) {
            // Removes every pending post of this runnable at once, whichever call scheduled it.
            updateMembersTimer.removeCallbacks(runnable);
        }
    }

    private static class UpdateMembersTimer extends Handler {
        private WeakReference<LiveForumFragment> viewWeakReference;

        UpdateMembersTimer(LiveForumFragment view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has already been collected, the message is dropped.
            LiveForumFragment view = viewWeakReference.get();
            if (view != null) {
                view.handleProgressUpdateMessage(msg);
            }
        }

    }
}
