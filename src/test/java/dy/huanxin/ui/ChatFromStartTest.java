/*
 * Runs the chat from a freshly started app, signed in as an employer or a job seeker through the
 * base class's start helpers, with incoming texts and calls injected through EMClient's chat and
 * call managers. Tests open the conversation list on the role's tab and follow a click to the chat
 * or call screen. They check unread counts, the sender id of replies, partner names, the
 * per-account blacklist and the message a call leaves behind. Conversations stay in EMClient
 * between tests, so forgetChats deletes all of them after each test; without that, counts such as
 * the two unread chats would carry into the next test. The last test follows a push message to the
 * splash screen's receiver and the broadcast it passes on.
 */
package dy.huanxin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;

import dy.activity.SplashActivity;
import dy.dz.DzMainActivity;
import dy.job.MainActivity;
import dy.job.R;
import dy.job.ServerTestBase;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The chat from the start: unread counts, the job seeker's chats, names, calls and pushes. */
public class ChatFromStartTest extends ServerTestBase {

    @After
    public void forgetChats() {
        for (String user : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            // The second argument also drops the conversation's messages, so the next test starts
            // with no history for that partner.
            EMClient.getInstance().chatManager().deleteConversation(user, true);
        }
    }

    /**
     * Moves the main looper's clock on by ms and runs what falls due in that time, such as a call
     * screen finishing after hangup.
     */
    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Switches to the given bottom tab and returns its conversation list once it holds exactly
     * count rows.
     */
    private ListView chats(Activity home, int tab, int count) throws Exception {
        home.findViewById(tab).performClick();
        waitUntil(() -> ((ListView) home.findViewById(R.id.conversation_list)).getAdapter().getCount() == count);
        return (ListView) home.findViewById(R.id.conversation_list);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void openingAChatMarksItRead() throws Exception {
        DzMainActivity home = startAsEmployer("13800300001");
        EMClient.getInstance().chatManager().deliverIncomingText("dy301", "你好");
        EMClient.getInstance().chatManager().deliverIncomingText("dy302", "在吗");
        TextView unread = (TextView) home.findViewById(R.id.unread_msg_number);
        // The home badge shows 2, one for each of the two incoming texts.
        waitUntil(() -> "2".equals(unread.getText().toString()));
        // performItemClick on row 0, with a null view and id 0, opens that conversation.
        chats(home, R.id.bottom_tab_3, 2).performItemClick(null, 0, 0);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, waitForStarted()).setup();
        waitForReplies();
        // signed in to chat on picking 商家: a reply goes out from the id others write to
        assertEquals("dz" + server.login.accounts.get("13800300001").companyId, send(chat.get(), "dy301"));
        chat.get().findViewById(R.id.iv_back).performClick();
        assertTrue(chat.get().isFinishing());
        // The chat goes through pause, stop and destroy before the badge is checked; the opened
        // conversation no longer counts as unread, which leaves 1.
        chat.pause().stop().destroy();
        waitUntil(() -> "1".equals(unread.getText().toString()));
    }

    @Test
    public void theSeekersChatsAreOnTheMineTab() throws Exception {
        MainActivity home = startAsSeeker("13900300002");
        EMClient.getInstance().chatManager().deliverIncomingText("dz302", "明天来面试吧");
        // For a job seeker the list is on the fourth tab, and text2 of a row shows the last
        // message.
        ListView chats = chats(home, R.id.bottom_tab_4, 1);
        assertEquals("明天来面试吧", text(chats.getAdapter().getView(0, null, chats).findViewById(android.R.id.text2)));
        chats.performItemClick(null, 0, 0);
        Intent chat = waitForStarted();
        assertEquals("dz302", chat.getStringExtra("userId"));
        // The seeker replies as "dy" plus the user id, the counterpart of the employer's "dz"
        // prefix.
        assertEquals("dy" + server.login.accounts.get("13900300002").userId, send(open(chat), "dz302"));
    }

