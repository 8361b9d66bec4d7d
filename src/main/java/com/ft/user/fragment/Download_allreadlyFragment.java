/*
 * Shows the downloads that have finished, lets the user open, tick and delete them, and reports
 * how much storage their files use. initView loads the list from DownloadDBManager into
 * mDownloadEntries, and the adapter shares that same list, so each change to it is followed by a
 * notify and by updateSize. A DataUpdatedWatcher is registered with the QuietDownloader in
 * onCreateView and removed in onDestroy; it appends entries that reach COMPLETED. Row callbacks
 * from the adapter arrive as positions into mDownloadEntries. changeShowState turns a selection
 * mode on or off, ticked entries collect in checkedEntried, and the public delete() removes them
 * and rebuilds the adapter from the database.
 */
package com.ft.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.download.core.DownloadDBManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.user.R;
import com.ft.user.activity.MyDownloadActivity;
import com.ft.user.adapter.DownloadReadlyAdapter;
import com.koolearn.android.kooreader.KooReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载模块
 */
public class Download_allreadlyFragment extends BaseSLFragment implements DownloadReadlyAdapter.DownloadReadlyOnClickListener {

    private RecyclerView recy_list;

    private DownloadReadlyAdapter adapter;

    /**
     * Backing list passed to the adapter by reference, and the row callbacks index into it by
     * position; delete() replaces both this list and the adapter with fresh ones.
     */
    private List<DownloadEntry> mDownloadEntries = new ArrayList<>();

    /**
     * Downloader singleton set in onCreateView; it holds the observer list and the configs that
     * map an entry name to its local file.
     */
    private QuietDownloader mQuietDownloader;


    private CheckBox checkBox;

    private LinearLayout lin_checkbox;

    /**
     * Tracks only the select-all box; onCheckedChange has a parameter of the same name and never
     * changes this field.
     */
    private boolean isChecked;

    private boolean isConnect;

    /**
     * Entries ticked in selection mode, in the order they were ticked; it is emptied when
     * selection mode is hidden and consumed by delete().
     */
    private List<DownloadEntry> checkedEntried = new ArrayList<>();

    private TextView tv_spaceSize;

    @Override
    public Object bindPresent() {
        // No presenter is bound, because this screen reads the local database directly, which is
        // why the request callbacks below are empty.
        return null;
    }

    @Override
    public void onRequestStart(String whatFlag) {

    }

    @Override
    public void onRequestSuccess(String whatFlag, Object data) {

    }

    @Override
    public void onRequestFail(String code, String message) {

    }

