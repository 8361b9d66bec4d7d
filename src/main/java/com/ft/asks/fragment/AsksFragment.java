/*
 * Hosts a screen with a header of five shortcut tiles, an image banner and a tabbed pager whose
 * tabs come from the server. onCreateView binds the views, registers a download observer and asks
 * the presenter for banner and tab data. onRequestSuccess then fills the banner and builds one
 * AsksIndexFragment per column. A banner tap opens a book, an audio player or a schema route,
 * depending on its news type. A book opens from the downloader's local file if that file is
 * present; otherwise it is downloaded, and the shared watcher opens the reader when the matching
 * download completes. As the app bar collapses, the title row fades.
 */
package com.ft.asks.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ft.asks.R;
import com.ft.asks.activity.BedBlessingActivity;
import com.ft.asks.activity.BedBlessingSpecialNewyearActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.asks.activity.ReadZhuZuoActivity;
import com.ft.asks.activity.SeeKanBuActivity;
import com.ft.asks.activity.WenWenActivity;
import com.ft.asks.adapter.PagerAdapter;
import com.ft.asks.bean.BannerBean;
import com.ft.asks.bean.ColumnBean;
import com.ft.asks.presenter.AsksFragmentPresent;
import com.ft.asks.view.convenientbanner.view.NetImageHolderView;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.google.android.material.appbar.AppBarLayout;
import com.koolearn.android.kooreader.KooReader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 问到fragment
 */
