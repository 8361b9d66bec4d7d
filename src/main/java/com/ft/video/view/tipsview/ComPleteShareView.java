/*
 * Shows the end-of-playback panel, which is either a replay button with five share buttons or,
 * when sharing is hidden, a single image loaded from a URL. Every tap goes to one
 * OnReplayClickListener, and share taps carry an int code that tells which button was pressed.
 * Each handler checks the listener for null at tap time, so the listener can be set at any point
 * after construction. hideShareView switches between the two layouts, while getBackImg and
 * hideBackView control the back icon.
 */
package com.ft.video.view.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.video.R;

public class ComPleteShareView extends RelativeLayout {

    boolean hideShare;
    private ImageView img_back, iv_complete;
    private TextView mReplayBtn;
    private TextView shareWx;
    private TextView shareWxContenxt;
    private TextView shareQQ;
    private TextView shareQQZone;
    private TextView shareSina;
    private LinearLayout ll_share, ll_title;

    public ComPleteShareView(Context context) {
        super(context);
        init(context);
    }

    public ComPleteShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComPleteShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates into this view with it as root, so the returned view is this layout and the
        // lookups search its children.
        View view = layoutInflater.inflate(R.layout.videoplayer_view_completeshare, this);
        mReplayBtn = (TextView) view.findViewById(R.id.tv_retry);
        mReplayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.onReplay();
                }
            }
        });
        img_back = (ImageView) view.findViewById(R.id.img_back);
        iv_complete = view.findViewById(R.id.iv_complete);
        shareWxContenxt =  (TextView) view.findViewById(R.id.tv_wxcontent);
        shareWx = view.findViewById(R.id.tv_wx);
        shareQQ = view.findViewById(R.id.tv_qq);
        shareQQZone = view.findViewById(R.id.tv_qzone);
        shareSina =  (TextView)view.findViewById(R.id.tv_sina);
        ll_title = view.findViewById(R.id.ll_title);
        ll_share = view.findViewById(R.id.lin_share);

        // Share codes are tv_wx 0, tv_wxcontent 1, tv_qq 2, tv_qzone 3 and tv_sina 4; the listener
        // must read the same numbers.
        shareWxContenxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.clickShare(1);
                }

            }
        });  shareWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.clickShare(0);
                }
            }
        });  shareQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.clickShare(2);
                }
            }
        });  shareQQZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.clickShare(3);
                }
            }
        });  shareSina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplayClickListener != null) {
                    mOnReplayClickListener.clickShare(4);
                }
            }
        });
    }

    /**
     * Shared by the replay handler and all five share handlers; while it is null, taps are
     * ignored.
     */
    private OnReplayClickListener mOnReplayClickListener = null;

    public void setOnReplayClickListener(OnReplayClickListener listener) {
        mOnReplayClickListener = listener;
    }

    public interface OnReplayClickListener {
        void onReplay();

        /**
         * type is the 0 to 4 code for the share button that was tapped.
         */
        void clickShare(int type);
    }

    /**
     * Fetching the icon also makes it VISIBLE, so callers get a shown icon to attach a click
     * handler to.
     */
    public ImageView getBackImg() {
        img_back.setVisibility(View.VISIBLE);
        return img_back;
    }

    public void hideBackView() {
        img_back.setVisibility(GONE);
    }
    /**
     * When hide is true, the title, share row and replay button are hidden and the url image is
     * loaded into iv_complete. When it is false they come back, the image is hidden and url is not
     * used.
     */
    public void hideShareView(boolean hide,String url) {

        if (hide) {
            ll_share.setVisibility(GONE);
            ll_title.setVisibility(GONE);
            mReplayBtn.setVisibility(GONE);
            iv_complete.setVisibility(VISIBLE);
            ImageLoader.load( url).into(iv_complete);

        } else {
            ll_share.setVisibility(VISIBLE);
            ll_title.setVisibility(VISIBLE);

            mReplayBtn.setVisibility(VISIBLE);
            iv_complete.setVisibility(GONE);

        }

    }
}
