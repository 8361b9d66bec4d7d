/*
 * Blurs a mutable copy of a bitmap with a stack blur and leaves the source untouched. A horizontal
 * pass reads each row from pixels and writes per-channel averages into r, g and b. A vertical pass
 * then reads those arrays column by column and writes the results back into pixels, keeping the
 * original alpha. Each pass slides a window of 2*radius+1 samples held in a circular stack,
 * weighted in a triangle around the centre. Running in and out sums are updated per step, so the
 * work per pixel does not grow with the radius.
 */
package com.ft.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class Gsdfastblur
{
    public static Bitmap fastblur(Context context, Bitmap sourceBitmap, int radius)
    {
        if (sourceBitmap == null) {
            return null;
        }
        Bitmap bitmap;
        try
        {
            // Copying as mutable is what lets setPixels write the result without touching the
            // caller's bitmap.
            bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        // A radius below 1 yields null rather than an unblurred copy.
        if (bitmap == null || radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wh = w * h;
        int[] pixels = new int[wh];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // Window width; for radius 2 it is 5.
        int div = radius + radius + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // divSum becomes (radius+1) squared, the total of the triangle weights; for radius 2 the
        // weights 1,2,3,2,1 add to 9.
        int divSum = (div + 1) >> 1;
        divSum *= divSum;
        // Lookup table turning a weighted sum into an average, e.g. with divSum 9 the sum 1800
        // maps to 200; it covers sums up to 255*divSum.
        int[] dv = new int[256 * divSum];
        for (int i = 0; i < 256 * divSum; i++)
        {
            dv[i] = (i / divSum);
        }
        int[][] stack = new int[div][3];

        int r1 = radius + 1;
        int l = 0;
        // start offset of the current row
        int yw = 0;
        for (int y = 0; y < h; y++)
        {
            int rs = 0;
            int gs = 0;
            int bs = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int j;
            // Primes the window for x = 0: indices left of the row repeat the first pixel and
            // indices past wm repeat the last, with weight r1-|i|, so radius 2 gives weights 1 at
            // i=-2 and 3 at i=0.
            for (int i = -radius; i <= radius; i++)
            {
                int p = pixels[(l + Math.min(wm, Math.max(i, 0)))];
                int[] sir = stack[(i + radius)];
                sir[0] = ((p & 0xFF0000) >> 16);
                sir[1] = ((p & 0xFF00) >> 8);
                sir[2] = (p & 0xFF);
                int rbs = r1 - Math.abs(i);
                rs += sir[0] * rbs;
                gs += sir[1] * rbs;
                bs += sir[2] * rbs;
                // Samples right of the centre form the incoming half; the centre and everything
                // left of it form the outgoing half.
                if (i > 0)
                {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
                else
                {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++)
            {
                r[l] = dv[rs];
                g[l] = dv[gs];
                b[l] = dv[bs];

                // Subtracting the outgoing half lowers each left-side weight by one as the window
                // moves right by a pixel.
                rs -= routsum;
                gs -= goutsum;
                bs -= boutsum;
                // The slot of the leftmost sample is dropped from the outgoing sum and reused for
                // the pixel entering on the right.
                int[] stackstart = stack[((stackpointer - radius + div) % div)];
                routsum -= stackstart[0];
                goutsum -= stackstart[1];
                boutsum -= stackstart[2];
                // The entering column depends only on x, so it is computed on the first row and
                // reused, clamped to the last column.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                j = pixels[(yw + vmin[x])] ;
                stackstart[0] = ((j & 0xFF0000) >> 16);
                stackstart[1] = ((j & 0xFF00) >> 8);
                stackstart[2] = (j & 0xFF);
                rinsum += stackstart[0];
                ginsum += stackstart[1];
                binsum += stackstart[2];
                // Adding the incoming half, now including the new pixel at weight 1, raises each
                // right-side weight by one.
                rs += rinsum;
                gs += ginsum;
                bs += binsum;
                // The next sample becomes the centre, so its values move from the incoming sum to
                // the outgoing sum.
                stackpointer = (stackpointer + 1) % div;
                stackstart = stack[(stackpointer % div )];
                routsum += stackstart[0];
                goutsum += stackstart[1];
                boutsum += stackstart[2];
                rinsum -= stackstart[0];
                ginsum -= stackstart[1];
                binsum -= stackstart[2];
                l++;
            }
            yw += w;
        }
        for (int x = 0; x < w; x++)
        {
            int rs = 0;
            int gs = 0;  int bs = 0;
            int routsum = 0; int goutsum = 0; int boutsum = 0;
            int rinsum = 0; int ginsum = 0; int binsum = 0;
            // Starts radius rows above the top; Math.max clamps those samples to row 0.
            int yp = -radius * w;
            int i;
            for (i = -radius; i <= radius; i++)
            {
                l = Math.max(0, yp) + x;
                int[] sir = stack[(i + radius)];
                sir[0] = r[l];
                sir[1] = g[l];
                sir[2] = b[l];
                int rbs = r1 - Math.abs(i);
                rs += r[l] * rbs;
                gs += g[l] * rbs;
                bs += b[l] * rbs;
                if (i > 0)
                {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                }
                else
                {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // yp stops advancing once it reaches the last row, so a window taller than the
                // image repeats the bottom row.
                if (i < hm) {
                    yp += w;
                }
            }
            l = x;
            int stackpointer = radius;
            for (int y1 = 0; y1 < h; y1++)
            {
                // Keeps the source alpha byte and replaces the colour bytes with the averaged
                // values.
                pixels[l] = ((pixels[l] & 0xFF000000) | (dv[rs] << 16) | (dv[gs] << 8) | (dv[bs]));
                rs -= routsum;
                gs -= goutsum;
                bs -= boutsum;
                int[] stackstart = stack[(stackpointer - radius + div) % div];

                routsum -= stackstart[0];
                goutsum -= stackstart[1]; boutsum -= stackstart[2];
                if (x == 0) {
                    // vmin is reused for rows during the first column and holds the offset of row
                    // y1+radius+1, clamped to the last row; its length max(w, h) fits both uses.
                    vmin[y1] = (Math.min(y1 + r1, hm) * w);
                }
                int j = x + vmin[y1];

                stackstart[0] = r[j];
                stackstart[1] = g[j];
                stackstart[2] = b[j];
                rinsum += stackstart[0];
                ginsum += stackstart[1];
                binsum += stackstart[2];
                rs += rinsum;
                gs += ginsum;
                bs += binsum;
                stackpointer = (stackpointer + 1) % div;
                stackstart = stack[stackpointer];
                routsum += stackstart[0];
                goutsum += stackstart[1];
                boutsum += stackstart[2];
                rinsum -= stackstart[0];
                ginsum -= stackstart[1];
                binsum -= stackstart[2];
                // Moves down one row in the same column.
                l += w;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
