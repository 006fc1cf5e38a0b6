package dy.dz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.dz.fragment.SelectPersonFragment;
import dy.huanxin.ui.ChatActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static dy.server.BackendServer.json;

public class CandidatesTest extends ServerTestBase {

    @Before
    public void signIn() {
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        SharedPreferenceUtil.putInfoString(app, "userId", "u0");
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        server.employer.addJob("j1", "c1", "服务员");
    }

    private <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(app, cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A row of the list, as its adapter builds it. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private void resume(String userId, String name) {
        Map<String, Object> r = json("full_name", name, "profile", "勤快", "resume_id", "r" + userId);
        server.message.resumes.put(userId, r);
    }

    /** Another job seeker nearby, wanting 服务员 (j1's position); its user id. */
    private String person(String phone, String name) {
        return otherSeeker(phone, "full_name", name, "profile", "勤快", "expected_job_position", "服务员");
    }

    private Map<String, String> interview(String applyId) {
        Map<String, String> i = new HashMap<String, String>(json2("apply_id", applyId, "interview_id", "i1", "company_id", "c1",
                "user_id", "u1", "title", "服务员", "interview_time", "2026-12-20 10:00", "address", "人民路1号",
                "first_salary", "4000", "contact", "王经理", "phone_number", "13800000000", "route", "待接受", "status", "1"));
        server.candidate.interviews.add(i);
        return i;
    }

    private static Map<String, String> json2(String... kv) {
        Map<String, String> m = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void candidatesOfAJobListedAndChattedWith() throws Exception {
        server.candidate.addApply("a1", "u1", "j1", "张三");
        resume("u1", "张三");
        CandidateActivity screen = open(CandidateActivity.class, "job_id", "j1");
        ListView list = (ListView) screen.findViewById(R.id.lv_candidate);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View r = row(list, 0);
        assertEquals("张三", text(r, R.id.dz_tv_user_name));
        r.findViewById(R.id.dz_ll_candidate_bind).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("dyu1", chat.getStringExtra("userId"));
        assertEquals("张三", chat.getStringExtra("nickName"));
    }

    @Test
    public void rewardGrantedForAnInterviewedCandidate() throws Exception {
        server.candidate.addApply("a1", "u1", "j1", "张三");
        interview("a1");
        DzCandidateDetailActivity screen = open(DzCandidateDetailActivity.class, "apply_id", "a1");
        waitUntil(() -> "张三".equals(text(screen, R.id.tv_name)));
        screen.findViewById(R.id.tv_rewards).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u1", server.candidate.rewards.get(0).get("user_id"));
        assertEquals("i1", server.candidate.rewards.get(0).get("interview_id"));
    }

    @Test
    public void resumesOpenedFromTheChat() throws Exception {
        resume("u1", "张三");
        DzCandidateDetailActivityChat chatResume = open(DzCandidateDetailActivityChat.class, "userId", "u1");
        waitUntil(() -> "张三".equals(text(chatResume, R.id.tv_name)));
        assertEquals(View.GONE, chatResume.findViewById(R.id.ll_empty).getVisibility());
        DzJobPerviewResumeActivity preview = open(DzJobPerviewResumeActivity.class, "userId", "u1");
        waitUntil(() -> "勤快".equals(text(preview, R.id.tv_profile)));
        open(DzJobPerviewResumeActivity.class, "userId", "nobody");
        waitUntil(() -> "暂无简历信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nearbyPeopleListedOnceLocatedAndChattedWith() throws Exception {
        System.setProperty("baidu.location", "31.23,121.47");
        person("13900000071", "张三");
        String u2 = person("13900000072", "李四");
        otherSeeker("13900000073", "full_name", "王五", "expected_job_position", "厨师");
        NearPeopleListActivity screen = open(NearPeopleListActivity.class, "positionid", "1");
        ListView list = (ListView) screen.findViewById(R.id.lv_near_people);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("31.23", server.last("/company/getNearbyPeople").get("lat"));
        View r = row(list, 1);
        assertEquals("李四", text(r, R.id.item_fast_recruit_name));
        r.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_preview).getVisibility());
        waitUntil(() -> "勤快".equals(text(screen, R.id.tv_preview_profile)));
        screen.findViewById(R.id.iv_preview_avatar).performClick();
        Intent chat = waitForStarted();
        assertEquals("dy" + u2, chat.getStringExtra("userId"));
        System.clearProperty("baidu.location");
    }

    @Test
    public void personCardsSwipedLikedAndQuotaChecked() throws Exception {
        String u1 = person("13900000071", "张三"), u2 = person("13900000072", "李四");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectPersonFragment fragment = new SelectPersonFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> fragment.getPersonItems().size() == 2);
        View panel = fragment.getPersonListView();
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1000, 10, 0));
        waitUntil(() -> server.candidate.interest.containsKey("c1"));
        assertEquals("1", server.candidate.interest.get("c1").get(u1));
        assertEquals("jp", server.last("/company/addInterestResume").get("channel_type"));
        // Swiped left: not interested.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 10, 0));
        waitUntil(() -> "2".equals(server.candidate.interest.get("c1").get(u2)));
        // The quota used up, nobody more is shown.
        server.candidate.cardQuota = 2;
        SelectPersonFragment again = new SelectPersonFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> again.getCardListResult() != null);
        assertEquals(2, again.getCardListResult().success);
        assertTrue(again.getPersonItems().isEmpty());
    }

    @Test
    public void moreConditionsOfAJobReturned() throws Exception {
        MoreSelectActivity screen = open(MoreSelectActivity.class);
        screen.findViewById(R.id.tv_rest_type).performClick();
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list), 1).performClick();
        assertEquals("双休", text(screen, R.id.tv_rest_type));
        screen.findViewById(R.id.tv_work_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_confirm).performClick();
        assertEquals("09:00-18:00", text(screen, R.id.tv_work_time));
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("rest_type"));
        dy.bean.RecuitDetail job = (dy.bean.RecuitDetail) dy.util.ACache.get(app).getAsObject("recuit_detail");
        assertEquals("双休", job.res_time);
        assertEquals("18:00", job.work_time_1_end);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interviewResumeKeptAndCandidateInvited() throws Exception {
        server.candidate.addApply("a1", "u1", "j1", "张三");
        interview("a1");
        InterviewResumeStoreActivity screen = open(InterviewResumeStoreActivity.class, "user_id", "u1", "apply_id", "a1", "position", "3");
        waitUntil(() -> "人民路1号".equals(text(screen, R.id.tv_address)));
        screen.findViewById(R.id.tv_store).performClick();
        waitUntil(() -> server.candidate.stored.containsKey("c1"));
        screen.findViewById(R.id.tv_store).performClick();
        waitUntil(() -> "已在面试简历库中".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.btn_invite).performClick();
        assertEquals("请选择面试职位", ShadowToast.getTextOfLatestToast());
        ListView jobs = (ListView) screen.findViewById(R.id.lv_jobs);
        waitUntil(() -> jobs.getAdapter().getCount() == 1);
        row(jobs, 0).performClick();
        screen.findViewById(R.id.btn_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("邀约面试已经发出", ShadowToast.getTextOfLatestToast());
        assertEquals("j1", server.candidate.interviews.get(1).get("job_id"));
    }

    @Test
    public void interviewsFollowedInTabsAndFromTheChat() throws Exception {
        interview("a1");
        InterviewActivityV2 screen = open(InterviewActivityV2.class);
        screen.findViewById(R.id.tv_tab_second).performClick();
        assertEquals(1, InterviewActivityV2.getViewPager(screen).getCurrentItem());
        assertTrue(screen.findViewById(R.id.tv_tab_second).isSelected());
        waitUntil(() -> ((ListView) InterviewActivityV2.getAwaitInterviewPage(screen).findViewById(R.id.page_list)).getAdapter().getCount() == 1);
        ChatInterviewListActivity list = open(ChatInterviewListActivity.class, "userId", "u1", "companyid", "c1");
        ListView lv = (ListView) list.findViewById(R.id.lv_interview);
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("人民路1号", text(row(lv, 0), R.id.address));
    }

    private ChatAppointmentDetailActivity appointment() throws Exception {
        server.candidate.addApply("a1", "u1", "j1", "张三");
        for (String[] m : new String[][]{{"m1", "一号店"}, {"m2", "二号店"}}) {
            server.store.merchants.put(m[0], new java.util.HashMap<String, String>(json2("merchant_id", m[0], "uid", "c1", "full_name", m[1])));
        }
        ChatAppointmentDetailActivity screen = open(ChatAppointmentDetailActivity.class, "userId", "u1", "apply_id", "a1", "title", "服务员");
        waitUntil(() -> ChatAppointmentDetailActivity.getInterviewDetail(screen) != null);
        return screen;
    }

    private static void fill(ChatAppointmentDetailActivity a, String salary) {
        ((EditText) a.findViewById(R.id.et_salary)).setText(salary);
        ((EditText) a.findViewById(R.id.et_contact)).setText("王经理");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_address)).setText("人民路1号");
    }

    @Test
    public void interviewArrangedAtAPickedStore() throws Exception {
        ChatAppointmentDetailActivity screen = appointment();
        screen.findViewById(R.id.tv_merchant).performClick();
        Dialog stores = ShadowDialog.getLatestDialog();
        row((ListView) stores.findViewById(R.id.lv_first_address), 1).performClick();
        ListView second = (ListView) stores.findViewById(R.id.lv_second_address);
        row(second, 1).performClick();
        assertEquals("指定门店：二号店", text(screen, R.id.tv_merchant));
        screen.findViewById(R.id.tv_interview_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_confirm).performClick();
        fill(screen, "4000");
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("邀约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(21, shadowOf(screen).getResultCode());
        Map<String, String> saved = server.candidate.interviews.get(0);
        assertEquals("m2", saved.get("merchant_id"));
        assertEquals("2", saved.get("distr_type"));
        assertEquals("j1", saved.get("job_id"));
        assertEquals("4000", saved.get("first_salary"));
    }

    @Test
    public void interviewFormRulesAndFailedSave() throws Exception {
        ChatAppointmentDetailActivity screen = appointment();
        fill(screen, "4000");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择分配方式", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_merchant).performClick();
        row((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_first_address), 0).performClick();
        fill(screen, "50");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("初定薪水不得小于100元/月", ShadowToast.getTextOfLatestToast());
        fill(screen, "4000");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        // No interview time picked: the backend refuses it and the screen stays.
        fill(screen, "4000");
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "请填写interview_time".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(server.candidate.interviews.isEmpty());
    }
}
