/*
 * Builds a popup of full width and content height from the video "more" layout. It looks up four
 * option text views and a root container, and a tap on the container closes the popup. initView
 * then sets size, animation, background and focus, using the same animation style and colour
 * resource as the picture popup. The caller shows it through showAsDropDown.
 */
package com.ft.home.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.home.R;

public class VideoMorePopup extends PopupWindow {
    private Context mContext;
    private TextView tvShare, tvDownload,tvSc,tvMessage;
    private RelativeLayout re_content;

    public VideoMorePopup(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_popup_video_more, null);
        setContentView(view);
        tvShare = (TextView) view.findViewById(R.id.tv_share);
        tvDownload = (TextView) view.findViewById(R.id.tv_doanload);
        tvSc = (TextView) view.findViewById(R.id.tv_sc);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);

        re_content = (RelativeLayout) view.findViewById(R.id.re_content);

        // A tap that reaches the root container itself closes the popup.
        re_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoMorePopup.this.dismiss();
            }
        });


        initView();
    }

    private void initView() {
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.home_video_more_popmenu_animation);
        // The background drawable comes from a colour resource, resolved through the context
        // passed to the constructor.
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_c000000)));
        setOutsideTouchable(false);
        setFocusable(true);
    }


    /**
     * Passes straight through to PopupWindow, which places the popup below the anchor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }


}
