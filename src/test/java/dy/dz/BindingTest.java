package dy.dz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import dy.job.MainActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BindingTest extends ServerTestBase {

    private static final String PHONE = "13700000003";

    @Before
    public void signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SharedPreferenceUtil.putInfoString(app, "dz_uid", "u7");
        SharedPreferenceUtil.putInfoString(app, "uid", "u7");
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for its code and types it in. */
    private void phoneAndCode(Activity a, String phone) throws Exception {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> "验证码已发送，请等待".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, server.login.codes.get(phone));
    }

    @Test
    public void bindPhoneToQqSignIn() throws Exception {
        Intent intent = new Intent(app, BindMobileActivity.class).putExtra("type", "qq").putExtra("appkey", "qq-1")
                .putExtra("token", "tk").putExtra("user_name", "小王");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, PHONE);
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        phoneAndCode(bind, PHONE);
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("qq-1", server.login.accounts.get(PHONE).thirdKey);
        assertTrue(SharedPreferenceUtil.isLogin(app));

        // the voice code, offered when the SMS does not come
        bind.findViewById(R.id.tv_retry).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        String smsCode = server.login.codes.get(PHONE);
        tip.findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> "请注意接听来电语音".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tip.isShowing());
        assertFalse(smsCode.equals(server.login.codes.get(PHONE)));
    }

    @Test
    public void bindChangeAndRemovePhone() throws Exception {
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) binding.findViewById(R.id.tv_phone)).getText().toString());
        binding.findViewById(R.id.tv_bind).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewBindingActivity.class.getName(), next.getComponent().getClassName());

        NewBindingActivity newBinding = Robolectric.buildActivity(NewBindingActivity.class, next).setup().get();
        phoneAndCode(newBinding, PHONE);
        type(newBinding, R.id.et_code, "1");
        newBinding.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(newBinding, R.id.et_code, server.login.codes.get(PHONE));
        newBinding.findViewById(R.id.btn_submit).performClick();
        assertEquals(MyAccountActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(PHONE, server.bind.phones.get("u7"));
        assertEquals(PHONE, SharedPreferenceUtil.getInfoString(app, "user_phone"));

        // bound: the same entry now changes it, the old phone checked first
        binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        binding.findViewById(R.id.tv_bind).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PHONE, next.getStringExtra("user_phone"));
        ChangeBindingActivity change = Robolectric.buildActivity(ChangeBindingActivity.class, next).setup().get();
        phoneAndCode(change, PHONE);
        change.findViewById(R.id.btn_submit).performClick();
        next = waitForStarted();
        assertEquals(ChangeBindingItemActivity.class.getName(), next.getComponent().getClassName());

        ChangeBindingItemActivity item = Robolectric.buildActivity(ChangeBindingItemActivity.class, next).setup().get();
        phoneAndCode(item, "13700000004");
        item.findViewById(R.id.btn_submit).performClick();
        next = waitForStarted();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("state"));
        assertEquals("13700000004", server.bind.phones.get("u7"));

        binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        binding.findViewById(R.id.tv_remove).performClick();
        RemoveBindingActivity remove = Robolectric.buildActivity(RemoveBindingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        remove.findViewById(R.id.btn_submit).performClick();
        waitUntil(remove::isFinishing);
        assertFalse(server.bind.phones.containsKey("u7"));
        assertEquals("", SharedPreferenceUtil.getInfoString(app, "user_phone"));
    }

    @Test
    public void changeBindingRefusesAnotherPhone() throws Exception {
        server.bind.phones.put("u7", PHONE);
        Intent intent = new Intent(app, ChangeBindingActivity.class).putExtra("user_phone", PHONE);
        ChangeBindingActivity change = Robolectric.buildActivity(ChangeBindingActivity.class, intent).setup().get();
        phoneAndCode(change, "13700000005");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "不是当前绑定的手机号".equals(((TextView) change.findViewById(R.id.tv_error)).getText().toString()));
        assertEquals("不是当前绑定的手机号", ShadowToast.getTextOfLatestToast());
    }
    /** Takes the photo the screen asks the camera for (a file where it says), and hands it back. */
    private void takePhoto(Activity a) throws Exception {
        app.getApplicationInfo().targetSdkVersion = 35;   // the camera gets the file's own address
        ShadowDialog.getLatestDialog().findViewById(R.id.text_takephoto).performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void verifyLicenceAndCallingCard() throws Exception {
        org.robolectric.android.controller.ActivityController<AuthenticationActivity> controller =
                Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity auth = controller.get();
        waitUntil(() -> "未认证".equals(((TextView) auth.findViewById(R.id.tv_auth_state)).getText().toString()));
        assertEquals("未认证", ((TextView) auth.findViewById(R.id.tv_card_state)).getText().toString());

        auth.findViewById(R.id.rl_certificate).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("state1"));
        AuthenticationCertificateActivity certificate = Robolectric.buildActivity(AuthenticationCertificateActivity.class, next).setup().get();
        certificate.findViewById(R.id.btn_add).performClick();
        takePhoto(certificate);
        waitUntil(certificate::isFinishing);
        assertTrue(server.bind.auths.get("u7").get("photo1").endsWith("xiaoma.jpg"));

        auth.findViewById(R.id.rl_calling_card).performClick();
        AuthenticationCallingCardActivity card = Robolectric.buildActivity(AuthenticationCallingCardActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        card.findViewById(R.id.iv_card).performClick();
        takePhoto(card);
        waitUntil(card::isFinishing);

        controller.pause().resume();
        waitUntil(() -> "审核中".equals(((TextView) auth.findViewById(R.id.tv_card_state)).getText().toString()));
        assertEquals("审核中", ((TextView) auth.findViewById(R.id.tv_auth_state)).getText().toString());
        // under review: no new photo is taken
        auth.findViewById(R.id.rl_certificate).performClick();
        certificate = Robolectric.buildActivity(AuthenticationCertificateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        certificate.findViewById(R.id.btn_add).performClick();
        assertEquals("营业执照审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyAllShowsWhatIsOnFileAndAsksForBothPhotos() throws Exception {
        Map<String, String> auth = new java.util.concurrent.ConcurrentHashMap<String, String>();
        auth.put("title", "示例餐饮");
        auth.put("expire_time", "20301231");
        server.bind.auths.put("u7", auth);
        AuthenticationAllActivity all = Robolectric.buildActivity(AuthenticationAllActivity.class).setup().get();
        waitUntil(() -> "2030-12-31".equals(((TextView) all.findViewById(R.id.degree)).getText().toString()));
        assertEquals("示例餐饮", ((EditText) all.findViewById(R.id.input_code)).getText().toString());
        assertEquals("u7", server.last("/FastRecruit/getAuthenticationList").get("uid"));
        all.findViewById(R.id.submit_button4).performClick();
        assertEquals("上传名片", ShadowToast.getTextOfLatestToast());
        AuthenticationAllActivity.setPickStep(all, 1);
        all.findViewById(R.id.submit_button4).performClick();
        assertEquals("上传营业执照", ShadowToast.getTextOfLatestToast());

        AuthenticationAllActivity.setCropStep(all, 1);
        auth.put("photo1", "a");
        auth.put("photo4", "b");
        all.findViewById(R.id.submit_button4).performClick();
        waitUntil(all::isFinishing);
        assertEquals("提交成功,我们会在三个工作日审核完成", ShadowToast.getTextOfLatestToast());
        assertEquals("20301231", auth.get("expire_time"));
    }
    @Test
    public void finishCompanyInfoAfterSignUp() throws Exception {
        Map<String, String> info = new java.util.LinkedHashMap<String, String>();
        info.put("true_name", "张三");
        info.put("gender", "男");
        info.put("birthday", "1990-01-02");
        info.put("logo", "http://img.example/l.jpg");
        server.bind.infos.put("u7", info);
        SharedPreferenceUtil.putInfoString(app, "companyid", "c7");
        Intent intent = new Intent(app, FinishInfoActivity.class).putExtra("from", "login");
        FinishInfoActivity finish = Robolectric.buildActivity(FinishInfoActivity.class, intent).setup().get();
        waitUntil(() -> "张三".equals(((EditText) finish.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("1990-01-02", ((TextView) finish.findViewById(R.id.tv_birthday)).getText().toString());
        finish.findViewById(R.id.tv_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_fromalbum).performClick();
        assertEquals("女", ((TextView) finish.findViewById(R.id.tv_gender)).getText().toString());
        finish.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择店铺门店", ShadowToast.getTextOfLatestToast());

        // the store comes back from CreatMerchantActivity, opened for the sign-up
        finish.findViewById(R.id.tv_store).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(CreatMerchantActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("login", store.getStringExtra("from"));
        dy.bean.CreatMerchantSuccessLoginEvent event = new dy.bean.CreatMerchantSuccessLoginEvent();
        event.company_title = "示例店";
        event.address = "示例路1号";
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        finish.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());

        finish.findViewById(R.id.tv_position).performClick();
        shadowOf(finish).receiveResult(shadowOf(finish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("positionid", "p1").putExtra("title", "店长"));
        shadowOf(app).clearNextStartedActivities();
        finish.findViewById(R.id.btn_submit).performClick();
        assertEquals(DzMainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("示例店", server.store.merchants.values().iterator().next().get("company_title"));
        assertEquals("p1", server.bind.infos.get("u7").get("position_id"));
        assertEquals("女", server.bind.infos.get("u7").get("gender"));
        assertTrue(SharedPreferenceUtil.getInfoBoolean(app, "hasMerchant", false));
    }

    @Test
    public void aNewEmployerFinishesItsInfoAndTheNextStartOpensItsHome() throws Exception {
        FinishInfoActivity finish = (FinishInfoActivity) startAndLogIn("13700000009", R.id.btn_dz);
        type(finish, R.id.et_name, "张三");
        finish.findViewById(R.id.tv_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_takephoto).performClick();
        finish.findViewById(R.id.tv_birthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        finish.findViewById(R.id.iv_logo).performClick();
        takePhoto(finish);
        dy.bean.CreatMerchantSuccessLoginEvent event = new dy.bean.CreatMerchantSuccessLoginEvent();
        event.company_title = "示例店";
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        finish.findViewById(R.id.tv_position).performClick();
        shadowOf(finish).receiveResult(shadowOf(finish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("positionid", "p1").putExtra("title", "店长"));
        shadowOf(app).clearNextStartedActivities();
        finish.findViewById(R.id.btn_submit).performClick();
        assertEquals(DzMainActivity.class.getName(), waitForStarted().getComponent().getClassName());

        assertEquals(DzMainActivity.class, startAndLogIn("13700000009", R.id.btn_dz).getClass());
    }
}
