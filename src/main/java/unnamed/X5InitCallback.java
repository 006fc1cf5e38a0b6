package unnamed;

import android.util.Log;

import com.quabevik.libmarsview.MarsConfig;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Result of QbSdk.initX5Environment started by MarsConfig: logs whether the X5 core or the
 * system web view will be used.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    final MarsConfig config;

    public X5InitCallback(MarsConfig config) {
        this.config = config;
    }

    public void onCoreInitFinished() {
        Log.d("MarsConfig", "x5 core init finished");
    }

    public void onViewInitFinished(boolean isX5) {
        Log.d("MarsConfig", "x5 view init finished, x5 core: " + isX5);
    }
}
