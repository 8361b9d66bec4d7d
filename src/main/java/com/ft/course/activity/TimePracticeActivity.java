/*
 * Screen for choosing a practice item on a scrolling wheel and starting its video. At creation the
 * presenter asks for a background image and the item list. Results come back to onRequestSuccess
 * under the matching tag, and the list fills the wheel, whose selection sets filePath. Tapping
 * start either plays filePath as a URL or first asks the presenter for play authorisation. In both
 * cases the source is stored in the VideoPlayerManager singleton before TimePracticeResultActivity
 * is started with a playType extra telling it which one to read. The picker area and the centre
 * area swap visibility, and a delayed Runnable puts the centre view back two seconds after the
 * last touch.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.bean.NcNews;
import com.ft.course.bean.ShiXiuItemBean;
import com.ft.course.presenter.TimePracticePresenter;
import com.ft.course.view.WheelView;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class TimePracticeActivity extends BaseSLActivity<TimePracticePresenter> implements View.OnClickListener {
    /**
     * Each request sent through the presenter carries one of these tags, and onRequestSuccess
     * compares against them to decide how to read the returned data.
     */
    private static final String TAG_GET_BG = "TAG_GET_BG";
    private static final String TAG_GET_LIST = "TAG_GET_LIST";
    private static final String TAG_GET_AUTH = "TAG_GET_AUTH";
    private static final String TAG_GET_SHIPIN = "TAG_GET_SHIPIN";

    private ImageView image_balck;
    private LinearLayout lin_center;
    private RelativeLayout rela_top,rela_bg;
    private TextView tv_kemu;

    private WheelView wheel_view_wv_kemu;
    private ImageView Image_bg;//背景图片

    private List<NcNews> list = new ArrayList<>();
    private List<ShiXiuItemBean> List_code = new ArrayList<>();
    private Runnable runnable;
    private Handler handler;
    private Button btn_start;
    /**
     * filePath stays null until the wheel reports a selection, and ToStart refuses to play while
     * it is empty.
     */
    private String filePath,columnId;//视频地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_time_practice);
        setTransparent(true);
        initData();
        initView();
        initOnClickListener();
    }

    /**
     * Both requests run asynchronously and are answered through onRequestSuccess, so the views
     * found later in initView are ready when the results arrive.
     */
    private void initData() {
        mPresent.getBackground(TAG_GET_BG);
        mPresent.queryList(TAG_GET_LIST);
    }


    private void initOnClickListener() {
        tv_kemu.setOnClickListener(this);
        rela_bg.setOnClickListener(this);
        image_balck.setOnClickListener(this);
        btn_start.setOnClickListener(this);
    }


    private void initView() {
        image_balck = (ImageView) findViewById(R.id.image_balck);
        lin_center = (LinearLayout) findViewById(R.id.lin_center);
        rela_top = (RelativeLayout) findViewById(R.id.rela_top);
        tv_kemu = (TextView) findViewById(R.id.tv_kemu);
        rela_bg = (RelativeLayout) findViewById(R.id.rela_bg);
        btn_start = (Button) findViewById(R.id.btn_start);
        Image_bg=(ImageView) findViewById(R.id.Image_bg);
        //轮播控件
        wheel_view_wv_kemu = (WheelView) findViewById(R.id.wheel_view_wv_kemu);
        // The listener returns false, so the wheel still gets the event and scrolls as usual.
        wheel_view_wv_kemu.setOffset(4);
        wheel_view_wv_kemu.setSeletion(0);
        wheel_view_wv_kemu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.e("ACTION_DOWN");
                        // While a finger is down or moving, any pending hide is cancelled, so the
                        // picker stays open while the user is still scrolling.
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        break;
                    // Lifting the finger starts a new two-second countdown before the picker
                    // closes.
                    case MotionEvent.ACTION_UP:
                        Logger.e("ACTION_UP");
                        startDelayedTime();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    // 两秒后显示中间view，隐藏顶部选项view
    private void startDelayedTime() {
        // Cancelling the old callback first means only one countdown is ever pending, so repeated
        // touches keep pushing the hide back.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                lin_center.setVisibility(View.VISIBLE);
                rela_top.setVisibility(View.GONE);
            }
        };
        // The runnable is posted directly, so the posted runnable performs the hide.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                runnable.run();
            }
        };
        // 2 * 1000 milliseconds, so the centre view comes back two seconds after the last call.
        handler.postDelayed(runnable, 2 * 1000);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i ==R.id.tv_time) {
            lin_center.setVisibility(View.GONE);
            rela_top.setVisibility(View.GONE);

        } else if (i ==R.id.tv_kemu) {
            lin_center.setVisibility(View.GONE);
            rela_top.setVisibility(View.VISIBLE);
            wheel_view_wv_kemu.onSeletedCallBack();
            startDelayedTime();

        } else if (i ==R.id.rela_bg) {
            lin_center.setVisibility(View.VISIBLE);
            rela_top.setVisibility(View.GONE);
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler = null;
            }

        } else if (i ==R.id.image_balck) {
            finish();

        } else if (i ==R.id.btn_start) {
            ToStart();
        }
    }

    private void ToStart() {
        // Shows a toast asking the user to choose a practice method, since nothing has been chosen
        // on the wheel yet.
        if(TextUtils.isEmpty(filePath)){
            ToastUtils.showMessageShort("请选择修法");
            return;
        }
        toPlay();
    }

    private void toPlay() {
        Logger.e("得到的视频地址是=="+filePath);
        if (!TextUtils.isEmpty(filePath)) {
            // Lowercasing makes the prefix checks below case-insensitive. The original value is
            // what gets played.
            String lowerPath = filePath.toLowerCase();
            if (!(lowerPath.startsWith("/") || lowerPath.startsWith("http://") || lowerPath.startsWith("https://"))) {
                mPresent.getVideoAuth(TAG_GET_AUTH, filePath);
            } else {
                // A relative path gets the stored HOST_RES prefix, so "/v/a.mp4" becomes HOST_RES
                // followed by "/v/a.mp4". Full http or https URLs are used as they are.
                if (filePath.startsWith("/")) {
                    filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;
                }
                Logger.e("filePath==="+filePath);
                UrlSource source = new UrlSource();
                source.setUri(filePath);
                source.setTitle("");
                // The source must be stored in the singleton before the next activity starts,
                // because that activity reads it back in onCreate.
                VideoPlayerManager.getInstance().setLocalSource(source);
                Intent intent = new Intent(this, TimePracticeResultActivity.class);
                // playType 1 tells TimePracticeResultActivity to read the URL source instead of
                // the auth data.
                intent.putExtra("playType", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public TimePracticePresenter bindPresent() {
        return new TimePracticePresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // For the background, nothing is loaded when the path is empty. Otherwise it gets the same
        // HOST_RES prefix as relative video paths.
        if (TAG_GET_BG.equals(tag)) {
            if(data!=null){
                NcNews ncNews=(NcNews) data;
                if(TextUtils.isEmpty(ncNews.getFilePath())){
                    return;
                }
                if(!TextUtils.isEmpty(ncNews.getFilePath())){
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ncNews.getFilePath()).into(Image_bg);
                }
            }
        } else if (TAG_GET_AUTH.equals(tag)) {
            // This is the second half of toPlay's video-id branch. The vid and play auth are
            // stored in the singleton, then the result screen opens with playType 0.
            if (data != null) {
                VidInfo vidInfo = (VidInfo) data;
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vidInfo.getVid());
                vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                VideoPlayerManager.getInstance().setAuth(vidAuth);
                Intent intent = new Intent(this, TimePracticeResultActivity.class);
                intent.putExtra("playType", 0);
                startActivity(intent);
            }
        } else if (TAG_GET_LIST.equals(tag)) {
            // Each NcNews becomes a ShiXiuItemBean with its title, id, file path and thumbnail, in
            // the same order as the server list, and the beans are appended to List_code, which
            // feeds the wheel.
            if (data == null) return;
            list.clear();
            list = (List<NcNews>) data;
            if (list.size() <= 0) return;
            for (int i = 0; i < list.size(); i++) {
                ShiXiuItemBean shiXiuItemBean = new ShiXiuItemBean();
                shiXiuItemBean.setItemName(list.get(i).getNewsTitle());
                shiXiuItemBean.setColumnId(list.get(i).getId());//专栏ID
                shiXiuItemBean.setFilePath(list.get(i).getFilePath());//专栏视频地址
                shiXiuItemBean.setThumbPath(list.get(i).getThumbPath());//缩略图地址
                List_code.add(shiXiuItemBean);
            }
            wheel_view_wv_kemu.setItems(List_code);
            // The wheel fills filePath and columnId only through this listener, so playback is
            // only possible after it has fired.
            wheel_view_wv_kemu.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item, String id,String fileperat,String thumbPath) {
                        tv_kemu.setText(item);
                        filePath = fileperat;//视频地址
                        columnId = id;//专栏id
                    Logger.e("selectedIndex=="+selectedIndex);
                    Logger.e("columnId=="+columnId);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Removing the pending runnable stops the two-second hide from changing views after
            // the activity is destroyed.
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler = null;
            }
    }
}
