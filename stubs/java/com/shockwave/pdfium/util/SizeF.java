// Stand-in for pdfium-android (com.shockwave.pdfium.util), whose native part cannot load under Robolectric: a size in float pixels.
package com.shockwave.pdfium.util;

public class SizeF {

    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
