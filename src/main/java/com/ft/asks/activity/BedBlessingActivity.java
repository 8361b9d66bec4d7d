/*
 * Shows a text header and a two-column grid of items loaded through QiuJiaChiPresenter. onCreate
 * sets up the title bar, sends two requests tagged with the constants below, and builds the grid.
 * onRequestSuccess tells the replies apart by their tag: the title reply fills the header as HTML,
 * and the list reply fills the adapter. Tapping an item opens BedBlessingResultActivity with that
 * item passed as a Serializable extra under "bean".
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.BadBlessingAdapter;
import com.ft.asks.bean.BedBlessBean;
import com.ft.asks.bean.BedBlessTitleBean;
import com.ft.asks.presenter.QiuJiaChiPresenter;
import com.ft.common.view.activity.BaseSLActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BedBlessingActivity extends BaseSLActivity<QiuJiaChiPresenter> {
    /**
     * The two tags are passed with the requests and compared in onRequestSuccess to route each
     * reply.
     */
    private static final String TAG_GETCHOUQIANINFO="TAG_GETCHOUQIANINFO";
    private static final String TAG_GETCHOUQIANLIST="TAG_GETCHOUQIANLIST";

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    /**
     * Created in initView; onRequestSuccess calls it without a null check.
     */
    private BadBlessingAdapter badBlessingAdapter;
    /**
     * Replaced by the list reply whenever that reply is non-null.
     */
    private List<BedBlessBean> list = new ArrayList<>();
    private BedBlessTitleBean bedBlessTitleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_bed_blessing);
        setTransparent(false);
        ButterKnife.bind(this);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("求加持")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The requests are sent before initView builds the adapter that their replies fill.
        initData();
        initView();
    }

    private void initData() {
        mPresent.getChouQianTitleInfo(TAG_GETCHOUQIANINFO);
        mPresent.getChouQianList(TAG_GETCHOUQIANLIST);
    }

    private void initView() {
        // Two columns, so for example five items fill rows of two, two and one.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        recyList.setLayoutManager(gridLayoutManager);
        badBlessingAdapter = new BadBlessingAdapter(this, R.layout.asks_items_bedblessing);
        // With nested scrolling off, the grid scrolls together with its enclosing scrolling
        // parent.
        recyList.setNestedScrollingEnabled(false);
        recyList.setAdapter(badBlessingAdapter);
        badBlessingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that isFastDoubleClick reports as too soon after the last one is ignored,
                // so two result screens are not opened.
                if (isFastDoubleClick()){
                   return;
                }
                Intent intent = new Intent(BedBlessingActivity.this, BedBlessingResultActivity.class);
                // The item is cast to Serializable, so BedBlessBean must implement it or this tap
                // throws ClassCastException.
                intent.putExtra("bean",(Serializable) badBlessingAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public QiuJiaChiPresenter bindPresent() {
        return new QiuJiaChiPresenter(this);
    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object result) {
        // requestType must be non-null, since equals is called on it.
        if (requestType.equals(TAG_GETCHOUQIANLIST)){
            if (result!=null){
                list.clear();
                list= (List<BedBlessBean>) result;
                 // A null or empty list leaves the adapter's current data on screen.
                 if (list!=null&&list.size()>0){
                     badBlessingAdapter.setNewData(list);
                 }
            }
        }else if (requestType.equals(TAG_GETCHOUQIANINFO)){
            if (result!=null){
                bedBlessTitleBean= (BedBlessTitleBean) result;
                // A null or empty description leaves the header unchanged; otherwise Html.fromHtml
                // renders its markup into the text view.
                if (bedBlessTitleBean!=null&&!TextUtils.isEmpty(bedBlessTitleBean.getColDesc())){
                    tvContent.setText(Html.fromHtml(bedBlessTitleBean.getColDesc()));
                }

            }
        }
    }
}
