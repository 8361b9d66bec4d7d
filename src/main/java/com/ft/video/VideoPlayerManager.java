/*
 * Keeps one shared Aliyun player view and moves it between a caller's container and the activity's
 * root content view as the device turns. createVideoView must run first. It builds or reuses the
 * view, records the root container, and picks the local URL or VidAuth source stored earlier
 * through setLocalSource or setAuth. It also wires the prepare, orientation, share and completion
 * callbacks to a ShareClick. Orientation callbacks then call the landscape or portrait handlers,
 * which reparent the view and toggle fullscreen window flags. The view, sources and cache path
 * live in one lazily created instance, so every caller shares them.
 */
package com.ft.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.APPConfig;
import com.ft.video.utils.OrientationWatchDog;

import java.io.File;

public class VideoPlayerManager {

    private static VideoPlayerManager instance;

    /**
     * The single player view reused across createVideoView calls; it is null until the first call,
     * which is why pause, resume and isPlaying check it.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * Static root content view of the last activity given to createVideoView; landscape mode adds
     * the player here, so it must be set before any orientation change.
     */
    private static ViewGroup mFullScreenContainer;


    /**
     * Creates the manager on first use; both null checks run while holding the class lock, so
     * concurrent first calls still get one object.
     */
    public static VideoPlayerManager getInstance() {
        synchronized (VideoPlayerManager.class) {
            if (instance == null) {
                synchronized (VideoPlayerManager.class) {
                    if (instance == null) {
                        instance = new VideoPlayerManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Playback sources read by createVideoView: playType 1 uses localSource and any other value
     * uses mPlayAuth, so set the matching one before creating the view.
     */
    private VidAuth mPlayAuth;
    private String videoCacheDir;
    private UrlSource localSource;

    public String getVideoCacheDir() {
        // The path is built once and cached; setting a null or empty value makes the next call
        // rebuild it. Example: an external cache dir of /x/cache yields /x/cache/videoCache.
        if (TextUtils.isEmpty(videoCacheDir)) {
            APPConfig.getInstance();
            String dir = APPConfig.getApplication().getExternalCacheDir().toString();
            File file = new File(dir, "videoCache");
            // Creates only the last folder, and only when it is absent; an existing folder is
            // reused.
            if (!file.exists()) {
                file.mkdir();
            }
            videoCacheDir = file.toString();
        }
        return videoCacheDir;
    }

    public void setVideoCacheDir(String videoCacheDir) {
        this.videoCacheDir = videoCacheDir;
    }

    public AliyunVodPlayerView getmAliyunVodPlayerView() {
        return mAliyunVodPlayerView;
    }

    public void pause() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
        }
    }

    public void setAuth(VidAuth mPlayAuth) {
        this.mPlayAuth = mPlayAuth;
    }

    public void resume() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.resume();
        }
    }

    public VidAuth getmPlayAuth() {
        return mPlayAuth;
    }

    public UrlSource getLocalSource() {
        return localSource;
    }

    public void setLocalSource(UrlSource localSource) {
        this.localSource = localSource;
    }

    public AliyunVodPlayerView createVideoView(final Context context, final ViewGroup continer, int playType,String coverUri,final ShareClick shareClick,boolean isTs,String qSource) {

        // The old view is told about the source change before it is reused or replaced.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.changeUrl();
        }
        // A view built for another context is replaced, since a view stays bound to the context it
        // was created with.
        if (mAliyunVodPlayerView == null || mAliyunVodPlayerView.getContext() != context) {
            mAliyunVodPlayerView = new AliyunVodPlayerView(context);
            mAliyunVodPlayerView.setId(R.id.video);
        }

        // A view can have only one parent, so it is detached from its previous container first;
        // addView would otherwise throw.
        if (mAliyunVodPlayerView.getParent() != null) {
            ((ViewGroup) mAliyunVodPlayerView.getParent()).removeView(mAliyunVodPlayerView);
        }

        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.proHideTitle();
        mAliyunVodPlayerView.setVisibility(View.VISIBLE);
        // The context must be an Activity; this cast and the ones in the orientation callbacks
        // throw otherwise.
        mFullScreenContainer = getActivityRootView(((Activity) context));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        continer.addView(mAliyunVodPlayerView, params);
        mAliyunVodPlayerView.bringToFront();
        mAliyunVodPlayerView.setCoverUri(coverUri);
        mAliyunVodPlayerView.setDownloaded(isTs);
        // Example: playType 1 plays the stored UrlSource, while 0 or 2 both take the VidAuth path.
        if (playType == 1) {
            mAliyunVodPlayerView.setLocalSource(getInstance().getLocalSource());
        } else {
            mAliyunVodPlayerView.setAuthInfo(getInstance().getmPlayAuth());
        }
        // Playback starts only once the player reports it is prepared, and then the caller's query
        // hook runs.
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mAliyunVodPlayerView.start();
                shareClick.query();
            }
        });

        // Each turn requests the matching activity orientation, then moves the view: landscape
        // into the root content view, portrait back into this call's container.
        mAliyunVodPlayerView.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandScape(boolean isLandScape) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                goLandscapeScreenUIDeal(context);
            }

            @Override
            public void changedToPortrait(boolean isPortrait) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                goVerticalScreenUIDeal(context, continer);
            }
        });

        // Share taps from the player and from its completion view both reach onShareClick with the
        // same position.
        mAliyunVodPlayerView.setmOutClickShareListener(new AliyunVodPlayerView.OnShareViewClickListener() {
            @Override
            public void clickShare(int position) {
                shareClick.onShareClick(position);
            }
        });

        mAliyunVodPlayerView.setComlpeteViewClickListener(new AliyunVodPlayerView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int position) {
                shareClick.onShareClick(position);
            }
        });

        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                shareClick.delete();
            }
        });


        return mAliyunVodPlayerView;
    }

    /**
     * Caller hooks: query runs after preparation, delete runs on playback completion, and
     * onShareClick runs for either share view.
     */
    public interface ShareClick{
        void onShareClick(int position);
        void query();
        void delete();
    }

    /**
     * 切换为横屏时界面UI处理
     */
    public void goLandscapeScreenUIDeal(Context context)
    {
        if (mAliyunVodPlayerView.getParent() != null) {
            ((ViewGroup) mAliyunVodPlayerView.getParent()).removeView(mAliyunVodPlayerView);
        }
        mFullScreenContainer.addView(mAliyunVodPlayerView);
        // The listener sits on the container itself, so the view argument is the container and
        // touches that reach it are consumed rather than passed on.
        mFullScreenContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view != mAliyunVodPlayerView) {
                    return true;
                }
                return false;
            }
        });
        mAliyunVodPlayerView.landShowMore();
        // Fullscreen window flags are applied only for an Activity; any other context just gets
        // the reparented view.
        if (context instanceof Activity) {
                hideSystemState((Activity) context);
        }
    }

    /**
     * 切换为竖屏时界面UI处理
     */
    public void goVerticalScreenUIDeal(Context context,ViewGroup continer)
    {
        if (mAliyunVodPlayerView.getParent() != null) {
            ((ViewGroup) mAliyunVodPlayerView.getParent()).removeView(mAliyunVodPlayerView);
        }

        // With a null container the view stays detached after leaving landscape.
        if (continer != null) {
            continer.addView(mAliyunVodPlayerView);
        }
        mAliyunVodPlayerView.proHideTitle();
        if (context instanceof Activity) {
            showSystemState((Activity) context);
        }
    }

    /**
     * Returns the activity's content FrameLayout, or null if the lookup throws.
     */
    public static FrameLayout getActivityRootView(Activity activity) {
        try {
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void hideSystemState(Activity activity)
    {
        try
        {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Sets fullscreen and allows layout past the screen limits; showSystemState clears
            // both flags to undo this.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        catch (Exception e)
        {
            // Failures are only printed, so the orientation change goes on without the window flag
            // change.
            e.printStackTrace();
        }
    }

    private void showSystemState(Activity activity)
    {
        try
        {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps every other window flag.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reports false until a view has been created.
     */
    public boolean isPlaying(){
        if (mAliyunVodPlayerView != null){
            return mAliyunVodPlayerView.isPlaying();
        }
        return false;
    }
}
