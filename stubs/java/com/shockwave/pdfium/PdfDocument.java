// Stand-in for pdfium-android (com.shockwave.pdfium), whose native part cannot load under Robolectric: an open document, held by android.graphics.pdf.PdfRenderer.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;

public class PdfDocument {

    final PdfRenderer renderer;

    PdfDocument(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    /** Document metadata; PdfRenderer does not read it, so it stays empty. */
    public static class Meta {
    }

    /** An outline entry; PdfRenderer does not read the outline, so there are none. */
    public static class Bookmark {
    }

    /** A link on a page; PdfRenderer does not read links, so there are none. */
    public static class Link {
        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
