package dy.util;

import android.app.Activity;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.MarsConfig;

public class CommonUtil {

    /** Opens the loan page in the web view as the signed-in user, telling it where the user came from. */
    public static void open_loan(Activity activity, String from) {
        MarsConfig.login(SharedPreferenceUtil.getInfoString(activity, "userId"), SharedPreferenceUtil.getInfoString(activity, "phone"), "");
        MarsActivity.openMarsView(activity, "http://api.recruit.example/loan/index?from=" + Common.encode(from));
    }
}
