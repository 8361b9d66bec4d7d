// Stand-in for RxActivityResult (rx_activity_result2, RxJava 2): the result a started activity returned.
package rx_activity_result2;

import android.content.Intent;

/** T is the activity or fragment that started the activity. */
public class Result<T> {
    private final Intent data;

    public Result(Intent data) {
        this.data = data;
    }

    /** The Intent the activity set with setResult, or null. */
    public Intent data() {
        return data;
    }
}
