/*
 * Shows a form with emoji-aware text inputs for name, birthday, phone, city and two more entries,
 * a sex choice made with radio buttons, and back, share and submit controls. onCreate inflates the
 * layout and then binds the fields. Of the three clicks, only the back image acts: it closes the
 * screen. The screen supplies no presenter, and both of its request callbacks are empty.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ContainsEmojiEditText;

public class BaoMingActivity extends BaseSLActivity {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.edit_Name)
    ContainsEmojiEditText editName;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.radio_nan)
    RadioButton radioNan;
    @BindView(R2.id.radio_nv)
    RadioButton radioNv;
    @BindView(R2.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R2.id.edit_birsday)
    ContainsEmojiEditText editBirsday;
    @BindView(R2.id.edit_phone)
    ContainsEmojiEditText editPhone;
    @BindView(R2.id.edit_city)
    ContainsEmojiEditText editCity;
    @BindView(R2.id.edit_wenhua)
    ContainsEmojiEditText editWenhua;
    @BindView(R2.id.edit_aihao)
    ContainsEmojiEditText editAihao;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_bao_ming);
        // Binding must come after setContentView, because the lookup searches the window's view
        // tree and throws if the layout's ids are missing.
        ButterKnife.bind(this);
        setTransparent(true);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object result) {

    }



    @OnClick({R2.id.image_balck, R2.id.image_shre, R2.id.btn_submit})
    public void onViewClicked(View view) {
        // All three annotated views route here, and the view id chooses the branch; only the back
        // image has an effect, which is to finish the activity.
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_shre) {
        } else if (id == R.id.btn_submit) {

        }
    }
}
