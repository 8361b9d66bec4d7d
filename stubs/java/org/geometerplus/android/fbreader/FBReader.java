// Stand-in for the FBReader e-book engine (org.geometerplus.android.fbreader): the reader activity base.
package org.geometerplus.android.fbreader;

import android.app.Activity;

public class FBReader extends Activity {

    /** The stand-in reader does not track the book's collect (library) entry, so there is none. */
    public String getCurrentCollectId() {
        return null;
    }
}
