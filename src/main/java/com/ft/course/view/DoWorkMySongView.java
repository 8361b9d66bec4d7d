/*
 * Shows the user's songs in a vertical list and passes each row's edit, delete and click events to
 * an outside listener, turning the row position into that row's song id, plus its thumbnail path
 * for clicks. setData creates the adapter, so deletePoi does nothing until setData has run. The
 * listener can be set before or after setData, because the adapter callbacks read the field each
 * time they fire.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.course.R;
import com.ft.course.adapter.DoWorkMySongAdapter;
import com.ft.course.bean.DoWorkMySongBean;

import java.util.List;

public class DoWorkMySongView extends RelativeLayout {
    private Context mContext;
    private RecyclerView recyclerview;
    DoWorkMySongAdapter adapter;
    /**
     * Optional; while it is null, row callbacks from the adapter are dropped.
     */
    DoWorkMySongViewOnClickListener doWorkMySongViewOnClickListener;
    public DoWorkMySongViewOnClickListener getDoWorkMySongViewOnClickListener() {
        return doWorkMySongViewOnClickListener;
    }

    public void setDoWorkMySongViewOnClickListener(DoWorkMySongViewOnClickListener doWorkMySongViewOnClickListener) {
        this.doWorkMySongViewOnClickListener = doWorkMySongViewOnClickListener;
    }

    public DoWorkMySongView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public DoWorkMySongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public DoWorkMySongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    private void init() {
        LayoutInflater.from(this.mContext).inflate(R.layout.course_view_dowork_mysong,this);
        recyclerview = findViewById(R.id.recyclerview);
        // A fixed size lets the list skip re-measuring itself when items change. Disabling nested
        // scrolling leaves scrolling to an enclosing scroll container.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
    }

    public void setData(List<DoWorkMySongBean.MySongBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        recyclerview.setLayoutManager(layoutManager);
        // Each call builds a new adapter and replaces the one that deletePoi edits.
        adapter = new DoWorkMySongAdapter(this.mContext);
        adapter.setDoWorkMySongOnItemClickListener(new DoWorkMySongAdapter.DoWorkMySongOnItemClickListener() {
            @Override
            public void edit(int posistion) {
                if (doWorkMySongViewOnClickListener != null) {
                    // The id is looked up in the adapter's current data, so the reported position
                    // must still index into that list.
                    doWorkMySongViewOnClickListener.edit(adapter.getData().get(posistion).id);
                }

            }

            @Override
            public void delete(int posistion) {
                if (doWorkMySongViewOnClickListener != null) {
                    // The position is passed along with the id, in the same form that deletePoi
                    // takes.
                    doWorkMySongViewOnClickListener.delete(posistion,adapter.getData().get(posistion).id);
                }
            }

            @Override
            public void onItemClick(int position) {
                if (doWorkMySongViewOnClickListener != null) {
                    doWorkMySongViewOnClickListener.onItemClick(position, adapter.getData().get(position).id,adapter.getData().get(position).thumbPath);
                }
            }
        });
        adapter.setList(list);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Removes the row at the given position from the adapter's data and redraws the whole list
     * with notifyDataSetChanged. Does nothing before setData has created an adapter.
     */
    public void deletePoi(int posistion){
        if (adapter!=null){
            adapter.getData().remove(posistion);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Callbacks carry song ids and positions instead of bean objects, so callers never touch the
     * adapter's data.
     */
    public interface DoWorkMySongViewOnClickListener{
        void edit(long songId);
        void delete(int postion,long songId);
        void onItemClick(int position,long songId,String picUrl);
    }
}
