/*
 * A dropdown list of quality options built from QualityBean items that highlights the current one
 * and reports the user's choice to a listener. setQuality stores the items, rebuilt into a fixed
 * low-to-high order unless the source is flagged as MTS. It also records the current quality code
 * and refreshes the adapter, which shows each bean's quName and colours the matching row with the
 * theme colour. setIsMtsSource must be called before setQuality to affect the ordering. Tapping a
 * row hides the list and forwards the bean unless it matches the current code. showAtTop opens the
 * list, and a touch elsewhere closes an open one.
 */
package com.ft.video.view.quality;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.video.AliyunVodPlayerView;
import com.ft.video.R;
import com.ft.video.bean.QualityBean;
import com.ft.video.theme.ITheme;

import java.util.LinkedList;
import java.util.List;

public class QualityView extends FrameLayout implements ITheme {

    private ListView mListView;
    private RelativeLayout re_content_list;
    private BaseAdapter mAdapter;
    private OnQualityClickListener mOnQualityClickListener;
    /**
     * Compared against each bean's vodDefention and may be null. The click handler treats the
     * value "ONE" as equal to OD.
     */
    private String currentQuality;
    private List<QualityBean> mQualityItems;
    /**
     * Highlight colour for the current row; setTheme replaces it.
     */
    private int themeColorResId = R.color.videoplayer_cbf2715;
    /**
     * When true, sortQuality hands back the caller's list as given.
     */
    private boolean isMtsSource = false;

    public QualityView(Context context) {
        super(context);
        init();
    }

