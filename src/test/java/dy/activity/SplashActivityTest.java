package dy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.ACache;
import dy.view.SplashDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends ServerTestBase {

    @Test
    public void newerVersionShowsUpdateNoticeAtNextStart() throws Exception {
        server.system.latestVersion = "2.0";
        server.system.whatsNew = "新功能\\n修复";
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ACache.get(app).getAsObject("updateResp") != null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SplashDialog);
        assertEquals("新功能\n修复", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        // the update is fetched from the address the answer gives (on the stand-in)
        server.system.apk = new byte[]{1, 2, 3};
        dialog.findViewById(R.id.dialog_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();   // on the mobile network
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "recruitapp/recruitapp_dy_apk/2.0dy.apk");
        waitUntil(() -> apk.length() == 3);
    }

    @Test
    public void aForcedUpdateOnceDownloadedIsInstalledFromItsFile() throws Exception {
        server.system.latestVersion = "2.0";
        server.system.isSupport = "0";
        server.system.apk = new byte[]{1, 2, 3};
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ACache.get(app).getAsObject("updateResp") != null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "recruitapp/recruitapp_dy_apk/2.0dy.apk");
        waitUntil(() -> apk.length() == 3);

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(android.net.Uri.fromFile(apk), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void sameVersionCountsDown() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> server.last("/FastRecruit/checkUpdate") != null);
        waitUntil(() -> ACache.get(app).getAsObject("updateResp") != null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof SplashDialog);
        TextView skip = (TextView) splash.findViewById(R.id.skip_ad);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("3秒后关闭", skip.getText().toString());
    }
}
