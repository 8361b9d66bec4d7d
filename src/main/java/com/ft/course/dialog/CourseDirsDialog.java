/*
 * Bottom dialog fragment that loads a course series by id and shows its lessons in a tabbed pager.
 * onCreateView sizes the window and starts the request. When the response carries a subject with a
 * column, fixViews builds one or two list fragments, wires them to the ViewPager and tab
 * indicator, and pushes the sort order to the shared play manager. The request subscription is
 * kept so onDestroyView can dispose it. The page and count callbacks this class implements have
 * empty bodies.
 */
package com.ft.course.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.common.weidght.indicator.OnTabselected;
import com.ft.course.R;
import com.ft.course.adapter.PagerAdapter;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.course.fragment.CourseNoAttachFragment;
import com.ft.course.fragment.CourseYinDaoListFragment;
import com.ft.course.fragment.CourseYinDaoListNoAttachFragment;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDirsDialog extends DialogFragment implements ViewPager.OnPageChangeListener, CourseNoAttachFragment.OnChangeCountLeftListener, CourseYinDaoListFragment.OnChangeCountRightListener {
    ViewPager viewPager;
    private String seriesId;
    ImageView ivCancle;
    FragmentActivity activity;
    private List<Fragment> fragments;
    private PagerAdapter mPagerAdapter;
    private CourseNoAttachFragment courseListFragment;
    private CourseYinDaoListNoAttachFragment courseYinDaoListFragment;
    BpTabIndicator2 tablayout;
    /**
     * Episode counts are turned into text in onNext. A guideEpisodeNum of "0" means the guidance
     * tab is left out.
     */
    String episodeNum, guideEpisodeNum;
    /**
     * Holds the first entry of the column's comma-separated thumbnail path after it is trimmed in
     * onNext.
     */
    private String imgPath;
    String curriculumTeacherName;
    boolean hasAdded;
    /**
     * Subscription to the subject request. It is disposed and cleared in onDestroyView so a late
     * response does not reach destroyed views.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For a display 2000 px tall, the dialog is 1800 px high and anchored to the bottom.
        lp.height = (int) (ToolBox.getDisplayHeight() * 0.9f);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.common_bottom_dialog; // 添加动画
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View v = inflater.inflate(R.layout.course_dialog_dir, container, false);
        ivCancle = (ImageView) v.findViewById(R.id.iv_cancle);
        tablayout = (BpTabIndicator2) v.findViewById(R.id.tablayout);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The request starts before the view is returned. Results arrive later on the main thread,
        // so the view fields above must already be bound.
        loadData();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ivCancle was bound in onCreateView, which runs before onStart, so it is non-null here.
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDirsDialog.this.dismiss();
            }
        });
    }

    /**
     * The framework uses this no-argument constructor to recreate the fragment. seriesId is then
     * read back from the arguments in loadData.
     */
    public CourseDirsDialog() {
    }

    /**
     * The id is stored both in a field and in the argument bundle so it survives recreation
     * through the empty constructor.
     */
    public CourseDirsDialog(FragmentActivity activity, String seriesId) {
        this.seriesId = seriesId;
        this.activity = activity;
        Bundle args = new Bundle();
        args.putString("seriesId", seriesId);
        setArguments(args);
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    private void loadData() {
        if (getArguments() != null) {
            // The value in the arguments wins. The field is only the fallback when the key is
            // absent.
            seriesId = getArguments().getString("seriesId", seriesId);
        }
        String path = CourseUrlPath.QUEST_QUERY_SUBJECT_BYID;
        Map<String, String> map = new HashMap<>();
        map.put("id", seriesId);
        // Network work runs on the io scheduler and results are delivered on the main thread,
        // where the views are changed.
        Net.getService(CourseApiService.class).querySubjetById(path, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<CourseSubjectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseNetBean<CourseSubjectBean> bean) {
                        CourseSubjectBean subjectBean = bean.getData();
                        // A null subject shows a message and closes the dialog after 500 ms. A
                        // subject without a column does nothing, which leaves the pager empty.
                        if (subjectBean != null) {
                            CourseNcColumn column = subjectBean.getColumn();
                            if (column != null) {
                                hasAdded = subjectBean.isHasAdded();
                                imgPath = column.getThumbPath();
                                episodeNum = subjectBean.getEpisodeNum() + "";
                                guideEpisodeNum = subjectBean.getGuideEpisodeNum() + "";
                                curriculumTeacherName = column.getSpeaker();
                                // 判断imgPath有无多张图片
                                if (!TextUtils.isEmpty(imgPath)) {
                                    if (imgPath.contains(",")) {
                                        int index = imgPath.indexOf(",");
                                        imgPath = imgPath.substring(0, index);
                                    }
                                }
                                // A finishStatus of 1 selects ascending order, and any other value
                                // selects descending.
                                boolean positive = subjectBean.getFinishStatus() == 1;
                                fixViews(positive);
                            }
                        }else {
                            ToastUtils.showMessageShort("此内容已不存在");
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    CourseDirsDialog.this.dismiss();
                                }}, 500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast. The dialog stays open with no pages.
                        ToastUtils.showMessageShort("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onChangeCount(int count) {

    }

    @Override
    public void onChangeRightCount(int count) {

    }

    /**
     * Builds the pages from the fields assigned in onNext, so it must only run after they are set.
     */
    private void fixViews(boolean positive) {
        String order = "asc";
        if (!positive) {
            order = "desc";
        }
        CurriculumSystemPlayManager.getInstance().setOrderDirect(order);
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        // Both fragments receive this same Bundle object, and guideEpisodeNum is put into it after
        // the first setArguments call.
        Bundle bundles = new Bundle();
        bundles.putString("seriesId", seriesId + "");
        bundles.putString("order", order);
        bundles.putString("imgPath", imgPath);
        bundles.putString("teacherName", curriculumTeacherName);
        courseListFragment = new CourseNoAttachFragment();
        courseListFragment.setOnChangeCountLeftListener(this);
        bundles.putString("episodeNum", episodeNum);
        courseListFragment.setArguments(bundles);
        fragments.add(courseListFragment);
        // These initial titles are replaced in both branches below.
        String[] titles = new String[]{"闻思课 (" + episodeNum + ")", "实修引导 (" + guideEpisodeNum + ")",};

        // With episodeNum "12" and guideEpisodeNum "3", the tabs read 闻思资料(12) and 观修资料 (3). With
        // "0", only the first tab and fragment exist.
        if (!guideEpisodeNum.equals("0")) {
            courseYinDaoListFragment = new CourseYinDaoListNoAttachFragment();
            bundles.putString("guideEpisodeNum", guideEpisodeNum);
            courseYinDaoListFragment.setArguments(bundles);
            fragments.add(courseYinDaoListFragment);
            titles = new String[]{"闻思资料", "观修资料"};
            titles[0] = "闻思资料" + "(" + episodeNum + ")";
            titles[1] = "观修资料" + " (" + guideEpisodeNum + ")";
        } else {
            titles = new String[]{"闻思资料"};
            titles[0] = "闻思资料" + "(" + episodeNum + ")";
        }
        mPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tablayout.setViewPager(viewPager);
        tablayout.tabs(titles);
        tablayout.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        tablayout.setSelection(0);
        // Position 1 sets curriculum type 1 and position 2 sets type 2. Any other position leaves
        // the current type unchanged.
        tablayout.addTabSelectListener(new OnTabselected() {
            @Override
            public void onTabSelected(int position) {
                if (position == 1) {
                    CurriculumSystemPlayManager.getInstance().setCurricType(1);
                } else if (position == 2) {
                    CurriculumSystemPlayManager.getInstance().setCurricType(2);
                }
            }
        });
    }

    /**
     * Any exception from the base dismiss is swallowed, for instance when the 500 ms delayed close
     * fires after the host's state was saved.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable throwable) {
        }
    }
}
