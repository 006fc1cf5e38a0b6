/*
 * Shows one recommended app and a single button whose label and action follow the app's t_install
 * state. init binds the views and posts "app_id" to the detail endpoint with AppDetailHandler as
 * the callback. That handler, AppDownloadProgressHandler and the listeners reach the views and the
 * response through the static getters and setAppDetailResp. startDownload sets state 1, and
 * updateInstallState moves it to 2 when the package is launchable or to 3 when its apk exists.
 * refreshDownloadButton reads appDetailResp.data, so the detail must be stored before either
 * method runs.
 */
package dy.job;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.AppDetailResp;
import dy.bean.AppsItem;
import dy.controller.CommonController;
import dy.download.DownloadUtils;
import dy.event.DownloadNotificationService;

import java.io.File;

import unnamed.AppDetailHandler;
import unnamed.AppDetailRefreshRunnable;
import unnamed.AppDownloadListener;
import unnamed.AppDownloadProgressHandler;
import unnamed.AppInstallClickListener;
import unnamed.RecommendAppCloseListener;

/**
 * A recommended app (extra "app_id"): its detail, then download, install or open it.
 * t_install: 0/4 not downloaded, 1 downloading, 2 installed, 3 downloaded.
 */
public class RecommendAppActivity extends BaseActivity {

    /**
     * Indexed by t_install: 0 and 4 both label the button as download, 1 as downloading, 2 as open
     * and 3 as install; any value outside 0..4 throws ArrayIndexOutOfBoundsException in
     * refreshDownloadButton.
     */
    private static final String[] ACTIONS = {"下载", "下载中", "打开", "安装", "下载"};

    public ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions;
    private AppDetailResp appDetailResp;
    private ImageView iconView;
    private TextView titleView, versionView, sizeView, desView, shortDesView, progressText;
    private ProgressBar progressBar;
    private Button installButton;
    private Handler progressHandler;

    public static AppDetailResp getAppDetailResp(RecommendAppActivity a) {
        return a.appDetailResp;
    }

    public static AppDetailResp setAppDetailResp(RecommendAppActivity a, AppDetailResp resp) {
        return a.appDetailResp = resp;
    }

    public static DisplayImageOptions getImageOptions(RecommendAppActivity a) {
        return a.imageOptions;
    }

    public static ImageView getIconView(RecommendAppActivity a) {
        return a.iconView;
    }

    public static TextView getTitleView(RecommendAppActivity a) {
        return a.titleView;
    }

    public static TextView getVersionView(RecommendAppActivity a) {
        return a.versionView;
    }

    public static TextView getSizeView(RecommendAppActivity a) {
        return a.sizeView;
    }

    public static TextView getDesView(RecommendAppActivity a) {
        return a.desView;
    }

    public static TextView getShortDesView(RecommendAppActivity a) {
        return a.shortDesView;
    }

    public static TextView getProgressText(RecommendAppActivity a) {
        return a.progressText;
    }

    public static ProgressBar getProgressBar(RecommendAppActivity a) {
        return a.progressBar;
    }

    public static Handler getProgressHandler(RecommendAppActivity a) {
        return a.progressHandler;
    }

    /** Installed apps open; a finished download waits to be installed. */
    public static void updateInstallState(RecommendAppActivity a, AppsItem app) {
        // A launchable package wins even during a download or with an apk on disk. Otherwise an
        // existing apk counts as downloaded unless state 1 says it is still being written. An app
        // marked open that is neither installed nor on disk drops back to 0.
        if (app.package_name != null && a.getPackageManager().getLaunchIntentForPackage(app.package_name) != null) {
            app.t_install = 2;
        } else if (app.t_install != 1 && apkFile(a, app).exists()) {
            app.t_install = 3;
        } else if (app.t_install == 2) {
            app.t_install = 0;
        }
        refreshDownloadButton(a);
    }

    public static void refreshDownloadButton(RecommendAppActivity a) {
        // The label comes from appDetailResp.data, not from an AppsItem argument, and this throws
        // NullPointerException before the detail has arrived.
        a.installButton.setText(ACTIONS[a.appDetailResp.data.t_install]);
    }

    public static void startDownload(RecommendAppActivity a, AppsItem app) {
        // Setting state 1 first keeps updateInstallState from treating the partly written apk as
        // finished.
        app.t_install = 1;
        refreshDownloadButton(a);
        File file = apkFile(a, app);
        a.startService(new Intent(a, DownloadNotificationService.class));
        // AppDownloadListener gets the app and the same target file that apkFile later names for
        // installing.
        DownloadUtils.start(a, file, app.url, new AppDownloadListener(a, app, file));
    }

    public static void installApp(RecommendAppActivity a, AppsItem app) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI points at the apk that apkFile names; FLAG_ACTIVITY_NEW_TASK is set on the
        // intent that opens the system package installer.
        intent.setDataAndType(Uri.fromFile(apkFile(a, app)), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.startActivity(intent);
    }

    public static void openApp(RecommendAppActivity a, AppsItem app) {
        // getLaunchIntentForPackage returns null for a package with no launcher entry, and
        // startActivity throws on a null intent.
        a.startActivity(a.getPackageManager().getLaunchIntentForPackage(app.package_name));
    }

    private static File apkFile(RecommendAppActivity a, AppsItem app) {
        // The file is named by the app's title, not its package, inside the app's external files
        // folder, so apps with equal titles map to one file.
        return new File(a.getExternalFilesDir(null), app.title + ".apk");
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_recommend_app);
    }

    @Override
    public void init() {
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_default)
                .showImageForEmptyUri(R.drawable.image_default).showImageOnFail(R.drawable.image_default).build();
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        versionView = (TextView) findViewById(R.id.tv_version);
        sizeView = (TextView) findViewById(R.id.tv_size);
        desView = (TextView) findViewById(R.id.tv_des);
        shortDesView = (TextView) findViewById(R.id.tv_des_short);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        installButton = (Button) findViewById(R.id.btn_install);
        progressHandler = new AppDownloadProgressHandler(this);
        findViewById(R.id.iv_back).setOnClickListener(new RecommendAppCloseListener(this));
        installButton.setOnClickListener(new AppInstallClickListener(this));
        map.put("app_id", getIntent().getStringExtra("app_id"));
        CommonController.getInstance().postNoProgressDialog("http://api.jobsite.example/jp/app/v1/app/appDetail", map, this,
                new AppDetailHandler(this), AppDetailResp.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is scheduled until a detail with data has been stored; each later resume posts a
        // fresh AppDetailRefreshRunnable 500 ms out on a new main-thread Handler.
        if (appDetailResp != null && appDetailResp.data != null) {
            new Handler().postDelayed(new AppDetailRefreshRunnable(this), 500);
        }
    }
}
