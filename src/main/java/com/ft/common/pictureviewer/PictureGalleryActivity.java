/*
 * Full-screen image viewer opened with a start index and a list of PictureGalleryBean items passed
 * as intent extras. initView collects each item's path into urls, feeds them to a MyImageAdapter
 * on a PhotoViewPager and keeps currentPosition and the "n/total" label in step with page changes.
 * The download button saves the image at currentPosition. QR codes found by the adapter's long
 * press come back through getValue.
 */
package com.ft.common.pictureviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.QRCodeUtils;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureGalleryActivity extends BaseSLActivity implements MyImageAdapter.OnLongClickGetValueListener {
    /**
     * Zero-based index of the shown page, shared by the counter label and the download handler.
     */
    private int currentPosition;
    private PhotoViewPager viewpager;
    List<PictureGalleryBean> mList;
    @BindView(R2.id.image_download)
    ImageView imageDownload;
    private MyImageAdapter myImageAdapter;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    /**
     * Paths in list order, so urls index i matches page i of the pager.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * list must be non-null, because its size is logged, and must also be Serializable at runtime
     * for the cast below.
     */
    public static void go2PictureGalleryActivity(Context context, int index, List<PictureGalleryBean> list) {
        Intent intent = new Intent(context, PictureGalleryActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("list", (Serializable) list);
        Logger.e("mlist===" + list.size());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_picture_viewer);
        ButterKnife.bind(this);
        setTransparent(true);
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to the first page when no index extra was supplied.
            currentPosition = intent.getIntExtra("index", 0);
            mList = (List<PictureGalleryBean>) intent.getSerializableExtra("list");
        }
        // With no items the pager is never given an adapter, and urls stays empty.
        if (CollectionsTool.isEmpty(mList)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            urls.add(mList.get(i).getPath());
        }

        // The pager is looked up by id here rather than bound with the annotated fields.
        viewpager = (PhotoViewPager) findViewById(R.id.viewpager);
        Logger.e("urls.size ==" + urls.size());
        myImageAdapter = new MyImageAdapter(urls, this);
        viewpager.setAdapter(myImageAdapter);
        // Registering this activity routes decoded QR results to getValue.
        myImageAdapter.setOnUpdateValueListener(this);
        // false jumps to the start page without a scroll animation.
        viewpager.setCurrentItem(currentPosition, false);
        // The label is one-based: index 0 of five images shows "1/5".
        tvNum.setText((currentPosition + 1) + "/" + urls.size());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                currentPosition = i;
                tvNum.setText((i + 1) + "/" + urls.size());
            }
        });
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the pager hides the download button and the counter.
                imageDownload.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object o) {

    }

    @OnClick(R2.id.image_download)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_download:
                // If initView returned early, urls is empty and there is nothing to save.
                if (urls.isEmpty()) {
                    break;
                }
                // Saves the URL of the page currently shown, as tracked by onPageSelected.
                ToolBox.downLoadImg(this, urls.get(currentPosition));
                break;
        }
    }

    @Override
    public void getValue(Bitmap bitmap, String url) {
        // url carries the decoded QR text from the adapter, passed on together with the bitmap.
        QRCodeUtils.result(this, bitmap, url);
    }
}
