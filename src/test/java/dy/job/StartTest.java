package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.dz.DzMainActivity;

import java.util.Arrays;

import org.junit.Test;

/**
 * The start (README): SplashActivity with the backend stand-in, following each screen the app
 * opens and printing the texts it shows.
 */
public class StartTest extends ServerTestBase {

    @Override
    protected Activity open(Intent intent) throws Exception {
        Activity activity = super.open(intent);
        System.out.println("== " + activity.getClass().getName());
        // Printing right after setup shows the texts the screen set while being created, resumed
        // and so on.
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A view that is not visible ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void bothRolesGoFromSplashThroughLoginToTheirHome() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the operator's catalogue, which names the employer's position on the seeker's store rows
        server.posting.industries.add(json("industry_id", "1", "title", "餐饮", "positions", Arrays.asList(json("position_id", "9", "title", "店长"))));
        assertEquals(DzMainActivity.class, startAsEmployer("13800000001").getClass());
        // The last request to that path came from the employer's start, before the seeker's start
        // can send another.
        assertEquals("1.0", server.last("/System/getDIDV2").get("version"));
        // startAndLogIn calls newInstall first, which clears the settings and the chat user, so
        // the seeker begins as on a fresh install.
        assertEquals(MainActivity.class, startAsSeeker("13800000002").getClass());
    }
}
