/*
 * Shows the user's subscribed course columns as cards with a rounded thumbnail, a name and an
 * unsubscribe control. Tapping the card opens CurriculumSystemMain_NewActivity for that column.
 * Tapping the control calls the delete endpoint through deleteMyCourse. On success the item's
 * hasAdded flag is cleared, only that row is rebound, and an RxBus event is posted; the item
 * itself stays in mList.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseMineCollectedItemAdapter2 extends RecyclerView.Adapter<CourseMineCollectedItemAdapter2.ViewHolder> {
    private Context mContext;
    private List<CourseSubjectBean> mList;
    /**
     * The host prefix is captured once, when the adapter is created.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    public CourseMineCollectedItemAdapter2(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseSubjectBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    public void addData(List<CourseSubjectBean> list) {
        // Needs setData to have run first with a list that accepts addAll. The whole list is
        // redrawn.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Exposes the live backing list rather than a copy.
     */
    public List<CourseSubjectBean> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_minecollected_item2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CourseSubjectBean bean = mList.get(position);
        bindView(holder, bean, position);
    }

    private void bindView(ViewHolder holder, CourseSubjectBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        ImageLoader.load(imgHost + column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        holder.mineCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured here is the bind-time position. It is later used to index
                // mList when the request returns.
                deleteMyCourse(column.getId(), position);
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the course with the two-argument overload, without consulting study
                // records.
                int courseId = (int) column.getId();
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext, courseId);
            }
        });
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvTitle;
        LinearLayout mineCourse;
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            mineCourse = itemView.findViewById(R.id.lin_mine);
            item = itemView.findViewById(R.id.item);
        }
    }

    /**
     * Sends the column id as columnId. Network work runs on the io scheduler, and both callbacks
     * run on the Android main thread, where editing mList and notifying the adapter is permitted.
     */
    private void deleteMyCourse(long collId, final int position) {
        RequestParams params = new RequestParams();
        params.put("columnId", collId);
        Net.getService(CourseApiService.class).deleteMycourse(CourseUrlPath.DELETE_MY_COURSE, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNetBean<Integer>>() {
                    @Override
                    public void accept(BaseNetBean<Integer> bean) throws Exception {
                        mList.get(position).setHasAdded(false);
                        ToastUtils.showMessageShort("已取消订阅");
                        // Rebinds only the one row instead of redrawing the whole list.
                        notifyItemChanged(position);
                        // Posts the strings REFRESHLIST and REFRESH_COURSE_MINE, so RxBus
                        // subscribers registered for them can refresh their own lists.
                        RxBus.get().post("REFRESHLIST", "REFRESH_COURSE_MINE");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only shows a toast. The item and its row are left unchanged.
                        ToastUtils.showMessageShort("取消订阅失败");
                    }
                });
    }
}