public class AsksFragment extends BaseSLFragment<AsksFragmentPresent> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Tags passed to the presenter and echoed back to onRequestSuccess, which uses them to tell
     * the two responses apart.
     */
    private static final String TAG_GETBANNER = "TAG_GETBANNER";
    private static final String TAG_GETTABLIST = "TAG_GETTABLIST";

    @BindView(R.id.lin_shuzhaika)
    LinearLayout linShuzhaika;
    @BindView(R.id.lin_wen)
    LinearLayout linWen;
    @BindView(R.id.lin_qiuHelp)
    LinearLayout linQiuHelp;
    @BindView(R.id.lin_jianxian)
    LinearLayout linJianxian;
    @BindView(R.id.lin_duzhuzuo)
    LinearLayout linDuzhuzuo;
    @BindView(R.id.lin_title_content)
    LinearLayout lin_title_content;
    @BindView(R.id.home_tb_search_bg)
    View home_tb_search_bg;

    @BindView(R.id.img_kbs)
    ImageView imgKbs;
    @BindView(R.id.img_qjc)
    ImageView imgQjc;
    @BindView(R.id.img_ww)
    ImageView imgWw;
    @BindView(R.id.img_jkb)
    ImageView imgJkb;
    @BindView(R.id.img_dzz)
    ImageView imgDzz;
    @BindView(R.id.view_bar)
    View viewBar;


    private ConvenientBanner mBanner;
    /**
     * Factory with no arguments; the fragment reads no bundle.
     */
    public static Fragment newInstance() {
        return new AsksFragment();

    }

    private ViewPager mViewPager;
    private BpTabIndicator mTabLayout;
    AppBarLayout appbar;

    Unbinder unbinder;
    /**
     * Pages for the pager, one per column, in the same order as titles.
     */
    private List<Fragment> fragments;
    private PagerAdapter mPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.asks_fragment_wendao_layout ,container,false);
        // Binding must come first, because the next lines read viewBar, home_tb_search_bg and the
        // tile image fields.
        unbinder = ButterKnife.bind(this, view);
        // Sets the spacer height to the status bar height as converted by ToolBox.px2dp, plus 10.
        viewBar.getLayoutParams().height = ToolBox.px2dp(getContext(), ToolBox.getStatusBarHeight()) + 10;
        ChangeTitleUtil.changeTitleBackground(home_tb_search_bg);
        initTitleImages();

        // Registers the watcher on the shared downloader; onDestroyView removes it, so the two
        // calls must stay paired.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);

        // initView runs before initDate so that mBanner, mViewPager and mTabLayout are set when
        // the presenter's results are handled.
        initView(view);
        initDate();
        return view;
    }
    private void initDate() {
        mPresent.getBannerList(TAG_GETBANNER);
        mPresent.queryTabList(TAG_GETTABLIST);
    }

    /**
     * Asks the page now shown in the pager to fetch its data again, but only when the adapter has
     * pages and that page is a BaseLazyFragment; any exception is caught and ignored.
     */
    public void refresh() {
        try{
            if (mPagerAdapter != null && !CollectionsTool.isEmpty(mPagerAdapter.getData())) {
                // getCurrentItem indexes the adapter's list, which holds the fragments built in
                // onRequestSuccess.
                Fragment fragment = mPagerAdapter.getData().get(mViewPager.getCurrentItem());
                if (fragment != null && fragment instanceof BaseLazyFragment) {
                    ((BaseLazyFragment) fragment).fetchData();
                }
            }
        }catch (Exception e){

        }

    }
    /**
     * Tab titles taken from the column names; index i matches index i of fragments.
     */
    private String[] titles = null;
    private void initView(View view) {
        mBanner = (ConvenientBanner)view. findViewById(R.id.banner);
        mTabLayout =(BpTabIndicator) view. findViewById(R.id.TabLayout);
        appbar = (AppBarLayout) view. findViewById(R.id.appbar);
        // The fragment itself receives offset changes, which it uses to fade the title row.
        appbar.addOnOffsetChangedListener(this);
        mViewPager = (ViewPager)view. findViewById(R.id.ViewPager);
    }

    @Override
    public AsksFragmentPresent bindPresent() {
        return new AsksFragmentPresent(this);
    }
    /**
     * Banner most recently tapped; go2VideoActivity and download read it later.
     */
    BannerBean bean;
    @Override
    public void onRequestSuccess(String tag, final Object result) {
        Logger.e("response==" + result.toString() + "-----" + tag);

        // Banner response: result is a List of BannerBean.
        if ((TAG_GETBANNER.equals(tag))) {
            if (result != null) {
                final List<BannerBean> bannerlist = (List<BannerBean>) result;
                if (bannerlist != null && bannerlist.size()>0) {
                    List<String> list = new ArrayList<>();
                    final List<BannerBean> shownList = new ArrayList<>();
                    // Skips banners with no thumbnail path and keeps list and shownList in step,
                    // so a click position indexes shownList. For example, banners A, B (no
                    // thumbnail) and C give position 0 for A and position 1 for C.
                    for (BannerBean bean: bannerlist) {
                        if(!TextUtils.isEmpty(bean.getThumbPath())){
                            list.add(bean.getThumbPath());
                            shownList.add(bean);
                        }

                    }
                    Logger.e("数据大小是"+list.size());
                    mBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new NetImageHolderView(itemView,mContext);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.asks_items_banner_pic_new;
                        }
                    }, list).
                            startTurning(5000). setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                             // Stored in the field rather than a local because go2VideoActivity
                             // and download read it.
                             bean = shownList.get(position);
                            String id =  bean.getId();
                            String imgUrl =  bean.getThumbPath();
                            String title =  bean.getNewsTitle();
                            String filepath =  bean.getFilePath();
                            // News type 2 opens a book from the resource host plus the file path,
                            // and type 5 starts the audio player. Every other type goes to
                            // SchemaUtil with the id, image, title and type.
                            if(bean.getNewsType()==2){
                                //阅读类
                                bookId = id;
                                 showBook(SharedPreferenceUtil.getString("HOST_RES")+filepath,title);
                            }else if(bean.getNewsType()==5){
                                go2VideoActivity();
                            } else{
                                SchemaUtil.skipTo(id,imgUrl,title,bean.getNewsType());
                            }
                        }
                    }) .setPageIndicator(new int[]{R.drawable.common_ic_point_selected, R.drawable.common_ic_point_unselected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    // With a single image, the banner stops turning and looping.
                    if(list.size()==1){
                        mBanner.stopTurning();
                        mBanner.setCanLoop(false);
                    }
                }

            }

        } else if (tag.equals(TAG_GETTABLIST)) {
            if (result != null) {
                // Tab response: result is a List of ColumnBean; an empty list leaves the pager
                // untouched.
                List<ColumnBean> list = (List<ColumnBean>) result;
                if (!CollectionsTool.isEmpty(list)) {
                    titles = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        titles[i] = list.get(i).getColName();
                    }
                    // Each time this response arrives, a new adapter on the child fragment manager
                    // replaces any earlier one.
                    mPagerAdapter = new PagerAdapter(getChildFragmentManager());

                    fragments = new ArrayList<Fragment>();
                    for (int i = 0; i < list.size(); i++) {
                        AsksIndexFragment indexFragment = (AsksIndexFragment) AsksIndexFragment
                                .newInstance(list.get(i).getId());
                        fragments.add(indexFragment);
                    }
                    mPagerAdapter.setFragments(fragments);
                    mViewPager.setAdapter(mPagerAdapter);
                    // The indicator is attached to the pager before the titles are set, and then
                    // the first tab is selected.
                    mTabLayout.setViewPager(mViewPager);
                    mTabLayout.tabs(titles);
                    mTabLayout.setSelection(0);
                }

            }
        }
    }


    /**
     * Builds a one-item play list from the tapped banner and opens the player route.
     */
    private void go2VideoActivity() {

        String hostUrl = SharedPreferenceUtil.getString("HOST_RES");
        List<MusicEntry> mMusicListData = new ArrayList<>();
        MusicEntry mp3Bean = new MusicEntry();
        // Returns without navigating when no banner has been tapped yet.
        if(bean==null){
            return;
        }
        if(bean!=null){
            mp3Bean.setName(bean.getNewsTitle());
        }
        mp3Bean.setUrl(bean.getFilePath());
        mp3Bean.setLength(bean.getPlayTime());
        // The banner id must parse as a long; otherwise parseLong throws NumberFormatException.
        mp3Bean.setId(Long.parseLong(bean.getId()));
        mp3Bean.setBgImgpath(bean.getThumbPath());
        mMusicListData.add(mp3Bean);
        SinglePleyManager.getInstance().setCurrentSingleList(mMusicListData);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);
        // If the entry's id equals the player's current attach id, the play type is marked as not
        // changing; otherwise it is marked to change.
        if(mp3Bean.getId() == SinglePleyManager.getInstance().getCurrentAttachId()){
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        }else{
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);

        ARouter.getInstance().build("/fm/fmplayer").navigation();

    }

    @Override
    public boolean canReceive() {
        // True only while a context is set, the host activity is not finishing and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * Start, failure and network-error callbacks do nothing here.
     */
    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String response) {

    }

    @Override
    public void onNetError(String tag, String error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and the tile listeners; removing the watcher pairs
        // with addObserver in onCreateView.
        unbinder.unbind();
        mQuietDownloader.removeObserver(watcher);
    }

    /**
     * Each tile logs an analytics event and opens its screen.
     */
    @OnClick({R.id.lin_shuzhaika, R.id.lin_wen, R.id.lin_qiuHelp, R.id.lin_jianxian, R.id.lin_duzhuzuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_shuzhaika:
                MobclickAgent.onEvent(getContext(), "btn_kanbuSpeak");
                startActivity(new Intent(getContext(), KanBuSpeakNewActivity.class));
                break;
            case R.id.lin_wen:
                //未登录时跳转到登录
                if(isLogIn()){
                    MobclickAgent.onEvent(getContext(), "btn_wenyiwen");
                    startActivity(new Intent(getContext(), WenWenActivity.class));
                }else{
                    toLogin();
                }
                break;
            case R.id.lin_qiuHelp:
                // This is the same condition that selects the alternate tile images in
                // initTitleImages.
                if(ChangeTitleUtil.shouldChangeView()){
                    startActivity(new Intent(getContext(), BedBlessingSpecialNewyearActivity.class));
                }else{
                    startActivity(new Intent(getContext(), BedBlessingActivity.class));
                }
                MobclickAgent.onEvent(getContext(), "btn_into_bedBlessing");
                break;
            case R.id.lin_jianxian:
                MobclickAgent.onEvent(getContext(), "btn_seeKanBu");
                startActivity(new Intent(getContext(), SeeKanBuActivity.class));
                break;
            case R.id.lin_duzhuzuo:
                MobclickAgent.onEvent(getContext(), "btn_readLiterature");
                startActivity(new Intent(getContext(), ReadZhuZuoActivity.class));
                break;
        }
    }
    /**
     * Id of the book being opened; it is passed to the download entry and to the reader.
     */
    private String bookId;
    /**
     * Local file for the current book; showBook sets it, and the watcher reads it when the
     * download completes.
     */
    File downLoadPdfFile;
    private QuietDownloader mQuietDownloader;
    private boolean isConnect;
    private void showBook(String downLoadPDFUrl, String newstitle) {
        Logger.e("title=="+downLoadPDFUrl);
        // The file name after the last slash becomes the download name; for example, a URL ending
        // in /docs/a.pdf gives a.pdf.
        title =downLoadPDFUrl.substring( downLoadPDFUrl.lastIndexOf("/")+1,downLoadPDFUrl.length());
        downLoadPdfFile =mQuietDownloader.getConfigs().getDownloadFile(title);
        // An existing, non-empty file opens at once; otherwise the book is downloaded.
        if(downLoadPdfFile.exists() && FileUtils.getFileSize(downLoadPdfFile)>0){
            createBook(downLoadPdfFile.toString());
        }else{
            // On a 4G connection, if the stored setting allows it, shows a toast and stores 2
            // under the book dialog key before downloading.
            if(NetWatchdog.is4GConnected(mContext) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()){
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.video.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW","2");
            }
            download(downLoadPDFUrl,title,newstitle);
        }
    }
    private LoadingDialog loadingDialog;

    String title;
    /**
     * Gets updates for every download, but acts only on entries whose name equals the current
     * title. A completed download opens the book, while an error or pause only dismisses the
     * loading dialog.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                if(entry.name.equals(title)){
                    createBook(downLoadPdfFile.toString());
                }
            }
            else if (entry.status == DownloadEntry.Status.ERROR || entry.status == DownloadEntry.Status.PAUSED){
                if (entry.name.equals(title)) {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
            }
        }
    };

    private void download(String downLoadPDFUrl,String name,String newstitle) {
        DownloadEntry entry = new DownloadEntry();
        // Both id and name take the file name, so the watcher can match this entry against title.
        entry.id = name;
        entry.newstitle =newstitle;
        entry.newstype ="book";
        entry.url = downLoadPDFUrl;
        entry.name = name;
        entry.bookId = bookId;
        if(bean!=null){
            entry.thumbPath = bean.getThumbPath();
        }
        mQuietDownloader.download(entry);


        // The dialog opens after the download is queued, and it closes in createBook or when the
        // download errors or pauses.
        loadingDialog = new LoadingDialog.Builder(getContext())
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();
    }
    /**
     * Dismisses any loading dialog, then opens the file path in KooReader with the book id, with
     * FLAG_ACTIVITY_NEW_TASK set on the intent.
     */
    private void createBook(String bookPath) {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(getContext(), KooReader.class);
        intent.setData(Uri.parse(bookPath));
        intent.putExtra("bookId", bookId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 百分比
     *
     * @param dividend
     * @param divisor
     * @return
     */
    public double percentage(int dividend, int divisor) {
        // Returns a ratio from 0 to 1, not a percent: 30 and 120 give 0.25.
        double doubleDividend = dividend * 1.0;//换成浮点型
        double doubleDivisor = divisor * 1.0;//换成浮点型
        return (doubleDividend / doubleDivisor);//百分比
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {/**每次偏移值改变都会回调*/

        // verticalOffset is 0 when the app bar is expanded and negative as it collapses, so its
        // absolute value is the distance scrolled.
        int scrollY = Math.abs(verticalOffset);//取绝对值

       int totalScrollRange = appBarLayout.getTotalScrollRange();//获得可滚动总范围
        int scroll;
        // Clamped to the total range so the alpha below never drops under 0.
        if (scrollY > totalScrollRange) {
            scroll = totalScrollRange;
        } else {
            scroll = scrollY;
        }
        if (scroll > totalScrollRange) {
            scroll = totalScrollRange;
        }

        double percentage = (float) percentage(scroll, totalScrollRange);//获得百分比滚动
        // Alpha falls from 1 when expanded to 0 when fully collapsed; an offset of -60 with a
        // range of 120 gives 0.5.
        lin_title_content.setAlpha(1f - (float) percentage);


    }

    /**
     * Uses the alternate tile images when ChangeTitleUtil.shouldChangeView() is true and the
     * default set otherwise. It must run after binding, because it uses the image fields.
     */
    private  void initTitleImages(){
        if(ChangeTitleUtil.shouldChangeView()){
            imgKbs.setImageResource(R.drawable.asks_ic_wendao_shuzhaika_newyear);
            imgQjc.setImageResource(R.drawable.asks_ic_wendao_qiubangzhu_newyear);
            imgWw.setImageResource(R.drawable.asks_ic_wendao_wenyiwen_newyear);
            imgJkb.setImageResource(R.drawable.asks_ic_wendao_jianxian_newyear);
            imgDzz.setImageResource(R.drawable.asks_ic_wendao_duzhuzuo_newyear);
        }else{
            imgKbs.setImageResource(R.drawable.asks_ic_wendao_shuzhaika);
            imgQjc.setImageResource(R.drawable.asks_ic_wendao_qiubangzhu);
            imgWw.setImageResource(R.drawable.asks_ic_wendao_wenyiwen);
            imgJkb.setImageResource(R.drawable.asks_ic_wendao_jianxian);
            imgDzz.setImageResource(R.drawable.asks_ic_wendao_duzhuzuo);
        }
    }
}
