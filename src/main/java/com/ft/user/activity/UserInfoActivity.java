/*
 * Shows the signed-in user's profile and sends each edit to the server through the presenter.
 * initView fills the screen from values cached in SharedPreferenceUtil. The avatar, nickname, sex,
 * birthday and address rows open a picker, a dialog or another activity. Pickers and the nickname
 * dialog call mPresent.updateUserInfo with only the changed field set and empty strings for the
 * others. The presenter reports back through onRequestSuccess keyed by tag: update results refresh
 * the cache only, while a fetched profile also refreshes the avatar, masked phone and WeChat rows.
 * The fields sex, userBirthDate, addr and headUrl hold the latest values, which submit sends
 * together.
 */
package com.ft.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.dialog.UpdateNickNameDialog;
import com.ft.user.presenter.UserInfoPresent;
import com.lljjcoder.citypickerview.widget.CityPicker;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class UserInfoActivity extends BaseSLActivity<UserInfoPresent> {
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.edit_nickName)
    TextView editNickName;
    @BindView(R2.id.rela_touxiang)
    RelativeLayout relaTouxiang;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.rela_selectSex)
    RelativeLayout relaSelectSex;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.rela_selectDate)
    RelativeLayout relaSelectDate;
    @BindView(R2.id.tv_addr)
    TextView tvAddr;
    @BindView(R2.id.image_jiantou)
    ImageView imageJiantou;
    @BindView(R2.id.rela_selectAddr)
    RelativeLayout relaSelectAddr;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.edit_baoNanme)
    TextView editBaoNanme;
    @BindView(R2.id.rela_phone)
    RelativeLayout relaPhone;
    @BindView(R2.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R2.id.rela_weixin)
    RelativeLayout relaWeixin;
    @BindView(R2.id.rela_nickName)
    RelativeLayout relaNickName;
    @BindView(R2.id.re_clause)
    RelativeLayout re_clause;
    @BindView(R2.id.rl_zhuxiao)
    RelativeLayout rl_zhuxiao;
    /**
     * Sex-choice popup; a new window is assigned on every selectSex call, and the option listeners
     * dismiss whichever window is current.
     */
    private PopupWindow window;
    //头像地址
    private String headUrl;
    private String nickName;
    /**
     * Sex code held as a string: "1", "2" or "3", matching the three popup options and the three
     * labels set in initView.
     */
    private String sex;
    private String addr;
    /**
     * Birthday in compact yyyyMMdd form, e.g. "19900115"; the screen shows it as yyyy-MM-dd
     * instead.
     */
    private String userBirthDate;

    /**
     * Whether a WeChat account is bound; decides which activity the WeChat row opens.
     */
    private boolean hasWeixin;

    /**
     * Last profile returned for TAG_GET_USERINFO; only that branch of onRequestSuccess assigns it.
     */
    private UserInfoBean info;

    /**
     * Request tags; onRequestSuccess compares the tag it receives against these to choose how to
     * handle the result.
     */
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    private static String TAG_UPDATEUSERINFO = "TAG_UPDATEUSERINFO";
    private String mobile;

    /**
     * Cached WeChat nickname and avatar URL; wxHeadUrl is passed to the unbind screen.
     */
    private String wxnickName;
    private String wxHeadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_user_info);
        // Bound views are only available after setContentView has inflated the layout and
        // ButterKnife.bind has run, so both must come before initView touches any view.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("个人信息")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
    }

    private void initView() {
        // Each value is read from a local cache key rather than the network, so the screen can
        // show data straight away, before any request has finished.
        headUrl = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoader.load(headUrl).into(ivHead);
        }

        wxHeadUrl = SharedPreferenceUtil.getString("ACCESS_USEWXRACTOR");
        nickName = SharedPreferenceUtil.getString("ACCESS_USERNAME");
        wxnickName = SharedPreferenceUtil.getString("ACCESS_USEWXNAME");
        if (!TextUtils.isEmpty(nickName)) {
            editNickName.setText(nickName);
        }
        mobile = SharedPreferenceUtil.getString("ACCESS_USERMOBILE");

        // Masks the phone number by keeping the first three and last four digits, e.g.
        // "13812345678" becomes "138****5678". The length check keeps both substring calls inside
        // the string.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 4) {
            editBaoNanme.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length()));
        }

        // An unknown code or a missing key leaves the label empty, because no branch matches.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("ACCESS_USERSEX"))) {
            sex = SharedPreferenceUtil.getString("ACCESS_USERSEX");
            if (sex.equals("1")) {
                tvSex.setText("男");
            } else if (sex.equals("2")) {
                tvSex.setText("女");
            } else if (sex.equals("3")) {
                tvSex.setText("保密");
            }
        }

        userBirthDate = SharedPreferenceUtil.getString("ACCESS_USEBIRTHDAY");
        Logger.e("生日1==" + userBirthDate);// yyyyMMdd
        // Splits the cached yyyyMMdd value by fixed positions: "19900115" gives year "1990", month
        // "01" and day "15", shown as "1990-01-15". Values shorter than eight characters are not
        // shown.
        if (!TextUtils.isEmpty(userBirthDate) && userBirthDate.length() >= 8) {
            String year = userBirthDate.substring(0, 4);
            String month = userBirthDate.substring(4, 6);
            String day = userBirthDate.substring(6, 8);
            tvDate.setText(year + "-" + month + "-" + day);
        }

        addr = SharedPreferenceUtil.getString("ACCESS_USEBLLCATION");
        // Set without an empty check, so a missing value just clears the address label.
        tvAddr.setText(addr);

        hasWeixin = SharedPreferenceUtil.getBoolean("ACCESS_HASBINDWEIXIN");
        if (hasWeixin) {
            tvWeixin.setText("已绑定");
        } else {
            tvWeixin.setText("未绑定");
        }
    }

    /**
     * Presenter this activity uses as mPresent for every request.
     */
    @Override
    public UserInfoPresent bindPresent() {
        return new UserInfoPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * The TAG_UPDATEUSERINFO branch writes each non-empty field of the returned bean back to the
     * cache keys initView reads. It does not touch any view, because the pickers have already
     * updated the labels before sending.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_UPDATEUSERINFO.equals(tag)) {
            if (data != null) {
                UserInfoBean userInfoBean = (UserInfoBean) data;
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getMobileNo())) {
                        SharedPreferenceUtil.putString("ACCESS_USERMOBILE", userInfoBean.getMobileNo());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getHeadimgurl())) {
                        SharedPreferenceUtil.putString("ACCESS_USERACTOR", userInfoBean.getHeadimgurl());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getWeixinHeadimgurl())) {
                        SharedPreferenceUtil.putString("ACCESS_USEWXRACTOR", userInfoBean.getWeixinHeadimgurl());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getWeixinNickname())) {
                        SharedPreferenceUtil.putString("ACCESS_USEWXNAME", userInfoBean.getWeixinNickname());
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getOpName())) {
                        SharedPreferenceUtil.putString("ACCESS_USERNAME", userInfoBean.getOpName());
                    }
                    // The sex and birthday values are turned into strings with + "", and the
                    // results are stored under the same keys initView parses.
                    if (!TextUtils.isEmpty(userInfoBean.getSex() + "")) {
                        SharedPreferenceUtil.putString("ACCESS_USERSEX", userInfoBean.getSex() + "");
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getBirthday() + "")) {
                        SharedPreferenceUtil.putString("ACCESS_USEBIRTHDAY", userInfoBean.getBirthday() + "");
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getLocation())) {
                        SharedPreferenceUtil.putString("ACCESS_USEBLLCATION", userInfoBean.getLocation());
                    }
                }
            }
        } else if (TAG_GET_USERINFO.equals(tag)) {
            if (data != null) {
                info = (UserInfoBean) data;
                if (!TextUtils.isEmpty(info.getHeadimgurl())) {
                    ImageLoader.load(info.getHeadimgurl()).into(ivHead);
                    SharedPreferenceUtil.putString("ACCESS_USERACTOR", info.getHeadimgurl());
                }
                if (!TextUtils.isEmpty(info.getWeixinHeadimgurl())) {
                    SharedPreferenceUtil.putString("ACCESS_USEWXRACTOR", info.getWeixinHeadimgurl());
                }
                if (!TextUtils.isEmpty(info.getWeixinNickname())) {
                    SharedPreferenceUtil.putString("ACCESS_USEWXNAME", info.getWeixinNickname());
                }
                if (!TextUtils.isEmpty(info.getMobileNo())) {
                    // Uses the same three-plus-four masking as initView, e.g. "13812345678"
                    // becomes "138****5678".
                    editBaoNanme.setText(info.getMobileNo().substring(0, 3) + "****" + info.getMobileNo().substring(info.getMobileNo().length() - 4, info.getMobileNo().length()));
                }
                if (!TextUtils.isEmpty(info.getMobileNo())) {
                    SharedPreferenceUtil.putString("ACCESS_USERMOBILE", info.getMobileNo());
                }
                // The bound flag is stored and shown every time, with no empty check, unlike the
                // string fields.
                SharedPreferenceUtil.putBoolean("ACCESS_HASBINDWEIXIN", info.getHasBindWeixin());
                hasWeixin = info.getHasBindWeixin();
                if (hasWeixin) {
                    tvWeixin.setText("已绑定");
                } else {
                    tvWeixin.setText("未绑定");
                }
            }
        }
    }

    @OnClick({R2.id.rela_touxiang, R2.id.rela_selectSex, R2.id.rela_selectDate, R2.id.rela_selectAddr,
            R2.id.btn_ok, R2.id.rela_nickName, R2.id.rela_phone, R2.id.rela_weixin,R2.id.re_clause,
            R2.id.rl_zhuxiao})
    public void onViewClicked(View view) {
        // Compares against R ids, while the annotation uses R2 ids; the view's runtime id is what
        // gets matched here.
        int viewId = view.getId();
        if (viewId == R.id.rela_touxiang) {
            changeHeadImg();
        } else if (viewId == R.id.rela_selectSex) {
            selectSex();
            // Hides the soft keyboard once the picker or popup is open, so it does not cover it.
            closeinputMethod();
        } else if (viewId == R.id.rela_selectDate) {
            // Always passes an empty string, so the picker opens on today's date rather than the
            // stored birthday.
            selectDate("");
            closeinputMethod();
        } else if (viewId == R.id.rela_selectAddr) {
            closeinputMethod();
            selectAddress();
        } else if (viewId == R.id.btn_ok) {
            submit();
        } else if (viewId == R.id.rela_nickName) {
            // The dialog is seeded with the nickname currently shown; on confirm, the label
            // changes at once and only the nickname is sent, with the other fields empty.
            nickName = editNickName.getText().toString().trim();
            UpdateNickNameDialog dialog = new UpdateNickNameDialog(UserInfoActivity.this, nickName);
            dialog.setOnUpdateValueListener(new UpdateNickNameDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String updatedValue) {
                    editNickName.setText(updatedValue);
                    mPresent.updateUserInfo(TAG_UPDATEUSERINFO, updatedValue, "", "", "", "");
                }
            });
            dialog.show();
        } else if (viewId == R.id.rela_phone) {
            Intent intent = new Intent(UserInfoActivity.this, AlreadyBindPhoneActivity.class);
            intent.putExtra("mobile", mobile);
            startActivity(intent);
        } else if (viewId == R.id.rela_weixin) {
            // The bind state loaded in initView, or refreshed by a profile fetch, decides between
            // the unbind screen, which gets the WeChat avatar URL, and the bind screen.
            if (hasWeixin) {
                Intent intent1 = new Intent(UserInfoActivity.this, WeChatUnBindActivity.class);
                intent1.putExtra("headUrl", wxHeadUrl);
                startActivity(intent1);
            } else {
                startActivity(new Intent(UserInfoActivity.this, BindWeChatActivity.class));
            }
        } else if (viewId == R.id.re_clause) {
            // Opens the shared web view route with the policy page URL built from
            // WebUrlUtils.BASEURL_WEB and a page title.
            ARouter.getInstance()
                    .build("/common/webview")
                    .withString("url", WebUrlUtils.BASEURL_WEB+ "/form/policy.html")
                    .withString("title", "隐私政策及用户协议")
                    .navigation();
        } else if (viewId == R.id.rl_zhuxiao) {
            //注销账号
            startActivity(new Intent(UserInfoActivity.this,ZhuxiaoActivity.class));
        }
    }


    /**
     * Starts the avatar screen with the current cached URL and waits for its result through
     * RxActivityResult. Whatever the result data, it then asks the presenter for the full profile;
     * the TAG_GET_USERINFO branch of onRequestSuccess loads the new avatar and caches it. The
     * error consumer does nothing.
     */
    private void changeHeadImg() {
        Intent headIntent = new Intent(UserInfoActivity.this, HeadInfoActivity.class);
        headUrl = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        headIntent.putExtra("headUrl", headUrl);
        // RxActivityResult delivers the result to this activity even though it was started from a
        // reactive stream.
        RxActivityResult.on(UserInfoActivity.this)
                .startIntent(headIntent)
                .map(new Function<Result<UserInfoActivity>, Intent>() {
                    @Override
                    public Intent apply(@io.reactivex.annotations.NonNull Result<UserInfoActivity> activityResult) throws Exception {
                        // Only the returned Intent is passed on; the result code is not checked,
                        // and the subscriber ignores the data anyway.
                        return activityResult.data();
                    }
                })
                .subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent data) throws Exception {
                        mPresent.getUserInfo(TAG_GET_USERINFO);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Hides the keyboard using the nickname view's window token; any view attached to this window
     * would give the same token.
     */
    private void closeinputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editNickName.getWindowToken(), 0);
    }

    /**
     * Sends all five fields at once: the trimmed nickname on screen plus the latest head URL, sex,
     * birthday and address held in fields. Fields never loaded or picked go out as null.
     */
    private void submit() {
        nickName = editNickName.getText().toString().trim();
        mPresent.updateUserInfo(TAG_UPDATEUSERINFO, nickName, headUrl, sex, userBirthDate, addr);
    }

    private void selectAddress() {
        // The picker opens on the default province, city and district set below, and shows all
        // three levels, since onlyShowProvinceAndCity is false.
        CityPicker cityPicker = new CityPicker.Builder(UserInfoActivity.this)
                .textSize(20)
                .title(" ")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#2D2D2E")
                .cancelTextColor("#2D2D2E")
                .backgroundPop(0xa0000000)
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(6)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        // The listener is attached after show(), but before any user selection can fire it.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                // Joins the trimmed parts with dashes, e.g. "北京市", "北京市", "朝阳区" gives
                // "北京市-北京市-朝阳区". Only the address is sent, with the other fields empty.
                addr = province.trim() + "-" + city.trim() + "-" + district.trim();
                tvAddr.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
                mPresent.updateUserInfo(TAG_UPDATEUSERINFO, "", "", "", "", addr);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a year/month/day picker. The selected date defaults to now and is replaced by date
     * only when it parses as yyyy-MM-dd; a parse failure keeps now.
     */
    private void selectDate(String date) {
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            try {
                Date mdate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                selectedDate.setTime(mdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range runs from 1 January 1850 to 28 December
        // 2030.
        startDate.set(1850, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 28);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Formats the chosen date twice: yyyy-MM-dd for the label and yyyyMMdd for the
                // stored field and the request. For example, 15 January 1990 gives "1990-01-15"
                // and "19900115".
                String time1 = new SimpleDateFormat("yyyy-MM-dd").format(date);
                String time2 = new SimpleDateFormat("yyyyMMdd").format(date);
                Logger.e("time2===" + time2);
                userBirthDate = time2;
                tvDate.setText(time1);
                mPresent.updateUserInfo(TAG_UPDATEUSERINFO, "", "", "", userBirthDate, "");
            }
        });
        // The six flags enable year, month and day and hide hour, minute and second.
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTextColorCenter(Color.BLACK) //字体颜色
                .setTitleColor(Color.BLACK) //字体颜色
                .setSubmitColor(getResources().getColor(R.color.user_c2d2d2e))
                .setCancelColor(getResources().getColor(R.color.user_c2d2d2e))
                .setRangDate(startDate, endDate)//日期范围
                .setDate(selectedDate)//默认选择
                .isCenterLabel(false)//是否只显示中间选中项的label文字
                .build()
                .show();
    }

    /**
     * Shows a full-screen popup with three sex options and a cancel row. Each option sets the sex
     * code and label, sends only that code to the server, then closes the popup.
     */
    private void selectSex() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_view_pop_chose_sex, null);
        TextView tvNan = view.findViewById(R.id.tv_nan);
        TextView tvNv = view.findViewById(R.id.tv_nv);
        TextView tvBao = view.findViewById(R.id.tv_bao);
        TextView cancel = view.findViewById(R.id.cancel);
        // Passing true makes the popup focusable, so it receives touches and key events while
        // shown.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.user_main, null);
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tvNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes match the labels initView shows for the same cached value: "1", "2" and
                // "3".
                sex = "1";
                tvSex.setText("男");
                mPresent.updateUserInfo(TAG_UPDATEUSERINFO, "", "", sex, "", "");
                window.dismiss();
            }
        });
        tvNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "2";
                tvSex.setText("女");
                mPresent.updateUserInfo(TAG_UPDATEUSERINFO, "", "", sex, "", "");
                window.dismiss();
            }
        });
        tvBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = "3";
                tvSex.setText("保密");
                mPresent.updateUserInfo(TAG_UPDATEUSERINFO, "", "", sex, "", "");
                window.dismiss();
            }
        });
    }
}
