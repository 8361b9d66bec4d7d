/*
 * Builds a share panel by inflating a layout into this RelativeLayout and keeping references to
 * its eight buttons, with the content area starting invisible. show() makes the content visible
 * and attaches click handlers that report a fixed index to the registered ShareViewClickListener
 * and close the panel. setDownloaded swaps the download button's top icon and rebinds its handler
 * so index 7 is reported only while isDownloaded is false. hideDownloadBtn removes that button and
 * lowers the row's weight sum by one.
 */
package com.ft.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.video.R;

/**
 * 点击分享Layout
 */
public class ShareView extends RelativeLayout {

    /**
     * Index reported per button: wx 0, wxContent 1, qq 2, qqZone 3, sina 4, fuzhi 5, collect 6,
     * and download 7.
     */
    private TextView wx,wxContent,qq,qqZone,sina,fuzhi,collect;
    private TextView download;//下载
    private Context mContext;
    private RelativeLayout reContent;
    private LinearLayout lin_content;
    /**
     * Read by the download handlers when a click happens, so changing it after show() still takes
     * effect.
     */
    private boolean isDownloaded;

    public ShareView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        // Replaces any download handler that show() attached, and a later show() replaces this
        // one. Both handlers skip index 7 once downloaded.
        isDownloaded = downloaded;
        Drawable drawable;
        if (isDownloaded){
            drawable = getResources().getDrawable(R.drawable.base_ic_downloaded);
        }else{
            drawable = getResources().getDrawable(R.drawable.base_ic_download);
        }
        /// 这一步必须要做,否则不会显示.
        download.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share buttons, this hides the panel even when no listener is set. A
                // downloaded video only closes the panel.
                if (!isDownloaded) if (listener != null)listener.shareClickIndex(7);
                hide();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.videoplayer_view_share,this);
        wx = (TextView) findViewById(R.id.tv_wx);
        wxContent = (TextView) findViewById(R.id.tv_wxcontent);
        qq = (TextView) findViewById(R.id.tv_qq);
        qqZone = (TextView) findViewById(R.id.tv_qzone);
        sina = (TextView) findViewById(R.id.tv_sina);
        fuzhi = (TextView) findViewById(R.id.tv_fuzhi);
        collect = (TextView) findViewById(R.id.tv_collect);
        download = (TextView)findViewById(R.id.tv_download);
        reContent = (RelativeLayout) findViewById(R.id.re_content);
        lin_content = (LinearLayout) findViewById(R.id.lin_content);
        // INVISIBLE keeps the content's space in layout, while hide() later uses GONE, which drops
        // it.
        reContent.setVisibility(View.INVISIBLE);
    }


    /**
     * Package-private and possibly null. Every handler checks it before calling.
     */
    ShareViewClickListener listener;

    public ShareViewClickListener getListener() {
        return listener;
    }

    public void setShareViewClickListener(ShareViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听
     */
    public interface ShareViewClickListener{
        /**
         * Receives the fixed index of the button pressed, from 0 to 7.
         */
        public void shareClickIndex(int position);
    }

    /**
     * 显示
     */
    public void show() {
        // Handlers are attached on every show() call, each new one replacing the previous handler
        // for that view.
        reContent.setVisibility(View.VISIBLE);
        wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the panel stays open.
                if (listener != null){
                    listener.shareClickIndex(0);
                    hide();
                }
            }
        });
        wxContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.shareClickIndex(1);
                    hide();
                }
            }
        });
        qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClickIndex(2);
                    hide();
                }
            }
        });
        qqZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClickIndex(3);
                    hide();
                }
            }
        });
        sina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClickIndex(4);
                    hide();
                }
            }
        });
        fuzhi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClickIndex(5);
                    hide();
                }
            }
        });
        collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClickIndex(6);
                    hide();
                }
            }
        });
        // Hides regardless of listener. Index 7 is sent only when a listener exists and the video
        // is not yet downloaded.
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) if (!isDownloaded) listener.shareClickIndex(7);
                hide();
            }
        });
        // A click on the content background closes the panel, but only when a listener is set.
        reContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    hide();
                }
            }
        });
    }

    /**
     * 隐藏
     */
    public void hide() {
        // GONE removes the content from layout, and show() restores it with VISIBLE.
        reContent.setVisibility(View.GONE);
    }

    /**
     *  隐藏下载
     */
    public void hideDownloadBtn(){
        download.setVisibility(View.GONE);
        // Each call subtracts one from the current weight sum, so a row summing to 8 becomes 7 and
        // the remaining buttons widen to fill it.
        lin_content.setWeightSum(lin_content.getWeightSum() -1);
    }
}
