package dy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import dy.activity.SplashActivity;

/** JPush's custom messages to this app: each goes on to the screens as MESSAGE_RECEIVED_ACTION with its message and extras. */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent msgIntent = new Intent(SplashActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(SplashActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(SplashActivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            context.sendBroadcast(msgIntent);
        }
    }
}
