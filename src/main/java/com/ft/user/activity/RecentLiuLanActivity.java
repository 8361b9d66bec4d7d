/*
 * Shows the user's browsing history from the last thirty days as dated groups in a list, and lets
 * the user open, delete or clear the entries. onCreate sets up the title bar and then calls
 * initView and initData in that order: initView creates the adapter, and initData needs it to
 * exist before it can hand over the groups. Both the item callbacks and the clear dialog act on
 * the store behind BrowserHistroyManager. The activity's list field holds the groups that were
 * given to the adapter.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.DateUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.MyRecentBrowserAdapter;
import com.ft.user.bean.HistroyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览
 */
public class RecentLiuLanActivity extends BaseSLActivity {

    /**
     * Bound to the layout's recy_list view by the generated binding class, so it is null until
     * ButterKnife.bind runs.
     */
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    /**
     * Created in initView. The clear dialog and initData both call it, so initView must run before
     * either of them.
     */
    private MyRecentBrowserAdapter myRecntLiuLanAdapter;

    /**
     * Holds one HistroyBean per day group, in display order: newest day first, then the "更早"
     * bucket.
     */
    private List<HistroyBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_recent_liu_lan);
        // Runs after setContentView because the binding looks up views in the window that the
        // layout has just filled.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("最近浏览")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightTvText("清空")
                .rightTvTextColor(getResources().getColor(R.color.common_c333333))
                .rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonDialog(RecentLiuLanActivity.this, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void clickOk() {
                                // Empties the stored history first, then the in-memory groups, so
                                // the list and the store agree before the adapter redraws.
                                BrowserHistroyManager.getInstance().deleteAll();
                                list.clear();
                                //数据变化之后调用刷新
                                myRecntLiuLanAdapter.notifyDataSetChanged();
                            }

                        }).configDialog("清空所有浏览记录？","取消","确定")
                                .show();
                    }
                });
        initView();
        initData();
    }

    private void initView() {
        recyList.setLayoutManager(new LinearLayoutManager(this));
        myRecntLiuLanAdapter = new MyRecentBrowserAdapter(this);
        recyList.setAdapter(myRecntLiuLanAdapter);
        myRecntLiuLanAdapter.setListener(new MyRecentBrowserAdapter.ItemClickListener() {
            @Override
            public void clickItem(HistroyEntry histroyEntry) {
                // map the history entry type to the schema type used for navigation
                int resType = 0;
                if (histroyEntry.getType() == 1){
                    resType = 1;
                }else if (histroyEntry.getType() == 2){
                    resType = 4;
                }else if (histroyEntry.getType() == 3){
                    resType = 41;
                }else if (histroyEntry.getType() == 4){
                    resType = 3;
                }else if (histroyEntry.getType() == 5){
                    resType = 6;
                }else if (histroyEntry.getType() == 6){
                    resType = 11;
                }else if (histroyEntry.getType() == 7){
                    resType = 42;
                }else if (histroyEntry.getType() == 8){
                    resType = 32;
                }
                SchemaUtil.skipTo(histroyEntry.getEntryId(), histroyEntry.getThumb(), histroyEntry.getTitle(), resType);
            }

            @Override
            public void deleteItem(HistroyEntry histroyEntry) {
                // Removes the entry from the store only; the activity's list of groups is not
                // changed here.
                BrowserHistroyManager.getInstance().deleteHistroy(histroyEntry);
            }
        });
    }

    private void initData() {
        // Any exception in here, for example Long.parseLong failing on a day string, jumps to the
        // catch, so setData is never called and the list stays empty.
        try {
            List<String> days = new ArrayList<>();
            // The day is built as a string so that it can serve both as the numeric key passed to
            // queryHistroyByDay and as the input to longStringToYYMMDD.
            String currentDay = "" + CalendarUtil.getCurrentDateYYMMDD();
            days.add(currentDay);
            // Offsets -1 to -6 add the six days before today, which gives seven single-day keys in
            // all, newest first.
            days.add(DateUtil.getLastDay(currentDay, -1));
            days.add(DateUtil.getLastDay(currentDay, -2));
            days.add(DateUtil.getLastDay(currentDay, -3));
            days.add(DateUtil.getLastDay(currentDay, -4));
            days.add(DateUtil.getLastDay(currentDay, -5));
            days.add(DateUtil.getLastDay(currentDay, -6));
            for (int i = 0; i < days.size(); i++) {
                String day = days.get(i);
                // Days whose string is empty are skipped, and so are days with no entries (next
                // check), so no empty date group is added.
                if (!TextUtils.isEmpty(day)) {
                    List<HistroyEntry> mListHistroys = BrowserHistroyManager.getInstance().queryHistroyByDay(Long.parseLong(day));
                    if (!CollectionsTool.isEmpty(mListHistroys)) {
                        HistroyBean group = new HistroyBean();
                        group.setDay(CalendarUtil.longStringToYYMMDD(day));
                        group.setHistroyEntries(mListHistroys);
                        list.add(group);
                    }
                }
            }
            // Days 7 to 30 back are gathered into one group. The older bound, endDay, goes first
            // in the range query below.
            String startDay = DateUtil.getLastDay(currentDay, -7);
            String endDay = DateUtil.getLastDay(currentDay, -30);
            Logger.e("更早从开始" + startDay + "   " + endDay);
            List<HistroyEntry> mListHistroys = BrowserHistroyManager.getInstance().queryHistroyByDay(Long.parseLong(endDay), Long.parseLong(startDay));
            if (!CollectionsTool.isEmpty(mListHistroys)) {
                HistroyBean group = new HistroyBean();
                // This group is labelled "更早" rather than with a date, and it always comes after
                // the seven daily groups.
                group.setDay("更早");
                group.setHistroyEntries(mListHistroys);
                list.add(group);
            }

            myRecntLiuLanAdapter.setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No network requests are made on this screen, so this callback and the next one have empty
     * bodies.
     */
    @Override
    public void onRequestStart(String stInfoName) {

    }

    @Override
    public void onRequestSuccess(String stInfoName, Object object) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is used on this screen; the page reads history locally through
        // BrowserHistroyManager.
        return null;
    }
}
