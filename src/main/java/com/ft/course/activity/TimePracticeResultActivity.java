/*
 * Plays the chosen practice video full screen in a TimePraticeVideoView. The source comes from the
 * VideoPlayerManager singleton, where TimePracticeActivity stored it just before starting this
 * screen. The playType intent extra picks which stored value to use. Playback starts once the
 * player reports it is prepared, follows the activity's pause and resume, and stops on destroy.
 */
package com.ft.course.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.IPlayer;
import com.ft.common.utils.StatusBarUtil;
import com.ft.course.R;
import com.ft.course.view.TimePraticeVideoView;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.VideoPlayerManager;
import com.umeng.analytics.MobclickAgent;

public class TimePracticeResultActivity extends AppCompatActivity {

    private TimePraticeVideoView videoView;
    private int playType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.course_activity_time_practice_result);
        MobclickAgent.onEvent(this, "page_timePracticeResult");
        videoView = (TimePraticeVideoView) findViewById(R.id.video_view);
        // Default -1 matches neither branch below, so without the extra no source is given to the
        // view.
        playType = getIntent().getIntExtra("playType", -1);
        // Pauses Mp3PlayerManager playback and hides the FloatingView before the video source is
        // set.
        Mp3PlayerManager.getInstance().pauseVideo();
        FloatingView.get().hide();
        // 1 means a URL source and 0 means vid plus play auth, the same codes TimePracticeActivity
        // writes.
        if (playType==1){
            videoView.setLocalSource(VideoPlayerManager.getInstance().getLocalSource());
        }else if (playType==0){
            videoView.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());
        }

        // Playback starts only from the prepared callback, so start is never called before the
        // player has loaded the source.
        videoView.setmOutPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.start();
            }
        });

        videoView.setOnTimeVideoOutClickListener(new TimePraticeVideoView.OnTimeVideoOutClickListener() {
            @Override
            public void clickback() {
                finish();
            }

            @Override
            public void clickShare() {
                // Builds a share sheet with seven options: WeChat, WeChat Moments, QQ, Qzone,
                // Weibo, favourite, and making an image.
                new ShareRequest().customBtn(new ExtraBtnType[]{
                        ExtraBtnType.WECHAT,       //微信
                        ExtraBtnType.WECHAT_MOMENT,//微信朋友圈
                        ExtraBtnType.QQ,           //QQ好友
                        ExtraBtnType.QZONE,        //QQ空间
                        ExtraBtnType.WEIBO,        //微博
                        ExtraBtnType.FAV,          //收藏
                        ExtraBtnType.INDEX_DOWNLOAD //生成图片
                })
                        .excute(TimePracticeResultActivity.this);
            }
        });

    }

    @Override
    protected void onDestroy() {
       // The player is stopped before super.onDestroy, while the view is still attached.
       if (videoView!=null){
           videoView.stop();
       }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keep the video in step with whether the screen is
        // visible.
        if (videoView!=null){
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView!=null){
            videoView.resume();
        }
    }
}
