package app.base.glide;

import android.content.res.Resources;
import android.widget.ImageView;

/**
 * Center crop with all four corners rounded; the radius is in dp.
 */
public class GlideRoundTransformation extends RoundRectCorTest {

    public GlideRoundTransformation(int radiusDp) {
        super((int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f), CornerType.ALL, ImageView.ScaleType.CENTER_CROP);
    }
}