    /** Sends a text from the chat screen; the sender of the message that went out to the partner. */
    private static String send(Activity chat, String partner) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("好的");
        chat.findViewById(R.id.btn_send).performClick();
        // The newest message in the partner's conversation is the one just sent, so its sender is
        // the signed-in chat identity.
        return EMClient.getInstance().chatManager().getConversation(partner).getLastMessage().getFrom();
    }

    @Test
    public void chatsShowThePartnersNameAndTheBlacklistIsTheAccountsOwn() throws Exception {
        String seeker = returningSeeker("13900300003").userId; // a job seeker whose first resume ("张三") is saved
        DzMainActivity home = startAsEmployer("13800300003");
        // The seeker writes as "dy" plus their user id, which the conversation row resolves to the
        // saved resume's name.
        EMClient.getInstance().chatManager().deliverIncomingText("dy" + seeker, "老板好");
        ListView chats = chats(home, R.id.bottom_tab_3, 1);
        waitUntil(() -> "张三".equals(text(chats.getAdapter().getView(0, null, chats).findViewById(android.R.id.text1))));
        chats.performItemClick(null, 0, 0);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, waitForStarted()).setup();
        assertEquals("张三", text(chat.get().findViewById(R.id.tv_title)));
        // blacklisted by this company, and not by another one on the same backend
        chat.get().findViewById(R.id.btn_blacklist).performClick();
        waitUntil(() -> "取消拉黑".equals(text(chat.get().findViewById(R.id.btn_blacklist))));
        chat.pause().stop().destroy();
        chats(startAsEmployer("13800300013"), R.id.bottom_tab_3, 1).performItemClick(null, 0, 0);
        Activity other = next();
        // next() supplies the chat the click started, and waitForReplies lets its blacklist lookup
        // return before the label is read.
        waitForReplies();
        assertEquals("拉黑", text(other.findViewById(R.id.btn_blacklist)));
    }

    @Test
    public void aVoiceCallLeavesARowInTheChat() throws Exception {
        DzMainActivity home = startAsEmployer("13800300004");
        EMClient.getInstance().callManager().deliverIncomingCall(app, "dy304", "voice");
        // The incoming voice call opens the call screen, which next() supplies.
        Activity call = next();
        call.findViewById(R.id.btn_answer).performClick();
        call.findViewById(R.id.btn_hangup).performClick();
        // After hangup the screen finishes only once the looper's clock is moved on 300 ms.
        idleFor(300);
        assertTrue(call.isFinishing());
        chats(home, R.id.bottom_tab_3, 1).performItemClick(null, 0, 0);
        ListView messages = (ListView) next().findViewById(R.id.message_list);
        // The call's record is the newest message, in the last row of the chat list, and here its
        // duration reads 00:00.
        View row = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
        assertEquals("[语音通话] 通话时长 00:00", text(row.findViewById(R.id.tv_chatcontent)));
    }

    @Test
    public void anIncomingCallIsRefusedOrAnswered() throws Exception {
        startAsSeeker("13900300005");
        EMClient.getInstance().callManager().deliverIncomingCall(app, "dz305", "voice");
        Intent ring = waitForStarted();
        // The ringing screen is started with isComingCall true, marking the call as incoming.
        assertTrue(ring.getBooleanExtra("isComingCall", false));
        Activity refused = open(ring);
        assertEquals("邀请你进行语音通话", text(refused.findViewById(R.id.tv_call_state)));
        refused.findViewById(R.id.btn_hangup).performClick();
        // Hanging up before answering refuses the call, and the state reads 已拒绝.
        waitUntil(() -> "已拒绝".equals(text(refused.findViewById(R.id.tv_call_state))));

        EMClient.getInstance().callManager().deliverIncomingCall(app, "dz305", "voice");
        Activity answered = next();
        answered.findViewById(R.id.btn_answer).performClick();
        // A second call from the same partner is answered, and the answer layout becomes visible.
        waitUntil(() -> answered.findViewById(R.id.layout_answer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPushedMessageReachesTheSplashReceiver() throws Exception {
        startAsSeeker("13900300006");
        String message = "{\"title\":\"新职位\",\"description\":\"附近有新职位\",\"url\":\"https://h5.example/j\"}";
        // Both the custom message and its extras are JSON strings, expected to reach the broadcast
        // below unchanged.
        JPushInterface.deliverCustomMessage(app, message, "{\"job_id\":\"7\"}");
        // Under Robolectric the receiver's context is the application, whose startActivity throws (README).
        try {
            // Running the main looper delivers the push; reaching fail() would mean nothing threw.
            shadowOf(Looper.getMainLooper()).idle();
            fail();
        } catch (AndroidRuntimeException e) {
            // The exception has to come from SplashActivity's MessageReceiver and not from
            // elsewhere in the app.
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(SplashActivity.MessageReceiver.class.getName())));
        }
        // The receiver's broadcast is the newest one, with MESSAGE_RECEIVED_ACTION and the message
        // and extras copied as given.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent handedOn = sent.get(sent.size() - 1);
        assertEquals(SplashActivity.MESSAGE_RECEIVED_ACTION, handedOn.getAction());
        assertEquals(message, handedOn.getStringExtra(SplashActivity.KEY_MESSAGE));
        assertEquals("{\"job_id\":\"7\"}", handedOn.getStringExtra(SplashActivity.KEY_EXTRAS));
    }
}
