/*
 * Runs the launch screen. onCreate sets up the layout, a countdown Timer, stats reporting and a
 * push-message receiver. It also fires background posts for a uid, a device id, device
 * registration, profile completeness and an update check. The update decision is made from an
 * UpdateResp cached on a previous run: it either shows an update dialog or goes straight to
 * loadSplashAd, which starts a text countdown or shows a cached ad. Responses come back on the
 * Handler subclasses, which reach private state through the static accessors. enterNextScreen,
 * reached through goToNextScreen, picks the next activity from stored login flags. The APK path
 * runs showDownloadChoice, then downloadApk, then installDownloadedApk, which installs only after
 * size and signature checks.
 */
package dy.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;

import com.litesuits.http.log.HttpLog;
import com.litesuits.http.network.Network;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import dy.bean.AppsItem;
import dy.bean.BaseBean;
import dy.bean.CompleteResp;
import dy.bean.GetDidResp;
import dy.bean.SplashResp;
import dy.bean.UpdateResp;
import dy.controller.CommonController;
import dy.download.AppEvent;
import dy.download.DownloadUtils;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMainActivity;
import dy.dz.FinishInfoActivity;
import dy.event.DownloadNotificationService;
import dy.job.InputPersonalInitActivity;
import dy.job.MainActivity;
import dy.util.ACache;
import dy.util.Common;
import dy.util.ScreenManager;
import dy.util.SharedPreferenceUtil;
import dy.view.SplashDialog;
import dy.view.SplashDownloadDialog;
import dy.view.SplashMyDialog;
import dy.view.SplashMyDialogNew;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UidResponseHandler;
import unnamed.UpdateDialogKeyListener;
import unnamed.UpdateDialogConfirmListener;
import unnamed.UpdateDialogCancelListener;
import unnamed.DownloadDialogKeyListener;
import unnamed.SplashImageLoadListener;
import unnamed.SplashAdClickListener;
import unnamed.SplashSkipClickListener;
import unnamed.WifiDownloadConfirmListener;
import unnamed.WifiDownloadCancelListener;
import unnamed.NetDialogKeyListener;
import unnamed.UpdateCheckResponseHandler;
import unnamed.ApkDownloadCallback;
import unnamed.SplashNetworkThread;
import unnamed.SplashAdResponseHandler;
import unnamed.CountdownHandler;
import unnamed.ProgressHandler;
import unnamed.CompleteInfoHandler;
import unnamed.GetDidHandler;
import unnamed.CountdownTask;
import unnamed.ApkDownloadClickListener;

