/*
 * Reports the outcome of ImageRequest.download, giving the saved file's absolute path on success.
 */
package app.base.image;

public interface ImageDownLoadCallback {

    void onDownloadSuccess(String path);

    void onDownloadFailed();

}
