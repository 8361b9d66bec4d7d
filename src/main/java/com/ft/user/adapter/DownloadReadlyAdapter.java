/*
 * Lists finished download entries: each row shows a title, a size, a type label and a thumbnail,
 * plus a delete button, an optional check box and a clickable whole-row area. The adapter does not
 * act on clicks itself. It reports positions to one DownloadReadlyOnClickListener, and the caller
 * owns the list and the selection flags. Whether check boxes appear is read from showCheckState on
 * each bind, so the caller must refresh the rows after changing it.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.user.R;

import java.util.List;

public class DownloadReadlyAdapter extends RecyclerView.Adapter<DownloadReadlyAdapter.ViewHolder> {
    private Context mContext;
    private List<DownloadEntry> mDownloadEntries;
    private QuietDownloader mQuietDownloader;
    /**
     * Selection mode: when true, every bound row shows its check box; when false, the check box is
     * GONE.
     */
    private boolean showCheckState;
    /**
     * Read once, when the adapter is constructed, from shared preferences. It is the host prefix
     * that relative thumbnail paths are joined to.
     */
    String res= SharedPreferenceUtil.getString("HOST_RES");
    DownloadReadlyOnClickListener downloadReadlyOnClickListener;

    public boolean isShowCheckState() {
        return showCheckState;
    }

    public void setShowCheckState(boolean showCheckState) {
        this.showCheckState = showCheckState;
    }

    public DownloadReadlyOnClickListener getDownloadReadlyOnClickListener() {
        return downloadReadlyOnClickListener;
    }

    public void setDownloadReadlyOnClickListener(DownloadReadlyOnClickListener downloadReadlyOnClickListener) {
        this.downloadReadlyOnClickListener = downloadReadlyOnClickListener;
    }

    public DownloadReadlyAdapter(List<DownloadEntry> mDownloadEntries,
                                 Context mContext, QuietDownloader quietDownloader) {
        this.mDownloadEntries = mDownloadEntries;
        this.mContext = mContext;
        this.mQuietDownloader = quietDownloader;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params come from the RecyclerView's
        // defaults rather than from the parent.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.user_items_download_complete, null);


        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DownloadEntry entry = mDownloadEntries.get(position);
        // The title is cut at the first ".epub", otherwise at the first ".pdf". For example,
        // "Guide.pdf" becomes "Guide" and "a.epub.pdf" becomes "a". Without a title, the entry's
        // name is shown unchanged.
        String newstitle=entry.newstitle;//标题
        if(!TextUtils.isEmpty(newstitle)){
            if(newstitle.contains(".epub")){
                newstitle=newstitle.substring(0,newstitle.indexOf(".epub"));
            }else if(newstitle.contains(".pdf")){
                newstitle=newstitle.substring(0,newstitle.indexOf(".pdf"));
            }
            holder.tv_title.setText(newstitle);
        }else{
            holder.tv_title.setText(entry.name);
        }
        // totalLength is formatted by ToolBox.preseLong2MB. Unlike the downloading list, a zero
        // length is not blanked here.
        holder.tv_sise.setText(ToolBox.preseLong2MB(entry.totalLength));

        // With no newstype, neither the thumbnail nor the type label is set, so a recycled row
        // keeps the old values.
        if(!TextUtils.isEmpty(entry.newstype)){
            String thumb="";//图片
            if(!TextUtils.isEmpty(entry.thumbPath)){
               // A path that already contains the host prefix is used as is; otherwise the prefix
               // is joined in front. An empty thumbPath leaves thumb as "", and only the error
               // image is shown.
               if(entry.thumbPath.contains(res)){
                   thumb=entry.thumbPath;
               }else {
                   thumb=res+entry.thumbPath;
               }
            }
            // Only "voice", "video", "pdf" and "book" are handled, and voice alone gets a drawable
            // fallback. Any other type sets no image and no label.
            if(entry.newstype.equals("voice")){
                ImageLoader.load(thumb).setRectCorner(3).setError(R.drawable.mp3_ic_default_bg).into(holder.ima_pic);
                holder.tv_stype.setText("音频文件");
            }else if(entry.newstype.equals("video")){
                ImageLoader.load(thumb).setRectCorner(3).setError(R.color.common_cbec0c0).into(holder.ima_pic);
                holder.tv_stype.setText("视频文件");
            }else if(entry.newstype.equals("pdf")){
                ImageLoader.load(thumb).setRectCorner(3).setError(R.color.common_cbec0c0).into(holder.ima_pic);
                holder.tv_stype.setText("pdf文件");
            }else if(entry.newstype.equals("book")){
                ImageLoader.load(thumb).setRectCorner(3).setError(R.color.common_cbec0c0).into(holder.ima_pic);
                holder.tv_stype.setText("电子书");
            }
        }
        // The listener is looked up at click time, so one set after binding still receives clicks.
        // The position is the one captured when the row was bound.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadReadlyOnClickListener!=null){
                    downloadReadlyOnClickListener.delete(position);
                }
            }
        });
        if(showCheckState){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check box does not change entry.isSelected itself. It asks the listener
                    // for the opposite of the current flag, and the caller is expected to update
                    // the entry and rebind.
                    if(entry.isSelected){
                        if(downloadReadlyOnClickListener!=null){
                            downloadReadlyOnClickListener.onCheckedChange(position,false);
                        }

                    }else {
                        if(downloadReadlyOnClickListener!=null){
                            downloadReadlyOnClickListener.onCheckedChange(position,true);
                        }
                    }
                }
            });
            // Set after the listener is attached. setChecked does not fire an OnClickListener, so
            // binding does not trigger a callback.
            holder.checkBox.setChecked(entry.isSelected);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.lin_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadReadlyOnClickListener!=null){
                    downloadReadlyOnClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id is not stable when entries are inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return mDownloadEntries == null ? 0 : mDownloadEntries.size();
    }


    /**
     * Caches the row's views once, so onBindViewHolder does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ima_pic;
        TextView tv_title,tv_sise,tv_stype;
        Button btnDelete;
        CheckBox checkBox;
        LinearLayout lin_whole;

        public ViewHolder(View view) {
            super(view);

            ima_pic=view.findViewById(R.id.ima_pic);//图片
            tv_title=view.findViewById(R.id.tv_title);//标题
            tv_sise=view.findViewById(R.id.tv_sise);//大小
            tv_stype=view.findViewById(R.id.tv_stype);//文件类型
            btnDelete=view.findViewById(R.id.btnDelete);//删除
            checkBox=view.findViewById(R.id.check_box);//选择框
            lin_whole=view.findViewById(R.id.lin_whole);
        }
    }

    /**
     * Callbacks receive adapter positions that index the list passed to the constructor.
     */
    public interface DownloadReadlyOnClickListener{
        void delete(int position);
        void onCheckedChange(int position,boolean isCheck);
        void onItemClick(int position);
    }
}
