/*
 * Sets up process-wide app state once at startup and hands it out through static accessors. init
 * runs its steps in a fixed order: key-value store, display metrics, image loader, network client,
 * router, a remote config request, then the local databases and a purge of browsing history older
 * than 30 days. The config response is copied field by field into shared preferences. isOwnHost
 * and refreshToken read those hosts back, and the same response can switch which launcher activity
 * is enabled. A failed request starts an error flag that the toast and error-check methods move
 * through the values "1", "2" and "3". Static fields hold the singleton, the application, the
 * current activity and the display metrics, so init must run before getInstance or any getter is
 * used.
 */
package com.ft.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.base.R;
import app.base.image.Configuration;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AppRoot;
import com.ft.common.cache.UrlCacheManager;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.notification.NotificationManager;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The only instance is created inside init, and onTerminate drops it; callers reach it through
 * getInstance.
 */
public class APPConfig {
    /**
     * Holds the last activity passed to setContext and stays null until then. getContext, exitApp
     * and the launcher toggles read it.
     */
    private static Activity context;
    private static APPConfig appConfig;
    /**
     * This is a static field even though init writes it through the instance reference, so
     * getApplication returns null before init.
     */
    private static Application mApp;
    /**
     * init first assigns a fresh DisplayMetrics and then replaces it with the application's own
     * metrics.
     */
    private static DisplayMetrics displayParams;
    /**
     * Has no assignment in this class, so initNet passes it as null.
     */
    private static String cacheFileDir;
    /**
     * The api base given to the network client, and the first root that isOwnHost accepts.
     */
    private static String baseUrl = "http://tx.example";
    /**
     * Passed to Net.build along with baseUrl; its unit is whatever Net.build expects.
     */
    private static long timeOut = 15;
    /**
     * Kept on the singleton for isDebug. init also forwards it to initRouter to switch on router
     * logging and debug mode.
     */
    private boolean mDebug;

    private APPConfig() {
    }

    /**
     * Synchronized, and guarded by the null check, so a repeated call does nothing. After
     * onTerminate clears the singleton, a later call runs every step again.
     */
    public static synchronized void init(Application application, boolean mDebug) {
        if (appConfig == null) {
            appConfig = new APPConfig();
            appConfig.mApp = application;
            appConfig.mDebug = mDebug;
            displayParams = new DisplayMetrics();

            // Initialised before initConfigFromNet and the database managers, which run further
            // down.
            MMKV.initialize(application.getApplicationContext());

            // Replaces the empty DisplayMetrics created above with the application's real metrics.
            displayParams = application.getResources().getDisplayMetrics();
            // The image loader gets a default placeholder drawable before any image is requested.
            Configuration.Builder builder = new Configuration.Builder();
            builder.setCoverHolder(R.drawable.base_ic_default);
            ImageLoader.init(application, builder.build());

            // Must come before initConfigFromNet, because that call builds its request through
            // Net.getService.
            initNet(application.getApplicationContext());
            // Builds the route tables before anything navigates; clearUserInfo, for example,
            // relies on them to open the login route.
            initRouter(application, mDebug);

            //从配置中心加载APP配置
            initConfigFromNet();
            //初始化数据库
            SlCalendarDbManager.getInstance().initGreenDao(0);
            // Called after initGreenDao(0) on the same manager, so the calendar database is
            // already set up when it is updated.
            SlCalendarDbManager.getInstance().updateCalendarSql();

            //初始化历史记录数据库
            BrowserHistroyManager.getInstance().initGreenDao();

            //初始化URL缓存数据库
            UrlCacheManager.getInstance().initGreenDao();

            //初始化系统通知数据库
            NotificationManager.getInstance().initGreenDao();


            //默认30天过后清除
            BrowserHistroyManager.getInstance().deleteHistroys(Long.parseLong(getLastDay(CalendarUtil.getCurrentDateYYMMDD() + "", -30)));
        }
    }

