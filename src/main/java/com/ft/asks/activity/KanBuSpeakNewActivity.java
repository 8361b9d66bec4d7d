/*
 * Shows a deck of swipeable quote cards that is fed page by page from the presenter and lets the
 * user share the card at the front of the deck as an image. The presenter's getCardList calls
 * return through onRequestSuccess, which appends to dataList, the one list shared by the adapter,
 * the swipe listener and the view holders. When a card shows and its index is the last in
 * dataList, the next page is requested. An empty page makes the loaded cards repeat. The title
 * bar's right icon calls share, which screenshots a card view and opens the share dialog.
 */
package com.ft.asks.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.asks.R;
import com.ft.asks.bean.CardBean;
import com.ft.asks.bean.CardDataBean;
import com.ft.asks.presenter.KanBuNewSpeakActivityPresent;
import com.ft.asks.view.TextViewVertical;
import com.ft.asks.view.cardslidepanel.CardAdapter;
import com.ft.asks.view.cardslidepanel.CardItemView;
import com.ft.asks.view.cardslidepanel.CardSlidePanel;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 堪布说 新版
 */
public class KanBuSpeakNewActivity extends BaseSLActivity<KanBuNewSpeakActivityPresent> {

    /**
     * Tags tell onRequestSuccess whether a response is the first page, which needs a refresh only
     * when it has data, or a later page, which always refreshes.
     */
    private static final String TAG_GETCARDINFO = "TAG_GETCARDINFO"; //首次
    private static final String TAG_GETCARDINFO_MORE = "TAG_GETCARDINFO_MORE"; //加载更多

    CardSlidePanel slidePanel;

    private List<CardBean> dataList = new ArrayList<>();
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    /**
     * Updated by onShow with the index of the card just shown.
     */
    private int currentIndex;
    private int mTargetScene;

