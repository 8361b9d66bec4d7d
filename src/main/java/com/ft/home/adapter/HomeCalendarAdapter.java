/*
 * Defines row creation for a calendar list using the home_item_calendar layout, with each row
 * holding a solar text view, a lunar text view and a content view.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.R;

public class HomeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets layout params suited to
        // the RecyclerView. The RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_calendar,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvSolar;
        private TextView tvLunar;
        private View contentView;
        public ViewHolder(View itemView) {
            super(itemView);
            tvSolar = (TextView) itemView.findViewById(R.id.tv_solar);
            tvLunar = (TextView) itemView.findViewById(R.id.tv_lunar);
            contentView = itemView.findViewById(R.id.contentview);
        }
    }
}
