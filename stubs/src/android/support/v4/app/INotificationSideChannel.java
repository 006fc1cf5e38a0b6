// Stand-in for support-v4's AIDL interface android.support.v4.app.INotificationSideChannel
// (absent from 19.1.0): in-process calls only, no parcel transactions.
package android.support.v4.app;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    void cancel(String packageName, int id, String tag) throws RemoteException;

    void cancelAll(String packageName) throws RemoteException;

    /**
     * Lacks the generated asInterface and onTransact, so remote transactions never reach these
     * methods.
     */
    abstract class Stub extends Binder implements INotificationSideChannel {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
