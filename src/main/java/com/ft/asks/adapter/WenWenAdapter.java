/*
 * Backs a two-sided chat list, where each LiaoTianBean row is drawn on the left or the right
 * according to its item type. Left rows render the answer as HTML. Their link spans are swapped
 * for in-app clickable spans, and rows whose type is not "answer" also get a nested list of
 * suggested replies. Right rows show the text, the avatar stored under ACCESS_USERACTOR and a
 * long-press copy action. The host registers an OnGetChoseListener to receive the text of a tapped
 * suggestion. The shared state is the list passed in, which this adapter reads by position.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.bean.LiaoTianBean;
import com.ft.asks.bean.WenTagBean;
import com.ft.asks.utils.ClickMovementMethod;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WenWenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes to it must be followed by the usual
     * notify calls.
     */
    private List<LiaoTianBean> list;
    Context context;
    private static final int WEN_LEFT = 1;//左边
    private static final int WEN_RIGHT = 2;//右边

    public WenWenAdapter(Context context, List<LiaoTianBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Item type must be "left" or "right" and non-null; any other value falls back to the base
        // view type 0.
        if (list.get(position).getItemtype().equals("left")) {
            return WEN_LEFT;
        } else if (list.get(position).getItemtype().equals("right")) {
            return WEN_RIGHT;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == WEN_LEFT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asks_items_wen_type1, parent, false);
            return new LEFT_ViewHolder(view);
        } else if (viewType == WEN_RIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asks_items_wen_type2, parent, false);
            return new RIGHT_ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof LEFT_ViewHolder) {
            // Marks the holder non-recyclable, so RecyclerView does not reuse it for other
            // positions after it scrolls away.
            holder.setIsRecyclable(false);
            setLeftInfo((LEFT_ViewHolder) holder, pos);
        } else if (holder instanceof RIGHT_ViewHolder) {
            holder.setIsRecyclable(false);
            setRightInfo((RIGHT_ViewHolder) holder, pos);
        }
    }

    private void setLeftInfo(LEFT_ViewHolder holder, int pos) {
        // isshow "1" shows the timestamp; getTime() is read as epoch milliseconds and shown in the
        // device time zone as HH:mm:ss.
        if (list.get(pos).getIsshow().equals("1")) {
            holder.tv_time1.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String sd = sdf.format(new Date(list.get(pos).getTime()));
            holder.tv_time1.setText(sd);
        } else {
            holder.tv_time1.setVisibility(View.GONE);
        }
        String html = list.get(pos).getAnswer() + "<a href=\"http://www.baidu.com.cn\">This is a link</a>";
        if (!TextUtils.isEmpty(html)) {
            holder.tv_left.setText(Html.fromHtml(html));
            // The parsed HTML is rewrapped as a SpannableStringBuilder before the span replacement
            // below, which only runs when getText() returns a Spannable.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(holder.tv_left.getText());
            holder.tv_left.setText(stringBuilder);
            //用自定义的点击替换原有的链接
            URLSpan[] urls;
            CharSequence text = holder.tv_left.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable spannable = (Spannable) holder.tv_left.getText();
                urls = spannable.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Each URLSpan is replaced by a TextClick over the same start and end. A tap then
                // opens the in-app webview route instead of the URLSpan's default handling.
                for (URLSpan url : urls) {
                    TextClick myURLSpan = new TextClick(url.getURL());
                    style.setSpan(myURLSpan, spannable.getSpanStart(url),
                            spannable.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //添加完之后，需要把原先的url给删除掉
                    style.removeSpan(url);
                }
                holder.tv_left.setText(style);
            }
        }


        // Rows of type "answer" skip this block. Other rows get a fresh layout manager and
        // suggestion adapter on every bind, filled with one WenTagBean per recommended string, or
        // an empty list when there are none.
        if (!list.get(pos).getType().equals("answer")) {
            List<String> datas = list.get(pos).getRecommends();
            List<WenTagBean> beanlist = new ArrayList<>();
            if (!CollectionsTool.isEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    WenTagBean bean = new WenTagBean();
                    bean.setName(datas.get(i));
                    beanlist.add(bean);
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
            holder.recy_list.setLayoutManager(manager);
            Wen_YinDaoAdapter wen_yinDaoAdapter = new Wen_YinDaoAdapter(context, R.layout.asks_item_wen_yindao);
            holder.recy_list.setAdapter(wen_yinDaoAdapter);
            wen_yinDaoAdapter.setNewData(beanlist);
            //引导选择
            wen_yinDaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    if (mOnGetChoseListener != null) {
                        mOnGetChoseListener.getChoseValue(wen_yinDaoAdapter.getData().get(pos).getName());
                    }
                }
            });
        }
        //处理文字中链接的点击
        holder.tv_left.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    /**
     * Carries the link target taken from the original URLSpan. It is routed to "/common/webview"
     * under the extra key "url".
     */
    private class TextClick extends ClickableSpan {
        private String url;

        public TextClick(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            ARouter.getInstance().build("/common/webview").withString("url", url).navigation();
        }

        //设置字体颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            Logger.e("给文字设置颜色");
            ds.setColor(context.getResources().getColor(app.base.R.color.base_c3c7dcd));
        }
    }

    public interface OnGetChoseListener {
        void getChoseValue(String value);
    }

    /**
     * Optional; when it is null, taps on suggestions are ignored.
     */
    private OnGetChoseListener mOnGetChoseListener;

    public void setOnGetChoseListener(OnGetChoseListener onGetChoseListener) {
        this.mOnGetChoseListener = onGetChoseListener;
    }

    private void setRightInfo(RIGHT_ViewHolder holder, int pos) {
        holder.tv_right.setText(list.get(pos).getAnswer());
        // The avatar loads only when a value is stored under ACCESS_USERACTOR; otherwise the
        // holder's image view is left as it was.
        String url = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url).into(holder.iv_head);
        }

        if (list.get(pos).getIsshow().equals("1")) {
            holder.tv_time2.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String sd = sdf.format(new Date(list.get(pos).getTime()));
            holder.tv_time2.setText(sd);
        } else {
            holder.tv_time2.setVisibility(View.GONE);
        }

        //长按复制文本
        holder.tv_right.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ToolBox.copy(context, list.get(pos).getAnswer());
                ToastUtils.showMessageShort("已复制");
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the right-side views once per holder, so binding avoids repeated findViewById
     * calls.
     */
    public class RIGHT_ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView iv_head;
        public TextView tv_right;
        public TextView tv_time2;

        public RIGHT_ViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
        }
    }

    /**
     * Holds the left-side text, the timestamp and the nested RecyclerView that shows suggested
     * replies.
     */
    public class LEFT_ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_left;
        public TextView tv_time1;
        public RecyclerView recy_list;

        public LEFT_ViewHolder(View itemView) {
            super(itemView);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_time1 = itemView.findViewById(R.id.tv_time1);
            recy_list = itemView.findViewById(R.id.recy_list);
        }
    }
}
