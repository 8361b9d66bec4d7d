/*
 * A pop-up panel of three clickable text options, each reporting a fixed numeric code (1, 2 or 3)
 * to a listener. Construction inflates the layout, wires the click handlers and leaves the panel
 * invisible. show() reveals it, and it hides again after any option click or a click on the
 * background container. A picked option is drawn in the highlight colour and the other two in
 * white, while currentQuality keeps the last code picked.
 */
package com.ft.video.view.quality;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.video.R;

public class LiveQualityView extends RelativeLayout {

    private Context mContext;
    /**
     * Starts at 2, the code the tv_biao option reports, but the text colours are only set to match
     * once an option is clicked.
     */
    private int currentQuality = 2;// 当前画质
    private TextView tv_hign;
    private TextView tv_biao;
    private TextView tv_normal;
    private RelativeLayout re_whole;
    /**
     * Package-private and may stay null; clicks still recolour and hide the panel without it.
     */
    ChangeQualityListener changeQualityListener;

    public LiveQualityView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LiveQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public LiveQualityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public ChangeQualityListener getChangeQualityListener() {
        return changeQualityListener;
    }

    public void setChangeQualityListener(ChangeQualityListener changeQualityListener) {
        this.changeQualityListener = changeQualityListener;
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(
                R.layout.videoplayer_view_livequality, this);
        tv_hign= (TextView) findViewById(R.id.tv_hign);
        tv_biao= (TextView) findViewById(R.id.tv_biao);
        tv_normal= (TextView) findViewById(R.id.tv_normal);
        re_whole= (RelativeLayout) findViewById(R.id.re_whole);
        initListener();
        // Starts INVISIBLE, which keeps its layout space, whereas a selection or hide() switches
        // it to GONE.
        setVisibility(INVISIBLE);
    }
    /**
     * Public, so a second call just replaces the four click handlers with identical ones.
     */
    public void initListener(){
        tv_hign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuality = 1;
                tv_hign.setTextColor(getContext().getResources().getColor(R.color.videoplayer_cbf2715));
                tv_biao.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                // The listener is notified before the panel is hidden; with no listener the
                // selection only changes colours and currentQuality.
                if(changeQualityListener!=null) changeQualityListener.changeQuality(currentQuality);
                setVisibility(GONE);
            }
        });
        tv_biao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuality = 2;
                tv_hign.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                tv_biao.setTextColor(getContext().getResources().getColor(R.color.videoplayer_cbf2715));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));

                if(changeQualityListener!=null) changeQualityListener.changeQuality(currentQuality);
                setVisibility(GONE);
            }
        });
        tv_normal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentQuality = 3;
                tv_hign.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                tv_biao.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.videoplayer_cbf2715));
                if(changeQualityListener!=null) changeQualityListener.changeQuality(currentQuality);
                setVisibility(GONE);
            }
        });
        // A click on the background container dismisses the panel without changing currentQuality
        // or notifying the listener.
        re_whole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }


    /**
     * position receives the code 1, 2 or 3 set by the click handlers, not a list index.
     */
    public interface ChangeQualityListener{
        public void changeQuality(int position);
    }
}
