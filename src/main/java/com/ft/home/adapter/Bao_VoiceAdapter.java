/*
 * Renders each audio column as a titled block with a vertical list of playlists built by
 * Bao_VoiceSecondAdapter. convert sets the title when present and exposes lin_more as a child
 * click to this adapter's listener. It feeds the column's EassBean list into a new inner adapter.
 * Tapping a row opens the song-list route, passing the element id parsed as a long under
 * "playlistId".
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.EassBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_VoiceAdapter extends BaseQuickAdapter<BaoBean, BaseViewHolder> {

    Context context;
    private List<EassBean> list = new ArrayList<>();

    public Bao_VoiceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBean item) {
        final RecyclerView recyclerView = helper.getView(R.id.recy_list);
        helper.addOnClickListener(R.id.lin_more);
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());

        }
        // Overwritten on every bind, so it keeps only the latest row's list.
        list = item.getEass();
        final Bao_VoiceSecondAdapter bao_voiceSecondAdapter = new Bao_VoiceSecondAdapter(context, R.layout.home_item_bao_voice_content);
        // A vertical LinearLayoutManager stacks the rows one per line, unlike the grids used by
        // the other column adapters.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        bao_voiceSecondAdapter.setNewData(list);
        recyclerView.setAdapter(bao_voiceSecondAdapter);
        bao_voiceSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The id must parse as a long: "42" gives playlistId 42, while non-numeric text
                // throws NumberFormatException from the click handler.
                String voiceId = bao_voiceSecondAdapter.getData().get(position).getElement().getId();
                ARouter.getInstance().build("/fm/sowingsinglist")
                        .withLong("playlistId",  Long.parseLong(voiceId)).navigation();

            }
        });
    }
}