    /**
     * 计算相差多少天的日期
     *
     * @param str ：已知的日期（格式：yyyyMMdd）
     * @param num ：相差的天数
     * @return 计算后的日期（格式：yyyyMMdd）
     */
    public static String getLastDay(String str, int num) {
        // Works through the calendar's lenient day arithmetic. Setting DAY_OF_MONTH outside the
        // month rolls into the next or previous month. For example, the 15th with num -30 sets the
        // day to -15. Day 0 is the last day of the previous month, so after a 31-day month the
        // result is that month's 16th.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The Calendar uses the default time zone and locale, as does the formatter above.
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + num);
        // Formats with the same yyyyMMdd pattern that parsed the input, so the output can be
        // passed straight back in.
        return sdf.format(calendar.getTime());
    }


    /**
     * Returns whatever activity setContext stored last, or null if it was never called.
     */
    public static Activity getContext() {
        return context;
    }

    /**
     * An instance method that writes a static field, so it is reached through getInstance and
     * needs init to have run.
     */
    public void setContext(Activity con) {
        context = null;
        context = con;
    }


    /**
     * Removes the stored token and profile keys, then opens the login route. With access_token
     * gone, isLogIn returns false, so the next successful config load skips refreshToken.
     */
    public void clearUserInfo() {
        SharedPreferenceUtil.remove("access_token");
        SharedPreferenceUtil.remove("ACCESS_USERACTOR");
        SharedPreferenceUtil.remove("ACCESS_USERID");
        SharedPreferenceUtil.remove("ACCESS_USERNAME");
        SharedPreferenceUtil.remove("ACCESS_USERMOBILE");
        SharedPreferenceUtil.remove("ACCESS_USERSEX");
        SharedPreferenceUtil.remove("ACCESS_USEBIRTHDAY");
        SharedPreferenceUtil.remove("ACCESS_USEBLLCATION");
        SharedPreferenceUtil.remove("ACCESS_HASBINDWEIXIN");
        ARouter.getInstance().build("/user/login").navigation();
    }

    /**
     * Destroys the router and drops the singleton, after which getInstance throws until init runs
     * again. mApp, context and displayParams keep their values.
     */
    public static synchronized void onTerminate() {
        ARouter.getInstance().destroy();
        appConfig = null;
    }


    /**
     * The debug switches are set before ARouter.init so that they apply to that initialisation.
     */
    private static void initRouter(Application application, boolean mDebug) {
        if (mDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The route tables, providers and interceptors that the ARouter build plugin registers at build time
        // (through LogisticsCenter.register, before init looks up its interceptor service), one set per module
        for (String module : new String[]{"arouterapi", "app", "appasks", "appcommon", "appcourse", "appfm", "apphome", "appuser"}) {
            // Eight modules times three kinds makes 24 register calls. Each class name is built as
            // ARouter$$ plus the kind, $$ and the module, for example ARouter$$Root$$app in the
            // routes package. A failure is only logged, so a table missing for one module does not
            // stop the others from registering.
            for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                try {
                    // Looked up by reflection, and setAccessible lets the call go through even if
                    // register is not public.
                    Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                    register.setAccessible(true);
                    // A null receiver means register is invoked as a static method.
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module);
                } catch (Exception e) {
                    Logger.e("route table of " + module + ": " + e);
                }
            }
        }
        // Runs only after every table has been offered to LogisticsCenter.
        ARouter.init(application);
    }


    /**
     * Builds the shared client once, with the fixed base url, the cache directory and the timeout.
     */
    private static void initNet(Context context) {
        Net.getInstance().build(context, baseUrl, cacheFileDir, timeOut);
    }

    public boolean isDebug() {
        return this.mDebug;
    }

    public static Application getApplication() {
        return mApp;
    }

    /**
     * Throws before init or after onTerminate instead of returning null.
     */
    public static APPConfig getInstance() {
        if (appConfig == null) {
            throw new RuntimeException("APPConfig must init!!!");
        }
        return appConfig;
    }

    public static DisplayMetrics getDisplayParams() {
        return displayParams;
    }

    /**
     * 关闭当前app
     */
    public static void exitApp() {
        // These flags are written before any process is killed, which is the only point in this
        // method where they can be stored.
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "1");
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_SHOW", "1");
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LIVE_SHOW", "1");
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_VOICE_SHOW", "1");
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "1");
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "1");

        // Uses the activity from setContext to reach the system service, so setContext must have
        // run first.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        // Ends every listed process except this one. Android lets killProcess end only processes
        // that share the app's uid.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            int pid = appProcess.pid;// 获取进程的标识
            if (pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(pid);// 杀死指定进程
            }
        }
        // The app's own process is killed last, so the loop above can finish; System.exit follows.
        android.os.Process.killProcess(android.os.Process.myPid());// 结束当前进程
        System.exit(0);
    }

    /**
     * An asynchronous POST to a fixed config url. Success copies each field into preferences, and
     * failure sets APPCONFIG_ERROR to "1". The RxUtil transformer is applied before subscribing,
     * and init does not wait for the result.
     */
    public static void initConfigFromNet() {
        SharedPreferenceUtil.getString("APPCONFIG_ISDEBUG");
        String appConfigURL = "http://sso.example/sso/do/rest2/sys/config/queryCDHKAppConfig";
        // The @Url parameter supplies the full address, so the request ignores the client's base
        // url.
        Net.getService(AppService.class)
                .loadConfigFromNet(appConfigURL)
                .compose(RxUtil.getTransformer())
                .subscribe(new Consumer<BaseNetBean<AppRoot>>() {
                    @Override
                    public void accept(BaseNetBean<AppRoot> appRootBaseNetBean) {
                        // A null body or null data skips the whole update, leaving the earlier
                        // stored values in place.
                        if (appRootBaseNetBean != null && appRootBaseNetBean.getData() != null) {
                            AppRoot appRoot = appRootBaseNetBean.getData();
                            // Each non-null field overwrites its own key. A null field leaves the
                            // value from an earlier run untouched rather than clearing it.
                            if (appRoot.resRoot != null) {
                                Logger.e("resroot==" + appRoot.resRoot);
                                SharedPreferenceUtil.putString("HOST_RES", appRoot.resRoot);
                            }
                            if (appRoot.sysRoot != null) {
                                Logger.e("sysRoot==" + appRoot.sysRoot);
                                SharedPreferenceUtil.putString("HOST_SYS", appRoot.sysRoot);
                            }
                            if (appRoot.contRoot != null) {
                                Logger.e("contRoot==" + appRoot.contRoot);
                                SharedPreferenceUtil.putString("HOST_CONT", appRoot.contRoot);
                            }
                            if (appRoot.cometRoot != null) {
                                Logger.e("cometRoot==" + appRoot.cometRoot);
                                SharedPreferenceUtil.putString("HOST_COMET", appRoot.cometRoot);
                            }
                            if (appRoot.simpRoot != null) {
                                Logger.e("simpRoot==" + appRoot.simpRoot);
                                SharedPreferenceUtil.putString("HOST_SIMP", appRoot.simpRoot);
                            }
                            if (appRoot.videoPlayType != null) {
                                Logger.e("videoPlayType==" + appRoot.videoPlayType);
                                SharedPreferenceUtil.putString("TYPE_VIDEOPLAY", appRoot.videoPlayType);
                            }
                            if (appRoot.richTextStyle != null) {
                                Logger.e("richTextStyle==" + appRoot.richTextStyle);
                                SharedPreferenceUtil.putString("TYPE_RICHTEXTSTYLE", appRoot.richTextStyle);
                            }
                            if (appRoot.webRoot != null) {
                                Logger.e("webRoot==" + appRoot.webRoot);
                                SharedPreferenceUtil.putString("TYPE_WEBROOT", appRoot.webRoot);
                            }
                            if (appRoot.shareArticle != null) {
                                Logger.e("shareArtical==" + appRoot.shareArticle);
                                SharedPreferenceUtil.putString("TYPE_SHARE_ARTICLE", appRoot.shareArticle);
                            }
                            if (appRoot.shareAudio != null) {
                                Logger.e("shareAudio==" + appRoot.shareAudio);
                                SharedPreferenceUtil.putString("TYPE_SHARE_AUDIO", appRoot.shareAudio);
                            }
                            if (appRoot.shareCourse != null) {
                                Logger.e("shareCourse==" + appRoot.shareCourse);
                                SharedPreferenceUtil.putString("TYPE_SHARE_COURSE", appRoot.shareCourse);
                            }
                            if (appRoot.sharePlaylist != null) {
                                Logger.e("sharePlaylist==" + appRoot.sharePlaylist);
                                SharedPreferenceUtil.putString("TYPE_SHARE_PLAYLIST", appRoot.sharePlaylist);
                            }
                            if (appRoot.shareVideo != null) {
                                Logger.e("shareVideo==" + appRoot.shareVideo);
                                SharedPreferenceUtil.putString("TYPE_SHARE_VIDEO", appRoot.shareVideo);
                            }
                            if (appRoot.shareLive != null) {
                                Logger.e("shareLive==" + appRoot.shareLive);
                                SharedPreferenceUtil.putString("TYPE_SHARE_LIVE", appRoot.shareLive);
                            }
                            if (appRoot.shareAlbum != null) {
                                Logger.e("shareAlbum==" + appRoot.shareAlbum);
                                SharedPreferenceUtil.putString("TYPE_SHARE_ALBUM", appRoot.shareAlbum);
                            }
                            if (appRoot.shareSubject != null) {
                                Logger.e("shareSubject==" + appRoot.shareSubject);
                                SharedPreferenceUtil.putString("TYPE_SHARE_SUBJECT", appRoot.shareSubject);
                            }
                            if (appRoot.shareRitual != null) {
                                Logger.e("shareRitual==" + appRoot.shareRitual);
                                SharedPreferenceUtil.putString("TYPE_SHARE_RITUAL", appRoot.shareRitual);
                            }
                            if (appRoot.shareBlessing != null) {
                                Logger.e("shareBlessing==" + appRoot.shareBlessing);
                                // Key names do not always follow the field names; shareSaying, for
                                // example, is stored under TYPE_SHARE_MASTERSAYING. Readers must
                                // use the key literal exactly as written here.
                                SharedPreferenceUtil.putString("TYPE_SHARE_BELSSING", appRoot.shareBlessing);
                            }
                            if (appRoot.shareSaying != null) {
                                Logger.e("shareSaying==" + appRoot.shareSaying);
                                SharedPreferenceUtil.putString("TYPE_SHARE_MASTERSAYING", appRoot.shareSaying);
                            }
                            if (appRoot.shareApp != null) {
                                Logger.e("shareApp==" + appRoot.shareApp);
                                SharedPreferenceUtil.putString("TYPE_SHARE_APP", appRoot.shareApp);
                            }
                            if (appRoot.shareRitualSet != null) {
                                Logger.e("shareRitualSet==" + appRoot.shareRitualSet);
                                SharedPreferenceUtil.putString("TYPE_SHARE_YIGUIJI", appRoot.shareRitualSet);
                            }
                            if (appRoot.imgProcess != null) {
                                Logger.e("imgProcess==" + appRoot.imgProcess);
                                SharedPreferenceUtil.putString("IMG_PROCESS", appRoot.imgProcess);
                            }
                            if (appRoot.shortVideo != null) {
                                Logger.e("shortVideo==" + appRoot.shortVideo);
                                SharedPreferenceUtil.putString("SHORT_VIDEO", appRoot.shortVideo);
                            }
                            if (appRoot.shareDown != null) {
                                Logger.e("shareDown==" + appRoot.shareDown);
                                SharedPreferenceUtil.putString("SHARE_DOWN", appRoot.shareDown);
                            }

                            if (appRoot.shareLiveList != null) {
                                Logger.e("shareLiveList==" + appRoot.shareLiveList);
                                SharedPreferenceUtil.putString("TYPE_SHARE_LIVELIST", appRoot.shareLiveList);
                            }
                            // withinDomain is stored under URLREGULAR, and scanAddr just below
                            // under SCANADDR; isOwnHost reads SCANADDR as one of its roots.
                            if (appRoot.withinDomain != null) {
                                Logger.e("withinDomain==" + appRoot.withinDomain);
                                SharedPreferenceUtil.putString("URLREGULAR", appRoot.withinDomain);
                            }
                            if (appRoot.scanAddr != null) {
                                Logger.e("scanAddr==" + appRoot.scanAddr);
                                SharedPreferenceUtil.putString("SCANADDR", appRoot.scanAddr);
                            }
                            // The only field that is removed when null. Only an exact match to the
                            // literal enables the alternate launcher; any other value, or null,
                            // restores the default one.
                            if (appRoot.iconEdition != null) {
                                Logger.e("iconEdition==" + appRoot.iconEdition);
                                SharedPreferenceUtil.putString("ICONEDITION", appRoot.iconEdition);
                                if (appRoot.iconEdition.equals("chunjie")) {
                                    updateLancher(true);
                                } else {
                                    updateLancher(false);
                                }
                            } else {
                                SharedPreferenceUtil.remove("ICONEDITION");
                                updateLancher(false);
                            }

                            // These last three fields are checked with TextUtils.isEmpty, so an
                            // empty string is skipped as well as null.
                            if (!TextUtils.isEmpty(appRoot.faq)) {
                                Logger.e("faq==" + appRoot.faq);
                                SharedPreferenceUtil.putString("FAQ", appRoot.faq);
                            }

                            if (!TextUtils.isEmpty(appRoot.qrCodePath)) {
                                Logger.e("qrCodePath==" + appRoot.qrCodePath);
                                SharedPreferenceUtil.putString("qrCodePath", appRoot.qrCodePath);

                            }

                            if (!TextUtils.isEmpty(appRoot.circuitBreaker)) {
                                Logger.e("circuitBreaker==" + appRoot.circuitBreaker);
                                SharedPreferenceUtil.putString("circuitBreaker", appRoot.circuitBreaker);

                            }
                            // Runs only after HOST_SYS may have been refreshed above, because
                            // refreshToken builds its url from that key.
                            if (isLogIn()) {
                                refreshToken();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Any request or parsing error ends here; the stored "1" later makes
                    // showAppconfigErrorToast show its message once.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("appconfig" + throwable.getMessage());
                        setAppconfigError();
                    }
                });
    }

    /**
     * Writes empty strings rather than removing the keys. isOwnHost cannot parse an empty string,
     * so a blanked root matches nothing. FAQ and circuitBreaker are not in this list.
     */
    private static void resetBaseNetUrl() {
        SharedPreferenceUtil.putString("HOST_RES", "");
        SharedPreferenceUtil.putString("HOST_SYS", "");
        SharedPreferenceUtil.putString("HOST_CONT", "");
        SharedPreferenceUtil.putString("HOST_COMET", "");
        SharedPreferenceUtil.putString("HOST_SIMP", "");
        SharedPreferenceUtil.putString("TYPE_VIDEOPLAY", "");
        SharedPreferenceUtil.putString("TYPE_RICHTEXTSTYLE", "");
        SharedPreferenceUtil.putString("TYPE_WEBROOT", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_ARTICLE", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_AUDIO", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_COURSE", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_PLAYLIST", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_VIDEO", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_LIVE", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_ALBUM", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_SUBJECT", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_RITUAL", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_BELSSING", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_MASTERSAYING", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_APP", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_YIGUIJI", "");
        SharedPreferenceUtil.putString("IMG_PROCESS", "");
        SharedPreferenceUtil.putString("SHORT_VIDEO", "");
        SharedPreferenceUtil.putString("SHARE_DOWN", "");
        SharedPreferenceUtil.putString("TYPE_SHARE_LIVELIST", "");
        SharedPreferenceUtil.putString("URLREGULAR", "");
        SharedPreferenceUtil.putString("SCANADDR", "");
        SharedPreferenceUtil.putString("ICONEDITION", "");
        SharedPreferenceUtil.putString("qrCodePath", "");
    }

    interface AppService {
        @POST
        Observable<BaseNetBean<AppRoot>> loadConfigFromNet(@Url String url);

        @POST
        Observable<BaseNetBean<String>> refreshToken(@Url String url);
    }

    /**
     * On success the returned data replaces access_token. On failure only a log line is written
     * and the old token stays.
     */
    private static void refreshToken() {
        //调用刷新token接口
        String url = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2/sso/client/oauth/refreshToken";
        Net.getService(AppService.class)
                .refreshToken(url)
                .compose(RxUtil.getTransformer())
                .subscribe(new Consumer<BaseNetBean<String>>() {
                    @Override
                    public void accept(BaseNetBean<String> String) {
                        // The parameter named String is the response wrapper; a null wrapper or
                        // null data leaves the token unchanged.
                        if (String != null && String.getData() != null) {
                            SharedPreferenceUtil.putString("access_token", String.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e("refreshToken" + throwable.getMessage());
                    }
                });
    }

    /**
     * Counts the user as logged in whenever access_token is non-empty; the token itself is not
     * checked.
     */
    private static boolean isLogIn() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getString("access_token"))) {
            return false;
        } else return true;

    }

    /**
     * Whether the url's parsed host is one of the app's own: the api base, the roots the app config
     * stores and the policy page's site. Only such pages get the user's token or open from a link.
     */
    public static boolean isOwnHost(String url) {
        // An empty or unparsable url returns false before any root is read.
        HttpUrl page = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
        if (page == null) return false;
        String[] roots = {baseUrl, "http://www.policy-site.example", SharedPreferenceUtil.getString("TYPE_WEBROOT"),
                SharedPreferenceUtil.getString("SCANADDR"), SharedPreferenceUtil.getString("HOST_RES"), SharedPreferenceUtil.getString("HOST_SYS"),
                SharedPreferenceUtil.getString("HOST_CONT"), SharedPreferenceUtil.getString("HOST_COMET"), SharedPreferenceUtil.getString("HOST_SIMP")};
        for (String root : roots) {
            // Empty or never-stored roots fail to parse and are skipped through the null check.
            HttpUrl own = HttpUrl.parse(root);
            if (own != null && own.host().equals(page.host())) return true;
        }
        return false;
    }

    /**
     * Sets the flag to "3", which is neither "1" nor "2", so neither the toast nor
     * isAppconfigError fires until a new failure writes "1".
     */
    public void resetAppconfigError() {
        String appconfigError = SharedPreferenceUtil.getString("APPCONFIG_ERROR");
        if (TextUtils.isEmpty(appconfigError) || !appconfigError.equals("3")) {
            SharedPreferenceUtil.putString("APPCONFIG_ERROR", "3");
        }
    }

    //1-打开app默认没有提示过，2-已经提示过
    private static void setAppconfigError() {
        // Called only from the config request's error handler.
        SharedPreferenceUtil.putString("APPCONFIG_ERROR", "1");
    }

    /**
     * Shows the message only in state "1" and then moves to "2", so each failure produces a single
     * toast.
     */
    public static void showAppconfigErrorToast() {
        String appconfigError = SharedPreferenceUtil.getString("APPCONFIG_ERROR");
        if (!TextUtils.isEmpty(appconfigError) && appconfigError.equals("1")) {
            ToastUtils.showMessageShort("当前网络开小差了，应用无法正常使用");
            SharedPreferenceUtil.putString("APPCONFIG_ERROR", "2");
        }
    }

    /**
     * True only after the toast has been shown ("2"). A failure that has not been toasted yet
     * ("1") still returns false.
     */
    public boolean isAppconfigError() {
        String appconfigError = SharedPreferenceUtil.getString("APPCONFIG_ERROR");
        if (!TextUtils.isEmpty(appconfigError) && appconfigError.equals("2")) {
            return true;
        }
        return false;
    }


    /**
     * One alias is disabled and the other enabled, in that order. Any exception from the package
     * manager is dropped, so the config handler goes on to the later fields.
     */
    private static void updateLancher(boolean isChunjie) {
        try {
            if (isChunjie) {
                disenabledActivity("com.ft.putizhou.newsLuncherActivity");
                enabledActivity("com.ft.putizhou.newsLuncherActivity1");
            } else {
                enabledActivity("com.ft.putizhou.newsLuncherActivity");
                disenabledActivity("com.ft.putizhou.newsLuncherActivity1");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The ComponentName takes its package from getContext(), the activity stored by setContext.
     * The write is skipped when the component is already disabled, and DONT_KILL_APP keeps the
     * process running.
     */
    private static void disenabledActivity(String activityName) {
        PackageManager packageManager = getApplication().getPackageManager();
        ComponentName componentName = new ComponentName(getContext(), activityName);
        //判断是否显示
        if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Compares against ENABLED only, so a component still in its default state gets an explicit
     * enabled write.
     */
    private static void enabledActivity(String activityName) {
        PackageManager packageManager = getApplication().getPackageManager();
        ComponentName componentName = new ComponentName(getContext(), activityName);
        //判断是否显示
        if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
