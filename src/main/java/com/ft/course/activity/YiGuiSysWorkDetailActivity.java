/*
 * Shows the items of one recitation looked up by the "newsId" intent extra and lets the user start
 * playback at a chosen speed. The presenter is asked once, from onCreate, and onRequestSuccess
 * sets the title, installs a new adapter over the returned list and adds the items' play times
 * into wholeTime for the "共" total in tvTime. The speed dialog rewrites that total from wholeTime
 * and stores speed. The begin button forwards speed to the player route together with the whole
 * list and an autoPlay flag.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGuiSysWorkDetailAdapter;
import com.ft.course.bean.RecitationInfo;
import com.ft.course.presenter.YiGuiSysWorkDetailPresenter;
import com.ft.video.utils.TimeFormater;

import java.io.Serializable;
import java.util.List;

public class YiGuiSysWorkDetailActivity extends BaseSLActivity<YiGuiSysWorkDetailPresenter> {

    private static final String TAG_GET_INFO = "TAG_GET_INFO";
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.tv_begin)
    TextView tvBegin;
    @BindView(R2.id.tv_speed)
    TextView tvSpeed;
    @BindView(R2.id.re_bottom)
    RelativeLayout reBottom;
    YiGuiSysWorkDetailAdapter adapter;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    /**
     * Request key read once in onCreate; getStringExtra yields null when the extra is absent.
     */
    private String newsId;
    /**
     * Current choice passed back into SpeedDialog; after a pick it holds forms such as "2X".
     */
    private String beisu = "1x";
    private float speed = 1f;

    /**
     * Starts at 0 and is only ever added to, so it equals the sum for a single load.
     */
    private long wholeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yiguisyswork_detail);
        ButterKnife.bind(this);
        newsId = getIntent().getStringExtra("newsId");
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list is fetched only here, once per activity instance.
        getInfo();
    }

    private void getInfo() {
        mPresent.queryRecitationInfo(TAG_GET_INFO, newsId);
    }


    @Override
    public YiGuiSysWorkDetailPresenter bindPresent() {
        return new YiGuiSysWorkDetailPresenter(this);
    }

    @Override
    public void onRequestSuccess(String type, Object data) {
        switch (type) {
            case TAG_GET_INFO:
                // The response is kept only in this local, and nothing in the class reads it
                // later.
                RecitationInfo info = (RecitationInfo) data;
                List<AndroidNews> suts = info == null ? null : info.getSuts();
                // A null response or an empty list leaves the screen without an adapter, so the
                // begin button stays inert.
                if (info != null && !CollectionsTool.isEmpty(suts)) {
                    tvTitle.setText(info.getRecitation().getTitle());
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    adapter = new YiGuiSysWorkDetailAdapter(this);
                    adapter.setData(suts);
                    recyclerview.setAdapter(adapter);
                    // Example: play times 30 and 90 make wholeTime 120, shown through
                    // formatMs(120000).
                    for (int i = 0; i < suts.size(); i++) {
                        wholeTime += suts.get(i).getPlayTime();
                    }
                    tvTime.setText("共" + TimeFormater.formatMs(wholeTime * 1000));
                }
                break;
        }
    }

    @Override
    public void onRequestStart(String type) {

    }

    @OnClick({R2.id.tv_begin, R2.id.tv_speed})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_begin) {
            // Needs a loaded, non-empty list; otherwise the tap is ignored.
            if (adapter == null || CollectionsTool.isEmpty(adapter.getData())) {
                return;
            }
            // autoPlay true is sent in addition to the first item's id as a string, position 0,
            // the current speed and the full list.
            ARouter.getInstance().build("/home/yiguiaccessorydetail")
                    .withString("newsId", "" + adapter.getData().get(0).getId())
                    .withInt("currPosition", 0)
                    .withFloat("speed", speed)
                    .withBoolean("autoPlay", true)
                    .withSerializable("allNews", (Serializable) adapter.getData())
                    .navigation();
        } else if (i == R.id.tv_speed) {
            // The dialog is seeded with the current label; each branch of getValue sets speed, the
            // label and the scaled total together.
            SpeedDialog dialog = new SpeedDialog(this, beisu);
            dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String value) {
                    if (value.equals("2x")) {
                        beisu = "2X";
                        speed = 2f;
                        // wholeTime 125 at 2x gives 125 / 2 = 62 by integer division.
                        tvTime.setText("共" + TimeFormater.formatMs((wholeTime / 2) * 1000));
                    } else if (value.equals("1.5x")) {
                        beisu = "1.5X";
                        speed = 1.5f;
                        long room = new Double(wholeTime / 1.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(room * 1000));
                    } else if (value.equals("1.25x")) {
                        beisu = "1.25X";
                        speed = 1.25f;
                        long room = new Double(wholeTime / 1.25).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(room * 1000));
                    } else if (value.equals("1x")) {
                        beisu = "1X";
                        speed = 1f;
                        tvTime.setText("共" + TimeFormater.formatMs(wholeTime * 1000));
                    } else if (value.equals("0.75x")) {
                        beisu = "0.75X";
                        speed = 0.75f;
                        // 125 / 0.75 = 166.67, cut to 166 by longValue; slower speeds lengthen the
                        // shown total.
                        long room = new Double(wholeTime / 0.75).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(room * 1000));
                    } else if (value.equals("0.5x")) {
                        beisu = "0.5X";
                        speed = 0.5f;
                        long room = new Double(wholeTime / 0.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(room * 1000));
                    }
                    // Runs after every callback, so an unrecognised value keeps the old speed but
                    // still refreshes tvSpeed.
                    tvSpeed.setText(beisu);
                }
            });
            dialog.show();
        }
    }
}
