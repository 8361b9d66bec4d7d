/*
 * Shows the items of one recitation, loaded through the presenter by the "id" intent extra, and
 * lets the user play them, pick a playback speed or open them for editing. getInfo runs on every
 * onResume, and onRequestSuccess then sets the title, builds a fresh adapter over the returned
 * list and sums the items' play times into wholeTime. Both the load and the speed dialog turn
 * wholeTime and the chosen speed into the "共" total in tvTime, so speed, beisu and wholeTime are
 * state shared between them. The begin button needs a loaded non-empty list, and the top-right
 * edit button needs info.
 */
package com.ft.course.activity;

import android.content.Intent;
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
import com.ft.course.presenter.YiGuiMyWorkDetailPresenter;
import com.ft.video.utils.TimeFormater;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YiGuiMyWorkDetailActivity extends BaseSLActivity<YiGuiMyWorkDetailPresenter> {

    private static final String TAG_GET_INFO = "TAG_GET_INFO";
    /**
     * Replaced by a new instance on each successful load and null before the first one, which both
     * click handlers check.
     */
    YiGuiSysWorkDetailAdapter adapter;
    /**
     * Set from every TAG_GET_INFO response, even a null one, so a later null response turns the
     * edit button back into a no-op.
     */
    RecitationInfo info;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.tv_begin)
    TextView tvBegin;
    @BindView(R2.id.tv_speed)
    TextView tvSpeed;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    /**
     * Label handed to SpeedDialog as the current choice and shown in tvSpeed; after a pick it
     * holds an upper-case form such as "1.5X".
     */
    private String beisu = "1x";
    /**
     * Multiplier forwarded to the player route and used to divide wholeTime; it stays 1 until the
     * user picks another speed and survives reloads.
     */
    private float speed = 1f;
    /**
     * Sum of getPlayTime over the loaded items, scaled by 1000 before formatMs whenever tvTime is
     * written.
     */
    private long wholeTime;
    @BindView(R2.id.re_bottom)
    RelativeLayout reBottom;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yiguisyswork_detail);
        ButterKnife.bind(this);
        // Key sent to the presenter on every load and forwarded to the edit screen.
        id = getIntent().getStringExtra("id");
        // Exactly one of the two spacer views is shown, chosen by whether the status bar height
        // exceeds 80.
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

        // The edit entry is visible from the start but ignores taps until info has been loaded.
        reRight.setVisibility(View.VISIBLE);
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info==null){
                    return;
                }
                Intent intent = new Intent(YiGuiMyWorkDetailActivity.this, YiGuiHomeworkEditActivity.class);
                intent.putExtra("title",info.getRecitation().getTitle());
                // When no list has loaded yet, an empty ArrayList is sent so the "list" extra is
                // never null.
                intent.putExtra("list", (Serializable) (adapter == null ? new ArrayList<AndroidNews>() : adapter.getData()));
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    /**
     * The result arrives later in onRequestSuccess under TAG_GET_INFO.
     */
    private void getInfo() {
        mPresent.queryRecitationInfo(TAG_GET_INFO, id);
    }


    @Override
    public YiGuiMyWorkDetailPresenter bindPresent() {
        return new YiGuiMyWorkDetailPresenter(this);
    }

    @Override
    public void onRequestSuccess(String type, Object data) {
        // Only TAG_GET_INFO is handled; any other request type passes through without effect.
        switch (type) {
            case TAG_GET_INFO:
                info = (RecitationInfo) data;
                List<AndroidNews> suts = info == null ? null : info.getSuts();
                // A null response or an empty list leaves the title, adapter and time from the
                // previous load untouched.
                if (info != null && !CollectionsTool.isEmpty(suts)) {
                    tvTitle.setText(info.getRecitation().getTitle());
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    adapter = new YiGuiSysWorkDetailAdapter(this);
                    adapter.setData(suts);
                    recyclerview.setAdapter(adapter);
                    // reloaded on every resume, so start the total from zero
                    wholeTime = 0L;
                    for (int i = 0; i < suts.size(); i++) {
                        wholeTime += suts.get(i).getPlayTime();
                    }
                    // Example: play times 30 and 90 give wholeTime 120, shown at 1x via
                    // formatMs(120000). At another chosen speed the total is divided by it, as in
                    // the speed dialog.
                    long room = new Double(wholeTime / (double) speed).longValue();
                    // longValue truncates toward zero: wholeTime 125 at 0.75 gives 166.67 and
                    // shows 166.
                    tvTime.setText("共" + TimeFormater.formatMs(room * 1000));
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
        // Needs a loaded, non-empty list; otherwise the tap is ignored.
        if (i == R.id.tv_begin) {
            if (adapter == null || CollectionsTool.isEmpty(adapter.getData())) {
                return;
            }
            // Playback starts at the first item: its id goes as a string, the position is 0, and
            // the current speed and the whole list are sent along.
            ARouter.getInstance().build("/home/yiguiaccessorydetail")
                    .withString("newsId", "" + adapter.getData().get(0).getId())
                    .withInt("currPosition", 0)
                    .withFloat("speed", speed)
                    .withSerializable("allNews", (Serializable) adapter.getData())
                    .navigation();
        } else if (i == R.id.tv_speed) {
            // The dialog is seeded with the current label and reports the choice through getValue;
            // each branch updates speed, the label and the displayed total together.
            SpeedDialog dialog = new SpeedDialog(this, beisu);
            dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String value) {
                    if (value.equals("2x")) {
                        beisu = "2X";
                        speed = 2f;
                        // Integer division truncates here: wholeTime 125 at 2x shows as 62.
                        tvTime.setText("共" + TimeFormater.formatMs((wholeTime / 2) * 1000));
                    } else if (value.equals("1.5x")) {
                        beisu = "1.5X";
                        speed = 1.5f;
                        // 125 / 1.5 = 83.33, cut to 83 by longValue.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including after the edit screen
        // started from reRight is closed.
        getInfo();
    }
}
