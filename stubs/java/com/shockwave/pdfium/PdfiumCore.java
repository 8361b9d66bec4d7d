// Stand-in for pdfium-android (com.shockwave.pdfium), whose native part cannot load under Robolectric: the calls of android-pdf-viewer, handed on to android.graphics.pdf.PdfRenderer.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Page sizes are in pixels at the screen density, as pdfium gives them. PdfRenderer opens one page
 * at a time, so each call opens and closes its page under the document's lock. Where PdfRenderer
 * cannot open the file (its native part is missing under Robolectric too), newDocument throws and
 * the viewer reports the error through its onError path.
 */
public class PdfiumCore {

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try {
            return new PdfDocument(new PdfRenderer(fd));
        } catch (RuntimeException | LinkageError e) {
            throw new IOException("This PDF cannot be rendered here: " + e, e);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.renderer.getPageCount();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (doc.renderer) {
            try (PdfRenderer.Page page = doc.renderer.openPage(index)) {
                return new Size(page.getWidth() * dpi / 72, page.getHeight() * dpi / 72);
            }
        }
    }

    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap, on white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        Bitmap argb = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        argb.eraseColor(Color.WHITE);
        synchronized (doc.renderer) {
            try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
                Matrix matrix = new Matrix();
                matrix.setScale(drawSizeX / (float) page.getWidth(), drawSizeY / (float) page.getHeight());
                matrix.postTranslate(startX, startY);
                page.render(argb, null, matrix, renderAnnot ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT
                        : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        }
        new Canvas(bitmap).drawBitmap(argb, 0, 0, null);
        argb.recycle();
    }

    public void closeDocument(PdfDocument doc) {
        doc.renderer.close();
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom-left) to pixels of the page drawn at startX, startY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        synchronized (doc.renderer) {
            try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
                float sx = sizeX / (float) page.getWidth();
                float sy = sizeY / (float) page.getHeight();
                return new RectF(startX + coords.left * sx, startY + (page.getHeight() - coords.top) * sy,
                        startX + coords.right * sx, startY + (page.getHeight() - coords.bottom) * sy);
            }
        }
    }
}
