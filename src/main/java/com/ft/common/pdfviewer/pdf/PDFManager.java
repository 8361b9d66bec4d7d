/*
 * Opens the file read-only once, keeps one PdfRenderer for it, and hands out lazy Observables that
 * render a page into a white bitmap when subscribed. The renderer is the lock for both rendering
 * and close, so renders run one after another and close waits for a render in progress.
 */
package com.ft.common.pdfviewer.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Renders the pages of one PDF file with PdfRenderer (RxJava 1).
 */
public class PDFManager {
    private final PdfRenderer renderer;

    public PDFManager(File file) throws IOException {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(fd);
        } catch (IOException | RuntimeException e) {
            // On a failed open the descriptor is closed here; on success the renderer owns it and
            // close() releases it.
            fd.close();
            throw e;
        }
    }

    /**
     * Closes the renderer and with it the file; call it when the viewer is destroyed.
     */
    public void close() {
        synchronized (renderer) {
            renderer.close();
        }
    }

    public int pageCount() {
        return renderer.getPageCount();
    }

    /**
     * The page rendered size px wide, keeping its aspect ratio.
     */
    public Observable<Bitmap> getPdfBitmapCustomSize(final int pageIndex, final int size) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // PdfRenderer allows only one open page at a time; the lock keeps concurrent
                // subscriptions from overlapping.
                synchronized (renderer) {
                    PdfRenderer.Page page = renderer.openPage(pageIndex);
                    try {
                        // Integer maths truncates: width 1080 for a 612x792 page gives height
                        // 1397.
                        int height = size * page.getHeight() / page.getWidth();
                        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
                        // Filled white first so areas the page leaves unpainted come out white,
                        // not transparent.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        return bitmap;
                    } finally {
                        page.close();
                    }
                }
            }
        });
    }
}
