/*
 * Builds a notification with the support NotificationCompat.Builder under Robolectric, then checks
 * that the title, the text and both actions, in the order they were added, reach the platform
 * Notification.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCompatTest {

    @Test
    public void builtNotificationCarriesTitleTextAndActions() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Different request codes and intent actions make these two separate PendingIntents, so
        // each action can be matched to its own intent.
        PendingIntent open = PendingIntent.getActivity(ctx, 0, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent cancel = PendingIntent.getActivity(ctx, 1, new Intent("cancel"), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new NotificationCompat.Builder(ctx)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("下载中")
                .setContentText("app.apk")
                .addAction(android.R.drawable.ic_media_play, "打开", open)
                .addAction(android.R.drawable.ic_delete, "取消", cancel)
                .build();

        // The title and text are read back from the extras bundle under the standard EXTRA_TITLE
        // and EXTRA_TEXT keys.
        assertEquals("下载中", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("app.apk", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, n.actions.length);
        assertEquals("打开", n.actions[0].title.toString());
        assertEquals(open, n.actions[0].actionIntent);
        assertEquals("取消", n.actions[1].title.toString());
        assertEquals(cancel, n.actions[1].actionIntent);
    }
}
