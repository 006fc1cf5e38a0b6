package dy.util;

import android.app.Activity;

import com.quabevik.libmarsview.MarsActivity;

public class CommonUtil {

    /** Opens the loan page in the web view, telling it where the user came from. */
    public static void open_loan(Activity activity, String from) {
        MarsActivity.openMarsView(activity, "http://api.recruit.example/loan/index?from=" + Common.encode(from));
    }
}
