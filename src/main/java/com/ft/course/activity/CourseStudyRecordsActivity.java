/*
 * Lists the study records kept in the local play-time database, with no network requests. fixData
 * reads every record once, builds the list and wires item callbacks. A delete asks for
 * confirmation and then removes the record from the database and from the shown list. A tap opens
 * the course detail route with the record's course id and title. The one list read at start is
 * shared by the adapter and both callbacks, so positions index into it directly.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseMineStudyRecordsAdapter2;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

//学习记录界面
public class CourseStudyRecordsActivity extends BaseSLActivity {
    @BindView(R2.id.re_back)
    RelativeLayout re_back;
    @BindView(R2.id.recylerview)
    RecyclerView recyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_study_records);
        ButterKnife.bind(this);
        setTransparent(false);

        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Records are loaded once here; the list is not reloaded when the screen returns to the
        // front.
        fixData();
    }

    private void fixData() {
        List<StudyRecordEntry> data = PlayTimeDbManager.getImpl().queryAllStudyRecords();
        // With no records, no layout manager or adapter is attached and the list stays blank.
        if (CollectionsTool.isEmpty(data)){
            return;
        }
        CourseMineStudyRecordsAdapter2 adapter = new CourseMineStudyRecordsAdapter2(this);
        recyList.setLayoutManager(new LinearLayoutManager(this));
        recyList.setAdapter(adapter);
        adapter.setData(data);
        adapter.setCourseMineStudyRecordsOnClickListener(new CourseMineStudyRecordsAdapter2.CourseMineStudyRecordsOnClickListener() {
            @Override
            public void delete(int position) {
                new CommonDialog(CourseStudyRecordsActivity.this, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void clickOk() {
                        // The database row is deleted by seriesId, while navigation below uses
                        // courseId.
                        PlayTimeDbManager.getImpl().deleteStudyRecordById(data.get(position).seriesId);
                        // Removing from the same list the adapter shows keeps later positions in
                        // step with the database after the deletion.
                        data.remove(position);
                        adapter.setData(data);
                    }
                }).configDialog("删除本节课的学习记录？", "再考虑一下", "立即删除").show();
            }

            @Override
            public void onItemClick(int position) {
                Logger.e("传递的title=="+data.get(position).newsTitle);
                // The detail route gets the course id and title as strings, plus isform set to
                // banner.
                ARouter.getInstance().build("/course/cursysdetail")
                                             .withString("isform", "banner")
                                             .withString("newsId", data.get(position).courseId)
                                             .withString("title",data.get(position).newsTitle)
                                             .navigation();
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is needed because all data comes from the local database.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {

    }
}
