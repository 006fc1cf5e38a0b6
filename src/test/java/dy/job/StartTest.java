package dy.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dy.activity.ChangeActerActivity;
import dy.activity.SplashActivity;
import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzMainActivity;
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

    private Activity next() throws Exception {
        return open(waitForStarted());
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** From a fresh install: splash, code login, the identity choice, then that identity's home. */
    private Activity startAndLogIn(String phone, int identityButton) throws Exception {
        app.getSharedPreferences("dy_job", 0).edit().clear().commit();
        SharedPreferenceUtil.putInfoString(app, "api_base", server.base());
        open(new Intent(app, SplashActivity.class));
        Activity login = next();
        assertEquals(DzCheckCodeLoginActivity.class, login.getClass());
        assertFalse(SharedPreferenceUtil.getInfoString(app, "uid").isEmpty());
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.login.codes.get(phone) != null);
        type(login, R.id.et_password, server.login.codes.get(phone));
        login.findViewById(R.id.btn_login).performClick();
        Activity choose = next();
        assertEquals(ChangeActerActivity.class, choose.getClass());
        choose.findViewById(identityButton).performClick();
        return next();
    }

    @Test
    public void bothRolesGoFromSplashThroughLoginToTheirHome() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server.system.completeCompanies.add(server.login.create("13800000001").companyId);
        server.system.completeUsers.add(server.login.create("13800000002").userId);

        assertEquals(DzMainActivity.class, startAndLogIn("13800000001", R.id.btn_dz).getClass());
        assertEquals("1.0", server.last("/System/getDIDV2").get("version"));
        assertEquals(MainActivity.class, startAndLogIn("13800000002", R.id.btn_job).getClass());
    }
}
