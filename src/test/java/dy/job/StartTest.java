package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.activity.SplashActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): SplashActivity with the backend stand-in, following each screen the app
 * opens and printing the texts it shows.
 */
public class StartTest extends ServerTestBase {

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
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
    public void newUserStartsAtSplashAndReachesLogin() throws Exception {
        open(new Intent(app, SplashActivity.class));

        Activity login = open(waitForStarted());

        assertEquals(DzCheckCodeLoginActivity.class, login.getClass());
        assertFalse(SharedPreferenceUtil.getInfoString(app, "uid").isEmpty());
        assertEquals("1.0", server.last("/System/getDIDV2").get("version"));
    }
}
