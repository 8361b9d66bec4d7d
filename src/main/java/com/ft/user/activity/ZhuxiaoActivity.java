/*
 * Shows an account-cancellation notice with two buttons: the left one closes the screen, and the
 * right one opens a confirmation dialog whose confirm action sends the zhuxiao request through
 * UserService. The request runs on an io thread, and its result is handled on the main thread.
 * Only a successful response whose data equals the checked code clears the stored login and user
 * keys, clears push tags for the stored user id, and opens SettingsActivity before finishing. A
 * network error shows a toast, and any other response changes nothing.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.jpush.JpushUtils;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.api.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ZhuxiaoActivity extends BaseSLActivity {


    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_zhuxiao);
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("账号注销说明")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZhuxiaoActivity.this.finish();
                    }
                });
    }

    /**
     * No presenter is used; zhuxiao calls the service straight through Net.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @OnClick({R2.id.tv_left, R2.id.tv_right})
    public void onViewClicked(View view) {
      // Both buttons share this handler, so the view id picks the branch.
      if (view.getId()==R.id.tv_left){
          finish();
      }else if (view.getId()==R.id.tv_right){
          // zhuxiao is called only from clickOk, so closing the dialog any other way sends no
          // request.
          CommonDialog commonDialog=new CommonDialog(this, new CommonDialog.OnConfirmListener() {
              @Override
              public void clickOk() {
                  zhuxiao();
              }
          });
          commonDialog.configDialog("注销警告","注销将删除当前账号的所有数据，提交注销申请后（若无登陆），30日内生效。","取消","确认注销")
                  .show();

      }
    }

    /**
     * Sends the request on Schedulers.io() and delivers callbacks on the main thread, because they
     * show a toast and start an activity.
     */
    private void zhuxiao(){
        Net.getService(UserService.class)
                .zhuxiao("http://auth.example/sso/do/rest2/webuser/login/unregister")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> stringBaseNetBean) {
                           // A null or unsuccessful response is ignored without any message.
                           if (null!=stringBaseNetBean&&stringBaseNetBean.isSuccess()){
                               String code=stringBaseNetBean.getData();
                               // Only this exact data string triggers the local sign-out; any
                               // other value leaves stored data and the screen as they are.
                               if ("111".equals(code)){
                                   // The user id is read before the removals below because
                                   // ACCESS_USERID is one of the keys removed, and it is needed to
                                   // clear push tags.
                                   String info = SharedPreferenceUtil.getString("ACCESS_USERID");
                                   if (!TextUtils.isEmpty(info)) {
                                       // Push tags are cleared only when a user id is stored; the
                                       // preference removals run either way.
                                       JpushUtils.clearTags(getApplicationContext(), info);
                                   }
                                   SharedPreferenceUtil.remove("access_token");
                                   SharedPreferenceUtil.remove("ACCESS_USERACTOR");
                                   SharedPreferenceUtil.remove("ACCESS_USERID");
                                   SharedPreferenceUtil.remove("ACCESS_USEWXRACTOR");
                                   SharedPreferenceUtil.remove("ACCESS_USEWXNAME");
                                   SharedPreferenceUtil.remove("ACCESS_USERNAME");
                                   SharedPreferenceUtil.remove("ACCESS_USERMOBILE");
                                   SharedPreferenceUtil.remove("ACCESS_USERSEX");
                                   SharedPreferenceUtil.remove("ACCESS_USEBIRTHDAY");
                                   SharedPreferenceUtil.remove("ACCESS_USEBLLCATION");
                                   SharedPreferenceUtil.remove("ACCESS_HASBINDWEIXIN");
                                   // Opens SettingsActivity and finishes this screen, so pressing
                                   // back does not return to the notice.
                                   startActivity(new Intent(ZhuxiaoActivity.this,SettingsActivity.class));
                                   finish();
                               }
                           }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown; stored data is untouched, so the user
                        // can try again.
                        Toast.makeText(ZhuxiaoActivity.this, "注销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
