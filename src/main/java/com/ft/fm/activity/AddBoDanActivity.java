/*
 * Lets the user type a name and submit it through the presenter's saveFavs request. While text is
 * entered, the OK button switches between a filled and an outlined style. Submitting locks the
 * input until the request answers. On success, the name and the returned id are handed back to the
 * calling screen, and the activity finishes. On a failure or network error, the input is unlocked
 * so the user can try again.
 */
package com.ft.fm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.fm.R;
import com.ft.fm.presenter.AddBoDanActivityPresenter;

public class AddBoDanActivity extends BaseSLActivity<AddBoDanActivityPresenter> {
    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.edit_bodanName)
    EditText editBodanName;

    /**
     * The request tag passed to saveFavs is compared by reference in onRequestSuccess, so this
     * same constant must be used on both sides.
     */
    private static final String TAG_SAVEFAVS = "TAG_SAVEFAVS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_add_bo_dan);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        editBodanName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, including only spaces, gets the filled style, while null or
                // empty text gets the outlined style.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length() > 0) {
                        tvOk.setBackgroundResource(com.ft.slcommon.R.drawable.common_shape_bg_edit);
                        tvOk.setTextColor(getResources().getColor(com.ft.slcommon.R.color.base_cffffff));
                    } else {
                        tvOk.setBackgroundResource(com.ft.slcommon.R.drawable.base_shape_bf2715_stoke);
                        tvOk.setTextColor(getResources().getColor(com.ft.slcommon.R.color.base_cbf2715));
                    }
                } else {
                    tvOk.setBackgroundResource(com.ft.slcommon.R.drawable.base_shape_bf2715_stoke);
                    tvOk.setTextColor(getResources().getColor(com.ft.slcommon.R.color.base_cbf2715));
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBd();
            }
        });
    }

    private void addBd() {
        // The name is trimmed, so input of only spaces is rejected with a toast and never reaches
        // the presenter.
        String bdname = editBodanName.getText().toString().trim();
        if (TextUtils.isEmpty(bdname)) {
            ToastUtils.showMessageShort("请输入播单名称");
            return;
        }
        // Locking the field and the button stops the name from being edited or submitted twice
        // while the request is pending, and onRequestFail undoes this.
        editBodanName.setFocusable(false);
        tvOk.setEnabled(false);
        mPresent.saveFavs(TAG_SAVEFAVS, bdname);
    }

    @Override
    public AddBoDanActivityPresenter bindPresent() {
        return new AddBoDanActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        editBodanName.setFocusable(true);
        // setFocusable(false) also cleared focusable-in-touch-mode, so it has to be restored
        // explicitly for taps to focus the field again.
        editBodanName.setFocusableInTouchMode(true);
        tvOk.setEnabled(true);
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same recovery path as request failures.
        onRequestFail(tag, msg);
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // The == check matches only when the tag handed back is the same String instance as
        // TAG_SAVEFAVS.
        if (tag == TAG_SAVEFAVS && obj != null) {
            // The result object must be a Long, or this cast throws ClassCastException.
            Long bodanid = (Long) obj;
            Intent mIntent = new Intent();
            // The field stayed locked during the request, so re-reading it yields the name that
            // was submitted.
            String bdname = editBodanName.getText().toString().trim();
            // The caller reads the result under the keys "bdname" and "bdid".
            mIntent.putExtra("bdname", bdname);
            mIntent.putExtra("bdid", bodanid);
            // 设置结果，并进行传送
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @OnClick(R.id.image_balck)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_balck:
                finish();
                break;
        }
    }
}