    LinearLayout viewSearchjyk;
    //接口参数
    int pageNum = 1;
    /**
     * Page number sent to getCardList; it starts at 1 and is pre-incremented for each load-more
     * request, so the first such request asks for page 2.
     */
    int pageSize = 20;
    int THUMB_SIZE = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById calls in initView
        // can find the views.
        setContentView(R.layout.asks_activity_kan_bu_speak_new);
        ButterKnife.bind(this);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("堪布说")
                .setTitleColor(getResources().getColor(com.ft.slcommon.R.color.common_c333333))
                .leftIvResource(com.ft.slcommon.R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightIvResource(R.drawable.common_ic_black_more)
                .rightIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    share();
                    }
                });
        setTransparent(false);
        // initView runs before initData so the adapter is set before any response calls
        // slidePanel.getAdapter().
        initView();
        initData();
    }

    private void initView(){
        slidePanel=findViewById(R.id.image_slide_panel);
        viewSearchjyk=findViewById(R.id.view_searchjyk);
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                currentIndex = index;
                // Reaching the last loaded card requests the next page, so with 20 cards loaded,
                // showing index 19 fetches page 2.
                if(currentIndex==dataList.size()-1)
                {
                    mPresent.getCardList(TAG_GETCARDINFO_MORE,++pageNum,pageSize);
                }
                MobclickAgent.onEvent(KanBuSpeakNewActivity.this, "btn_qiehuan_kanbushuo");
            }

            @Override
            public void onCardVanish(int index, int type) {
            }

        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        slidePanel.setAdapter(new CardAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.asks_items_kanbucard_item;
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public void bindView(View view, int index) {
                // Holders are cached in the view's tag, so a view passed in again reuses its
                // looked-up children and is not searched a second time.
                Object tag = view.getTag();
                ViewHolder viewHolder;
                if (null != tag) {
                    viewHolder = (ViewHolder) tag;
                } else {
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                }
                // index comes from the panel and is read straight from dataList, so it must be
                // below getCount().
                viewHolder.bindData(dataList.get(index));
            }

            @Override
            public Object getItem(int index) {
                return dataList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                //可以重写此方法，使拖拽区域变成卡片中的某一个控件，这样可以在拖动此控件的时候才能拖动卡片。
                return null;    //此处返回null，表示整个卡片都能拖动
            }
        });

        viewSearchjyk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/fm/jysearch").navigation();
            }
        });
    }



    private void initData() {
        mPresent.getCardList(TAG_GETCARDINFO,pageNum,pageSize);
    }

    @Override
    public KanBuNewSpeakActivityPresent bindPresent() {
        return new KanBuNewSpeakActivityPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag){
            case TAG_GETCARDINFO://首次请求
                if (null != result){
                    CardDataBean bean = (CardDataBean) result;
                    // An empty or missing first page leaves the deck empty and makes no adapter
                    // refresh.
                    if(!CollectionsTool.isEmpty(bean.getData()))
                    {
                        dataList.addAll(bean.getData());
                        slidePanel.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
            case TAG_GETCARDINFO_MORE://加载更多
                if (null != result){
                    CardDataBean bean = (CardDataBean) result;
                    if(!CollectionsTool.isEmpty(bean.getData()))
                    {
                        dataList.addAll(bean.getData());
                    } else {
                        //没有数据就循环加载本地列表

                        dataList.addAll(dataList);
                    }
                    slidePanel.getAdapter().notifyDataSetChanged();
                }
                break;
        }
    }




    /**
     * Holds one card view's child views so bindData can fill them from a CardBean.
     */
    class ViewHolder {
        RelativeLayout rela_jiequ;
        TextViewVertical tv_title;
        TextView tv_isform;
        RelativeLayout re_content;

        public ViewHolder(View view) {
            rela_jiequ=view.findViewById(R.id.rela_jiequ);
            tv_title = view.findViewById(R.id.tv_title);
            tv_isform=view.findViewById(R.id.tv_isform);
            re_content=view.findViewById(R.id.re_content);
        }

        public void bindData(CardBean bean) {
            // The typeface is loaded from assets on every bind and applied to both text views.
            Typeface fromAsset = Typeface.createFromAsset(getAssets(), "fonts/kaiti_gb2312.ttf");
            String replace = bean.getNewsDesc().replace("\n", "'\n'");
            // The two replacements together turn each newline into the letter B, so "a\nb" is
            // shown as "aBb".
            tv_title.setText(replace.replace("'\n'","B"));
            tv_title.setTextSize(16);
            if(!TextUtils.isEmpty(bean.getNewsSubtitle()))
            {
                tv_isform.setText("摘自"+bean.getNewsSubtitle());
            }else
            {
                tv_isform.setText("");
            }
            tv_title.setTypeface(fromAsset);
            tv_isform.setTypeface(fromAsset);
            // nextInt(4) yields 0 to 3 and picks one of four backgrounds, so the same card can get
            // a different background each time it is bound.
            int speckIndex=new Random().nextInt(4);
            Logger.e("随机数是=="+speckIndex);
            if(speckIndex==0)
            {
                re_content.setBackground(getResources().getDrawable(R.drawable.asks_ic_speak_bg1));
            }else if(speckIndex==1)
            {
                re_content.setBackground(getResources().getDrawable(R.drawable.asks_ic_speak_bg2));
            }else if(speckIndex==2)
            {
                re_content.setBackground(getResources().getDrawable(R.drawable.asks_ic_speak_bg3));
            }else if(speckIndex==3){
                re_content.setBackground(getResources().getDrawable(R.drawable.asks_ic_speak_bg4));
            }

        }

    }

    private Bitmap screenshot;
    private void share() {
        // Takes the first entry of the panel's viewList and captures its content view.
        CardItemView currentView=slidePanel.viewList.get(0);
        Logger.e("==="+currentView.toString());
        screenshot =getScreenshot(currentView.getContentView());
        Logger.e("==="+screenshot);
        // The share dialog only opens when a screenshot bitmap was produced.
        if(screenshot!=null)
        {
            new ShareRequest().bitmap(screenshot)
                    .customBtn(ExtraBtnType.WECHAT,ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,ExtraBtnType.QZONE,
                            ExtraBtnType.WEIBO,ExtraBtnType.INDEX_DOWNLOAD).shareType(ShareType.TYPE_PIC)
                    .shareDialogClick(new ShareDialogClick() {
                        @Override
                        public void onShareViewClick(int clickItem) {
                            // Only the download button is handled here, by saving the screenshot
                            // into the gallery.
                            if(clickItem == ExtraBtnType.INDEX_DOWNLOAD.getIndex()){
                                //下载
                                Logger.e("点击几次");
                                ToolBox.saveImageToGallery(KanBuSpeakNewActivity.this, screenshot);
                            }
                        }
                    }).excute(KanBuSpeakNewActivity.this);

        }
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, or only the time when
        // type is null.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public Bitmap getScreenshot(View v) {
        // Enables and builds the view's drawing cache, then copies it into a new Bitmap. The cache
        // is left enabled afterwards.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());

        return b;
    }

}
