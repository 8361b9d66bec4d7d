/*
 * Shows guide images in a ViewPager, one full-screen ImageView per page, and then hands control
 * back to GuideManager. Pages come from the "data" extra and fall back to GuideManager's stored
 * list. A missing or empty list goes straight to finishGuide. Only the last page responds to a
 * tap, which opens the next screen and closes this one.
 */
package app.func.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Full-screen guide pages, swiped through; a tap on the last page ends the guide and opens
 * GuideManager's next screen.
 */
public class GuideActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<GuideData> data = (ArrayList<GuideData>) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = GuideManager.getInstance().getData();
        }
        // An empty list would leave a pager with no pages and no last page to tap, so the guide
        // ends at once.
        if (data == null || data.isEmpty()) {
            finishGuide();
            return;
        }
        final ArrayList<GuideData> pages = data;
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page key is the ImageView itself, as returned by instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(pages.get(position).resID);
                // The listener is attached only at the last index; earlier pages are left by
                // swiping.
                if (position == pages.size() - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishGuide();
                        }
                    });
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
    }

    private void finishGuide() {
        // toNext clears GuideManager's stored pages and starts the next action's screen before
        // this one finishes.
        GuideManager.getInstance().toNext(this);
        finish();
    }
}