    @Override
    public void onNetError(String whatFlag, String message) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_download, container, false);

        mQuietDownloader = QuietDownloader.getImpl();
        // The watcher uses the adapter and views, which initView sets up on the next line; it is
        // removed again in onDestroy.
        mQuietDownloader.addObserver(watcher);

        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list = view.findViewById(R.id.recy_list);
        checkBox = view.findViewById(R.id.check_all);
        lin_checkbox = view.findViewById(R.id.lin_checkbox);
        tv_spaceSize = view.findViewById(R.id.tv_spaceSize);

        // The adapter is given this same list object, so later add and remove calls on
        // mDownloadEntries need only a notify to show.
        mDownloadEntries = DownloadDBManager.getImpl().queryAllDownloaded();
        adapter = new DownloadReadlyAdapter(mDownloadEntries, mContext, mQuietDownloader);
        adapter.setDownloadReadlyOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // reverseLayout draws index 0 at the bottom and the last element at the top, so entries
        // appended later appear first.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recy_list.setLayoutManager(layoutManager);
        recy_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Skipped for an empty list, where size - 1 would be -1; otherwise it brings the top row,
        // the last element, into view.
        if (!CollectionsTool.isEmpty(mDownloadEntries)) {
            recy_list.scrollToPosition(mDownloadEntries.size() - 1);
        }

        updateSize();
    }

    private void updateSize() {
        // With nothing downloaded, the label is set directly and the loop is skipped; initTabs
        // still runs on both paths.
        if (CollectionsTool.isEmpty(mDownloadEntries)) {
            tv_spaceSize.setText("已占用0M可用空间");
            MyDownloadActivity.initTabs();
            return;
        }

        float totalSize = 0;

        for (int i = 0; i < mDownloadEntries.size(); i++) {
            // Adds up the on-disk size of each entry's file, located by its name through the
            // downloader configs.
            totalSize += ToolBox.getCurrentFileSize(mQuietDownloader.getConfigs().getDownloadFile(mDownloadEntries.get(i).name));
        }

        //已经占用的内存空间大小:字节转成 kb
        float useSizeKb = totalSize / 1024;

        //转成 mb
        float useSizeMb = useSizeKb / 1024;

        // Example: files totalling 5,242,880 bytes give 5120 KB and then 5.00 MB, shown as
        // 已占用5.00M可用空间; a zero total takes the else branch and shows 0M with no decimals.
        if (useSizeMb != 0) {
            tv_spaceSize.setText("已占用" + String.format("%.2f", useSizeMb) + "M可用空间");
        } else {
            tv_spaceSize.setText("已占用0M可用空间");
        }
        MyDownloadActivity.initTabs();
    }

    @Override
    public boolean canReceive() {
        // True only while a context is set, the host activity is not finishing and the fragment is
        // attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only COMPLETED updates are appended, and any other status is ignored; the new entry
            // goes at the end of the list, which the reversed layout shows at the top.
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                mDownloadEntries.add(entry);
                updateSize();
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so the downloader stops calling into this
        // fragment.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    @Override
    public void delete(int position) {
        // The entry is kept in a local variable so its id and name are still usable after its row
        // is removed further down.
        DownloadEntry downloadEntry = mDownloadEntries.get(position);
        // Removes the download record by id; the file on disk is deleted separately below.
        mQuietDownloader.deleteById(downloadEntry.id);
        // Drops the same entry from the selection, matched by id and stopping at the first match,
        // so a later batch delete does not act on it again.
        if (!CollectionsTool.isEmpty(checkedEntried)) {
            for (int i = 0; i < checkedEntried.size(); i++) {
                if (checkedEntried.get(i).id.equals(downloadEntry.id)) {
                    checkedEntried.remove(i);
                    break;
                }
            }
        }

        //删除本地的文件
        File downloadFile = mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name);
        if (downloadFile.exists()) {
            downloadFile.delete();
        }

        // The row is removed last, after the entry's fields have been used; then the adapter and
        // the size label are refreshed.
        mDownloadEntries.remove(position);
        adapter.notifyDataSetChanged();

        updateSize();
    }


    @Override
    public void onItemClick(int position) {
        try {
            DownloadEntry downloadEntry = mDownloadEntries.get(position);
            // Dispatches on newstype. Video and book open the local file from the downloader
            // configs, voice uses the entry's filePath, and pdf passes the entry's url. Any other
            // type does nothing, and a null newstype or a bad position throws into the catch.
            if (downloadEntry.newstype.equals("video")) {
                ARouter.getInstance().build("/home/video").withString("urlPath", mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name).toString()).withString("title", downloadEntry.newstitle).withString("url", downloadEntry.url).withString("thumb", downloadEntry.thumbPath).navigation();
            } else if (downloadEntry.newstype.equals("voice")) {
                //语音播放
                go2VideoActivity(downloadEntry);
            } else if (downloadEntry.newstype.equals("pdf")) {
                ARouter.getInstance().build("/asks/pdfviewer").withString("thumbpath", downloadEntry.thumbPath).withString("urlpath", downloadEntry.url).withString("title", downloadEntry.newstitle).navigation();
            } else if (downloadEntry.newstype.equals("book")) {
                Logger.e("entry===" + downloadEntry);
                // The local path string becomes both the Intent data and the filePath extra in
                // createBook.
                createBook(downloadEntry.bookId, downloadEntry.newstitle, downloadEntry.thumbPath, mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name).toString(), downloadEntry.name);
            }
        } catch (Exception e) {
            // Every failure in the branches above ends here with a log and a short toast,
            // including a non-numeric id parsed in go2VideoActivity.
            Logger.e("onItemClick failed: " + e);
            ToastUtils.showMessageShort("打开失败");
        }
    }

    /**
     * 语音播放
     */
    private void go2VideoActivity(DownloadEntry downloadEntry) {
        // Builds a one-item playlist for the shared player singletons.
        List<MusicEntry> musicEntryList = new ArrayList<>();
        MusicEntry musicEntry = new MusicEntry();

        if (downloadEntry == null) {
            return;
        }
        musicEntry.setName(downloadEntry.newstitle);
        musicEntry.setUrl(downloadEntry.filePath);
        // Long.parseLong throws on a non-numeric id, and the caller's catch turns that into the
        // 打开失败 toast.
        musicEntry.setId(Long.parseLong(downloadEntry.id));
        musicEntry.setBgImgpath(downloadEntry.thumbPath);
        Logger.e("下载时长===" + downloadEntry.playTime);
        musicEntry.setLength(downloadEntry.playTime);
        musicEntry.setTextUrl(downloadEntry.textUrl);
        musicEntryList.add(musicEntry);

        // The playlist, index 0 and SINGLE mode are all set before the route below is opened, so
        // the shared player state already holds this track.
        SinglePleyManager.getInstance().setCurrentSingleList(musicEntryList);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);
        Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer").withString("from", "downloaded").navigation();
    }

    @Override
    public void onCheckedChange(int position, boolean isChecked) {
        // The entry's isSelected flag drives the row's checked state, and the notify redraws it.
        DownloadEntry downloadEntry = mDownloadEntries.get(position);
        downloadEntry.isSelected = isChecked;
        adapter.notifyDataSetChanged();
        // Unchecking scans for a matching id and then removes the entry through
        // List.remove(Object), which matches by equals; checking simply appends the entry.
        if (!isChecked) {
            for (int i = checkedEntried.size() - 1; i >= 0; i--) {
                if (checkedEntried.get(i).id.equals(downloadEntry.id)) {
                    checkedEntried.remove(downloadEntry);
                    break;
                }
            }
        } else {
            checkedEntried.add(downloadEntry);
        }
    }

    /**
     * 改变checkbox是否显示的状态
     *
     * @param show
     */
    public void changeShowState(boolean show) {
        // Any exception thrown inside, for example when called before the views have been
        // inflated, is swallowed by the empty catch.
        try {
            if (show) {
                // Entering selection mode always starts unticked, and the select-all listener is
                // installed again on each call.
                lin_checkbox.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
                isChecked = false;
                adapter.setShowCheckState(true);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Select-all flips the isChecked field. It then mirrors the new state into
                        // checkedEntried, either cleared or filled with every entry, and into each
                        // entry's isSelected flag.
                        if (isChecked) {
                            isChecked = false;
                            checkBox.setChecked(false);
                            checkedEntried.clear();
                        } else {
                            isChecked = true;
                            checkBox.setChecked(true);
                            checkedEntried.clear();
                            checkedEntried.addAll(mDownloadEntries);
                        }
                        if (!CollectionsTool.isEmpty(mDownloadEntries)) {
                            for (int i = 0; i < mDownloadEntries.size(); i++) {
                                mDownloadEntries.get(i).isSelected = isChecked;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Leaving selection mode clears every flag and the selection, so rows come back
                // unticked the next time it is shown.
                for (int i = 0; i < mDownloadEntries.size(); i++) {
                    mDownloadEntries.get(i).isSelected = false;
                }
                checkedEntried.clear();
                lin_checkbox.setVisibility(View.GONE);
                adapter.setShowCheckState(false);
            }
            // Runs for both branches.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * 删除操作
     */
    public void delete() {
        try {
            // With nothing ticked, the user is prompted and all data is left as it is.
            if (CollectionsTool.isEmpty(checkedEntried)) {
                ToastUtils.showMessageShort("请选择需要删除的文件");
                return;
            }
            // Walks backwards so that remove(i) never shifts an entry still to be visited; each
            // pass deletes the record by id, the file by name, and then the selection slot.
            for (int i = checkedEntried.size() - 1; i >= 0; i--) {
                mQuietDownloader.deleteById(checkedEntried.get(i).id);
                //删除本地的缓存文件
                File downloadFile = mQuietDownloader.getConfigs().getDownloadFile(checkedEntried.get(i).name);
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                checkedEntried.remove(i);
            }
            // Reloads from the database rather than removing rows one by one, then swaps in a new
            // adapter with check mode still on and this fragment as listener; the isChecked field
            // is not reset here.
            mDownloadEntries = DownloadDBManager.getImpl().queryAllDownloaded();
            adapter = new DownloadReadlyAdapter(mDownloadEntries, mContext, mQuietDownloader);
            adapter.setShowCheckState(true);
            adapter.setDownloadReadlyOnClickListener(this);
            recy_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (!CollectionsTool.isEmpty(mDownloadEntries)) {
                recy_list.scrollToPosition(mDownloadEntries.size() - 1);
            }

            updateSize();
        } catch (Exception e) {

        }
    }

    /**
     * 跳转到图书的页面
     *
     * @param bookId
     * @param bookName
     * @param bookThumb
     * @param filePath
     * @param fileName
     */
    private void createBook(String bookId, String bookName, String bookThumb, String filePath, String fileName) {
        // Opens KooReader directly by class; Uri.parse on a bare file path gives a URI with only a
        // path and no scheme.
        Intent intent = new Intent(getContext(), KooReader.class);
        Logger.e(bookId + "--" + bookName + "--" + bookThumb + "--" + filePath + "--" + fileName);
        intent.setData(Uri.parse(filePath));
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookName", bookName);
        intent.putExtra("bookThumb", bookThumb);
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileName", fileName);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
