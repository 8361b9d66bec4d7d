/*
 * Feeds a RecyclerView one row per extra button of a share request. config copies the request's
 * ExtraBtnType array into the list and refreshes it. Each new row inflates a button layout, and
 * ViewHolder.bindData sets its label, icon and click handler. The listener and the dark flag live
 * on the adapter and are passed into every bind, so a listener set after rows are bound reaches
 * them only when they bind again.
 */
package com.ft.umeng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.ResUtils;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.umeng.R;
import com.ft.umeng.tools.ViewTools;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareContentAdapter extends RecyclerView.Adapter<ShareContentAdapter.ViewHolder> {


    private ArrayList<ExtraBtnType> btns = new ArrayList<>();
    private OnItemClick mClick;
    private boolean mDark;

    public ShareContentAdapter() {
    }

    /**
     * The list is cleared first, so a request with a null or empty array leaves no rows; dark is
     * kept for icon choice in later binds.
     */
    public void config(ShareRequest request, boolean dark) {
        mDark = dark;
        btns.clear();
        ExtraBtnType[] types = request.getExtraBtn();
        if (types != null && types.length > 0)
            btns.addAll(Arrays.asList(types));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.umengshare_v_extra_btn, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The listener current at this moment is captured by the row's click handler.
        viewHolder.bindData(mClick, btns.get(i), mDark);
    }


    @Override
    public int getItemCount() {
        return btns.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mRootView;
        private ImageView ivIcon;
        private TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            this.mRootView = view;
            ivIcon = this.mRootView.findViewById(R.id.iv_icon);
            tvTitle = this.mRootView.findViewById(R.id.tv_func);
        }

        /**
         * The click handler is replaced on every bind so a recycled row reports the button it now
         * shows; a null listener makes clicks do nothing. The title colour is fixed, and only the
         * icon depends on dark.
         */
        public void bindData(OnItemClick mClick, final ExtraBtnType extraBtnType, boolean dark) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClick != null) {
                        mClick.onItemClick(extraBtnType);
                    }
                }
            });
            tvTitle.setText(ViewTools.getText(extraBtnType));
            tvTitle.setTextColor(ResUtils.getColor(R.color.base_c222222));
            ivIcon.setImageResource(ViewTools.getRes(extraBtnType, dark));
        }
    }

    public void setOnItemClick(OnItemClick click) {
        this.mClick = click;
    }

    public interface OnItemClick {
        void onItemClick(ExtraBtnType btnExtra);
    }

    /**
     * Builds a new list on each call with the five platform buttons in this order; it neither
     * reads nor changes the adapter's rows.
     */
    public ArrayList<ExtraBtnType> getShareBtn() {
        ArrayList<ExtraBtnType> btns = new ArrayList<>();
        btns.add(ExtraBtnType.WECHAT);
        btns.add(ExtraBtnType.WECHAT_MOMENT);
        btns.add(ExtraBtnType.QQ);
        btns.add(ExtraBtnType.QZONE);
        btns.add(ExtraBtnType.WEIBO);
        return btns;
    }
}
