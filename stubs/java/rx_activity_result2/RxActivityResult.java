// Stand-in for RxActivityResult (rx_activity_result2, RxJava 2): startActivityForResult with the result delivered to an Observable.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * startIntent adds a headless fragment to the activity (for an androidx Fragment, to its host
 * activity); the fragment starts the intent for a result, emits that result once and removes
 * itself.
 */
public final class RxActivityResult {
    private RxActivityResult() {
    }

    /** Nothing to set up: results come back through the fragment that startIntent adds. */
    public static void register(Application application) {
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static <T extends androidx.fragment.app.Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment.requireActivity());
    }

    public static class Builder<T> {
        private final Activity mActivity;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Observable<Result<T>> startIntent(Intent intent) {
            ResultFragment<T> fragment = new ResultFragment<>();
            fragment.intent = intent;
            mActivity.getFragmentManager().beginTransaction().add(fragment, ResultFragment.class.getName()).commitAllowingStateLoss();
            return fragment.result;
        }
    }

    public static class ResultFragment<T> extends Fragment {
        final PublishSubject<Result<T>> result = PublishSubject.create();
        Intent intent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Re-created by the system after the request was lost: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                startActivityForResult(intent, 42);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result.onNext(new Result<T>(data));
            result.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
