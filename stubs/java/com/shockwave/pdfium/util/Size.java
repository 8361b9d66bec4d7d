// Stand-in for pdfium-android (com.shockwave.pdfium.util), whose native part cannot load under Robolectric: a size in pixels.
package com.shockwave.pdfium.util;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
