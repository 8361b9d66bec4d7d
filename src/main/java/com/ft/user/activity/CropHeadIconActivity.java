/*
 * Decodes the picture from the "path" extra at reduced size, cuts out its centre square, scales it
 * to 400 by 400 and shows it. The 完成 button writes that bitmap as a JPEG to a new cache file and
 * returns the file's uri. If the picture cannot be read, the activity shows a toast and finishes
 * at once.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Avatar crop: shows the centre square of the picture at extra "path" and, on 完成, saves it as a
 * JPEG in the cache and returns RESULT_OK with the file's uri as data.
 */
public class CropHeadIconActivity extends BaseSLActivity {
    /**
     * Edge in pixels of the saved square; it is also the target used to pick the sample size.
     */
    private static final int SIZE = 400;
    /**
     * Set only when decoding succeeds; save() compresses it.
     */
    private Bitmap square;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        titleStyle().defaultStyle().title("裁剪头像").leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(v -> finish()).rightTvText("完成").rightTvClick(v -> save());

        String path = getIntent().getStringExtra("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Shorter side divided by 400: a 3000×2000 photo gives 5, and anything under 800 on its
        // short side gives 1, which means full size.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            ToastUtils.showMessageShort("图片读取失败");
            finish();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Centre crop: a 1500×1000 bitmap gives side 1000, x offset 250 and y offset 0.
        Bitmap center = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        square = Bitmap.createScaledBitmap(center, SIZE, SIZE, true);
        image.setImageBitmap(square);
    }

    private void save() {
        // A time-stamped name gives each save its own file.
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90. The try-with-resources closes the stream before the
            // result is set below.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showMessageShort("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
    }
}
