/*
 * Bottom dialog for typing a message about the item identified by newsId and objType and posting
 * it to the server. Construction sets the layout and binds the OK button and the input field
 * through ButterKnife. It then focuses the field and asks for the keyboard after a short delay. A
 * text watcher keeps OK enabled only while the field holds text. Pressing OK trims the text and
 * posts it with RxJava on an io thread, then handles the reply on the main thread. On success it
 * clears the field, notifies OnUpdateValueListener and dismisses.
 */
package com.ft.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 留言输入框
 */
public class LeavaWordInputDialog extends Dialog {

    /**
     * Both bound fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.edit_input)
    ContainsEmojiEditText editInput;
    private Context mContext;
    /**
     * This handler is tied to the looper of the thread that builds the dialog. It is used only to
     * delay the keyboard request.
     */
    Handler hander = new Handler();
    private OnUpdateValueListener mOnUpdateValueListener;
    /**
     * Holds the trimmed text from the latest send attempt and is overwritten on each attempt.
     */
    private String content;
    private String objType;
    private String newsId;
    private RelativeLayout rela_bootm;

    /**
     * newsId is always sent, while objType is added to the request only when it is not empty.
     */
    public LeavaWordInputDialog(Context context, String newsId, String objType) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.objType = objType;
        this.newsId = newsId;
        initView();
    }

    private void initView() {
        setContentView(R.layout.common_dialog_leaveword_input);
        Window window = getWindow();
        // Clears the decor padding so that the MATCH_PARENT width set next reaches the window
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        //让输入框监听软键盘
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Must follow setContentView, because binding looks up btn_ok and edit_input in the decor
        // view.
        ButterKnife.bind(this);
        rela_bootm = findViewById(R.id.rela_bootm);

        editInput.setFocusableInTouchMode(true);
        editInput.requestFocus();

        // Asks for the keyboard 100 ms later instead of at once, so the request runs after this
        // constructor has returned.
        showKeyBoard();

        addListener();

        // Starts disabled because the field starts empty. From then on the watcher added next
        // keeps the button in step with the text.
        btnOk.setEnabled(false);
        editInput.addTextChangedListener(mTextWatcher);
    }

    private void addListener() {
        final View activityRootView = getWindow().getDecorView();
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on each layout pass of the dialog window. It reads the root view's full
                // height, compares it with 50 dp (150 px at density 3.0) and only logs the branch
                // taken.
                int heightDiff = getWindow().getDecorView().getRootView()
                        .getHeight();

                Logger.e("heightDiff==" + heightDiff);
                if (heightDiff > dpToPx(mContext, 50)) {
                    Logger.e("1111111111111");
                } else {
                    Logger.e("222222222222");
                }
            }
        });
    }

    /**
     * Scales by the display density. For example, 50 dp at density 2.0 gives 100.0 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed length, so a field of spaces still enables OK. sendMessage then
            // trims the text and rejects it with a toast.
            if (s.toString().length() != 0) {
                btnOk.setEnabled(true);
                // The red and grey backgrounds mirror the enabled and disabled states.
                btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.common_red_rectangle_bg_15));
            } else {
                btnOk.setEnabled(false);
                btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.common_hui_rectangle_bg_15));

            }

        }
    };

    /**
     * Hides the keyboard using the input field's window token and then dismisses the dialog.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInput.getWindowToken(), 0); //隐藏软件盘
        dismiss();
    }

    private void showKeyBoard() {
        hander.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editInput, 0);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the keyboard and dismisses, and then the base Dialog back handling
        // runs.
        hideKeyBoard();
        super.onBackPressed();
    }

    /**
     * Called through the debouncing listener that the binding class sets on btn_ok.
     */
    @OnClick(R2.id.btn_ok)
    public void onViewClicked() {
        sendMessage();
    }

    private void sendMessage() {
        // Trimming makes input of only whitespace count as empty, so it shows the prompt toast
        // instead of sending.
        content = editInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort("请填写留言");
            return;
        }
        String URL = CommonUrlPath.SUBMITCOMMENT;
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        params.put("content", content);
        if (!TextUtils.isEmpty(objType)) {
            params.put("objType", objType);
        }
        // Disabled while the request is in flight to block repeat sends. onNext and onError both
        // enable it again.
        btnOk.setEnabled(false);


        // The request runs on an io thread, and the callbacks run on the main thread so they can
        // change views.
        Net.getService(CommonApiService.class)
                .submitCommont(URL, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean baseNetBean) {
                        Logger.e("111111111111111111111");
                        // Re-enabled before the body is checked, so even a null reply frees the
                        // button.
                        btnOk.setEnabled(true);
                        if (baseNetBean != null) {
                            Logger.e("2222");
                            if (baseNetBean.isSuccess()) {
                                Logger.e("3333");

                                ToastUtils.showMessageShort("留言成功");
                                // Clearing the field fires the watcher, which disables OK and
                                // turns it grey again.
                                editInput.setText("");
                                if (mOnUpdateValueListener != null) {
                                    mOnUpdateValueListener.update();
                                }
                                dismiss();
                            } else {
                                // A 401 opens login with mContext cast to Activity, so the dialog
                                // must be built with an Activity here. When login returns, the
                                // send is retried with whatever text is still in the field, since
                                // text is only cleared on success. Other failure codes show
                                // nothing; onError shows a toast.
                                if (baseNetBean.getCode() == 401) {//跳登录页
                                    SchemaUtil.jumpWithResult((Activity) mContext, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                                        @Override
                                        public void activityResult(Intent data) {
                                            sendMessage();
                                        }
                                    });
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the text is kept, so the user can press OK again.
                        btnOk.setEnabled(true);
                        ToastUtils.showMessageShort("留言失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 留言之后更新回调接口
     */
    public interface OnUpdateValueListener {
        /**
         * Called after a successful post, just before the dialog is dismissed.
         */
        void update();
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnUpdateValueListener(OnUpdateValueListener l) {
        mOnUpdateValueListener = l;
    }

}
