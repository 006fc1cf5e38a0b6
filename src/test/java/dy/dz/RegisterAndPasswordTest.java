/*
 * Robolectric tests for the sign-up and password screens, run against the in-process server that
 * ServerTestBase provides. They cover phone-code registration, password login, forgotten-password
 * reset, password setup and picking a role. Each test builds an activity, fills its EditTexts
 * through type and clicks its buttons. It then checks the latest toast, the next started intent,
 * the server's login code and account maps, and values in SharedPreferenceUtil. Server accounts
 * and preferences are seeded before the screen is built, because the screens read them while they
 * run.
 */
package dy.dz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import dy.activity.ChangeActerActivity;
import dy.job.MainActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.server.LoginRoutes;
import dy.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterAndPasswordTest extends ServerTestBase {

    /**
     * Every test uses this single number, and server.login.codes and server.login.accounts are
     * looked up by it.
     */
    private static final String PHONE = "13900000002";

    /**
     * The cast throws ClassCastException if the id does not name an EditText.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The phone must already be typed, or passed in the intent, as PHONE. The code is read from
     * the server's map for PHONE, not from whatever number the screen sent.
     */
    private String askCode(Activity a) throws Exception {
        a.findViewById(R.id.btn_get_code).performClick();
        // The code-sent toast signals that the server has answered, so the code map is only read
        // after that answer.
        waitUntil(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        return server.login.codes.get(PHONE);
    }

    @Test
    public void registerByPhoneCodeThenPassword() throws Exception {
        // With no phone typed, the click stops at the empty-phone toast, and the button staying
        // enabled shows no request or countdown began.
        DzCheckPhoneCodeActivity check = Robolectric.buildActivity(DzCheckPhoneCodeActivity.class).setup().get();
        check.findViewById(R.id.btn_get_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(check.findViewById(R.id.btn_get_code).isEnabled());
        type(check, R.id.et_phone, PHONE);
        String code = askCode(check);
        type(check, R.id.et_code, code);
        // The agreement box must be ticked, or the next button stops at the agreement toast, as
        // the next test shows.
        check.findViewById(R.id.cb_agree).performClick();
        check.findViewById(R.id.btn_next).performClick();
        Intent next = waitForStarted();
        assertEquals(DzRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The verified code is kept in preferences under "checkcode" for the password screen that
        // follows.
        assertEquals(code, SharedPreferenceUtil.getInfoString(app, "checkcode"));
        assertTrue(check.isFinishing());

        // Building the register screen from the started intent passes it whatever extras the check
        // screen put there.
        DzRegisterActivity register = Robolectric.buildActivity(DzRegisterActivity.class, next).setup().get();
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password2, "secret2");
        register.findViewById(R.id.btn_submit).performClick();
        // Mismatched passwords are refused before anything reaches the server, so the account only
        // appears after the second submit.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password2, "secret1");
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals(ChangeActerActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("secret1", server.login.accounts.get(PHONE).password);
        // After a successful registration the account holds the typed password and the app is
        // marked as logged in.
        assertTrue(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void registerNeedsAgreementAndARightCode() throws Exception {
        DzCheckPhoneCodeActivity check = Robolectric.buildActivity(DzCheckPhoneCodeActivity.class).setup().get();
        type(check, R.id.et_phone, PHONE);
        askCode(check);
        // A wrong code is typed before the box is ticked, so the agreement toast proves agreement
        // is checked before the code.
        type(check, R.id.et_code, "1");
        check.findViewById(R.id.btn_next).performClick();
        assertEquals("您是否同意示例招聘用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.cb_agree).performClick();
        type(check, R.id.et_code, "");
        check.findViewById(R.id.btn_next).performClick();
        // The test waits for pending replies before checking that no activity was started. Without
        // that wait, a late navigation could slip past the assertion.
        waitForReplies();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        type(check, R.id.et_code, "1");
        check.findViewById(R.id.btn_next).performClick();
        // A wrong code does not stay on the page. It opens the password login screen with the
        // phone in "user_phone" and creates no account.
        Intent login = waitForStarted();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(PHONE, login.getStringExtra("user_phone"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.login.accounts.containsKey(PHONE));
    }

    @Test
    public void registerOnOnePage() throws Exception {
        // This one-page screen takes its phone from the "phone" extra, so askCode works without
        // typing it.
        Intent intent = new Intent(app, DzRegisterActivityNew.class).putExtra("phone", PHONE);
        DzRegisterActivityNew register = Robolectric.buildActivity(DzRegisterActivityNew.class, intent).setup().get();
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, askCode(register));
        type(register, R.id.et_password, "secret1");
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals(ChangeActerActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("secret1", server.login.accounts.get(PHONE).password);
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        // Pre-creating the account makes the later registration fail with the already-registered
        // toast.
        server.login.create(PHONE);
        Intent intent = new Intent(app, DzRegisterActivityNew.class).putExtra("phone", PHONE);
        DzRegisterActivityNew register = Robolectric.buildActivity(DzRegisterActivityNew.class, intent).setup().get();
        type(register, R.id.et_code, askCode(register));
        type(register, R.id.et_password, "secret1");
        register.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginWithPassword() throws Exception {
        LoginRoutes.Account account = returningSeeker(PHONE);
        account.password = "secret1";
        // has_identity is set before login; with it, a correct password is expected to lead to
        // MainActivity.
        SharedPreferenceUtil.putInfoBoolean(app, "has_identity", true);
        Intent intent = new Intent(app, LoginNewActivity.class).putExtra("user_phone", PHONE);
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The same combined code-or-password toast appears for a wrong password.
        waitUntil(() -> "验证码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // create returns the new account, so its password can be set to "old" and the change seen
        // later.
        server.login.create(PHONE).password = "old";
        ReSetPasswordActivity reset = Robolectric.buildActivity(ReSetPasswordActivity.class).setup().get();
        type(reset, R.id.et_phone, PHONE);
        // The phone is typed but the password is empty, so the password check runs before any code
        // request.
        reset.findViewById(R.id.btn_get_code).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "newpass");
        type(reset, R.id.et_code, askCode(reset));
        reset.findViewById(R.id.btn_submit).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("newpass", server.login.accounts.get(PHONE).password);
        // The company id saved in preferences must match the one on the server account.
        assertEquals(server.login.accounts.get(PHONE).companyId, SharedPreferenceUtil.getInfoString(app, "companyid"));
        assertTrue(SharedPreferenceUtil.isLogin(app));
    }

    @Test
    public void setUpPasswordNeedsTheCode() throws Exception {
        server.login.create(PHONE);
        SetUPUserPasswordActivity setup = Robolectric.buildActivity(SetUPUserPasswordActivity.class).setup().get();
        type(setup, R.id.et_phone, PHONE);
        askCode(setup);
        // Code "1" differs from the server's code, so the first submit fails and the screen stays
        // open.
        type(setup, R.id.et_code, "1");
        type(setup, R.id.et_password, "secret1");
        type(setup, R.id.et_password2, "secret1");
        setup.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code was already requested, so it is read straight from the map instead of asking
        // again.
        type(setup, R.id.et_code, server.login.codes.get(PHONE));
        setup.findViewById(R.id.btn_submit).performClick();
        waitUntil(setup::isFinishing);
        assertEquals("secret1", server.login.accounts.get(PHONE).password);
    }

    @Test
    public void chooseEmployerOrJobSeeker() throws Exception {
        ChangeActerActivity choose = Robolectric.buildActivity(ChangeActerActivity.class).setup().get();
        choose.findViewById(R.id.btn_dz).performClick();
        // No wait is needed, because the role click starts the next screen directly.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FinishInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        // The default false means a true value proves the employer click wrote is_dz.
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "is_dz", false));

        // hasResume is set so that choosing the job-seeker role leads straight to MainActivity.
        SharedPreferenceUtil.putInfoBoolean(app, "hasResume", true);
        choose = Robolectric.buildActivity(ChangeActerActivity.class).setup().get();
        choose.findViewById(R.id.btn_job).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The default true means a false value proves is_dz was written as false.
        assertFalse(SharedPreferenceUtil.getInfoBoolean(app, "is_dz", true));
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "has_identity", false));
    }
}
