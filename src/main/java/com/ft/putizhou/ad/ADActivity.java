/*
 * Shows a full-screen ad image from a local file during a countdown, then opens MainActivity.
 * Tapping the image instead opens MainActivity with a web view of the ad's link stacked above it.
 * Every input arrives as an intent extra from SplashActivity, and the extra string and push bean
 * are passed on to MainActivity unchanged. Both exits cancel the shared timer and finish, so only
 * one launch happens.
 */
package com.ft.putizhou.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.jpush.JpushBean;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.R;

public class ADActivity extends BaseSLActivity {
    private ImageView mAdImageView;
    private RelativeLayout rela_skip;
    private TextView tv_time;
    private String imageFilePath;
    private String jumpUrl;
    private long time;
    private String extra;

    private JpushBean jpushBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        mAdImageView = findViewById(R.id.ad_imageview);
        rela_skip = findViewById(R.id.rela_skip);
        tv_time = findViewById(R.id.tv_time);
        extra = getIntent().getStringExtra("extra");
        // Seconds to show the ad, defaulting to 2 when the extra is absent; it is multiplied by
        // 1000 below for the timer.
        time = getIntent().getLongExtra("time", 2);
        imageFilePath = getIntent().getStringExtra("imageFilePath");
        jumpUrl = getIntent().getStringExtra("jumpUrl");
        jpushBean = (JpushBean) getIntent().getSerializableExtra("pushBean");
        Logger.e("跳转地址" + jumpUrl);
        Logger.e("图片地址" + imageFilePath);

        ImageLoader.load(imageFilePath).setLocalPath(true).into(mAdImageView);

        // Ticks once a second, and integer division truncates, so 2999 ms left shows 2. onFinish
        // leads to the same route as pressing skip.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                toMainActivity(extra);
            }
        };
        countDownTimer.start();
        rela_skip.setOnClickListener((v) -> {
            toMainActivity(extra);

        });
        mAdImageView.setOnClickListener((v) -> {
            toWebActivity();
        });

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    /**
     * Left empty so the back key cannot leave the ad; only skip, a tap on the image or the timer
     * move on.
     */
    @Override
    public void onBackPressed() {
    }

    private void toMainActivity(String extraStr) {
        // The timer is cancelled first so that a skip press does not later fire onFinish and start
        // MainActivity a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(extraStr)) {
            intent.putExtra("extra", extraStr);
        }
        if (jpushBean != null) {
            intent.putExtra("pushBean", jpushBean);
        }
        startActivities(new Intent[]{intent});
        finish();
    }

    private void toWebActivity() {
        // A tap does nothing when the ad has no link. Otherwise MainActivity goes below the web
        // view in one back stack, so closing the web page lands on the main screen.
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Intent intent = new Intent(this, MainActivity.class);
            if (!TextUtils.isEmpty(extra)) {
                intent.putExtra("extra", extra);
            }
            if (jpushBean != null) {
                intent.putExtra("pushBean", jpushBean);
            }

            Intent intent1 = new Intent(this, CommonWebViewActivity.class);
            intent1.putExtra("url", jumpUrl);
            startActivities(new Intent[]{intent, intent1});
            finish();
        }
    }

    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Stops ticks and onFinish from running after the activity is gone, for example when it is
        // destroyed mid-countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }
}
