// Stand-in for support-v4's android.support.v4.app.NotificationCompatSideChannelService (absent
// from 19.1.0): binds the first commit's SideChannelBinder and checks the caller owns the package.
package android.support.v4.app;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import unnamed.SideChannelBinder;

public abstract class NotificationCompatSideChannelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new SideChannelBinder(this);
    }

    public abstract void notify(String packageName, int id, String tag, Notification notification);

    public abstract void cancel(String packageName, int id, String tag);

    public abstract void cancelAll(String packageName);

    /** Throws SecurityException unless the calling uid owns packageName. */
    public static void a(NotificationCompatSideChannelService service, int callingUid, String packageName) {
        String[] packages = service.getPackageManager().getPackagesForUid(callingUid);
        if (packages == null || !Arrays.asList(packages).contains(packageName)) {
            throw new SecurityException("NotificationSideChannelService: Uid " + callingUid + " is not authorized for package " + packageName);
        }
    }
}
