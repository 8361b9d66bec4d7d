/*
 * Lets the user edit or delete a saved course made of a title, one "pre" item (qx), an ordered
 * list of middle items (zx) and one "fin" item (hx). The activity starts in one of two modes,
 * chosen by whether a qx bean arrived in the intent. With a qx bean, it shows the passed
 * selections at once; without one, it asks the presenter for the course by id and fills the
 * selections from the reply. In both modes the presenter then loads the pre and fin option lists,
 * and each reply returns through onRequestSuccess keyed by the tag string given with its request.
 * Saving or deleting finishes with RESULT_OK and an "edit" extra of "update" or "delete".
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.bean.CourseDetailBean;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.presenter.MyCourseDetailEditActivityPresenter;
import com.ft.course.view.CreateCourseBackView;
import com.ft.course.view.CreateCourseForwardView;
import com.ft.course.view.CreateCoursePositiveView;

import java.io.Serializable;
import java.util.List;

public class MyCourseEditActivity extends BaseSLActivity<MyCourseDetailEditActivityPresenter> implements CreateCourseForwardView.OnSelectedQXListener, CreateCourseBackView.OnSelectedHXListener, CreateCoursePositiveView.OnPositiveClickListener {
    /**
     * Each presenter request carries one of these tags, and onRequestSuccess matches on it to
     * route the reply, so every tag must stay distinct.
     */
    private static final String TAG_GET_SONGS_QX = "TAG_GET_SONGS_QX";
    private static final String TAG_GET_SONGS_HX = "TAG_GET_SONGS_HX";
    private static final String TAG_SAVE_COURSE = "TAG_SAVE_COURSE";
    private static final String TAG_DELETE_COURSE = "TAG_DELETE_COURSE";
    private static final String TAG_GET_COURSE_BYID = "TAG_GET_COURSE_BYID";
    private ImageView imgBack;
    private TextView tvDone;
    private EditText editTextName;
    private CreateCourseForwardView forwardView;
    private CreateCoursePositiveView positiveView;
    private CreateCourseBackView backView;
    private TextView tvDelete;
    /**
     * Current selections. qx and hx may be null, and saveCourse then sends id 0.
     */
    private RecommendViewBean.RecommendBean selectQxBean;
    private RecommendViewBean.RecommendBean selectHxBean;
    private List<RecommendViewBean.RecommendBean> selecteZxBeans;
    /**
     * Holds "detail" when the intent carried a qx bean and "dowork" otherwise; initData uses it to
     * choose the loading path.
     */
    private String from = "";
    private String title;
    private long courseId;
    private View rela_title;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    /**
     * Request code for the zx chooser screen, checked again in onActivityResult.
     */
    private int requestCode = 100;

    /**
     * 带上已选的qx hx zx和title打开编辑页
     */
    public static void go2MyCourseEditActivity(Activity activity, RecommendViewBean.RecommendBean qx, RecommendViewBean.RecommendBean hx, List<RecommendViewBean.RecommendBean> zx, String title, long id) {
        Intent intent = new Intent(activity, MyCourseEditActivity.class);
        intent.putExtra("qxBean", qx);
        intent.putExtra("hxBean", hx);
        // The zx list is sent as a Serializable, so the list object passed in must actually be
        // serializable or the extra cannot be written.
        intent.putExtra("zxList", (Serializable) zx);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        // The caller gets the result under request code 100, with the "edit" extra set on success.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 只带id打开编辑页，详情由编辑页自己请求
     */
    public static void go2MyCourseEditActivityWithId(Activity activity, long id) {
        Intent intent = new Intent(activity, MyCourseEditActivity.class);
        intent.putExtra("id", id);

        // No qxBean extra is sent, so initIntent sets from to "dowork" and the page loads the
        // course itself. The result arrives under request code 101.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_mycourse_edit);
        ButterKnife.bind(this);
        setTransparent(false);
        initView();
        // vBt and vBt1 are bound by ButterKnife.bind above, so this must follow it. Exactly one of
        // the two spacers ends up visible: vBt1 when the reported status bar height is above 80,
        // vBt otherwise.
        if (ToolBox.getStatusBarHeight()>80){
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);

        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        // initIntent must run before initData, because the from and courseId values it sets choose
        // the load path.
        initIntent();
        initListener();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            selectQxBean = (RecommendViewBean.RecommendBean) intent.getSerializableExtra("qxBean");
            selectHxBean = (RecommendViewBean.RecommendBean) intent.getSerializableExtra("hxBean");
            selecteZxBeans = (List<RecommendViewBean.RecommendBean>) intent.getSerializableExtra("zxList");
            // A missing qx bean selects the fetch-by-id path. That happens with
            // go2MyCourseEditActivityWithId and also when a null qx is passed to
            // go2MyCourseEditActivity.
            if (selectQxBean == null) from = "dowork";
            else from = "detail";
            title = intent.getStringExtra("title");
            // courseId falls back to 0 when the intent has no id extra.
            courseId = intent.getLongExtra("id", 0);
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.image_balck);
        tvDone = findViewById(R.id.tv_done);
        editTextName = findViewById(R.id.edit_title);
        forwardView = findViewById(R.id.forwardview);
        positiveView = findViewById(R.id.positiveview);
        backView = findViewById(R.id.backview);
        tvDelete = findViewById(R.id.tv_delete);
        rela_title = findViewById(R.id.rela_title);
    }

    @Override
    public MyCourseDetailEditActivityPresenter bindPresent() {
        return new MyCourseDetailEditActivityPresenter(this);
    }

    private void initData() {
        // On the detail path the selections are already known, so only the two option lists are
        // requested: page 1 with 20 items each. The current qx and hx are handed to the views when
        // the replies arrive, so they can be marked.
        if (from.equals("detail")) {
            mPresent.getSongs(TAG_GET_SONGS_QX, 1, 20, "pre");
            mPresent.getSongs(TAG_GET_SONGS_HX, 1, 20, "fin");
            if (!CollectionsTool.isEmpty(selecteZxBeans))
                positiveView.setData(selecteZxBeans);
            editTextName.setText(title);
        } else {
            // On this path the course reply supplies the selections and title, then triggers the
            // option list requests.
            mPresent.getCourseById(TAG_GET_COURSE_BYID, courseId);
        }
    }

    private void initListener() {
        forwardView.setOnSelectedQXListener(this);
        // backView's registration method is named for qx, but it receives this as the hx listener,
        // so its picks arrive in onSelectHX.
        backView.setOnSelectedQXListener(this);
        positiveView.setOnPositiveClickListener(this);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCourse();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms in the dialog.
                new CommonDialog(MyCourseEditActivity.this, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void clickOk() {
                        deleteCourse();
                    }
                }).configDialog("您确认要删除该功课吗？","","").show();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object response) {
        // A null response is ignored in every case, so an empty reply leaves the screen as it was.
        switch (url) {
            case TAG_GET_SONGS_QX:
                if (response!=null){
                    RecommendViewBean qxBean = (RecommendViewBean)response;
                    if (!CollectionsTool.isEmpty(qxBean.data)){
                        // The option list is applied only when non-empty, and the current qx goes
                        // with it so the view can mark it.
                        forwardView.setData(qxBean.data, selectQxBean);
                    }
                }
                break;
            case TAG_GET_SONGS_HX:
                if (response!=null){
                    RecommendViewBean hxBean = (RecommendViewBean)response;
                    if (!CollectionsTool.isEmpty(hxBean.data)){
                        backView.setData(hxBean.data, selectHxBean);
                    }
                }
                break;
            case TAG_SAVE_COURSE:
                if (response!=null){
                    // Success returns RESULT_OK with edit=update so the caller can refresh, then
                    // closes the page.
                    Intent intent = new Intent();
                    intent.putExtra("edit","update");
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
                case TAG_DELETE_COURSE:
                    if (response!=null){
                        Intent intent = new Intent();
                        intent.putExtra("edit","delete");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    break;
            case TAG_GET_COURSE_BYID:
                if (response!=null){
                    // Only the non-null or non-empty parts of the course overwrite the current
                    // selections; missing parts keep their earlier values.
                    CourseDetailBean courseDetailBean = (CourseDetailBean) response;
                    if (courseDetailBean.pre!=null){
                        selectQxBean = courseDetailBean.pre;
                    }
                    if (!CollectionsTool.isEmpty(courseDetailBean.suts)){
                        selecteZxBeans = courseDetailBean.suts;
                    }
                    if (courseDetailBean.fin!=null){
                        selectHxBean = courseDetailBean.fin;
                    }
                    if (courseDetailBean.playlist!=null){
                        editTextName.setText(courseDetailBean.playlist.title);
                        // Places the cursor after the loaded title so typing continues at its end.
                        editTextName.setSelection(courseDetailBean.playlist.title.length());
                    }
                    // The option lists are requested only after the selections are stored, because
                    // their reply handlers read selectQxBean and selectHxBean.
                    mPresent.getSongs(TAG_GET_SONGS_QX, 1, 20, "pre");
                    mPresent.getSongs(TAG_GET_SONGS_HX, 1, 20, "fin");
                    if (!CollectionsTool.isEmpty(selecteZxBeans))
                        positiveView.setData(selecteZxBeans);
                }
                break;
        }
    }

    @Override
    public void delete() {

    }

    @Override
    public void onSelectHX(RecommendViewBean.RecommendBean bean) {
        // Selector callbacks only record the pick; nothing is sent to the server until saveCourse
        // runs.
        selectHxBean = bean;
    }

    @Override
    public void onSelectQX(RecommendViewBean.RecommendBean bean) {
        selectQxBean = bean;
    }

    @Override
    public void onAddClick() {
        // The chooser starts from the current zx list, and its reply replaces the whole list.
        List<RecommendViewBean.RecommendBean> data = positiveView.getData();
        Intent intent = new Intent(this, DoWorkChooseCourseActivity.class);
        intent.putExtra("data", (Serializable) data);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the chooser is used; a null data intent leaves the list
        // unchanged.
        if (resultCode==RESULT_OK&&requestCode==this.requestCode){
            if (data!=null){
                List<RecommendViewBean.RecommendBean> result = (List<RecommendViewBean.RecommendBean>) data.getSerializableExtra("data");
                positiveView.setData(result);
            }
        }
    }

    private void saveCourse() {
        String title = editTextName.getText().toString();
        // An empty title blocks saving with a toast.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMessageShort("请输入标题");
            return;
        }
        // A missing qx or hx is sent as id 0.
        long qx = 0, hx = 0;
        if (selectQxBean!=null) qx = selectQxBean.id;
        if (selectHxBean!=null) hx = selectHxBean.id;

        // The zx ids are joined with commas, and no separator follows the last item, so ids 5, 9
        // and 12 become "5,9,12".
        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionsTool.isEmpty(positiveView.getData())){
            List<RecommendViewBean.RecommendBean> zx = positiveView.getData();
            for (int i=0;i<zx.size();i++){
                RecommendViewBean.RecommendBean bean = zx.get(i);
                stringBuilder.append(bean.id);
                if (i!=zx.size()-1) stringBuilder.append(",");
            }
            String songs = stringBuilder.toString();
            mPresent.updateCourse(TAG_SAVE_COURSE, courseId, title, qx, hx, songs);
        } else {
            // An empty zx list blocks saving with a toast, and no request is sent.
            ToastUtils.showMessageShort("请选择正行朗读");
        }
    }

    private void deleteCourse(){
        // Sends the courseId read from the intent, which is 0 if no id extra was given.
        mPresent.deleteCourse(TAG_DELETE_COURSE, courseId);
    }

}
