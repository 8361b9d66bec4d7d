/*
 * Shows a list of special New Year blessings. On create it stops MP3 playback, hides the floating
 * player, sets up the title bar and asks the presenter for the list under a fixed tag. When the
 * presenter reports success under that tag, fixList regroups the flat BedBlessBean list into typed
 * rows for the adapter. A tapped item opens BedResultNewYearActivity with that bean.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.adapter.BedBlessingNewYearAdapter;
import com.ft.asks.bean.BedBlessBean;
import com.ft.asks.bean.BedBlessingNewYearBean;
import com.ft.asks.presenter.QiuJiaChiSpecialNewsyearPresenter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.floatingview.FloatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：年度特别祝福-列表
 */
public class BedBlessingSpecialNewyearActivity extends BaseSLActivity<QiuJiaChiSpecialNewsyearPresenter>
        implements BedBlessingNewYearAdapter.BedBlessingNewYearClickItemListener {
    /**
     * Tag passed with the presenter request and matched again in onRequestSuccess to pick out that
     * response.
     */
    private static final String TAG_GETCHOUQIANLIST = "TAG_GETCHOUQIANLIST";
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    BedBlessingNewYearAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_bedblessing_specialnewyear);
        //绑定控件
        ButterKnife.bind(this);

        Mp3PlayerManager.getInstance().closeMediaPlayer();
        FloatingView.get().hide();
        //设置标题
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("求加持")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The request starts before the adapter exists; results are applied to the adapter only in
        // onRequestSuccess.
        mPresent.getChouQianList(TAG_GETCHOUQIANLIST);

        recyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BedBlessingNewYearAdapter(this);
        recyList.setAdapter(adapter);
        adapter.setBedBlessingNewYearClickItemListener(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag == TAG_GETCHOUQIANLIST && data != null) {
            List<BedBlessBean> list = (List<BedBlessBean>) data;
            // An empty list is ignored, which also keeps fixList from reading index 0 of an empty
            // list.
            if (!CollectionsTool.isEmpty(list)) {
                List<BedBlessingNewYearBean> listNewYear = fixList(list);
                adapter.setData(listNewYear);
            }
        }
    }

    /**
     * Regroups the flat list into rows: element 0 alone as type 0, elements 1 and 2 as type 1 when
     * at least three exist, then pairs from index 3 as type 2, with the last pair marked type 3.
     * For 7 items: [0], [1,2], [3,4] type 2, [5,6] type 3. With 6 items, index 5 has no partner
     * (j=6 is out of range) and gets no row; with 2 items only [0] is made.
     */
    private List<BedBlessingNewYearBean> fixList(List<BedBlessBean> list) {
        List<BedBlessingNewYearBean> listNewYear = new ArrayList<>();

        BedBlessingNewYearBean begin = new BedBlessingNewYearBean();
        begin.setType(0);
        List<BedBlessBean> listBegin = new ArrayList<>();
        listBegin.add(list.get(0));
        begin.setList(listBegin);
        listNewYear.add(begin);

        if (list.size() >= 3) {
            BedBlessingNewYearBean title = new BedBlessingNewYearBean();
            title.setType(1);
            List<BedBlessBean> listTitle = new ArrayList<>();
            listTitle.add(list.get(1));
            listTitle.add(list.get(2));
            title.setList(listTitle);
            listNewYear.add(title);
        }

        if (list.size() > 3) {
            for (int i = 3; i < list.size(); i++) {
                int j = i + 1;
                if (j >= list.size()) {
                    continue;
                }
                // Only even j, that is odd i, starts a pair, so pairs are (3,4), (5,6) and so on,
                // and no element lands in two rows.
                if (j % 2 == 0) {
                    BedBlessingNewYearBean content = new BedBlessingNewYearBean();
                    content.setType(2);
                    // For 5 items, i=3 gives j=4, which equals size-1, so the only content row is
                    // type 3.
                    if (j == list.size() - 1) {
                        content.setType(3);
                    }
                    List<BedBlessBean> listContent = new ArrayList<>();
                    listContent.add(list.get(i));
                    listContent.add(list.get(j));
                    content.setList(listContent);
                    listNewYear.add(content);
                }
            }
        }

        return listNewYear;
    }

    @Override
    public QiuJiaChiSpecialNewsyearPresenter bindPresent() {
        return new QiuJiaChiSpecialNewsyearPresenter(this);
    }

    @Override
    public void clickItem(BedBlessBean bean) {
        // Skips the launch when the base class reports a fast repeated tap; otherwise it passes
        // the bean under the key "bean", which the putExtra overload requires to be Serializable
        // or Parcelable.
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(this, BedResultNewYearActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }
}
