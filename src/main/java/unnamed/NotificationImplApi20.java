/*
 * Gives the API 20 behaviour of the notification compat layer on top of KitKatNotificationImpl.
 * Every method except buildNotification passes its arguments to a static helper on
 * NotificationCompatApi20 and returns that helper's result.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompatApi20;
import android.support.v4.app.RemoteInput;

import java.util.ArrayList;

public class NotificationImplApi20 extends KitKatNotificationImpl {
  public NotificationImplApi20() {}

  @Override
  public Notification buildNotification(NotificationCompat.Builder builder, NotificationCompat.BuilderExtender extender)
  {
    // Every field of the compat builder is copied into the API 20 builder, in the order that
    // builder's constructor takes them.
    NotificationCompatApi20.Builder apiBuilder = new NotificationCompatApi20.Builder(builder.mContext, builder.mNotification, builder.mContentTitle, builder.mContentText, builder.mContentInfo, builder.c, builder.mNumber, builder.a, builder.b, builder.mLargeIcon, builder.f, builder.g, builder.h, builder.e, builder.mUseChronometer, builder.d, builder.mSubText, builder.l, builder.mPeople, builder.n, builder.i, builder.j, builder.k);
    // The builder's actions and then its style are handed to NotificationCompat before the
    // extender builds, so the build sees the builder after both calls.
    NotificationCompat.a(apiBuilder, builder.mActions);
    NotificationCompat.a(apiBuilder, builder.mStyle);
    return extender.build(builder, apiBuilder);
  }

  @Override
  public NotificationCompat.Action getAction(Notification notification, int actionIndex)
  {
    // The helper is given the Action and RemoteInput factories; the cast requires that what it
    // returns is a NotificationCompat.Action.
    return (NotificationCompat.Action)NotificationCompatApi20.a(notification, actionIndex, NotificationCompat.Action.FACTORY, RemoteInput.FACTORY);
  }

  @Override
  public NotificationCompat.Action[] getActionArray(ArrayList<Parcelable> parcelables)
  {
    // The same factories are passed here, and the result is cast to an Action array.
    return (NotificationCompat.Action[])NotificationCompatApi20.a(parcelables, NotificationCompat.Action.FACTORY, RemoteInput.FACTORY);
  }

  @Override
  public ArrayList<Parcelable> toParcelableList(NotificationCompat.Action[] actions)
  {
    return NotificationCompatApi20.a(actions);
  }

  @Override
  public boolean getLocalOnly(Notification notification)
  {
    return NotificationCompatApi20.a(notification);
  }

  @Override
  public String getGroup(Notification notification)
  {
    return NotificationCompatApi20.b(notification);
  }

  @Override
  public boolean isGroupSummary(Notification notification)
  {
    return NotificationCompatApi20.c(notification);
  }

  @Override
  public String getSortKey(Notification notification)
  {
    return NotificationCompatApi20.d(notification);
  }
}