    public QualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QualityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_alivc_view_quality, this);
        mListView = (ListView) findViewById(R.id.quality_view);
        re_content_list= (RelativeLayout) findViewById(R.id.re_content_list);
        mAdapter = new QualityAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding comes first, so even a tap that is then ignored still closes the list.
                hide();

                if (mOnQualityClickListener != null && mQualityItems != null) {
                    Logger.e("原清晰度==" + currentQuality);
                    Logger.e("点击清晰度==" + mQualityItems.get(position).toString());
                    // A current code of "ONE" counts as already showing OD, so tapping the OD row
                    // sends nothing.
                    if ("ONE".equals(currentQuality) && "OD".equals(mQualityItems.get(position).vodDefention)) {
                        return;
                    }
                    // Re-selecting the current code sends nothing. A null currentQuality never
                    // matches, so every tap is forwarded.
                    if (currentQuality != null && currentQuality.equals(mQualityItems.get(position).vodDefention)) {
                        return;
                    }
                    mOnQualityClickListener.onQualityClick(mQualityItems.get(position));
                }
            }
        });
        // Only the inner list container is hidden; this view itself stays visible.
        hide();
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Blue is used for Blue and for any theme not listed. The rows are redrawn so the new
        // colour reaches the highlighted one.
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            themeColorResId = R.color.videoplayer_alivc_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            themeColorResId = R.color.videoplayer_alivc_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            themeColorResId = R.color.videoplayer_alivc_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            themeColorResId = R.color.videoplayer_alivc_red;
        } else {
            themeColorResId = R.color.videoplayer_alivc_blue;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnQualityClickListener(OnQualityClickListener l) {
        this.mOnQualityClickListener = l;
    }

    public void setQuality(List<QualityBean> items, String currentQuality) {
        // For a non-MTS source the stored list is a fresh one holding new beans, so later changes
        // to items are not reflected.
        this.mQualityItems = sortQuality(items);
        for (int i = 0; i < mQualityItems.size(); i++) {
            Logger.e("排序之后的清晰度列表" + mQualityItems.get(i).toString());
        }
        // Assigned before the refresh below, so redrawn rows compare against the new code.
        this.currentQuality = currentQuality;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置是否是mts源
     *
     * @param isSourceSts 播放源是否是mts源
     */
    public void setIsMtsSource(boolean isSourceSts) {
        this.isMtsSource = isSourceSts;
    }

    /**
     * 按清晰度由低到高排序；mts源不排序，直接返回
     */
    private List<QualityBean> sortQuality(List<QualityBean> items) {
        // Returns the very same list object in its original order, with names and codes untouched.
        if (isMtsSource) {
            //如果是mts源就直接返回
            return items;
        }
        List<QualityBean> list = new LinkedList<QualityBean>();

        if (!CollectionsTool.isEmpty(items)) {
            // A lone item keeps only its quId and is relabelled as OD with the name for original
            // quality, whatever its real code. For example, a single SD item with id 7 becomes id
            // 7, code OD.
            if (items.size() == 1) {
                QualityBean item = new QualityBean();
                item.quId = items.get(0).quId;
                item.vodDefention = "OD";
                item.quName = "原画";
                list.add(item);
            } else {
                //按固定顺序（流畅、标清、高清、超清、2K、4K、原画）整理
                Integer fdId = null, ldID = null, sdID = null, hdID = null, k2ID = null, k4ID = null, odID = null;
                String fd = null, ld = null, sd = null, hd = null, k2 = null, k4 = null, od = null;
                // For each recognised code the last occurrence wins. Unrecognised codes are
                // dropped, so two or more items with only unknown codes give an empty list.
                for (QualityBean item : items) {
                    if ("FD".equals(item.vodDefention)) {
                        fdId = item.quId;
                        fd = item.vodDefention;
                    } else if ("LD".equals(item.vodDefention)) {
                        ldID = item.quId;
                        ld = item.vodDefention;
                    } else if ("SD".equals(item.vodDefention)) {
                        sdID = item.quId;
                        sd = item.vodDefention;
                    } else if ("HD".equals(item.vodDefention)) {
                        hdID = item.quId;
                        hd = item.vodDefention;
                    } else if ("2K".equals(item.vodDefention)) {
                        k2ID = item.quId;
                        k2 = item.vodDefention;
                    } else if ("4K".equals(item.vodDefention)) {
                        k4ID = item.quId;
                        k4 = item.vodDefention;
                    } else if ("OD".equals(item.vodDefention)) {
                        odID = item.quId;
                        od = item.vodDefention;
                    }
                }
                // Blocks run in fixed order FD, LD, SD, HD, 2K, 4K, OD, and each emits a bean only
                // if its code was seen with a non-null id. For example, input [HD id 3, XX id 9,
                // FD id 1] gives [FD id 1, HD id 3]. quName always comes from the fixed names
                // here, never from the input.
                if (fdId != null && !TextUtils.isEmpty(fd)) {
                    QualityBean item = new QualityBean();
                    item.quId = fdId;
                    item.vodDefention = fd;
                    item.quName = "流畅";
                    list.add(item);
                }
                if (ldID != null && !TextUtils.isEmpty(ld)) {
                    QualityBean item = new QualityBean();
                    item.quId = ldID;
                    item.vodDefention = ld;
                    item.quName = "标清";
                    list.add(item);
                }
                if (!TextUtils.isEmpty(sd) && sdID != null) {
                    QualityBean item = new QualityBean();
                    item.quId = sdID;
                    item.vodDefention = sd;
                    item.quName = "高清";
                    list.add(item);
                }
                if (!TextUtils.isEmpty(hd) && hdID != null) {
                    QualityBean item = new QualityBean();
                    item.quId = hdID;
                    item.vodDefention = hd;
                    item.quName = "超清";
                    list.add(item);
                }
                if (!TextUtils.isEmpty(k2) && k2ID != null) {
                    QualityBean item = new QualityBean();
                    item.quId = k2ID;
                    item.vodDefention = k2;
                    item.quName = "2K";
                    list.add(item);
                }
                if (!TextUtils.isEmpty(k4) && k4ID != null) {
                    QualityBean item = new QualityBean();
                    item.quId = k4ID;
                    item.vodDefention = k4;
                    item.quName = "4K";
                    list.add(item);
                }
                if (!TextUtils.isEmpty(od) && odID != null) {
                    QualityBean item = new QualityBean();
                    item.quId = odID;
                    item.vodDefention = od;
                    item.quName = "原画";
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * alignView is not used; this only makes the list container visible again.
     */
    public void showAtTop(View alignView) {
        re_content_list.setVisibility(View.VISIBLE);
    }




    /**
     * Reads the outer mQualityItems and currentQuality directly, so notifyDataSetChanged is enough
     * to show changes to either.
     */
    private class QualityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mQualityItems != null) {
                return mQualityItems.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return mQualityItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, since beans carry no id the list uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_ratetype_item, null);
            if (mQualityItems != null) {
                String quality = mQualityItems.get(position).vodDefention;
                Log.e("quality",currentQuality+"--"+position);
                Log.e("mQualityItems",quality);

                tv.setText(mQualityItems.get(position).quName);

                // Only a row whose code equals currentQuality exactly takes the theme colour;
                // every other row is white.
                if (quality.equals(currentQuality)) {
                    tv.setTextColor(getContext().getResources().getColor(themeColorResId));
                } else {
                    tv.setTextColor(getContext().getResources().getColor(R.color.videoplayer_alivc_white));
                }
            }
            return tv;
        }
    }

    /**
     * The check makes repeated calls harmless and leaves an already hidden container untouched.
     */
    public void hide() {
        if(re_content_list!=null&&re_content_list.getVisibility()==View.VISIBLE)
            re_content_list.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the list is open, the touch is consumed to close it and is not passed on.
        // Otherwise default handling applies.
        if(re_content_list.getVisibility()==View.VISIBLE){
            hide();
            return true;
        }else {
            return super.onTouchEvent(event);

        }
    }

    /**
     * For a non-MTS source the bean passed here is the rebuilt copy made by sortQuality, not one
     * from the caller's list.
     */
    public interface OnQualityClickListener {
        public void onQualityClick(QualityBean item);
    }

}
