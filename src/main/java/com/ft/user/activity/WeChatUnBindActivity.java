/*
 * Shows the user's WeChat avatar and nickname and lets them unbind WeChat after a confirmation
 * dialog. The avatar URL comes from the launching intent's "headUrl" extra and the nickname from
 * shared preferences; either one is skipped when it is empty. Confirming passes a tag to the
 * presenter, and the screen closes only when onRequestSuccess reports that same tag.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.dialog.UnBindDialog;
import com.ft.user.presenter.WeChatUnBindPresent;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeChatUnBindActivity extends BaseSLActivity<WeChatUnBindPresent> {


    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_nickName)
    TextView tvNickName;
    @BindView(R2.id.rela_update)
    RelativeLayout relaUpdate;
    /**
     * Both values are filled in initView and are used only to fill the header views.
     */
    private String headUrl;
    private String nickName;
    /**
     * Tag handed to the presenter and matched in onRequestSuccess; both places must use this same
     * value for the screen to close.
     */
    private static String TAG_JIEBANGWEIXIN = "TAG_JIEBANGWEIXIN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_we_chat_un_bind);
        // Binding must follow setContentView so that the annotated views exist in the window.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("第三方授权绑定界面")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WeChatUnBindActivity.this.finish();
                    }
                });

        // Runs after binding because it writes into ivHead and tvNickName.
        initView();



    }

    private void initView(){
                headUrl=getIntent().getStringExtra("headUrl");
                if (!TextUtils.isEmpty(headUrl)){
                    ImageLoader.load(headUrl).into(ivHead);
                }

               nickName=SharedPreferenceUtil.getString("ACCESS_USEWXNAME");
                if (!TextUtils.isEmpty(nickName)){
                    tvNickName.setText(nickName);
                }


    }

    @Override
    public WeChatUnBindPresent bindPresent() {
        // Creates the presenter for this screen, passing this activity to it.
        return new WeChatUnBindPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Results for any other tag are ignored, so only a successful unbind closes the screen.
        if (TAG_JIEBANGWEIXIN.equals(tag)){
            finish();
        }

    }

    @OnClick(R2.id.rela_update)
    public void onViewClicked() {
      // Declared final so the confirm listener can dismiss this same dialog.
      final UnBindDialog unBindDialog=new UnBindDialog(this);
      unBindDialog.setOnOnConfirmListener(new UnBindDialog.OnConfirmListener() {
          @Override
          public void OnClick(View view) {
              // Starts the request and then closes the dialog; the activity stays open until the
              // success callback arrives.
              mPresent.unBindWeixin(TAG_JIEBANGWEIXIN);
              unBindDialog.dismiss();
          }
      });
      unBindDialog.show();

    }
}
