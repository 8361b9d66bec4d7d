/*
 * Shows the video page for one news id, taken from the "newsId" extra, inside a ViewPager. When
 * the shared player is in full screen, the back key is routed to it. onCreate sets the layout,
 * binds the views, then calls fixTitle and initTabs, both of which rely on the bound fields.
 * fixTitle shows one of two top spacer views based on the status bar height and wires the back
 * button. initTabs builds a pager holding a single VFragment1. onKeyDown checks the player view
 * held by the VideoPlayerManager singleton before falling back to the default handling.
 */
package com.ft.common.weidght.commonview.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.fragment.VFragment1;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.slcommon.R;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class VideoBroadCastActivity extends BaseSLActivity {

    @BindView(R.id.v_bt)
    View vBt;
    @BindView(R.id.v_bt1)
    View vBt1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_back)
    RelativeLayout reBack;

    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;

    @BindView(R.id.tabindicator)
    BpTabIndicator2 tabindicator;

    /**
     * Read once in onCreate, and null if the extra is absent; it is passed unchanged to
     * VFragment1.newInstance.
     */
    private String newsId;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_common_index);
        ButterKnife.bind(this);
        setTransparent(false);
        newsId = getIntent().getStringExtra("newsId");
        fixTitle();
        initTabs();
    }

    private void fixTitle() {
        // A status bar height above 80, in the units ToolBox.getStatusBarHeight returns, shows
        // vBt1 and hides vBt; otherwise the reverse. Exactly one of the two spacers is visible.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The pager holds just this one fragment. The tab indicator is bound, but this method does
        // not connect it to the pager.
        fragmentList.add(VFragment1.newInstance(newsId));

        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        // The limit keeps up to three pages on each side alive. With a single page, it has no
        // effect on what is retained.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a back key that is not a release event, with an empty fragment
        // back stack, is offered to the player. Repeated key events and pending fragment back
        // entries take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && event.getAction() != KeyEvent.ACTION_UP
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // The singleton may hold no player view when no video has been set up, so the null
            // check comes first.
            if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
                if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getScreenMode() == AliyunScreenMode.Full) {
                    // In full screen, the player view handles the key, and its return value
                    // decides whether the event is consumed, so the activity is not finished here.
                    return VideoPlayerManager.getInstance().getmAliyunVodPlayerView().onKeyDown(keyCode, event);
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {

    }
}
