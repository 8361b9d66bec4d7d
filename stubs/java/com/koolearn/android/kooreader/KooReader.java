// Stand-in for the KooReader e-book engine (com.koolearn.android.kooreader): the reader screen, showing only which book file it was given.
package com.koolearn.android.kooreader;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import org.geometerplus.android.fbreader.FBReader;

/**
 * The book file comes as the Intent data (a path). The e-book engine is not here, so the screen
 * names the file instead of laying out its pages.
 */
public class KooReader extends FBReader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        TextView text = new TextView(this);
        text.setText(data != null ? data.getLastPathSegment() : null);
        setContentView(text);
    }
}
