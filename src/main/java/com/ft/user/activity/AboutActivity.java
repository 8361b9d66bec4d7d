/*
 * Shows the app's version screen: it displays the installed version name and asks the presenter
 * for update info under TAG_UPDATEVERSION. When onRequestSuccess reports that an update is needed,
 * it stores the download address and enables the version row, so a tap opens that address through
 * ACTION_VIEW. The row stays disabled until that response arrives. A long press on the QR image
 * renders the view to a bitmap, decodes it synchronously and passes any non-empty result to
 * QRCodeUtils.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.ft.common.utils.Logger;
import com.ft.common.utils.StringUtils;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.QRCodeUtils;
import com.ft.user.R;
import com.ft.user.bean.UpdateVesionBean;
import com.ft.user.presenter.AboutActivityPresent;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseSLActivity<AboutActivityPresent> {
    /**
     * Passed to the presenter with the update request and compared in onRequestSuccess to pick out
     * that response.
     */
    private static final String TAG_UPDATEVERSION = "TAG_UPDATEVERSION";
    private TextView tv_version;
    private TextView tv_date;
    private RelativeLayout rela_version;
    private ImageView ima_erwei;
    /**
     * Download address of the latest version; stays null until an update response with a non-null
     * latest version arrives, and the click handler ignores taps while it is empty.
     */
    private String apkurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_about);
        setTransparent(false);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff).title("关于我们").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        rela_version = (RelativeLayout)findViewById(R.id.rela_version);
        tv_version = (TextView)findViewById(R.id.tv_version);
        tv_date = (TextView)findViewById(R.id.tv_date);
        ima_erwei = (ImageView)findViewById(R.id.ima_erwei);
        tv_version.setText("V"+StringUtils.getVersionName(this));
        // Disabled at start; onRequestSuccess enables it only when the response says an update is
        // needed.
        rela_version.setEnabled(false);
        // The answer comes back asynchronously through onRequestSuccess with this tag.
        mPresent.queryVersionUpdateInfo(TAG_UPDATEVERSION);
        rela_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded on every tap, even when there is no address to
                // open.
                MobclickAgent.onEvent(AboutActivity.this,"btn_updateViersion");
                // The row can be enabled while apkurl is still unset, when an update is needed but
                // the latest version object was null, so this check keeps the tap from firing an
                // empty intent.
                if (!TextUtils.isEmpty(apkurl)){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(apkurl));
                    startActivity(intent);
                }
            }
        });
        ima_erwei.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Enabling the drawing cache lets getDrawingCache render the image view into a
                // bitmap; the cache is switched off again once the bitmap is taken.
                ima_erwei.setDrawingCacheEnabled(true);
                Bitmap bitmap=Bitmap.createBitmap(ima_erwei.getDrawingCache());
                ima_erwei.setDrawingCacheEnabled(false);
                if (bitmap!=null){
                    // Decoding runs synchronously on the thread handling the long press; the empty
                    // check below skips the hand-off when nothing was decoded.
                    String res=QRCodeDecoder.syncDecodeQRCode(bitmap);
                    Logger.e("识别结果是=="+res);
                    if (!TextUtils.isEmpty(res)){
                        QRCodeUtils.result(AboutActivity.this,bitmap,res);
                    }
                }
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true;
            }
        });
    }


    /**
     * 截屏
     */
    public  Bitmap getScreenshot(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    private void copyUrl(String urlStr){
        ToolBox.copy(this, urlStr);
        ToastUtils.showMessageShort("复制成功");

    }

    @Override
    public AboutActivityPresent bindPresent() {
        return new  AboutActivityPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // Only the update-check tag is handled; the object is cast to UpdateVesionBean with no
        // further type check.
        if (TAG_UPDATEVERSION.equals(tag)){
            if (obj!=null){
                UpdateVesionBean bean = (UpdateVesionBean) obj;
                if (bean!=null){
                    if (bean.isNeedUpdate()){
                        tv_date.setText("有新版本");
                        rela_version.setEnabled(true);
                        if ( bean.getLastestVersion()!=null){
                            apkurl = bean.getLastestVersion().getDeployAddr();
                        }
                    }else {
                        tv_date.setText("当前已是最新版本");
                        rela_version.setEnabled(false);
                    }
                }
            }
        }
    }
}
