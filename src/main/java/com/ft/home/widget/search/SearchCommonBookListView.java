/*
 * A search result card for books. setData fills the title, content, source, time and thumbnail,
 * and a tap on the card opens the book file. showBook looks up a local path saved in
 * SharedPreferenceUtil under the file's name: if that file exists and is non-empty it opens the
 * reader at once, otherwise download fetches the file, saves the path under the same key and then
 * opens it. The bookId and loadingDialog fields are shared between the click handler, the download
 * callbacks and createBook.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.APPConfig;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;
import com.koolearn.android.kooreader.KooReader;

import java.io.File;

/**
 * Implements SearchIItemView, so a list can bind this card through setData(int, T,
 * SearchEventDeal) and get it back through getItemView.
 */
public class SearchCommonBookListView extends RelativeLayout implements SearchIItemView {

    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Kept from the constructor and used for inflation, the network check and starting the reader.
     */
    private Context mContext;

    public SearchCommonBookListView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SearchCommonBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SearchCommonBookListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_booklist, this);
        ButterKnife.bind(this);
    }

    /**
     * A null result changes nothing, so a reused card keeps whatever the previous bind showed.
     */
    private void setData(final SearchInfo searchInfo) {
        if (searchInfo.getResult() != null) {
            final SearchNewsBean result = searchInfo.getResult();

                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // bookId is written only at tap time, so createBook passes the id of the
                        // result that was actually tapped.
                        bookId = result.id + "";
                        // The full path is the HOST_RES preference value joined directly to
                        // filePath.
                        showBook(SharedPreferenceUtil.getString("HOST_RES")+result.filePath);
                    }
                });

                // Empty fields are set to "" so a reused card does not keep text from an earlier
                // result.
                if (!TextUtils.isEmpty(result.content)) {
                    tvContent.setText(Html.fromHtml(result.content));
                } else {
                    tvContent.setText("");
                }
                if (!TextUtils.isEmpty(result.dataTitle)) {
                    tvTitle.setText(Html.fromHtml(result.dataTitle));
                } else {
                    tvTitle.setText("");
                }
                if (!TextUtils.isEmpty(result.sourceDesc)) {
                    tvType.setText(result.sourceDesc);

                    // The source label has its own target: the six-argument skipTo, which also
                    // passes the parent type and parent id.
                    tvType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
                        }
                    });

                } else {
                    tvType.setText("");
                    tvType.setOnClickListener(null);
                    // This comes after setOnClickListener(null) because setting a listener, even a
                    // null one, makes an Android view clickable again.
                    tvType.setClickable(false);
                }
                if (!TextUtils.isEmpty(result.showPublishTime)) {
                    tvTime.setText(result.showPublishTime);
                } else {
                    tvTime.setText("");
                }
                // GONE rather than INVISIBLE, so a card without a thumbnail takes up no space for
                // the image.
                if (!TextUtils.isEmpty(result.thumbPath)) {
                    imgThumb.setVisibility(VISIBLE);
                    // The image URL is HOST_RES followed by ToolBox.getThumbPath(thumbPath), drawn
                    // with corners rounded by 3.
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ToolBox.getThumbPath(result.thumbPath)).setRectCorner(3).into(imgThumb);

                } else {
                    imgThumb.setVisibility(GONE);
                }

            }

    }

    private boolean isConnect;
    /**
     * Set in the card's click handler and read by createBook as the reader's "bookId" extra.
     */
    private String bookId;

    /**
     * 显示书籍
     */
    private void showBook(String fullPath) {
        Logger.e("fileName==" + fullPath);
        // The cache key is the text after the last slash. For example, ".../books/a.epub" gives
        // "a.epub", and a path with no slash gives the whole string, since lastIndexOf returns -1.
        // Results whose file names match share one saved path.
        final String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.length());
        File file = new File(SharedPreferenceUtil.getString(fileName));
        // A file that exists but has size 0 is downloaded again.
        if (file.exists() && FileUtils.getFileSize(file) > 0) {
            createBook(file.toString());
        } else {
            // On 4G the toast appears only when shouldContinueOrShow4GDialogInBook allows it, and
            // ACCESS_WIFIDIALOG_BOOK_SHOW is then stored as "2". The download goes ahead either
            // way.
            if (NetWatchdog.is4GConnected(mContext)) {
                if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                    ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.video.R.string.wifito4g_toast));
                    SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "2");
                }
            }

            download(fullPath, fileName);
        }
    }

    /**
     * Created by download and dismissed either by downloadFailure or by createBook just before the
     * reader opens.
     */
    private LoadingDialog loadingDialog;

    private void download(String fileFtp, final String fileName) {
        // The dialog is shown before the request starts, and setCancelOutside(true) lets a tap
        // outside it close it.
        loadingDialog = new LoadingDialog.Builder(getContext())
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();
        BpDownload.ftpDownloadFile(fileFtp, new BpDownloadListener() {
            @Override
            public void startDownload(String url) {

            }

            @Override
            public void downloadSuccess(String url, String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    // The path is saved under fileName before opening, so the next tap on the same
                    // file takes the local branch in showBook.
                    SharedPreferenceUtil.putString(fileName, filePath);
                    createBook(new File(filePath).getPath());
                }

            }

            @Override
            public void downloadFailure(String url, Throwable throwable) {
                // A failure only logs the message and closes the dialog; the reader is not opened.
                Logger.e("throwabl==" + throwable.getMessage());
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 进入书籍
     */
    private void createBook(String filePath) {
        // The null and isShowing checks cover the cached path, where download never ran and no
        // dialog exists or is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // The reader receives the file path as the intent's data and bookId as an extra.
        Intent intent = new Intent(getContext(), KooReader.class);
        intent.setData(Uri.parse(filePath));
        intent.putExtra("bookId", bookId);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);


    }
    /**
     * Casts t to SearchInfo, so any other SearchIItemData type throws ClassCastException. The
     * position and event arguments are ignored.
     */
    @Override
    public <T extends SearchIItemData> void setData(int i, T t, SearchEventDeal type) {
        setData((SearchInfo) t);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