public class SplashActivity extends InstrumentedActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Broadcast action that MessageReceiver is registered for and checks again in onReceive.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Registered in onCreate and unregistered in onDestroy, so each onCreate must be paired with
     * exactly one onDestroy.
     */
    private MessageReceiver messageReceiver;

    private ConnectivityManager connectivityManager;
    private ImageView splashImage;
    private SplashMyDialogNew updateNoticeDialog;
    private SplashDownloadDialog downloadDialog;
    private String deviceId;
    private DisplayImageOptions imageOptions;
    private Timer timer;
    /**
     * Scheduled by loadSplashAd; a TimerTask can be scheduled once only, so a second schedule of
     * the same task throws IllegalStateException.
     */
    private TimerTask countdownTask;
    private ACache cache;
    private ImageView adImage;

    public SplashDialog myDialog;
    public SplashMyDialog myNetDialog;
    private String whatsNew;
    private String apkUrl;
    private String apkPath;
    private TextView skipText;
    /**
     * Nothing earlier in onCreate assigns it, so the device-id request branch is the one taken at
     * launch; later it is set through setDidResp.
     */
    private GetDidResp didResp;

    private PackageManager packageManager;

    private final int splashDuration = 1800;
    /**
     * Seconds shown in the skip text, starting at "3秒后关闭" and lowered through decrementCountdown.
     */
    private int countdownSeconds = 3;
    private UpdateResp updateResp;
    private String versionName;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private boolean skipped = false;

    /**
     * Each request handler gets one response: didHandler for getUid, updateHandler for
     * checkUpdate, adHandler for the ad query, profileHandler for isComplete and
     * didResponseHandler for getDIDV2. countdownHandler and completeHandler are reached only
     * through the accessors.
     */
    private Handler didHandler = new UidResponseHandler(SplashActivity.this);
    private Handler updateHandler = new UpdateCheckResponseHandler(SplashActivity.this);
    private Handler adHandler = new SplashAdResponseHandler(SplashActivity.this);
    private Handler countdownHandler = new CountdownHandler(SplashActivity.this);
    private Handler completeHandler = new ProgressHandler(SplashActivity.this);
    private Handler profileHandler = new CompleteInfoHandler(SplashActivity.this);
    private Handler didResponseHandler = new GetDidHandler(SplashActivity.this);

    // Accessors for the listeners, handlers and tasks in package unnamed
    public static int setCountdownSeconds(SplashActivity activity, int seconds) {
        activity.countdownSeconds = seconds;
        return seconds;
    }

    public static GetDidResp setDidResp(SplashActivity activity, GetDidResp resp) {
        activity.didResp = resp;
        return resp;
    }

    public static ACache getCache(SplashActivity activity) {
        return activity.cache;
    }

    public static String setApkPath(SplashActivity activity, String path) {
        activity.apkPath = path;
        return path;
    }

    public static void startApkDownload(SplashActivity activity, AppsItem item) {
        activity.downloadApk(item);
    }

    public static boolean setSkipped(SplashActivity activity, boolean skipped) {
        activity.skipped = skipped;
        return skipped;
    }

    public static int getCountdownSeconds(SplashActivity activity) {
        return activity.countdownSeconds;
    }

    public static void installApk(SplashActivity activity, AppsItem item) {
        activity.installDownloadedApk(item);
    }

    public static TextView getSkipText(SplashActivity activity) {
        return activity.skipText;
    }

    public static SplashDownloadDialog getDownloadDialog(SplashActivity activity) {
        return activity.downloadDialog;
    }

    public static GetDidResp getDidResp(SplashActivity activity) {
        return activity.didResp;
    }

    public static ImageView getSplashImage(SplashActivity activity) {
        return activity.splashImage;
    }

    public static ImageLoader getImageLoader(SplashActivity activity) {
        return activity.imageLoader;
    }

    // returns the value before the decrement
    public static int decrementCountdown(SplashActivity activity) {
        // With countdownSeconds at 3 the caller receives 3 and the field is left at 2.
        return activity.countdownSeconds--;
    }

    public static Handler getCountdownHandler(SplashActivity activity) {
        return activity.countdownHandler;
    }

    public static boolean isSkipped(SplashActivity activity) {
        return activity.skipped;
    }

    public static void goToNextScreen(SplashActivity activity) {
        activity.enterNextScreen();
    }

    public static Timer getTimer(SplashActivity activity) {
        return activity.timer;
    }

    public static UpdateResp getUpdateResp(SplashActivity activity) {
        return activity.updateResp;
    }

    public static String getApkPath(SplashActivity activity) {
        return activity.apkPath;
    }

    public static String getApkUrl(SplashActivity activity) {
        return activity.apkUrl;
    }

    public static SplashMyDialogNew getUpdateNoticeDialog(SplashActivity activity) {
        return activity.updateNoticeDialog;
    }

    public static void requestDownload(SplashActivity activity) {
        activity.showDownloadChoice();
    }

    public static void startSplashAd(SplashActivity activity) {
        activity.loadSplashAd();
    }

    public static TimerTask getCountdownTask(SplashActivity activity) {
        return activity.countdownTask;
    }

    public static Handler getCompleteHandler(SplashActivity activity) {
        return activity.completeHandler;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout_new);

        // A fresh Timer and task per onCreate, which the skip-countdown path in loadSplashAd uses.
        timer = new Timer();
        countdownTask = new CountdownTask(SplashActivity.this);
        splashImage = (ImageView) findViewById(R.id.iv_card_logo);

        // Loading, empty-URI and failure states all fall back to the bundled splash drawable, with
        // memory and disk caching on.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xiaomei_splash)
                .showImageForEmptyUri(R.drawable.xiaomei_splash)
                .showImageOnFail(R.drawable.xiaomei_splash)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        StatConfig.setDebugEnable(false);
        StatConfig.setAutoExceptionCaught(true);
        // Stats are sent at app launch rather than as events occur.
        StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);

        cache = ACache.get(SplashActivity.this);

        ScreenManager.getScreenManager().pushActivity(SplashActivity.this);
        adImage = (ImageView) findViewById(R.id.ad_logo);
        skipText = (TextView) findViewById(R.id.skip_ad);

        Common.initSDK(SplashActivity.this);

        registerMessageReceiver();  // used for receive msg

        HttpLog.e("SharedPreferenceUtil.getInfoString(SplashActivity.this, ArgsKeyList.UID)" + SharedPreferenceUtil.getInfoString(SplashActivity.this, "uid"));

        // The uid is fetched only when none is stored yet; the request carries no parameters.
        if(TextUtils.isEmpty(SharedPreferenceUtil.getInfoString(SplashActivity.this, "uid"))) {
            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/getUid", new LinkedHashMap<String, String>(), SplashActivity.this, didHandler, BaseBean.class);
        }

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String model = android.os.Build.MODEL;
        // deviceId must be set here, before both the getDIDV2 request and pushDeviceInfo, which
        // send it as dsn and openudid.
        deviceId = tm.getDeviceId();

        if(didResp == null || TextUtils.isEmpty(didResp.did)) {
            String os = android.os.Build.VERSION.RELEASE;
            TimeZone tz = TimeZone.getDefault();
            String timezone = tz.toString();
            String tzstr = tz.getID();

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("dsn", deviceId);
            params.put("clientType", "android");
            // The channel comes from the manifest's InstallChannel metadata, or "000000" when that
            // is missing.
            params.put("channel", Common.encode(getChanel(SplashActivity.this)));
            params.put("os", os);
            params.put("zone", tz.getID());
            params.put("device", model);
            params.put("app_type", "4");
            params.put("version", Common.getVersionName(SplashActivity.this));

            CommonController.getInstance().postNoToken("http://api.recruit.example/System/getDIDV2", params, SplashActivity.this, didResponseHandler, GetDidResp.class);
        }else {
            // Shows the response's logo only when it names one; otherwise the splash image is
            // hidden.
            if(!TextUtils.isEmpty(didResp.logo)) {
                imageLoader.displayImage(didResp.logo, splashImage);
                if(splashImage != null)
                    splashImage.setVisibility(View.VISIBLE);
            }else {
                if(splashImage != null)
                    splashImage.setVisibility(View.GONE);
            }
        }

        // Runs after deviceId is set so the registration carries it.
        pushDeviceInfo();

        SharedPreferenceUtil.putInfoBoolean(SplashActivity.this, "is_first", false);

        System.out.println("channel" + Common.encode(getChanel(SplashActivity.this)));

        // Runs alongside the other requests; its CompleteResp goes to profileHandler.
        checkProfileComplete();

        try {

            packageManager = getPackageManager();
            // If the package lookup throws NameNotFoundException, everything left in this try is
            // skipped, including the update check and loadSplashAd.
            versionName = packageManager.getPackageInfo(
                    getApplicationContext().getPackageName(), 0).versionName;
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("version", versionName);
            params.put("platform", "Android");
            params.put("app_id", getResources().getString(R.string.app_code));

            // This launch decides from the copy cached on an earlier run, while the request at the
            // end of this block fetches a fresh one for updateHandler.
            updateResp = (UpdateResp) ACache.get(SplashActivity.this).getAsObject("updateResp");

            if(updateResp == null) {

                loadSplashAd();

            }else {
                if(updateResp.list == null) {
                    loadSplashAd();
                }else {

                    whatsNew = updateResp.list.whatsnew;
                    whatsNew = Common.newLine(whatsNew);
                    apkUrl = updateResp.list.url;

                    Log.i("aab", "versionName = " + versionName);
                    Log.i("aab", "updateResp.list.version = " + updateResp.list.version);

                    // Equal or newer local versions count as latest. For example "1.2.10" against
                    // "1.2.9" compares 10 > 9 and returns 1. "1.2" against "1.2.0" pads the
                    // missing part with 0 and returns 0. A non-numeric part such as "1.2b" throws,
                    // and the check falls back to exact string equality.
                    boolean isLatest;
                    try {
                        isLatest = compareVersions(versionName, updateResp.list.version) >= 0;
                    }catch (NumberFormatException e) {
                        isLatest = TextUtils.equals(versionName, updateResp.list.version);
                    }

                    if(isLatest) {  // 已经是最新版本,
                        // When already current, APKs downloaded into this directory on earlier
                        // runs are deleted before the ad is shown.
                        apkPath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/recruitapp/recruitapp_dy_apk/";
                        File file = new File(apkPath);
                        if (file.exists()) {
                            File[] files = file.listFiles();
                            for (File f : files) {
                                f.delete();
                            }
                        }

                        loadSplashAd();  // just want to load splash ad
                    }else {
                        // is_suport "0" shows SplashMyDialogNew with a single listener; any other
                        // value shows SplashDialog with confirm and cancel listeners. Neither
                        // branch calls loadSplashAd here, and both dialogs are non-cancelable with
                        // key listeners attached.
                        if("0".equals(updateResp.list.is_suport)) {

                            try {
                                updateNoticeDialog = new SplashMyDialogNew(
                                        SplashActivity.this, "更新通知",
                                        whatsNew, new ApkDownloadClickListener(SplashActivity.this)
                                );

                                updateNoticeDialog.setCancelable(false);
                                updateNoticeDialog.setOnKeyListener(new UpdateDialogKeyListener(SplashActivity.this));
                                updateNoticeDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {
                            try {

                                myDialog = new SplashDialog(SplashActivity.this, "更新通知",
                                        whatsNew, new UpdateDialogConfirmListener(SplashActivity.this),
                                        new UpdateDialogCancelListener(SplashActivity.this));

                                myDialog.setCancelable(false);
                                myDialog.setOnKeyListener(new DownloadDialogKeyListener(SplashActivity.this));
                                myDialog.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/FastRecruit/checkUpdate",
                    params, SplashActivity.this, updateHandler, UpdateResp.class);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dot-separated numeric parts from left to right and returns -1, 0 or 1 at the first
     * difference, treating missing trailing parts as 0. An empty part, as in "1..2", or a
     * non-numeric one throws NumberFormatException, which the caller catches.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private void loadSplashAd() {

        // Uses the ad response cached under "splash_resp"; a missing response, a code other than 1
        // or null data means no ad, and the countdown text is shown instead.
        SplashResp responce = (SplashResp) cache.getAsObject("splash_resp");
        if(responce == null || responce.code != 1 || responce.data == null) {
            skipText.setVisibility(View.VISIBLE);
            skipText.setText(countdownSeconds + "秒后关闭");

            try {
                // The first tick comes after one second and then one per second. loadSplashAd can
                // run again through startSplashAd, and scheduling the already-scheduled task again
                // throws, which this catch absorbs.
                timer.schedule(countdownTask, 1000, 1000);
            }catch (Exception e) {
                HttpLog.i("aab", "e = " + e);
            }
        }else {
            // Only the first ad in the list is shown; the image listener and click listener both
            // receive the whole response.
            imageLoader.displayImage(responce.data.get(0).logo, adImage, new SplashImageLoadListener(SplashActivity.this, responce));
            adImage.setOnClickListener(new SplashAdClickListener(SplashActivity.this, responce));
            skipText.setOnClickListener(new SplashSkipClickListener(SplashActivity.this));
        }

        LinkedHashMap<String, String> adParams = new LinkedHashMap<String, String>();
        adParams.put("location_type", "app_start");

        // The ad query is sent on every call, whether or not a cached ad was used, and its reply
        // goes to adHandler.
        CommonController.getInstance().postWithAKNoDialog("http://ad.recruit.example/jp/app/v1/ad/queryAdByChannelLocationv1", adParams, SplashActivity.this, adHandler, SplashResp.class);
    }

    /**
     * download apk process start
     */
    private void showDownloadChoice() {

        // On Wi-Fi the download starts at once. On mobile data a confirmation dialog comes first.
        // With neither, only a toast is shown.
        if(Network.isWifiAvailable(SplashActivity.this)) {  // check if the current NetworkInfo is Wifi, if wifi download directory without any notice

            AppsItem item = new AppsItem();
            item.url = apkUrl;
            item.title = "店长急聘";

            downloadApk(item);

        }else if(Network.isMobileAvailable(SplashActivity.this)) {

            try {
                myNetDialog = new SplashMyDialog(SplashActivity.this, "提示",
                        "当前处于2G/3G/4G网络，继续下载将消耗流量",
                        new WifiDownloadConfirmListener(SplashActivity.this),
                        new WifiDownloadCancelListener(SplashActivity.this)
                );

                myNetDialog.setCancelable(false);
                myNetDialog.setOnKeyListener(new NetDialogKeyListener(SplashActivity.this));
                myNetDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            Toast.makeText(SplashActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadApk(AppsItem item) {  // 通知下载


        // t_install 1 with progress 0 marks the item as started for the OnDownloadStartEvent
        // subscribers.
        item.t_install = 1;
        item.progress = 0;  // 下载开始
        EventBus.getDefault().post(new AppEvent.OnDownloadStartEvent(item));

        downloadDialog = new SplashDownloadDialog(SplashActivity.this);
        downloadDialog.setCanceledOnTouchOutside(false);

        // Needs updateResp.list to be non-null, which holds on the paths through onCreate that
        // reach a dialog. For version "2.0" the file becomes ".../recruitapp_dy_apk/2.0dy.apk", in
        // the same directory that is emptied once the app is current.
        apkPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/recruitapp/recruitapp_dy_apk/" + updateResp.list.version + "dy.apk";

        File file = new File(apkPath);

        Intent intent = new Intent(SplashActivity.this,
                DownloadNotificationService.class);
        // Starts the notification service before the download begins.
        startService(intent);

        // The callback gets both the item and the target file to report progress and completion.
        DownloadUtils.start(SplashActivity.this, file,
                item.url, new ApkDownloadCallback(SplashActivity.this, item, file));
    }

    private void installDownloadedApk(AppsItem item) {

        // t_install 3 with progress 100 marks the item as finished.
        item.t_install = 3;
        item.progress = 100;

        apkPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/recruitapp/recruitapp_dy_apk/" + updateResp.list.version + "dy.apk";

        File file = new File(apkPath);

        // Installs only if the file exists, its length equals the size reported in the update
        // response and its signatures match the installed app; otherwise the method does nothing.
        if(file.exists() && updateResp.list.size == file.length() && matchesAppSignature(apkPath)) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(Uri.parse("file://" + apkPath),
                    "application/vnd.android.package-archive");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(it);
        }
    }

    private boolean matchesAppSignature(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A missing archive, a missing or empty signature list, or no installed signatures all
            // count as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Arrays.equals needs the same signatures in the same order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void pushDeviceInfo() {

        String os = android.os.Build.VERSION.RELEASE;
        String device = android.os.Build.MODEL;
        TimeZone tz = TimeZone.getDefault();
        String timezone = tz.toString();
        String tzstr = tz.getID();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("openudid", deviceId);
        params.put("client_type", "android");
        params.put("os", os);
        params.put("channel", Common.encode(getChanel(SplashActivity.this)));
        params.put("zone", tz.getID());
        params.put("device", device);
        params.put("version", Common.getVersionName(SplashActivity.this));


        String mobile = SharedPreferenceUtil.getInfoString(SplashActivity.this, "phone");
        if(!TextUtils.isEmpty(mobile)) {
            // Spaces are stripped from the stored phone number before it is sent.
            params.put("mobile", mobile.replace(" ", ""));
        }

        // link_type and link_id are sent only for a logged-in user with an identity: the company
        // id for is_dz users, otherwise the user id.
        if(SharedPreferenceUtil.isLogin(SplashActivity.this) && SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "has_identity", false)) {
            if(SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "is_dz", false)) {
                params.put("link_type", "company");
                params.put("link_id", SharedPreferenceUtil.getInfoString(SplashActivity.this, "companyid"));
            }else {
                params.put("link_type", "user");
                params.put("link_id", SharedPreferenceUtil.getInfoString(SplashActivity.this, "userId"));
            }
        }

        // The reply goes to a fresh Handler with no handling of its own, so the response is not
        // used.
        CommonController.getInstance().postNoToken("http://api.recruit.example/System/pushDevice", params, SplashActivity.this, new Handler(), GetDidResp.class);
    }

    public void registerMessageReceiver() {
        messageReceiver = new SplashActivity.MessageReceiver(SplashActivity.this);
        IntentFilter filter = new IntentFilter();
        // The highest priority lets this receiver get the push action ahead of lower-priority
        // receivers of an ordered broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(messageReceiver, filter);
    }

    private void checkProfileComplete() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(SplashActivity.this, "companyid"));
        params.put("user_id", SharedPreferenceUtil.getInfoString(SplashActivity.this, "userId"));
        params.put("version", Common.getVersionName(SplashActivity.this));
        params.put("app_package", getPackageName());
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/FastRecruit/isComplete", params, SplashActivity.this, profileHandler, CompleteResp.class);
    }

    private void enterNextScreen() {

        // Not logged in goes to the check-code login. Logged in without an identity goes to
        // ChangeActerActivity. is_dz users go to DzMainActivity, or to FinishInfoActivity with
        // from=login while hasMerchant is false. Workers go to MainActivity, or to
        // InputPersonalInitActivity while hasResume is false.
        if (SharedPreferenceUtil.isLogin(SplashActivity.this)) {  // have login

            if(SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "has_identity", false)) {
                if (SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "is_dz", false)) {
                    Log.i("aab", "" + SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "hasMerchant", false));

                    if (SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "hasMerchant", false)) {
                        startActivity(new Intent(SplashActivity.this, DzMainActivity.class));
                    } else {  // have not complete the company
                        Intent intent = new Intent(SplashActivity.this, FinishInfoActivity.class);
                        intent.putExtra("from", "login");
                        startActivity(intent);
                    }
                } else {  // worker login
                    if (SharedPreferenceUtil.getInfoBoolean(SplashActivity.this, "hasResume", false)) {  // check if the worker has resume
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {   // first login have not resume
                        startActivity(new Intent(SplashActivity.this, InputPersonalInitActivity.class));
                    }
                }

            }else { // not admin or worker，please change the identity
                startActivity(new Intent(SplashActivity.this, ChangeActerActivity.class));
            }

        } else {   // haven't login

            startActivity(new Intent(SplashActivity.this, DzCheckCodeLoginActivity.class));
        }

        // Must follow startActivity to apply to that transition; finish removes the splash from
        // the back stack.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    public String getChanel(Context context) {
        // Stays at the default when the metadata key is absent; a null metaData bundle throws
        // inside the try and also yields the default.
        String chanel = "000000";

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object ser = appInfo.metaData.get("InstallChannel");

            if(ser != null)
                chanel = ser.toString();
        } catch (Exception e) {
        }

        return chanel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver in onCreate.
        unregisterReceiver(messageReceiver);

        StatService.onStop(SplashActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(SplashActivity.this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(SplashActivity.this);
        MobclickAgent.onPause(this);
    }

    /**
     * 检测网络用
     *
     * @return true：可用 || false：不可用
     */
    public boolean checkNetWork(Context context) {

        // True when either Wi-Fi or mobile data is connected.
        boolean netstate = false;
        boolean wifistate = isWIFI(context);
        boolean netWorkState = isMobile(context);
        if (wifistate || netWorkState) {
            netstate = true;
        }

        return netstate;
    }

    public boolean isWIFI(Context context)
    {
        // Both isWIFI and isMobile overwrite the shared connectivityManager field on each call; a
        // null NetworkInfo counts as not connected.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetInfo != null)
        {
            return activeNetInfo.isConnected();
        }
        return false;
    }

    public boolean isMobile(Context context)
    {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (activeNetInfo != null)
        {
            return activeNetInfo.isConnected();
        }
        return false;
    }

    /**
     * Static, so it holds no implicit reference to the activity; onReceive starts the activity
     * from the Context passed to it, not from the stored field.
     */
    public static class MessageReceiver extends BroadcastReceiver {

        private Activity context;

        public MessageReceiver(Activity context) {
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                Bundle bundle = intent.getExtras();

                JSONObject obj = null;
                try {
                    // The message extra must be JSON with title, description and url; if any key
                    // is missing a JSONException is thrown and swallowed, and nothing opens.
                    String message = bundle.getString(KEY_MESSAGE);
                    obj = new JSONObject(message);
                    String title = obj.getString("title");
                    String desc = obj.getString("description");
                    String url = obj.getString("url");

                    Log.i("aab", "title = " + title);
                    Log.i("aab", "description = " + desc);
                    Log.i("aab", "url = " + url);

                    Intent ii = new Intent(context, WebImageNameActivity.class);
                    ii.putExtra("title", title);
                    ii.putExtra("desc", desc);
                    ii.putExtra("url", url);
                    context.startActivity(ii);
                } catch (JSONException e) {

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new network thread starts on every onStart, including returns from the background.
        Thread networkThread = new Thread(new SplashNetworkThread(SplashActivity.this));
        networkThread.start();
    }

}
