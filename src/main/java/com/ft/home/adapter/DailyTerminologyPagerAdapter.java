/*
 * Pages through MasterSayingBean entries and builds one page per entry, showing day, month, a
 * calendar line, the content text, the author and a background image loaded from the HOST_RES
 * address. Each page sizes its title block from the screen width. Once the content is measured,
 * the page decides whether the author row sits at the screen bottom or directly below the content.
 * notifyDataSetChanged and getItemPosition work together through mChildCount, so a data change
 * rebuilds pages instead of reusing stale ones.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.base.image.ImageLoader;

import com.ft.common.bean.MasterSayingBean;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;

import java.util.ArrayList;

public class DailyTerminologyPagerAdapter extends PagerAdapter {
    private ArrayList<MasterSayingBean> mList;
    private Context mContext;
    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public DailyTerminologyPagerAdapter(Context context){
        mContext = context;
    }

    public void setData(ArrayList<MasterSayingBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<MasterSayingBean> getData(){
        return mList;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is recorded before the superclass call, because ViewPager asks getItemPosition
        // about its live pages during that call.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one unit. With 5 entries, the first 5 answers force page recreation,
        // and later calls fall back to the default answer.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_view_daily_terminology, null);
        // The typeface is loaded from assets again for every page that is built.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/kaiti_gb2312.ttf");
        TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
        EditText tvDayContent = (EditText) view.findViewById(R.id.tv_day_content);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        final TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
        TextView tvDayInfo = (TextView) view.findViewById(R.id.tv_day_info);
        RelativeLayout reTitle = (RelativeLayout) view.findViewById(R.id.re_title);
        ImageView imgBg = (ImageView) view.findViewById(R.id.img_bg);
        ScrollView scroll = (ScrollView) view.findViewById(R.id.scroll);
        final RelativeLayout re_name = (RelativeLayout)view.findViewById(R.id.re_name);
        // Reads the entry straight from mList, so the list must be set and must hold this
        // position.
        final MasterSayingBean bean = mList.get(position);
        tvDay.setTypeface(face);
        tvDay.setText(bean.getDay() + "");
        tvMonth.setText(bean.getMonth() + "月");
        tvDayContent.setText(bean.getContent());
        String info = "藏历" + bean.getTibetMonth() + "" + bean.getTibetDate();
        tvDayInfo.setTypeface(face);
        tvDayInfo.setText(info);
        tvName.setText(bean.getNewsWriter());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reTitle.getLayoutParams();
        // The title block width is a fixed share of the screen, and its height is a fixed ratio of
        // that width. On a 1080 px wide screen this gives 348 px by 302 px after int truncation.
        layoutParams.width = (int) (ToolBox.getDisplayWith() * 0.32222223f);
        final int height = layoutParams.height = (int) (layoutParams.width * 0.87068963f);
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + bean.getBackground()).
                into(imgBg);

        // Once the content is measured, pin the name to the bottom if the text would overflow the screen
        tvDayContent.post(new Runnable() {
            @Override
            public void run() {
                // Compares the measured content height plus the title height against the screen
                // height less 200 dp. This runs after layout, when getHeight returns a real value.
                if(tvDayContent.getHeight()+height>ToolBox.getDisplayHeight()-ToolBox.dp2px(200)){
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) re_name.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.bottomMargin = ToolBox.dp2px(30);
                    // The scroll view then gets a fixed height of screen height minus title height
                    // minus 30 dp, and sits between the title and the bottom-anchored name row.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            ToolBox.getDisplayHeight()-height-ToolBox.dp2px(30));
                    params1.topMargin = ToolBox.dip2px(35);
                    params1.rightMargin =ToolBox.dip2px(26);
                    params1.leftMargin =ToolBox.dip2px(26);
                    params1.addRule(RelativeLayout.BELOW,R.id.re_title);
                    params1.addRule(RelativeLayout.ABOVE,R.id.re_name);
                    scroll.setLayoutParams(params1);
                }else {
                    // For short content, the name row follows the scroll view and wraps its own
                    // height.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW,R.id.scroll);
                    re_name.setLayoutParams(params);
                }
            }
        });

        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works because instantiateItem returns the page view itself as the key, which
        // isViewFromObject also relies on.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
