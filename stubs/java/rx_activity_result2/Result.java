// Stand-in for RxActivityResult (rx_activity_result2, RxJava 2): the result an started activity returned.
package rx_activity_result2;

import android.content.Intent;

public class Result<T> {
    private final T targetUI;
    private final int resultCode;
    private final Intent data;

    public Result(T targetUI, int resultCode, Intent data) {
        this.targetUI = targetUI;
        this.resultCode = resultCode;
        this.data = data;
    }

    /** The Intent the activity set with setResult, or null. */
    public Intent data() {
        return data;
    }
}
