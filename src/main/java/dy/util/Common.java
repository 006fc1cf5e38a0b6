package dy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import dy.bean.RecuitDetail;

public class Common {

    /** Starts the SDKs the screens rely on: the image loader. */
    public static void initSDK(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Logs the chat client in as the id others write to: "dz" + company id when acting as employer, else "dy" + user id. */
    public static void loginHX(Context context) {
        String user = SharedPreferenceUtil.getInfoBoolean(context, "is_dz", false) ? "dz" + SharedPreferenceUtil.getInfoString(context, "companyid")
                : "dy" + SharedPreferenceUtil.getInfoString(context, "userId");
        com.hyphenate.chat.EMClient.getInstance().login(user, SharedPreferenceUtil.getInfoString(context, "user_password"), new com.hyphenate.chat.EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The server writes line breaks as the two characters backslash and n. */
    public static String newLine(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Length as Weibo counts it: a CJK character counts 1, a Latin one half, rounded up. */
    public static long calculateWeiboLength(CharSequence text) {
        double len = 0;
        for (int i = 0; i < text.length(); i++) {
            len += text.charAt(i) < 128 ? 0.5 : 1;
        }
        return Math.round(Math.ceil(len));
    }

    /** The install channel from the manifest's "InstallChannel" meta-data, "000000" when unset. */
    public static String getChanel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("InstallChannel");
            return channel == null ? "000000" : channel.toString();
        } catch (Exception e) {
            return "000000";
        }
    }

    /** The number font from assets/fonts/number.ttf, or the default font when the app has none. */
    public static Typeface getTypeFace(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    /** A fresh recruitment draft with nothing chosen yet. */
    public static RecuitDetail initRecuitDetail() {
        RecuitDetail detail = new RecuitDetail();
        detail.merchant_ids = "";
        return detail;
    }

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
