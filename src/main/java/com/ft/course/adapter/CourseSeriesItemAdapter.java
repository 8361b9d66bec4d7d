/*
 * Draws one column's subjects as a horizontal strip, choosing a layout by each item's type. Type 0
 * gets a card with thumbnail, name and read count; every other type gets a "more" cell. A card
 * opens CurriculumSystemMain_NewActivity with its own column id. The "more" cell uses the parent
 * CourseBean given by setItem to open TuiJianCourseSystemActivity, so setItem must run before that
 * cell is clicked. deleteMyCourse and add2MyCourse send a columnId to the server; on success they
 * flip one item's added flag, redraw that position and post a refresh over RxBus.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.activity.TuiJianCourseSystemActivity;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.bean.CourseBean;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseSeriesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CourseSubjectBean> mList;
    /**
     * Read once when the adapter is built, so a later change to HOST_RES is not seen by this
     * instance.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    public CourseSeriesItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseSubjectBean> list) {
        this.mList = list;
        // list must not be null, since its size is read for the log.
        Logger.e("填充新数据" + list.size());
        notifyDataSetChanged();
    }

    /**
     * This is the parent column bean. It stays null until setItem is called, and then the "more"
     * click does nothing.
     */
    CourseBean item;

    public CourseBean getItem() {
        return item;
    }

    public void setItem(CourseBean item) {
        this.item = item;
    }

    @Override
    public int getItemViewType(int position) {
        // The subject's own type is the view type, which routes it in onCreateViewHolder.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 gets a card. Any other value, such as the -1 sentinel, gets the "more" layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_series_item, null);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_series_item_more, null);
            return new MoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, because "more" entries carry no column data to bind.
        if (holder instanceof CourseSeriesItemAdapter.ViewHolder) {
            bindView((ViewHolder) holder, mList.get(position), position);
        } else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) return;
                    CourseNcColumn column = item.getColumn();

                    Intent intent = new Intent(mContext, TuiJianCourseSystemActivity.class);
                    intent.putExtra("seriesId", column.getId() + "");
                    intent.putExtra("title", column.getColName());
                    intent.putExtra("desc", column.getColDesc());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void bindView(CourseSeriesItemAdapter.ViewHolder holder, CourseSubjectBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        // The host and thumb path are joined with no separator, so any slash between them must
        // come from one of the two values.
        ImageLoader.load(imgHost + column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        // The read count is shown with a fixed text suffix after it.
        holder.tvReadNum.setText(column.getReadCount() + "人看过");
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The long id is cast to int, which keeps only its low 32 bits.
                int courseId=(int) column.getId();
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,courseId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvTitle, tvReadNum;
        RelativeLayout item;
        public ViewHolder(View view) {
            super(view);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            item=(RelativeLayout)view.findViewById(R.id.item);
            tvReadNum = (TextView) view.findViewById(R.id.tv_readnum);
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        RelativeLayout view;

        public MoreHolder(View view) {
            super(view);
            this.view = (RelativeLayout) view.findViewById(R.id.view);
        }
    }

    private void toLogin() {
        // Opens the login screen through the ARouter path "/user/login".
        ARouter.getInstance().build("/user/login").navigation();
    }

    private boolean isLogIn() {
        // Counts the user as logged in whenever a non-empty access_token is stored.
        return !TextUtils.isEmpty(SharedPreferenceUtil.getString("access_token"));
    }


    /**
     * On success, the entry at position is marked not added, only that item is redrawn, and
     * REFRESH_COURSE_MINE is posted so other lists reload. position is taken when the call is
     * made. On error nothing changes but a failure toast.
     */
    private void deleteMyCourse(long columnId, final int position) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        // The request runs on an io thread, and the result is delivered on the main thread so the
        // callbacks can touch the list and views.
        Net.getService(CourseApiService.class).deleteMycourse(CourseUrlPath.DELETE_MY_COURSE, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNetBean<Integer>>() {
                    @Override
                    public void accept(BaseNetBean<Integer> integerBaseNetBean) throws Exception {
                        mList.get(position).setHasAdded(false);
                        ToastUtils.showMessageShort("已取消订阅");
                        notifyItemChanged(position);
                        // The tag "REFRESHLIST" carries the event "REFRESH_COURSE_MINE" to any
                        // RxBus subscriber of that tag.
                        RxBus.get().post("REFRESHLIST", "REFRESH_COURSE_MINE");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("取消订阅失败");
                    }
                });
    }

    /**
     * This mirrors deleteMyCourse but sets the added flag to true. On error it does nothing, not
     * even a toast, and position is the value captured at call time.
     */
    private void add2MyCourse(long columnId, final int position) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        Net.getService(CourseApiService.class).add2MyCourse(CourseUrlPath.ADD_TO_MY_COURSE, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNetBean<Long>>() {
                    @Override
                    public void accept(BaseNetBean<Long> booleanBaseNetBean) throws Exception {
                        // Only the one entry is changed and redrawn, not the whole list.
                        mList.get(position).setHasAdded(true);
                        ToastUtils.showMessageShort("已订阅");
                        notifyItemChanged(position);
                        RxBus.get().post("REFRESHLIST", "REFRESH_COURSE_MINE");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

}
