// Stand-in for the FBReader e-book engine (org.geometerplus.android.fbreader): a reader menu action.
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public abstract class FBAndroidAction {

    protected final FBReader BaseActivity;
    protected final FBReaderApp Reader;

    protected FBAndroidAction(FBReader baseActivity, FBReaderApp fbreader) {
        BaseActivity = baseActivity;
        Reader = fbreader;
    }

    protected abstract void run(Object... params);
}
