/*
 * Runs DzCheckCodeLoginActivity's login paths against the test server, whose login routes keep
 * accounts and the code sent to each phone. Before each test, open() grants phone-state permission
 * and builds a fresh screen. Each test then presets the stored has_identity and is_dz flags and
 * the server-side account, so that one next screen is expected: identity choice, employer home,
 * company info, seeker home or personal info. codeLogin runs the whole SMS flow and returns the
 * class started next. Other tests cover password mode, refused input, remembered credentials, the
 * links, and WeChat and QQ sign-in.
 */
package dy.dz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import dy.activity.ChangeActerActivity;
import dy.job.InputPersonalInitActivity;
import dy.job.MainActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.server.LoginRoutes;
import dy.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DzCheckCodeLoginActivityTest extends ServerTestBase {

    private static final String PHONE = "13800000001";
    /**
     * Rebuilt by open() before every test, so no test sees state left on the screen by another.
     */
    private DzCheckCodeLoginActivity login;

    @Before
    public void open() {
        // Granted before the build, so any permission check made while the activity sets up
        // already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(DzCheckCodeLoginActivity.class).setup().get();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Types the phone, requests a code, waits for the sent-code toast, then submits the code the
     * server stored for that phone. It returns the class name of the activity the login starts,
     * which each caller compares with its expected route.
     */
    private String codeLogin(String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's map keyed by phone, and only after the toast, so the
        // code request has already been handled.
        String code = server.login.codes.get(phone);
        type(login, R.id.et_password, code);
        login.findViewById(R.id.btn_login).performClick();
        return waitForStarted().getComponent().getClassName();
    }

    @Test
    public void newPhoneLogsInWithCodeAndChoosesIdentity() throws Exception {
        // No flags and no account are preset, so identity choice is expected. The stored uid and
        // companyid must equal those of the account the server now holds for the phone.
        assertEquals(ChangeActerActivity.class.getName(), codeLogin(PHONE));
        LoginRoutes.Account account = server.login.accounts.get(PHONE);
        assertEquals(account.uid, SharedPreferenceUtil.getInfoString(app, "uid"));
        assertEquals(account.companyId, SharedPreferenceUtil.getInfoString(app, "companyid"));
        assertTrue(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void employerWithCompanyGoesToEmployerHome() throws Exception {
        // An account from returningEmployer plus both flags true is expected to reach the employer
        // home and store hasMerchant as true.
        returningEmployer(PHONE);
        SharedPreferenceUtil.putInfoBoolean(app, "has_identity", true);
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", true);
        assertEquals(DzMainActivity.class.getName(), codeLogin(PHONE));
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "hasMerchant", false));
    }

    @Test
    public void employerWithoutCompanyFinishesInfo() throws Exception {
        // Same flags as the previous test but with an account from create() alone. Here the
        // expected route is FinishInfoActivity.
        server.login.create(PHONE);
        SharedPreferenceUtil.putInfoBoolean(app, "has_identity", true);
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", true);
        assertEquals(FinishInfoActivity.class.getName(), codeLogin(PHONE));
    }

    @Test
    public void jobSeekerLogsInWithPassword() throws Exception {
        LoginRoutes.Account account = returningSeeker(PHONE);
        account.password = "secret1";
        SharedPreferenceUtil.putInfoBoolean(app, "has_identity", true);
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", false);
        // Password mode hides the get-code button, so no code is requested. The typed password
        // must be the one sent to loginv3.
        login.findViewById(R.id.tv_mode_two).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.btn_get_code).getVisibility());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("secret1", server.last("/FastRecruit/loginv3").get("password"));
    }

    @Test
    public void jobSeekerWithoutResumeEntersPersonalInfo() throws Exception {
        // is_dz false with an account from create() alone is expected to open personal info input
        // rather than MainActivity.
        server.login.create(PHONE);
        SharedPreferenceUtil.putInfoBoolean(app, "has_identity", true);
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", false);
        assertEquals(InputPersonalInitActivity.class.getName(), codeLogin(PHONE));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        // Any value other than the stored code is refused with a toast. No activity starts and the
        // login flag stays false.
        type(login, R.id.et_password, "000");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        // Checks run before any request. An empty phone is refused by both buttons, then an empty
        // password is refused. The request log must stay empty.
        login.findViewById(R.id.btn_get_code).performClick();
        assertEquals("输入手机号码", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void rememberedAccountLogsInAgainAtStart() throws Exception {
        // A stored phone and password make the screen log in as soon as it is set up, without any
        // click. The device id stored locally must equal the one sent to loginV3.
        LoginRoutes.Account account = server.login.create(PHONE);
        account.password = "secret1";
        SharedPreferenceUtil.putInfoString(app, "phone", PHONE);
        SharedPreferenceUtil.putInfoString(app, "user_password", "secret1");
        Robolectric.buildActivity(DzCheckCodeLoginActivity.class).setup();
        assertEquals(ChangeActerActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(SharedPreferenceUtil.getInfoString(app, "did"), server.last("/User/loginV3").get("did"));
    }

    @Test
    public void linksOpenRegisterAndPasswordSetup() throws Exception {
        type(login, R.id.et_phone, PHONE);
        // The register link passes the typed phone as an extra. The password link marks its intent
        // with a from extra naming this screen.
        login.findViewById(R.id.tv_register).performClick();
        Intent register = shadowOf(app).getNextStartedActivity();
        assertEquals(DzRegisterActivityNew.class.getName(), register.getComponent().getClassName());
        assertEquals(PHONE, register.getStringExtra("phone"));
        login.findViewById(R.id.tv_set_password).performClick();
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals(SetUPUserPasswordActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("DzCheckCodeLoginActivity", setup.getStringExtra("from"));
    }

    @Test
    public void wechatAccountIsBoundThenLogsIn() throws Exception {
        // First press: no account holds this third-party key yet, so BindMobileActivity is
        // expected with type 2 and the same appkey that was sent to thirdpartylogin.
        login.findViewById(R.id.tv_wechat_login).performClick();
        Intent bind = waitForStarted();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("2", bind.getStringExtra("type"));
        String appkey = bind.getStringExtra("appkey");
        assertEquals(appkey, server.last("/company/thirdpartylogin").get("appkey"));

        // Binding is simulated by giving a server account that appkey and type 2. The second press
        // then logs straight in to the employer home and stores the company id.
        LoginRoutes.Account account = server.login.create(PHONE);
        account.thirdKey = appkey;
        account.thirdType = "2";
        login.findViewById(R.id.tv_wechat_login).performClick();
        assertEquals(DzMainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(account.companyId, SharedPreferenceUtil.getInfoString(app, "companyid"));
        assertTrue(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void qqSignInAuthorisesFirstThenAsksToBindItsUser() throws Exception {
        // This path begins at SplashActivity, and the QQ button is pressed on the activity it
        // starts. Binding is then expected with type 1 and a nonempty appkey equal to the one sent
        // to the server.
        open(new Intent(app, dy.activity.SplashActivity.class));
        next().findViewById(R.id.tv_qq_login).performClick();
        Intent bind = waitForStarted();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("type"));
        assertTrue(bind.getStringExtra("appkey").length() > 0);
        assertEquals(bind.getStringExtra("appkey"), server.last("/company/thirdpartylogin").get("appkey"));
    }
}
