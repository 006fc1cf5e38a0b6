/*
 * Exercises the chat and call screens against EMClient's chat, contact and call managers and the
 * backend's message and employer data. Screens are opened through start, which records each
 * controller in opened. closeScreens waits for pending replies, pauses, stops and destroys each
 * recorded screen, and deletes the conversations with dy31 to dy34, so one test's messages do not
 * reach the next. open seeds the partner's resume on the server and waits for the chat screen's
 * user-info request before a test acts; lastRow and rowOf read message rows back through the list
 * adapter. Tests cover sending and receiving text, the blacklist, swapping contact details, a
 * contact who removes you, call states and the distance between the two parties.
 */
package dy.huanxin.ui;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import dy.dz.DzMainActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends ServerTestBase {

    /**
     * Controllers in the order their screens were opened; closeScreens tears down each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Runs before the base class's: the replies on their way reach the screens before they close. */
    @After
    public void closeScreens() throws Exception {
        waitForReplies();
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        for (String user : new String[]{"dy31", "dy32", "dy33", "dy34"}) {
            EMClient.getInstance().chatManager().deleteConversation(user, true);
        }
    }

    /**
     * Builds and sets up the screen and keeps its controller, so the screen is destroyed after the
     * test even when the test fails.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Fills the newest dialog's phone field and confirms; the same field takes a WeChat id or a
     * phone number.
     */
    private static void fill(String number) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone_number)).setText(number);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ChatActivity open(String user) throws Exception {
        // The resume is stored under the id without its two-letter prefix, so "dy31" is looked up
        // as "31".
        server.message.resumes.put(user.substring(2), json("full_name", "张三", "profile", "服务员", "resume_id", "r1"));
        ChatActivity chat = start(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("userId", user).putExtra("nickName", "张三").putExtra("extra_say_hello", "您好"));
        // The chat asks the backend for the partner's info as it opens; waiting for that request
        // and its reply keeps later assertions from racing it.
        waitUntil(() -> server.last("/User/getChatUserInfo") != null);
        waitForReplies();
        return chat;
    }

    @Test
    public void theDistanceIsFromWhereTheEmployerIsToWhereTheSeekersHomeWas() throws Exception {
        // Holds only the prefix until the seeker account exists and its user id is appended, so
        // the finally block deletes the conversation "dy" if signing in fails first.
        String seeker = "dy";
        server.seeker.ads.add(json("ad_image", "", "link_type", "url", "title", "店长急聘", "link_url", "http://x.example/ad"));
        try {
            // Each account reports this location to the backend while signed in.
            System.setProperty("baidu.location", "31.24,121.47");
            startAsSeeker("13900000062").findViewById(R.id.bottom_tab_2).performClick(); // the find-job tab reports where the seeker is
            // Waits until the backend holds a location for the current uid, sent by the seeker's
            // find-job tab.
            waitUntil(() -> server.employer.pushInfo.containsKey(SharedPreferenceUtil.getInfoString(app, "uid")));
            seeker += server.login.accounts.get("13900000062").userId;
            // The employer stands 0.01 degree of latitude south of the seeker, about 1.11 km,
            // which shows as 1.1km.
            System.setProperty("baidu.location", "31.23,121.47");
            startAsEmployer("13900000061");
            waitUntil(() -> server.employer.pushInfo.containsKey(SharedPreferenceUtil.getInfoString(app, "uid")));
            // No extra_say_hello here, so opening this chat sends no greeting.
            ChatActivity chat = start(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("userId", seeker).putExtra("nickName", "张三"));
            waitUntil(() -> "1.1km".equals(((TextView) chat.findViewById(R.id.tv_dist)).getText().toString()));
        } finally {
            // Cleared so that later tests run without a fixed location.
            System.clearProperty("baidu.location");
            EMClient.getInstance().chatManager().deleteConversation(seeker, true);
        }
    }

    /**
     * Builds the view of the newest message row, the one just sent or delivered.
     */
    private View lastRow(ChatActivity chat) {
        ListView list = (ListView) chat.findViewById(R.id.message_list);
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Finds a message's row by identity with !=, so the message must be the same EMMessage object
     * the adapter holds; the index climbs until it matches.
     */
    private View rowOf(ChatActivity chat, EMMessage message) {
        ListView list = (ListView) chat.findViewById(R.id.message_list);
        int i = 0;
        while (list.getAdapter().getItem(i) != message) {
            i++;
        }
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * The cast holds only for text messages.
     */
    private static String text(EMMessage m) {
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }

    @Test
    public void textIsSentAndIncomingMessagesShown() throws Exception {
        ChatActivity chat = open("dy31");
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("dy31");
        // The greeting passed as extra_say_hello is sent on opening and becomes the last message.
        assertEquals("您好", text(conversation.getLastMessage()));
        assertEquals("张三", ((TextView) chat.findViewById(R.id.tv_user_name)).getText().toString());

        chat.findViewById(R.id.btn_send).performClick();
        // An empty box is refused with a toast.
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天来面试吧");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("明天来面试吧", text(conversation.getLastMessage()));

        EMClient.getInstance().chatManager().deliverIncomingText("dy31", "好的");
        // The incoming text shows at once in the last row.
        assertEquals("好的", ((TextView) lastRow(chat).findViewById(R.id.tv_chatcontent)).getText().toString());

        chat.findViewById(R.id.btn_blacklist).performClick();
        waitUntil(() -> "取消拉黑".equals(((TextView) chat.findViewById(R.id.btn_blacklist)).getText().toString()));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        // Once the partner is blacklisted, sending is refused with a toast, and the conversation
        // still ends with the incoming 好的.
        assertEquals("你已将对方拉黑", ShadowToast.getTextOfLatestToast());
        assertEquals("好的", text(conversation.getLastMessage()));
    }

    @Test
    public void contactSwapCardsAgreeDeclineAndCheckTheNumber() throws Exception {
        ChatActivity chat = open("dy32");
        // The type attribute exchange_contact gives the row its agree and decline buttons.
        EMMessage ask = EMClient.getInstance().chatManager().deliverIncomingText("dy32", "想和你交换微信", "type", "exchange_contact");
        lastRow(chat).findViewById(R.id.btn_exchange_agree).performClick();
        fill("wx_zhang");
        // Agreeing asks for the WeChat id; the backend records answer "1" and the contact as
        // type:value, and the id goes out as a chat message.
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("weixin", server.last("/FastRecruit/exchangeContact").get("contact_type"));
        assertEquals("1", server.message.exchangeAnswers.get(ask.getMsgId()));
        assertEquals("weixin:wx_zhang", server.message.exchanges.get(ask.getMsgId()));
        assertEquals("我的微信：wx_zhang", text(EMClient.getInstance().chatManager().getConversation("dy32").getLastMessage()));
        // The original request's row, found by identity, now reads as agreed.
        assertEquals("已同意交换", ((TextView) rowOf(chat, ask).findViewById(R.id.tv_exchange_state)).getText().toString());

        EMMessage ask2 = EMClient.getInstance().chatManager().deliverIncomingText("dy32", "交换手机号吗", "type", "exchange_contact");
        lastRow(chat).findViewById(R.id.btn_exchange_agree).performClick();
        fill("12345");
        // "12345" is too short for a phone number, so the input is refused.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        lastRow(chat).findViewById(R.id.btn_exchange_decline).performClick();
        // Declining records answer "2" for the second request.
        waitUntil(() -> "2".equals(server.message.exchangeAnswers.get(ask2.getMsgId())));
    }

    @Test
    public void aContactWhoRemovedYouHasTheirChatClosed() throws Exception {
        // The home screen is started first, and the chat is opened over it.
        start(DzMainActivity.class, new Intent(app, DzMainActivity.class));
        ChatActivity chat = open("dy34");
        waitForReplies();
        EMClient.getInstance().contactManager().deliverContactDeleted("dy35");
        // A removal event for another contact leaves this chat open.
        assertFalse(chat.isFinishing());
        EMClient.getInstance().contactManager().deliverContactDeleted("dy34");
        // Removal by the chat's own partner finishes the chat, and a toast names that partner.
        assertTrue(chat.isFinishing());
        assertEquals("dy34已把你从他好友列表里移除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsShowEachStateAndEnd() throws Exception {
        VoiceCallActivity voice = start(VoiceCallActivity.class, new Intent(app, VoiceCallActivity.class)
                .putExtra("username", "dy33").putExtra("nickName", "张三"));
        TextView state = (TextView) voice.findViewById(R.id.tv_call_state);
        voice.findViewById(R.id.btn_start).performClick();
        // Starting the call first shows the waiting state.
        waitUntil(() -> "等待对方接听...".equals(state.getText().toString()));
        voice.findViewById(R.id.btn_hangup).performClick();
        waitUntil(() -> "已取消".equals(state.getText().toString()));
        // The screen finishes only after the clock is moved on 300 ms.
        idleFor(300);
        assertTrue(voice.isFinishing());

        VideoCallActivityBackUp video = start(VideoCallActivityBackUp.class, new Intent(app, VideoCallActivityBackUp.class)
                .putExtra("username", "dy33").putExtra("isComingCall", true));
        TextView videoState = (TextView) video.findViewById(R.id.tv_call_state);
        video.findViewById(R.id.btn_answer_call).performClick();
        waitUntil(() -> "通话中".equals(videoState.getText().toString()));
        assertEquals("直连通话", ((TextView) video.findViewById(R.id.tv_is_p2p)).getText().toString());
        video.findViewById(R.id.btn_hangup_call).performClick();
        // idle runs what is already due before the clock is moved.
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(300);
        assertTrue(video.isFinishing());
        List<EMMessage> record = EMClient.getInstance().chatManager().getConversation("dy33").getAllMessages();
        // The call leaves a record in the partner's conversation, marked with is_video_call.
        assertTrue(record.get(record.size() - 1).getBooleanAttribute("is_video_call", false));
    }
}
