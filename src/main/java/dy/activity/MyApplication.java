package dy.activity;

import android.app.Application;
import android.content.IntentFilter;

import com.baidu.location.BDLocation;
import com.hyphenate.chat.EMClient;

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
        registerReceiver(new CallReceiver(), new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()));
    }
}
