/*
 * Shows a three-column grid of picture items under a title bar with back, transition and share
 * buttons. onCreate binds the annotated views first, then styles the title bar and the status-bar
 * spacer, then fills the grid. Tapping a grid item or the transition button opens
 * PictureViewerActivity, and the back button closes the screen.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.SudokuPhotoAdapter;
import com.ft.home.bean.PictureBean;

import java.util.ArrayList;
import java.util.List;

public class SudokuPhotoViewActivity extends BaseSLActivity {

    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_transition)
    ImageView imageTransition;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    /**
     * Looked up with findViewById in initView rather than bound through an annotation.
     */
    private RecyclerView recy_list;
    private SudokuPhotoAdapter sudokuPhotoAdapter;
    private List<PictureBean> list = new ArrayList<>();
    @BindView(R2.id.rela_title)
    View rela_title;
    @BindView(R2.id.v_bt)
    View vBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_sudoku_photo_view);
        // Must come before the ChangeTitleUtil calls, which read the bound rela_title and vBt
        // fields.
        ButterKnife.bind(SudokuPhotoViewActivity.this);
        ChangeTitleUtil.changeTitleBackground(rela_title);
        ChangeTitleUtil.changeStatusBarHeight(vBt);
        setTransparent(true);
        initView();
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recy_list.setLayoutManager(linearLayoutManager);
        // Twenty default-constructed PictureBean objects make up the grid contents; nothing else
        // adds to list.
        for (int i = 0; i < 20; i++) {
            PictureBean pictureBean = new PictureBean();
            list.add(pictureBean);
        }
        sudokuPhotoAdapter = new SudokuPhotoAdapter(this, R.layout.home_item_sudoku_photo);
        recy_list.setAdapter(sudokuPhotoAdapter);
        sudokuPhotoAdapter.setNewData(list);

        // The click opens PictureViewerActivity with no extras, so the tapped position is not
        // passed on.
        sudokuPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SudokuPhotoViewActivity.this, PictureViewerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestSuccess(String apiTag, Object data) {

    }

    @Override
    public void onRequestStart(String apiTag) {

    }

    /**
     * The annotation takes R2 ids, which are compile-time constants. The body compares against R
     * ids, which are the values the views carry at runtime.
     */
    @OnClick({R2.id.image_balck, R2.id.image_transition, R2.id.image_shre})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.image_balck) {
            finish();

        } else if (i == R.id.image_transition) {
            startActivity(new Intent(this, PictureViewerActivity.class));

        } else if (i == R.id.image_shre) {

        }
    }
}
