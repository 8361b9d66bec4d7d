/*
 * Adds the open book to the user's collection or removes it from there, from the reader. When
 * logged in, it adds the book under the "COLLECTED_WORKS" type if the reader activity holds no
 * current collect id, and otherwise deletes the entry by that id. When logged out, it opens the
 * login screen for a result and then asks FavUtil to recheck the book's state. Every FavUtil call
 * is skipped when the util is null.
 */
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.ToolBox;

import io.reactivex.functions.Consumer;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

import rx_activity_result2.RxActivityResult;

public class Add2BookLibAction extends FBAndroidAction {

    /**
     * Book id used for adding and for checking; deletion uses the activity's collect id instead.
     */
    private String bookId;

    private FavUtil util;

    private FBReader baseActivity;

    Add2BookLibAction(FBReader baseActivity,
                      FBReaderApp fbreader,
                      String bookId,
                      FavUtil util) {
        super(baseActivity, fbreader);
        this.bookId = bookId;
        this.util = util;
        this.baseActivity = baseActivity;
    }

    @Override
    protected void run(Object ... params) {
        if (ToolBox.isLogIn()) {
            // No collect id yet means the book isn't in the library
            if (TextUtils.isEmpty(baseActivity.getCurrentCollectId())) {
                addCollect();
            } else {
                deleteCollect();
            }
        } else {
            Postcard build = ARouter.getInstance().build("/user/login");
            // Resolves the route path so getDestination yields the activity class for an explicit
            // Intent.
            LogisticsCenter.completion(build);
            Class<?> destination = build.getDestination();

            // After login, refresh the collect state of this book
            Intent intent = new Intent(baseActivity, destination);
            RxActivityResult.on(baseActivity)
                    .startIntent(intent)
                    .map(result -> result.data())
                    .subscribe(intent1 -> checkCollect(), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {

                        }
                    });
        }
    }

    private void addCollect() {
        if (util != null) {
            util.addCollect(bookId, "COLLECTED_WORKS", null, null);
        }
    }

    private void deleteCollect() {
        if (util != null) {
            util.delCollect(baseActivity.getCurrentCollectId());
        }
    }

    private void checkCollect() {
        if (util != null) {
            util.checkCollect(bookId, "COLLECTED_WORKS");
        }
    }
}
