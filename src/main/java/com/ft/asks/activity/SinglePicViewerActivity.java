/*
 * Displays one picture full-screen with a title, loaded from a host prefix kept in shared
 * preferences joined to a relative path taken from the launching intent. onCreate binds the views,
 * reads the intent extras and only then calls initView, which uses them. Tapping the picture
 * toggles the top and bottom bars, and the bar buttons close the screen, open the picture viewer
 * route for the same news item, or download the picture.
 */
package com.ft.asks.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseActivity;

public class SinglePicViewerActivity extends BaseActivity {

    /**
     * The annotations use R2 ids, while onViewClicked compares against R ids; both name the same
     * views.
     */
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_goto)
    TextView tvGoto;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.image_download)
    ImageView imageDownload;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.photoview)
    PhotoView photoview;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.rela_bottom2)
    RelativeLayout relaBottom2;
    /**
     * True while the bars are hidden; it starts false because both bars begin visible.
     */
    boolean isGone = false;
    private String thumbPath;
    private String title;
    private String newsId;
    private String orifilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.asks_activity_single_pic_viewer);
        ButterKnife.bind(this);
        setTransparent(true);

        // Any extra may be absent and come back null; initView and the download branch treat an
        // empty thumbPath as "no picture".
        thumbPath = getIntent().getStringExtra("thumbPath");
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newsId");
        orifilePath = getIntent().getStringExtra("orifilePath");
        initView();
    }

    private void initView() {
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(thumbPath))
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + thumbPath).into(photoview);
        // Sets the paint flags to underline so the "goto" text draws underlined.
        tvGoto.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the picture toggles the top and bottom bars
        photoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from false, the first tap hides both bars and sets isGone to true, the
                // next shows them and sets it back to false.
                if (!isGone) {
                    linTop.setVisibility(View.GONE);
                    relaBottom2.setVisibility(View.GONE);
                } else {
                    if (isGone) {
                        linTop.setVisibility(View.VISIBLE);
                        relaBottom2.setVisibility(View.VISIBLE);
                    }
                }

                isGone = !isGone;

            }
        });
    }


    @OnClick({R2.id.image_balck, R2.id.image_shre, R2.id.tv_goto, R2.id.image_download})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_balck) {
            finish();

        } else if (view.getId() == R.id.tv_goto) {
            // Opens the picture viewer route, passing the same newsId and title this screen was
            // started with.
            ARouter.getInstance().build("/asks/picviewer")
                    .withString("newsId", newsId)
                    .withString("title", title)
                    .navigation();
        } else if (view.getId() == R.id.image_download) {
            if(!TextUtils.isEmpty(thumbPath)){
                String hostRes = SharedPreferenceUtil.getString("HOST_RES");
                // The prefix is added only when it is not already present, so repeated downloads
                // do not stack it: "a.jpg" becomes "<host>a.jpg" on the first tap and stays that
                // way after.
                if (!thumbPath.contains(hostRes)){
                    // This changes the field itself, so after a download thumbPath holds the full
                    // URL rather than the relative path initView used.
                    thumbPath = hostRes + thumbPath;
                }
            }

            // Called even when thumbPath is empty or null, in which case it is passed through
            // unchanged.
            ToolBox.downLoadImg(this, thumbPath);
        }
    }
}
