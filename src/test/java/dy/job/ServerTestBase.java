package dy.job;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import dy.activity.SplashActivity;
import dy.controller.CommonController;
import dy.dz.DzMainActivity;
import dy.server.BackendServer;
import dy.server.LoginRoutes;
import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the backend stand-in and points the app's "api_base" setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected BackendServer server;
    protected Application app;
    private final List<Activity> alive = new ArrayList<Activity>();
    private final List<Activity> started = new ArrayList<Activity>();
    private final List<Activity> resumed = new ArrayList<Activity>();

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.putInfoString(app, "api_base", server.base());
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                alive.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                alive.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Replies still on their way belong to this test: they arrive before the server stops. The
     *  screens the test opened are then destroyed, so that none stays registered with the
     *  process-wide event bus or chat client and gets a later test's events. */
    @After
    public void stopServer() throws Exception {
        waitForReplies();
        server.stop();
        Instrumentation instrumentation = new Instrumentation();
        for (Activity activity : new ArrayList<Activity>(alive)) {
            if (resumed.contains(activity)) {
                instrumentation.callActivityOnPause(activity);
            }
            if (started.contains(activity)) {
                instrumentation.callActivityOnStop(activity);
            }
            instrumentation.callActivityOnDestroy(activity);
        }
        // and a fresh bus, should any part have stayed registered all the same
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Waits until no request is on its way and its reply has been handled. */
    protected void waitForReplies() throws Exception {
        Field field = CommonController.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(CommonController.getInstance());
        for (int i = 0; i < 3; i++) {
            Thread.sleep(50);
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        }
    }

    /** Runs the main looper until the condition holds (a view it reads not there yet counts as
     *  not yet), for at most ten seconds. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected Intent waitForStarted() throws InterruptedException {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens the screen that the intent names, as the app starts it. */
    protected Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the next screen the app starts. */
    protected Activity next() throws Exception {
        return open(waitForStarted());
    }

    /** From the home's mine tab, 我的简历, once it loaded. */
    protected Activity myResume(MainActivity home) throws Exception {
        home.findViewById(R.id.bottom_tab_4).performClick();
        waitUntil(() -> home.findViewById(R.id.my_resume).isShown());
        home.findViewById(R.id.my_resume).performClick();
        Activity resume = next();
        waitUntil(() -> resume.findViewById(R.id.resume_content).isShown());
        return resume;
    }

    /** The photo album holds two pictures. */
    protected void albumOfTwo() throws Exception {
        File dir = new File(app.getCacheDir(), "DCIM");
        dir.mkdirs();
        new File(dir, "a.jpg").createNewFile();
        new File(dir, "b.jpg").createNewFile();
        CityAndPhotoTest.FakeMedia.dir = dir.getAbsolutePath();
        Robolectric.setupContentProvider(CityAndPhotoTest.FakeMedia.class, "media");
    }

    /** From a fresh install: splash, code login with the code the SMS brought, the identity
     *  choice, then the screen that identity goes to. */
    protected Activity startAndLogIn(String phone, int identityButton) throws Exception {
        newInstall();
        open(new Intent(app, SplashActivity.class));
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        server.login.codes.remove(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.login.codes.get(phone) != null);
        ((EditText) login.findViewById(R.id.et_password)).setText(server.login.codes.get(phone));
        login.findViewById(R.id.btn_login).performClick();
        next().findViewById(identityButton).performClick();
        return next();
    }

    /** As on a new install: no settings but the backend's address, no one signed in to chat. */
    protected void newInstall() throws Exception {
        app.getSharedPreferences("dy_job", 0).edit().clear().commit();
        Field chatUser = com.hyphenate.chat.EMClient.class.getDeclaredField("currentUser");
        chatUser.setAccessible(true);
        chatUser.set(com.hyphenate.chat.EMClient.getInstance(), null);
        SharedPreferenceUtil.putInfoString(app, "api_base", server.base());
    }

    /** A returning employer (signed up before, its info finished) from the start to its home. */
    protected DzMainActivity startAsEmployer(String phone) throws Exception {
        returningEmployer(phone);
        return (DzMainActivity) startAndLogIn(phone, R.id.btn_dz);
    }

    /** A returning job seeker (its first resume saved) from the start to its home. */
    protected MainActivity startAsSeeker(String phone) throws Exception {
        returningSeeker(phone);
        return (MainActivity) startAndLogIn(phone, R.id.btn_job);
    }

    /** The account as a former sign-up left it on the employer side: the info (王经理, position "9" of
     *  the operator's catalogue) and the store that FinishInfoActivity saved ("一号店", of the type picked then: industry "1",
     *  at the place picked then, in 北京). */
    protected LoginRoutes.Account returningEmployer(String phone) {
        LoginRoutes.Account a = server.login.create(phone);
        Map<String, String> info = new LinkedHashMap<String, String>();
        info.put("true_name", "王经理");
        info.put("position_id", "9");
        info.put("company_id", a.companyId);
        server.bind.infos.put(a.uid, info);
        Map<String, String> store = new LinkedHashMap<String, String>();
        store.put("merchant_id", "m" + a.userId);
        store.put("uid", a.companyId);
        store.put("full_name", "一号店");
        store.put("company_title", "一号店");
        store.put("address", "人民路1号");
        store.put("industry_id", "1");
        store.put("lat", "39.904");
        store.put("lng", "116.407");
        store.put("city_id", "110100");
        store.put("city", "北京");
        server.store.merchants.put(store.get("merchant_id"), store);
        return a;
    }

    /** The account as a former sign-up left it on the job seeker side: its first resume saved (张三, in 北京). */
    protected LoginRoutes.Account returningSeeker(String phone) {
        LoginRoutes.Account a = server.login.create(phone);
        Map<String, Object> resume = new LinkedHashMap<String, Object>();
        resume.put("resume_id", "r" + a.userId);
        resume.put("full_name", "张三");
        resume.put("city_id", "110100");
        resume.put("city", "北京");
        server.resume.resumes.put(a.uid, resume);
        return a;
    }

    /** Another job seeker as returningSeeker left it, its resume also holding the fields given, whose find-job
     *  home last reported being at 31.24,121.47; its user id. */
    protected String otherSeeker(String phone, Object... fields) {
        LoginRoutes.Account a = returningSeeker(phone);
        server.resume.resumes.get(a.uid).putAll(BackendServer.json(fields));
        Map<String, String> at = new LinkedHashMap<String, String>();
        at.put("lat", "31.24");
        at.put("lng", "121.47");
        server.employer.pushInfo.put(a.uid, at);
        return a.userId;
    }

    /** From the employer's home, 发布职位: the first industry, then its position at that index; the
     *  screen that opens (the form, or a hot position's packages). */
    protected Activity pickPosition(DzMainActivity home, int position) throws Exception {
        home.findViewById(R.id.tv_post_job).performClick();
        LinearLayout catalogue = (LinearLayout) next().findViewById(R.id.positions_layout);
        waitUntil(() -> catalogue.getChildCount() == 2);
        catalogue.getChildAt(0).performClick();
        GridView grid = (GridView) catalogue.getChildAt(1);
        grid.getAdapter().getView(position, null, grid).performClick();
        return next();
    }

    /** Fills the interview form opened from a chat card (the job's own store, the time offered,
     *  salary, contact, phone, address) and submits it. */
    protected void arrangeInterview(Activity appointment) throws Exception {
        appointment.findViewById(R.id.tv_merchant).performClick();
        ListView first = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_first_address);
        first.getAdapter().getView(0, null, first).performClick();
        appointment.findViewById(R.id.tv_interview_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_confirm).performClick();
        ((EditText) appointment.findViewById(R.id.et_salary)).setText("4000");
        ((EditText) appointment.findViewById(R.id.et_contact)).setText("王经理");
        ((EditText) appointment.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) appointment.findViewById(R.id.et_address)).setText("人民路1号");
        appointment.findViewById(R.id.tv_submit).performClick();
        waitUntil(appointment::isFinishing);
    }
}
