package dy.activity;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.location.BDLocation;
import com.hyphenate.chat.EMClient;
import com.quabevik.libmarsview.MarsConfig;

import dy.dz.DzCheckCodeLoginActivity;
import dy.huanxin.receiver.CallReceiver;
import dy.util.Common;

public class MyApplication extends Application {

    /** The last position the location client reported. */
    public double curLat, curLng;

    /** Told of the position the location client reports. */
    public interface OnGetGpsData {
        void onGetData(BDLocation location);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Common.initSDK(this);
        // the loan page's web view: this install's channel; a page asking to log in opens the login
        MarsConfig.initMarsView(this, Common.getChanel(this), context -> context.startActivity(new Intent(context, DzCheckCodeLoginActivity.class)));
        registerReceiver(new CallReceiver(), new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()));
    }
}
