/*
 * Lists unfinished downloads. A DOWNLOADING entry shows a progress bar, bytes done out of total,
 * and speed. Any other status hides that block and shows a status label and a size. Title trimming
 * and thumbnail prefixing follow the same rules as the finished-downloads list. Row taps and
 * delete taps are passed as positions to one DownloadingOnClickListener, and the caller owns the
 * entry list and must rebind rows when a status or progress changes.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.user.R;

import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.ViewHolder> {
    private Context mContext;
    private List<DownloadEntry> mDownloadEntries;
    private QuietDownloader mQuietDownloader;
    /**
     * Host prefix for relative thumbnail paths, read once when the adapter is constructed.
     */
    String res=SharedPreferenceUtil.getString("HOST_RES");
    DownloadingOnClickListener downloadingOnClickListener;

    public DownloadingOnClickListener getDownloadingOnClickListener() {
        return downloadingOnClickListener;
    }

    public void setDownloadingOnClickListener(DownloadingOnClickListener downloadingOnClickListener) {
        this.downloadingOnClickListener = downloadingOnClickListener;
    }

    public DownloadingAdapter(List<DownloadEntry> mDownloadEntries,
                              Context mContext, QuietDownloader quietDownloader) {
        this.mDownloadEntries = mDownloadEntries;
        this.mContext = mContext;
        this.mQuietDownloader = quietDownloader;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params come from the RecyclerView's
        // defaults.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.user_items_downloading, null);


        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DownloadEntry entry = mDownloadEntries.get(position);
        String newstitle=entry.newstitle;//标题
        if(!TextUtils.isEmpty(newstitle)){
            // The title is cut at the first ".epub", otherwise at the first ".pdf". "Notes.epub"
            // becomes "Notes". A missing title falls back to the entry's name.
            if(newstitle.contains(".epub")){
                newstitle=newstitle.substring(0,newstitle.indexOf(".epub"));
            }else if(newstitle.contains(".pdf")){
                newstitle=newstitle.substring(0,newstitle.indexOf(".pdf"));
            }
            holder.tv_title.setText(newstitle);
        }else{
            holder.tv_title.setText(entry.name);
        }
        if (entry.status == DownloadEntry.Status.DOWNLOADING){

            holder.lin_downloadinfo.setVisibility(View.VISIBLE);
            // Percent done is truncated toward zero. For example, 50 of 200 bytes gives 0.25 * 100
            // = 25. If totalLength is 0, the float division gives NaN or infinity, which the int
            // cast turns into 0 or Integer.MAX_VALUE.
            int progress = (int) (((float) entry.currentLength / (float) entry.totalLength) * 100);
            holder.progressBar.setProgress(progress);
            holder.tv_jindu.setText(ToolBox.preseLong2MB(entry.currentLength)+"/"+(ToolBox.preseLong2MB(entry.totalLength)));
            // speed is shown as the entry's ready-made string.
            holder.tv_sudu.setText(entry.speed);
            //隐藏状态和大小
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_size.setVisibility(View.GONE);
        }else{
            holder.lin_downloadinfo.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_size.setVisibility(View.VISIBLE);
            // A zero total length shows a blank size rather than a formatted zero.
            if(entry.totalLength==0){
                holder.tv_size.setText("");
            }else{
                holder.tv_size.setText(ToolBox.preseLong2MB(entry.totalLength));
            }

            // Only WAITING, PAUSED and ERROR set a label. Any other non-downloading status leaves
            // tv_state with whatever text the recycled row last had.
            if (entry.status == DownloadEntry.Status.WAITING){
                holder.tv_state.setText("等待下载...");
            }else if (entry.status == DownloadEntry.Status.PAUSED) {
                holder.tv_state.setText("已暂停");
            }else if(entry.status == DownloadEntry.Status.ERROR){
                holder.tv_state.setText("未知错误");
            }
        }

        // Listeners are looked up at click time and report the position captured at bind time.
        holder.rela_lookDatail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadingOnClickListener!=null){
                    downloadingOnClickListener.onItemClick(position);
                }

            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadingOnClickListener!=null){
                    downloadingOnClickListener.delete(position);
                }
            }
        });

        // An empty thumbPath sets no image and no error fallback, so a recycled row can show an
        // older thumbnail.
        if(!TextUtils.isEmpty(entry.thumbPath)){

            // indexOf(res) > -1 is a contains check: a path that already holds the host is loaded
            // as is, and any other path gets the prefix.
            if(entry.thumbPath.indexOf(res)>-1){
                ImageLoader.load(entry.thumbPath).setRectCorner(3).into(holder.ima_pic);
            }else{
                ImageLoader.load(res+entry.thumbPath).setRectCorner(3).into(holder.ima_pic);
            }

        }


    }

    /**
     * Ids equal positions, so they change when entries move.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDownloadEntries == null ? 0 : mDownloadEntries.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ima_pic;
        TextView tv_title,tv_jindu,tv_sudu,tv_state,tv_size;
        ProgressBar progressBar;
        RelativeLayout rela_lookDatail;
        Button btnDelete;
        LinearLayout lin_downloadinfo;

        public ViewHolder(View view) {
            super(view);
            ima_pic=view.findViewById(R.id.ima_pic);//图片
            tv_title=view.findViewById(R.id.tv_title);//标题
            tv_jindu=view.findViewById(R.id.tv_jindu);//进度 1.2MB/3.2MB
            tv_sudu=view.findViewById(R.id.tv_sudu);//速度
            tv_state=view.findViewById(R.id.tv_state);//状态(等待下载/已暂停/未知错误)
            progressBar=view.findViewById(R.id.progressBar);//进度条
            rela_lookDatail=view.findViewById(R.id.rela_lookDatail);//更多点
            btnDelete=view.findViewById(R.id.btnDelete);//删除按钮
            lin_downloadinfo=view.findViewById(R.id.lin_downloadinfo);
            tv_size=view.findViewById(R.id.tv_size);
        }
    }

    /**
     * Positions index the list given to the constructor.
     */
    public interface DownloadingOnClickListener{
        void delete(int position);
        void onItemClick(int position);
    }
}
