/*
 * Renders the dialog's rows, choosing a layout by each bean's type value: 1 for the fixed add row,
 * 2 for the liked-list row with title and count, 3 for a playlist row with thumbnail, title and
 * count. getItemViewType returns the bean type directly, so onCreateViewHolder and bindHolderData
 * branch on the same numbers. Taps are reported through AddBDDialogItemClickListener, and only the
 * type 3 callback carries a row position. The list is held by reference, so setData followed by
 * addData also changes the caller's list.
 */
package com.ft.common.weidght.bodan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

import java.util.List;

public class Add2BDDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData; holds the caller's list object rather than a copy.
     */
    private List<AddBdBaseBean> mBeans;
    private AddBDDialogItemClickListener addBDDialogItemClickListener;

    public Add2BDDialogAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<AddBdBaseBean> datas) {
        mBeans = datas;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have run first, since mBeans starts null; the bean is added to the
     * caller's list as well.
     */
    public void addData(AddBdBaseBean bean) {
        mBeans.add(bean);
        notifyDataSetChanged();
    }

    public List<AddBdBaseBean> getDataList() {
        return mBeans;
    }

    public AddBDDialogItemClickListener getAddBDDialogItemClickListener() {
        return addBDDialogItemClickListener;
    }

    public void setAddBDDialogItemClickListener(AddBDDialogItemClickListener addBDDialogItemClickListener) {
        this.addBDDialogItemClickListener = addBDDialogItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bean type returned by getItemViewType selects the layout and holder class here.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_layout_addbd, null);
            return new AddBdHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_layout_redheartbd, null);
            return new RedBdHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_layout_otherbd, null);
            return new OtherBdHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolderData(holder, position);
    }

    private void bindHolderData(RecyclerView.ViewHolder holder, int position) {
        AddBdBaseBean addBdBaseBean = mBeans.get(position);
        // Both the bean type and the holder class must match, so a row whose holder does not fit
        // its type is left without a click listener or text.
        if (addBdBaseBean.getType() == 1 && holder instanceof AddBdHolder) {
            AddBdHolder realHolder = (AddBdHolder) holder;
            realHolder.lin_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addBDDialogItemClickListener != null) {
                        addBDDialogItemClickListener.clickAddDb();
                    }
                }
            });

        } else if (addBdBaseBean.getType() == 2 && holder instanceof RedBdHolder) {
            RedBdHolder realHolder = (RedBdHolder) holder;
            realHolder.re_whole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addBDDialogItemClickListener != null) {
                        addBDDialogItemClickListener.clickRedBd();
                    }
                }
            });
            // Shows the song count followed by the 首 suffix, then the favorites title.
            realHolder.tvNum.setText(addBdBaseBean.getCount()+"首");
            realHolder.tv1.setText(addBdBaseBean.getFavorites().getTitle());
        } else if (addBdBaseBean.getType() == 3 && holder instanceof OtherBdHolder) {
            OtherBdHolder realHolder = (OtherBdHolder) holder;
            realHolder.re_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addBDDialogItemClickListener != null) {
                        // Passes the position captured at bind time; setData and addData both call
                        // notifyDataSetChanged, which rebinds the rows and refreshes these
                        // captured positions.
                        addBDDialogItemClickListener.clickOtherBd(position);
                    }
                }
            });
            // The image URL is the resource host stored under HOST_RES in shared preferences
            // followed by the ToolBox thumbnail path.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(addBdBaseBean.getFavorites().getThumbPath())).into(realHolder.img);
            realHolder.tvBDName.setText(addBdBaseBean.getFavorites().getTitle());
            realHolder.tvSongNum.setText(addBdBaseBean.getCount()+"首");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's type doubles as its view type, so beans must carry 1, 2 or 3 to get a
        // holder.
        return mBeans.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever CollectionsTool.isEmpty judges the list empty, which covers the state
        // before setData.
        return CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }

    /**
     * Implemented by Add2BDDialog, which debounces each callback before passing it on.
     */
    public interface AddBDDialogItemClickListener {
        void clickAddDb();

        void clickRedBd();

        void clickOtherBd(int position);
    }

    /**
     * Holder for the type 1 row; only its lin_content container is clickable.
     */
    public class AddBdHolder extends RecyclerView.ViewHolder {
        public LinearLayout lin_content;

        public AddBdHolder(@NonNull View itemView) {
            super(itemView);
            lin_content = itemView.findViewById(R.id.lin_content);
        }
    }

    public class RedBdHolder extends RecyclerView.ViewHolder {
        private TextView tvNum, tv1;
        private RelativeLayout re_whole;

        public RedBdHolder(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tv1 = itemView.findViewById(R.id.tv1);
            re_whole = itemView.findViewById(R.id.re_whole);
        }
    }

    public class OtherBdHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tvBDName, tvSongNum;
        private RelativeLayout re_content;

        public OtherBdHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tvBDName = itemView.findViewById(R.id.tvbdname);
            tvSongNum = itemView.findViewById(R.id.tv_songbnum);
            re_content = itemView.findViewById(R.id.re_content);
        }
    }
}
