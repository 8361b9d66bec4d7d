/*
 * Shows a fixed layout under a red title bar with a white title and a white back arrow that closes
 * the screen. It has no presenter and loads no data, so its request callbacks do nothing.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;

//直播课列表界面
public class CourseZhiBoListActivity extends BaseSLActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.course_activity_course_zhi_bo_list);
    setTransparent(true);

    titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715)
        .title("播课列表")
        .setTitleColor(getResources().getColor(R.color.common_cffffff))
        .leftIvResource(R.drawable.common_white_left_sanjiao)
        .leftIvClick(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

  }

  @Override
  public BaseSLPresent bindPresent() {
    // Without a presenter, no requests are made and the callbacks below stay empty.
    return null;
  }

  @Override
  public void onRequestStart(String tag) {

  }

  @Override
  public void onRequestSuccess(String tag, Object object) {

  }

}
