/*
 * A live-stream control overlay that inflates its own layout, binds its child views, and sends
 * each tap on eight of them to one ControlOnClickListener. The host pushes state in through the
 * public setters: viewer-count, quality and type text, the lock icon, and the screen mode that
 * decides whether the lock and more buttons appear. show and hide toggle the whole overlay. Taps
 * are dropped while no listener is set.
 */
package com.ft.video.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.ft.video.AliyunScreenMode;
import com.ft.video.R;

public class LiveControlView extends RelativeLayout {

    /**
     * Starts as Small, but no visibility is applied until setScreenModeStatus runs, so the lock
     * and more buttons first appear as the layout defines them.
     */
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;

    private MediaInfo mAliyunMediaInfo;

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgTp;
    private TextView tvPeopleNum;
    private ImageView imgChangeMode;
    private TextView tvRefresh;

    private TextView tvVideoType;

    private TextView tvQuality;

    private ImageView imgLock;

    private ImageView imgMore;

    /**
     * Each constructor calls init, so the view is fully bound whether it is built in code or
     * inflated from XML.
     */
    public LiveControlView(Context context) {
        super(context);
        init(context);
    }

    public LiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root adds the layout's views as children, so the findViewById
        // calls below search this view's own subtree. They must run after this line or they return
        // null.
        LayoutInflater.from(context).inflate(R.layout.videoplayer_view_livecontrol, this);
        imgBack = (ImageView)findViewById(R.id.alivc_title_back);
        tvTitle = (TextView) findViewById(R.id.alivc_title_title);
        imgTp = (ImageView) findViewById(R.id.alivc_title_tv);
        tvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        imgChangeMode = (ImageView) findViewById(R.id.img_change_mode);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        tvVideoType = (TextView) findViewById(R.id.tv_video_type);
        tvQuality = (TextView) findViewById(R.id.tv_quality);
        imgLock = (ImageView) findViewById(R.id.img_lock);
        imgMore = (ImageView) findViewById(R.id.alivc_title_more);
        // Listeners are attached last because every handler dereferences a view field bound above.
        initListener();
    }

    /**
     * Each handler reads controlOnClickListener when the click happens, not when it is attached,
     * so a listener set or cleared later takes effect without re-registering. tvTitle and
     * tvPeopleNum get no handler.
     */
    private void initListener(){
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickBackBtn();
                }
            }
        });
        imgTp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickTp();
                }
            }
        });

        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickRefresh();
                }
            }
        });

        tvQuality.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickQuality();
                }
            }
        });

        tvVideoType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickChangeType();
                }
            }
        });

        imgChangeMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickChangeMode();
                }
            }
        });

        imgLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickLock();
                }
            }
        });

        imgMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(controlOnClickListener != null){
                    controlOnClickListener.clickMore();
                }
            }
        });
    }

    public ControlOnClickListener getControlOnClickListener() {
        return controlOnClickListener;
    }

    /**
     * Package-private single receiver for all eight callbacks; each set call replaces the previous
     * one, and null is allowed.
     */
    ControlOnClickListener controlOnClickListener;
    public void setControlOnClickListener(ControlOnClickListener controlOnClickListener){
        this.controlOnClickListener = controlOnClickListener;
    }
    /**
     * Full shows the lock and more buttons; every other mode hides them with GONE so they take no
     * layout space.
     */
    public void setScreenModeStatus(AliyunScreenMode mAliyunScreenMode) {
        this.mAliyunScreenMode = mAliyunScreenMode;
        if (this.mAliyunScreenMode == AliyunScreenMode.Full) {
            //当前显示全屏
            this.imgLock.setVisibility(VISIBLE);
            this.imgMore.setVisibility(VISIBLE);
        } else {
            //当前显示小屏
            this.imgLock.setVisibility(GONE);
            this.imgMore.setVisibility(GONE);
        }
    }

    /**
     * Only the overlay's own visibility changes, so the children keep their states across hide and
     * show.
     */
    public void hide(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    /**
     * The text is shown exactly as given; formatting is the caller's job.
     */
    public void refreshPeopleNum(String text){
        tvPeopleNum.setText(text);
    }

    public void refreshQuality(String text){
        tvQuality.setText(text);
    }

    public void changeType(String text){
        tvVideoType.setText(text);
    }

    /**
     * true selects the locked icon and false the unlocked one; the lock state itself is not stored
     * here.
     */
    public void changeLockImg(boolean lock){
        if(lock){
            imgLock.setImageResource(R.drawable.base_ic_locked);
        }else {
            imgLock.setImageResource(R.drawable.base_ic_unlock);
        }
    }

    /**
     * INVISIBLE keeps the change-mode button's space in the layout. The more and lock buttons are
     * forced visible whatever mAliyunScreenMode holds, so a later setScreenModeStatus(Small) hides
     * them again.
     */
    public void hideChangeModeImage() {
        imgChangeMode.setVisibility(INVISIBLE);
        imgChangeMode.setVisibility(INVISIBLE);
        imgMore.setVisibility(VISIBLE);
        imgLock.setVisibility(VISIBLE);
    }

    /**
     * One callback per clickable child, each called from that child's click handler.
     */
    public interface ControlOnClickListener{
        void clickBackBtn();
        void clickTp();
        void clickRefresh();
        void clickQuality();
        void clickChangeType();
        void clickChangeMode();
        void clickLock();
        void clickMore();
    }
}
