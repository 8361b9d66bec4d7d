/*
 * Feeds a list of HomeConcern channels to a grid or list, drawing each one as "+ " followed by the
 * channel name. The owner can blank one cell with setRemove and then call remove to drop it.
 * setVisible(false) clears the last cell's text and shows that cell as selected. setListDate swaps
 * in a new list without notifying, so a notifyDataSetChanged call must follow.
 */
package com.ft.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ft.common.bean.HomeConcern;
import com.ft.slcommon.R;

import java.util.List;

public class OtherAdapter extends BaseAdapter {

    /**
     * 是否可见
     */
    boolean isVisible = true;
    private TextView item_text;
    /**
     * 要删除的position
     */
    public int remove_position = -1;
    private boolean isUser = false;
    private Context context;
    public List<HomeConcern> channelList;

    public OtherAdapter(Context context, List<HomeConcern> channelList, boolean isUser) {
        this.context = context;
        this.channelList = channelList;
        this.isUser = isUser;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public HomeConcern getItem(int position) {

        if (channelList != null && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_item_morechannels, null);
        item_text = (TextView) inflate.findViewById(R.id.text_item);

        HomeConcern item = getItem(position);
        item_text.setText("+ " + item.getColName());
        // When isUser is set, cells 0 and 1 are disabled.
        if (isUser && (position == 0 || position == 1))
            item_text.setEnabled(false);
        // With isVisible false, the last cell shows no text but stays enabled and selected, even
        // in user lists of one or two items.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }
        if (remove_position == position) {
            item_text.setText("");
        }
        return inflate;
    }

    /**
     * 获取频道列表
     */
    public List<HomeConcern> getChannnelLst() {
        return channelList;
    }

    /**
     * 添加频道
     */
    public void addItem(HomeConcern channel) {
        // channelList must be non-null; the new channel goes to the end.
        channelList.add(channel);
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * Drops the cell marked by setRemove and resets the mark to -1. If no valid mark is set, the
     * list throws IndexOutOfBoundsException, which is caught, and nothing changes.
     */
    public void remove() {
        try {
            channelList.remove(remove_position);
            remove_position = -1;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setListDate(List<HomeConcern> list) {
        channelList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
