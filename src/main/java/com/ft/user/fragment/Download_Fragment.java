/*
 * Lists download tasks that are not complete and keeps them in step with the QuietDownloader
 * instance. onCreateView registers an observer and onDestroy removes it. Each status change the
 * downloader reports in between either drops the entry (completed or deleted), writes progress
 * straight into the visible row (downloading), or updates the status and rebinds that row. Item
 * clicks pause or resume a task, delete removes a task and its file, and pauseAll and resumeAll
 * act on all tasks. MyDownloadActivity.initTabs is called after these user actions and after
 * cancel and delete updates.
 */
package com.ft.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.APPConfig;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.download.core.DownloadDBManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.user.R;
import com.ft.user.activity.MyDownloadActivity;
import com.ft.user.adapter.DownloadingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Download_Fragment extends BaseSLFragment implements DownloadingAdapter.DownloadingOnClickListener {


    /**
     * Replaced in initView by the database rows minus completed tasks; the adapter is built from
     * this list, and the code notifies it after each removal.
     */
    private List<DownloadEntry> mDownloadEntries = new ArrayList<>();
    private QuietDownloader mQuietDownloader;



    private RecyclerView recy_list;

    private DownloadingAdapter adapter;


    /**
     * Receives every status change from the downloader; listed entries are matched to the reported
     * one by id, and in most branches also by name.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry downloadEntry) {
            // A completed task leaves the list; the loop runs backwards so removing an index does
            // not skip the entry after it.
            if (downloadEntry.status == DownloadEntry.Status.COMPLETED) {
                if (mDownloadEntries != null && mDownloadEntries.size() > 0) {
                    for (int i = mDownloadEntries.size() - 1; i >= 0; i--) {
                        if (mDownloadEntries.get(i).id.equals(downloadEntry.id)) {
                            mDownloadEntries.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (downloadEntry.status == DownloadEntry.Status.DOWNLOADING) {
                // For progress, an entry whose name and id match takes the reported status, speed
                // and current length, and then its visible row is patched directly instead of
                // being rebound.
                for (int i = 0; i < mDownloadEntries.size(); i++) {
                    DownloadEntry downloadEntry1 = mDownloadEntries.get(i);
                    if (downloadEntry1.name.equals(downloadEntry.name)) {
                        if (downloadEntry1.id.equals(downloadEntry.id)) {
                            downloadEntry1.status = downloadEntry.status;
                            downloadEntry1.speed = downloadEntry.speed;
                            downloadEntry1.currentLength = downloadEntry.currentLength;

                            /**************  直接更新进度  ****************/
                            refreshProgress(i, downloadEntry);
                        }
                    }
                }
            } else if (downloadEntry.status == DownloadEntry.Status.CANCELLED) {
                // A cancelled task is deleted from the downloader by id and the activity's tabs
                // are refreshed.
                mQuietDownloader.deleteById(downloadEntry.id);
                MyDownloadActivity.initTabs();
            } else if (downloadEntry.status == DownloadEntry.Status.DELETED) {
                // For a deleted task, the downloaded file is removed if present, the record is
                // deleted by id, and the reported entry is removed from the list using equals.
                File file1 = mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name);
                if (file1.exists()) {
                    file1.delete();
                }
                mQuietDownloader.deleteById(downloadEntry.id);

                mDownloadEntries.remove(downloadEntry);
                adapter.notifyDataSetChanged();
                MyDownloadActivity.initTabs();
            } else {
                // Any other status, such as paused or error, only copies the status into the
                // matching entry and rebinds that one row.
                for (int i = 0; i < mDownloadEntries.size(); i++) {
                    DownloadEntry downloadEntry1 = mDownloadEntries.get(i);
                    if (downloadEntry1.name.equals(downloadEntry.name)) {
                        if (downloadEntry1.id.equals(downloadEntry.id)) {
                            downloadEntry1.status = downloadEntry.status;
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    };

    /**
     * 刷新下载进度。
     *
     * @param position
     * @param downloadEntry
     */
    private void refreshProgress(int position, DownloadEntry downloadEntry) {
        // Updates only rows that are laid out now: findViewByPosition returns null for positions
        // off screen, and those rows are skipped.
        if (recy_list.getLayoutManager() != null) {
            View infoView = recy_list.getLayoutManager().findViewByPosition(position);
            if (infoView != null) {

                ProgressBar process_item = (ProgressBar) infoView.findViewById(R.id.progressBar);
                TextView tv_sudu = (TextView) infoView.findViewById(R.id.tv_sudu);
                TextView tv_jindu = (TextView) infoView.findViewById(R.id.tv_jindu);

                TextView tv_state = (TextView) infoView.findViewById(R.id.tv_state);
                TextView tv_size = (TextView) infoView.findViewById(R.id.tv_size);
                View lin_downloadinfo = infoView.findViewById(R.id.lin_downloadinfo);
                if (process_item != null && process_item.getVisibility() == View.VISIBLE) {
                    // Computed in float so the division does not truncate to zero: 3,000,000 of
                    // 12,000,000 bytes gives 0.25 × 100 = 25.
                    int percent = (int) ((1.0f * downloadEntry.currentLength / downloadEntry.totalLength) * 100);
                    process_item.setProgress(percent);
                }
                if (tv_sudu != null && tv_sudu.getVisibility() == View.VISIBLE) {
                    tv_sudu.setText(downloadEntry.speed);
                }
                if (tv_jindu != null && tv_jindu.getVisibility() == View.VISIBLE) {
                    tv_jindu.setText(ToolBox.preseLong2MB(downloadEntry.currentLength) + "/" + ToolBox.preseLong2MB(downloadEntry.totalLength));
                }

                // Shows the speed and progress block and hides the state and size labels while the
                // task is downloading.
                if (lin_downloadinfo != null) {
                    lin_downloadinfo.setVisibility(View.VISIBLE);
                }
                if (tv_state != null) {
                    tv_state.setVisibility(View.GONE);
                }
                if (tv_size != null) {
                    tv_size.setVisibility(View.GONE);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_download_ing, container, false);

        // The observer is added here and removed in onDestroy, so updates reach the list only
        // between those two calls.
        mQuietDownloader = QuietDownloader.getImpl();
        // 添加观察者来监听下载进度
        mQuietDownloader.addObserver(watcher);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Loads every recorded task, then removes completed ones, walking backwards so removals do
        // not shift entries not yet visited.
        mDownloadEntries = DownloadDBManager.getImpl().queryAll();

        //先过滤掉已下载成功的任务
        if(!CollectionsTool.isEmpty(mDownloadEntries)){
            for(int i=mDownloadEntries.size()-1;i>=0;i--){
                Logger.e("初始化取值"+mDownloadEntries.get(i).toString());
                if(mDownloadEntries.get(i).status == DownloadEntry.Status.COMPLETED){
                    mDownloadEntries.remove(i);
                }
            }

        }
        recy_list = (RecyclerView) view.findViewById(R.id.recy_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        // Reverse layout with stack-from-end puts the last list entry at the top, and the scroll
        // to size minus one brings it into view.
        manager.setStackFromEnd(true);
        //反转
        manager.setReverseLayout(true);
        recy_list.setLayoutManager(manager);

        adapter = new DownloadingAdapter(mDownloadEntries, mContext, mQuietDownloader);

        adapter.setDownloadingOnClickListener(this);

        recy_list.setAdapter(adapter);
        if (!CollectionsTool.isEmpty(mDownloadEntries)) {
            recy_list.scrollToPosition(mDownloadEntries.size() - 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the observer added in onCreateView.
        mQuietDownloader.removeObserver(watcher);
    }


    @Override
    public Object bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String TAG, Object result) {

    }

    @Override
    public void onRequestFail(String TAG, String mesage) {

    }

    @Override
    public void onNetError(String TAG, String message) {

    }

    @Override
    public boolean canReceive() {
        // Results are accepted only while a context is set, the fragment is added and its activity
        // is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void delete(int position) {
        // A downloading task goes to the downloader's delete; any other task is paused, and then
        // its file, record and row are removed here, the same steps as the watcher's DELETED
        // branch.
        DownloadEntry downloadEntry = mDownloadEntries.get(position);
        if (downloadEntry.status == DownloadEntry.Status.DOWNLOADING) {
            mQuietDownloader.delete(downloadEntry);
        } else {
            mQuietDownloader.pause(downloadEntry);

            File file = mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name);

            if (file.exists()) {
                file.delete();
            }
            mQuietDownloader.deleteById(downloadEntry.id);

            mDownloadEntries.remove(downloadEntry);
            adapter.notifyDataSetChanged();
            MyDownloadActivity.initTabs();
        }
    }

    @Override
    public void onItemClick(int position) {
        DownloadEntry downloadEntry = mDownloadEntries.get(position);
        // Idle, cancelled, paused and failed tasks resume and a downloading task pauses; any other
        // status changes nothing before the tabs are refreshed.
        if (downloadEntry.status == DownloadEntry.Status.IDLE
                || downloadEntry.status == DownloadEntry.Status.CANCELLED
                || downloadEntry.status == DownloadEntry.Status.PAUSED
                || downloadEntry.status == DownloadEntry.Status.ERROR) {

            // On a 4G connection, when the preference check allows it, a toast is shown and
            // ACCESS_WIFIDIALOG_DOWNLOAD is stored as "2"; the download resumes in either case.
            if (NetWatchdog.is4GConnected(mContext)  && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD","2");

            }
            mQuietDownloader.resume(downloadEntry);
        } else if (downloadEntry.status == DownloadEntry.Status.DOWNLOADING) {
            mQuietDownloader.pause(downloadEntry);
        }
        MyDownloadActivity.initTabs();
    }

    /**
     * Pauses everything in the downloader and marks each listed entry PAUSED, so the rows show
     * paused as soon as the adapter is notified.
     */
    public void pauseAll() {
        if (mQuietDownloader != null) {
            mQuietDownloader.pauseAll();

            //循环遍历修改当前列表状态值
            for (int i = 0; i < mDownloadEntries.size(); i++) {
                mDownloadEntries.get(i).status = DownloadEntry.Status.PAUSED;
            }
            adapter.notifyDataSetChanged();
        }
        MyDownloadActivity.initTabs();
    }

    /**
     * Returns early when no tasks are listed; otherwise asks the downloader to recover all tasks
     * and refreshes the tabs.
     */
    public void resumeAll() {
        if (CollectionsTool.isEmpty(mDownloadEntries)) {
            return;
        }
        if (mQuietDownloader != null) {

            mQuietDownloader.recoverAll();
        }
        MyDownloadActivity.initTabs();

    }
}
