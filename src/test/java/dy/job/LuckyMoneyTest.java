/*
 * Covers the interview invitation, job evaluation and lucky-money screens against the test
 * backend. Each test seeds that backend through server.candidate, server.seeker or server.money
 * before building activities. Tests follow one record through several screens, passing each
 * started intent on to the next activity so extras such as interview_id or hb_id carry over.
 * Replies are asynchronous, so screen text is polled inside waitUntil until it reaches the
 * expected value. Backend maps and sets are read afterwards to confirm what a click sent.
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import dy.huanxin.ui.ChatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LuckyMoneyTest extends ServerTestBase {

    /**
     * Reads a TextView's text by id under any root, so one helper serves activity windows, dialog
     * windows and adapter rows; the cast fails if the id isn't a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, which also covers views outside the content layout.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void interviewStatusOpensTheInvitationWhichIsAccepted() throws Exception {
        // The record is a plain string map copied from json's values. The same map object is added
        // to the backend, so the test can later read route to see what the accept request changed.
        Map<String, String> interview = new java.util.HashMap<String, String>();
        json("interview_id", "i1", "interview_time", "明天10点", "address", "人民路1号", "first_salary", "4000",
                "contact", "王经理", "phone_number", "13900000000", "title", "服务员", "route", "待接受").forEach((k, v) -> interview.put(k, (String) v));
        server.candidate.interviews.add(interview);
        Intent open = new Intent(app, InterviewStatusActivity.class).putExtra("interview_id", "i1");
        InterviewStatusActivity status = Robolectric.buildActivity(InterviewStatusActivity.class, open).setup().get();
        waitUntil(() -> text(status, R.id.interview_address).equals("人民路1号"));
        status.findViewById(R.id.interview_invitation).performClick();
        // The invitation is started for a result, so it is read from the started-for-result queue
        // rather than with waitForStarted.
        Intent invitation = shadowOf(status).getNextStartedActivityForResult().intent;
        assertEquals("i1", invitation.getStringExtra("interview_id"));

        InterviewAppointmentDetailActivity detail = Robolectric.buildActivity(InterviewAppointmentDetailActivity.class, invitation).setup().get();
        // Waits on the title because the detail loads from the server after setup.
        waitUntil(() -> text(detail, R.id.title_name_new).equals("服务员"));
        assertEquals("3000元", text(detail, R.id.appointment_salary));
        assertEquals("13900000000", text(detail, R.id.appointment_phone));
        detail.findViewById(R.id.appointment_accept).performClick();
        waitUntil(detail::isFinishing);
        // Accepting sets a result code and finishes the screen, and the backend record's route
        // moves from the pending value to the accepted one.
        assertEquals(21, shadowOf(detail).getResultCode());
        assertEquals("已接受", interview.get("route"));

        // An interview id unknown to the backend gets the not-found toast from the reply.
        Robolectric.buildActivity(InterviewAppointmentDetailActivity.class, new Intent(app, InterviewAppointmentDetailActivity.class).putExtra("interview_id", "x")).setup();
        waitUntil(() -> "面试不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void evaluatesAJobRefusingAMissingScoreOrTextAndListsIt() throws Exception {
        // Logs in as a fresh seeker number, so the evaluation is stored under that user.
        startAsSeeker("13900000051");
        Intent open = new Intent(app, EvaluateActivity.class).putExtra("jobId", "j1").putExtra("job_title", "服务员").putExtra("company_title", "小店");
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, open).setup().get();
        // Validation runs rating first, then content. Each missing field gives its own toast and
        // blocks the submit.
        evaluate.findViewById(R.id.evaluate_submit).performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.evaluate_rating)).setRating(4);
        evaluate.findViewById(R.id.evaluate_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.evaluate_content)).setText("老板很好");
        evaluate.findViewById(R.id.evaluate_submit).performClick();
        waitUntil(evaluate::isFinishing);

        // setClass changes the same intent object, so the list gets the same jobId and titles as
        // the evaluation screen.
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class, open.setClass(app, EvaluateListActivity.class)).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.evaluate_list_view);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        // The row's toString joins the reviewer's name, two spaces, the rating 4 with its unit, a
        // newline and the content.
        assertEquals("张三  4分\n老板很好", rows.getAdapter().getItem(0).toString());
    }

    @Test
    public void findsOpensAndIgnoresLuckyMoney() throws Exception {
        // Three packs are seeded: h1 and h2 are open with status 1 and unseen, while h3 has status
        // -1 and is already seen.
        server.seeker.redPacks.put("h1", json("hb_id", "h1", "headtitle", "小店", "title", "服务员红包", "subtitle", "", "status", "1", "is_look", "0", "to_user_id", "dz1", "money", "8", "job_id", "j1"));
        server.seeker.redPacks.put("h2", json("hb_id", "h2", "headtitle", "大店", "title", "厨师红包", "subtitle", "", "status", "1", "is_look", "0", "to_user_id", "dz2", "money", "6", "job_id", "j2"));
        server.seeker.redPacks.put("h3", json("hb_id", "h3", "headtitle", "老店", "title", "过期红包", "subtitle", "", "status", "-1", "is_look", "1", "to_user_id", "dz3"));
        GetLuckyMoneyActivity screen = Robolectric.buildActivity(GetLuckyMoneyActivity.class).setup().get();
        // The prompt dialog appears only after the pack list arrives, so the test waits for a
        // showing dialog before reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("服务员红包", text(first.getWindow().getDecorView(), R.id.lucky_money_title));
        first.findViewById(R.id.lucky_money_open).performClick();
        Intent receiver = waitForStarted();
        assertEquals(LuckyMoneyReceiverNewActivity.class.getName(), receiver.getComponent().getClassName());
        assertEquals("h1", receiver.getStringExtra("hb_id"));
        // Opening a pack starts its receiver screen with hb_id and must not also report the pack
        // as ignored.
        assertEquals(null, server.last("/FastRecruit/ignoreRedPack"));

        LuckyMoneyReceiverNewActivity detail = Robolectric.buildActivity(LuckyMoneyReceiverNewActivity.class, receiver).setup().get();
        waitUntil(() -> text(detail, R.id.receiver_amount).equals("8元"));
        // The chat-side receiver screen gets the same intent with its class changed, so both
        // screens read the same hb_id.
        LuckyMoneyReceiverActivity fromChat = Robolectric.buildActivity(LuckyMoneyReceiverActivity.class, receiver.setClass(app, LuckyMoneyReceiverActivity.class)).setup().get();
        waitUntil(() -> text(fromChat, R.id.receiver_job).equals("服务员红包"));

        ListView list = (ListView) screen.findViewById(R.id.red_pack_list_view);
        // Rows are built with getView directly; the test expects position 2 to hold h2 and
        // position 3 to hold h3.
        View h2 = list.getAdapter().getView(2, null, list);
        assertEquals("领取", text(h2, R.id.check_reservation));
        h2.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Closing the prompt instead of opening it reports h2 as ignored, checked in the backend
        // set once the request completes.
        second.findViewById(R.id.lucky_money_close).performClick();
        waitUntil(() -> server.seeker.ignored.contains("h2"));

        View h3 = list.getAdapter().getView(3, null, list);
        assertEquals("已过期", text(h3, R.id.status));
        // An expired pack still opens a dialog, but the dialog only carries the expiry message.
        h3.performClick();
        assertEquals("超过72小时，红包已过期！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lucky_money_message));

        // The sent-pack screen takes the pack id as order_id; with one receiver on record, its
        // count reads one person received.
        server.money.sent.put("o1", json("hb_id", "o1", "company_id", "c1", "title", "服务员红包"));
        server.money.receivers.put("o1", new ArrayList<Map<String, Object>>(Arrays.asList(json("user_id", "u1", "true_name", "李四"))));
        LuckyMoneySentActivity sent = Robolectric.buildActivity(LuckyMoneySentActivity.class, new Intent(app, LuckyMoneySentActivity.class).putExtra("order_id", "o1")).setup().get();
        waitUntil(() -> text(sent, R.id.sent_count).equals("1人已领取"));
    }

    @Test
    public void grabsLuckyMoneyThanksTheBossAndSeesTheHistory() throws Exception {
        startAsSeeker("13900000052");
        // Two grabs are allowed per round but the pool holds one pack. The first grab wins 5 and
        // the second finds the pool empty: remaining goes 2, then 1, then the button is disabled.
        server.money.grabsPerRound = 2;
        server.money.grabPool.add(json("hb_id", "g1", "money", "5", "job_id", "j1", "job_title", "服务员", "talk_id", "dz1", "company_true_name", "小店"));
        GrabLuckyMoneyActivity grab = Robolectric.buildActivity(GrabLuckyMoneyActivity.class).setup().get();
        waitUntil(() -> text(grab, R.id.grab_remain_count).equals("本时段还可抢2次") && text(grab, R.id.grab_redpack_count).equals("1"));
        grab.findViewById(R.id.grab_button).performClick();
        // The remaining count drops at the click, before the server answers, so it is checked
        // without waiting.
        assertEquals("本时段还可抢1次", text(grab, R.id.grab_remain_count));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.grab_result_message).equals("恭喜抢到5元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.grab_result_open).performClick();
        // Opening the result dialog starts the success screen with the grabbed pack's hb_id.
        Intent success = waitForStarted();
        assertEquals("g1", success.getStringExtra("hb_id"));

        grab.findViewById(R.id.grab_button).performClick();
        assertTrue(!grab.findViewById(R.id.grab_button).isEnabled());
        waitUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.grab_result_message).equals("很遗憾，红包已被抢完"));

        GrabLuckyMoneySuccessActivity done = Robolectric.buildActivity(GrabLuckyMoneySuccessActivity.class, success).setup().get();
        waitUntil(() -> text(done, R.id.success_amount).equals("5"));
        ListView grabbers = (ListView) done.findViewById(R.id.success_user_list);
        assertEquals("张三", text(grabbers.getAdapter().getView(0, null, grabbers), R.id.txt_true_name));
        // Thanking the boss opens chat with a greeting built from the amount, 5 here.
        done.findViewById(R.id.success_thanks).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("谢谢老板的5元红包！", chat.getStringExtra("extra_say_hello"));

        // The history screen is built from the intent the history button started, and it lists the
        // one grab by job title.
        grab.findViewById(R.id.grab_history).performClick();
        GrabLuckyMoneyHistoryActivity history = Robolectric.buildActivity(GrabLuckyMoneyHistoryActivity.class, waitForStarted()).setup().get();
        ListView rows = (ListView) history.findViewById(R.id.grab_history_list);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("服务员", text(rows.getAdapter().getView(0, null, rows), R.id.txt_name));
    }
}
