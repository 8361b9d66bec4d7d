/*
 * Receives the result of ImageRequest.into through ImageRequestListener.
 */
package app.base.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    void onLoadFailed();

    //返回true后表示不执行后续的加载成功流程
    boolean onResourceReady(Drawable resource);
}
