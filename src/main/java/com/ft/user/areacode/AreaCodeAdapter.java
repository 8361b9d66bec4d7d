/*
 * Binds each AreaCodeItem to a row inflated from user_item_area_code, showing the wrapped
 * AreaCode's region name and code in two text views. The layout id, the holder factory and
 * bindView are the hooks this subclass supplies to SimpleRecyclerViewAdapter.
 */
package com.ft.user.areacode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.user.R;

public class AreaCodeAdapter extends SimpleRecyclerViewAdapter<AreaCodeItem, AreaCodeAdapter.ViewHolder> {


    @Override
    public int getViewHolderLayoutResId() {
        return R.layout.user_item_area_code;
    }


    @Override
    public ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void bindView(ViewHolder viewHolder, AreaCodeItem item) {
        // item.data is the AreaCode wrapped by Item, so a null here would throw on the getters
        // below.
        AreaCode code = item.data;

        viewHolder.textArea.setText(code.getArea());
        viewHolder.textCode.setText(code.getCode());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textArea;
        TextView textCode;


        ViewHolder(View itemView) {
            super(itemView);

            // Looking the views up once per holder leaves bindView only setting text when a row is
            // reused.
            textArea = (TextView) itemView.findViewById(R.id.text_area);
            textCode = (TextView) itemView.findViewById(R.id.text_code);
        }
    }
}
