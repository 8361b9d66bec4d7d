/*
 * Shows one image from a bean, loaded from a host prefix kept in shared preferences joined with
 * the bean's thumbnail path. init inflates the layout and finds the image view. setData does the
 * loading and leaves the current image as it is when the path is empty or null.
 */
package com.ft.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.DoWorkYhgyBean;

public class DoWorkYhgyView extends RelativeLayout {
    private Context mCOntext;
    private ImageView ivYhgy;

    public DoWorkYhgyView(Context context) {
        super(context);
        mCOntext=context;
        init();
    }

    public DoWorkYhgyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCOntext=context;
        init();
    }

    public DoWorkYhgyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCOntext=context;
        init();
    }

    private void init() {
        LayoutInflater.from(this.mCOntext).inflate(R.layout.course_view_dowork_yhgy,this);
        ivYhgy = findViewById(R.id.iv_yhgy);
    }

    public void setData(DoWorkYhgyBean bean) {
        // The stored host string is put directly in front of the path, with no separator added.
        String resUrl=  SharedPreferenceUtil.getString("HOST_RES");
        String thumbPath = bean.thumbPath;

        // An empty or null path skips loading entirely, so any image loaded earlier stays on
        // screen.
        if (!TextUtils.isEmpty(thumbPath)){
            // only the first of several comma-separated images is shown
            if (thumbPath.contains(",")){
                // Cuts at the first comma, so "a.jpg,b.jpg" becomes "a.jpg".
                thumbPath = thumbPath.substring(0, thumbPath.indexOf(","));
            }
            ImageLoader.load(resUrl+thumbPath).into(ivYhgy);
        }
    }
}
