/*
 * Shows a fixed sample list of 护生报书 entries built locally, with no network requests. initView sets
 * up a vertical list and fills it with two GXBaoShuBean items. Both items share one list of three
 * empty GXBaoShuContentBean objects, and the filled list is then handed to MyHuShengBaoShuAdapter.
 */
package com.ft.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.user.R;
import com.ft.user.adapter.MyHuShengBaoShuAdapter;
import com.ft.user.bean.GXBaoShuBean;
import com.ft.user.bean.GXBaoShuContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DESc:护生报书
 */
public class HuSheng_BaoShuFragment extends BaseSLFragment {

    private RecyclerView recy_list;

    private MyHuShengBaoShuAdapter myHuShengBaoShuAdapter;

    List<GXBaoShuBean> list = new ArrayList<>();

    @Override
    public Object bindPresent() {
        // No presenter is bound, which is why the request callbacks below are empty.
        return null;
    }

    @Override
    public void onRequestStart(String whatFlag) {

    }

    @Override
    public void onRequestSuccess(String whatFlag, Object data) {

    }

    @Override
    public void onRequestFail(String code, String message) {

    }

    @Override
    public void onNetError(String whatFlag, String message) {

    }

    @Override
    public boolean canReceive() {
        // Returns false unconditionally, so this fragment never reports itself ready to receive
        // results.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_baoshu_hs, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        recy_list = view.findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);

        //------------------------------拼凑数据 start---------------------------------------
        list.clear();

        // Three empty content beans, created once and reused for both outer items.
        List<GXBaoShuContentBean> list1 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GXBaoShuContentBean gxBaoShuContentBean1 = new GXBaoShuContentBean();
            list1.add(gxBaoShuContentBean1);
        }
        for (int i = 0; i < 2; i++) {
            GXBaoShuBean gxBaoShuBean = new GXBaoShuBean();
            // Both outer items get the same list1 object, so a change to one item's inner list
            // also shows in the other.
            gxBaoShuBean.setList(list1);
            list.add(gxBaoShuBean);
        }
        //------------------------------拼凑数据 end---------------------------------------

        myHuShengBaoShuAdapter = new MyHuShengBaoShuAdapter(getContext(), R.layout.user_items_husheng_baoshu);
        recy_list.setAdapter(myHuShengBaoShuAdapter);

        // The filled list is handed over only after the adapter has been attached to the
        // RecyclerView.
        myHuShengBaoShuAdapter.setNewData(list);
    }
}
