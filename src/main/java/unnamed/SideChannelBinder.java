/*
 * Binder stub that forwards notify, cancel and cancelAll calls from another process to the
 * side-channel service. Each call first hands the caller's uid and package name to the service's a
 * method. It then runs the service call under this process's identity and restores the caller's
 * identity afterwards.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.app.INotificationSideChannel;
import android.support.v4.app.NotificationCompatSideChannelService;

public class SideChannelBinder extends INotificationSideChannel.Stub {
  final NotificationCompatSideChannelService service;
  public SideChannelBinder(NotificationCompatSideChannelService service) {
    this.service = service;
  }
  @Override
  public void notify(String packageName, int id, String tag, Notification notification) {
    NotificationCompatSideChannelService.a(service, getCallingUid(), packageName);
    // clearCallingIdentity returns a token, and restoreCallingIdentity needs that token to put the
    // caller's identity back.
    final long idToken = clearCallingIdentity();
    try {
      service.notify(packageName, id, tag, notification);
    } finally {
      restoreCallingIdentity(idToken);
    }
  }
  @Override
  public void cancel(String packageName, int id, String tag) {
    NotificationCompatSideChannelService.a(service, getCallingUid(), packageName);
    final long idToken = clearCallingIdentity();
    try {
      service.cancel(packageName, id, tag);
    } finally {
      restoreCallingIdentity(idToken);
    }
  }
  @Override
  public void cancelAll(String packageName) {
    NotificationCompatSideChannelService.a(service, getCallingUid(), packageName);
    final long idToken = clearCallingIdentity();
    try {
      service.cancelAll(packageName);
    } finally {
      restoreCallingIdentity(idToken);
    }
  }
}
