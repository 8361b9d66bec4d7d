/*
 * Lists discovered Lelink cast devices in a RecyclerView, showing each device's name and reporting
 * taps by adapter position. setData swaps the backing list and refreshes every row. The listener
 * is read when a row is clicked, so it may be set before or after binding.
 */
package com.ft.video.tp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.video.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class TpDeviceAdapter extends RecyclerView.Adapter<TpDeviceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference as passed to setData; a null or empty list shows zero rows.
     */
    private List<LelinkServiceInfo> infos;
    private ItemClickListener listener;

    public TpDeviceAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LelinkServiceInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public List<LelinkServiceInfo> getDataList() {
        return infos;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.videoplayer_item_device, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LelinkServiceInfo info = infos.get(position);
        holder.tv_name.setText(info.getName());
        // The handler checks for a listener only when clicked, so taps made while no listener is
        // set are dropped.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows whenever CollectionsTool.isEmpty reports the list empty; otherwise one row per
        // device, in list order.
        return CollectionsTool.isEmpty(infos) ? 0 : infos.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item;
        public TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These casts require lin_content in the item layout to be a LinearLayout and tv_name
            // to be a TextView.
            item = (LinearLayout) itemView.findViewById(R.id.lin_content);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


    public interface ItemClickListener {
        void clickItem(int position);
    }
}
