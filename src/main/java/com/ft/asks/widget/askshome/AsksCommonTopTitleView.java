/*
 * Shows a pinned home-page entry as a single title line. Each constructor inflates the layout
 * through init and binds the title field. After that, setData fills the title from a NewsBean,
 * either directly or through the IItemView form.
 */
package com.ft.asks.widget.askshome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.NewsBean;

/**
 * 首页中置顶标题容器
 */
public class AsksCommonTopTitleView extends RelativeLayout implements IItemView {


    @BindView(R2.id.tv_title)
    TextView tvTitle;

    private Context mContext;

    public AsksCommonTopTitleView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonTopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonTopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        this.mContext = context;
        // Inflating into this must precede binding, because the title lookup searches the inflated
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.asks_view_common_toptitle, this);
        ButterKnife.bind(this);
        initView();
    }

    public void setData(final NewsBean bean) {
        // An empty or null title leaves whatever text the view already shows, and no click
        // handling is set here.
        if (!TextUtils.isEmpty(bean.getNewsTitle())) {
            tvTitle.setText(bean.getNewsTitle());
        }
    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // position and eventDeal go unused, and anything but a NewsBean makes the cast throw.
        setData((NewsBean) data);
    }

    private void initView() {

    }

    @Override
    public View getItemView() {
        return this;
    }
}
