/*
 * Drives the employer's message screens under Robolectric against the test backend `server`. Each
 * test seeds `server.message` with messages, contacts, resumes or message users, builds one
 * activity, and waits with `waitUntil` for its list to fill from the backend's replies. It then
 * taps or long-presses rows and checks three things: the intent started next, the latest toast,
 * and the parameters of the backend's last request for a path. Long presses open a confirmation
 * dialog, and `confirmDialog` answers it before any deletion is checked.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import dy.bean.MessageListItem;
import dy.huanxin.ui.ChatActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends ServerTestBase {

    /** The row as the list makes it, in a parent of its own (a long press asks it for a menu). */
    private View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row on every call, so each `row(...)`
        // call returns a new view that is not the one shown on screen.
        View row = list.getAdapter().getView(position, null, list);
        new FrameLayout(app).addView(row);
        return row;
    }

    /**
     * The dialog must already be showing. With no dialog, `getLatestDialog` returns null and the
     * test fails here.
     */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void recruitingMessagesLoadAllOpenAndDelete() throws Exception {
        // Twenty-one recruiting messages of type "1", with ext values e0 through e20, so the last
        // row is index 20.
        for (int i = 0; i < 21; i++) {
            server.message.addMessage("1", "快报" + i, "有人投递了简历", "sys_zpkb_msg01", "e" + i);
        }
        DzMessageActivity screen = Robolectric.buildActivity(DzMessageActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.message_list);
        waitUntil(() -> list.getAdapter().getCount() == 21);
        // Only the last row (index 20) is checked for its footer switcher.
        assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.dz_msg_list_footer_switcher).getVisibility());
        // Waits until the last item carries its id, so the asserted request has already been made.
        waitUntil(() -> ((MessageListItem) list.getAdapter().getItem(20)).id != null);
        // The list request must ask for every message, with `all` set to "1".
        assertEquals("1", server.last("/company/getCompanyMessageList").get("all"));

        // Row 0 holds the message added first, so the screen it opens gets ext "e0".
        row(list, 0).findViewById(R.id.dz_msg_item_content_layout).performClick();
        Intent people = waitForStarted();
        assertEquals(DzMessageListActivity.class.getName(), people.getComponent().getClassName());
        assertEquals("e0", people.getStringExtra("ext"));
        // Long press, then confirm. After the success toast, one of the 21 rows is gone, leaving
        // 20.
        row(list, 0).findViewById(R.id.dz_msg_item_content_layout).performLongClick();
        confirmDialog();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void conversationTabListsChatsAndOpensTheMessageBoxes() throws Exception {
        // The stored login flag lets the main screen open the conversation tab without signing in.
        SharedPreferenceUtil.putInfoBoolean(app, "is_login", true);
        DzMainActivity home = Robolectric.buildActivity(DzMainActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_3).performClick();
        waitUntil(() -> home.findViewById(R.id.conversation_list) != null);
        // An incoming text from "dy41" creates a conversation, which is expected as the list's
        // last item.
        EMClient.getInstance().chatManager().deliverIncomingText("dy41", "老板好");
        ListView chats = (ListView) home.findViewById(R.id.conversation_list);
        waitUntil(() -> chats.getAdapter().getCount() > 0);
        int last = chats.getAdapter().getCount() - 1;
        assertEquals("dy41", ((EMConversation) chats.getAdapter().getItem(last)).conversationId());
        // No view is passed; position and id are both the last index.
        chats.performItemClick(null, last, last);
        assertEquals("dy41", waitForStarted().getStringExtra("userId"));
        home.findViewById(R.id.rl_system_message).performClick();
        assertEquals(DzSystemMessageActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // `EMClient.getInstance()` is shared, so the conversation is removed before the next test
        // starts.
        EMClient.getInstance().chatManager().deleteConversation("dy41", true);
    }

    @Test
    public void contactsAreListedAddedAndDeleted() throws Exception {
        // c1 has an empty mobile but a telephone, and `is_link` set to 1. c2 has only a mobile and
        // `is_link` set to 0.
        server.message.contacts.add(json("contact_id", "c1", "title", "王经理", "position", "店长", "mobile", "", "telephone", "0571-1", "is_link", 1));
        server.message.contacts.add(json("contact_id", "c2", "title", "李四", "position", "", "mobile", "13800000000", "telephone", "", "is_link", 0));
        ContactListActivity screen = Robolectric.buildActivity(ContactListActivity.class,
                new Intent(app, ContactListActivity.class).putExtra("from", "DzMyFragment")).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.contact_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // With c1's mobile empty, the mobile field shows its telephone, "0571-1".
        assertEquals("0571-1", ((TextView) row(list, 0).findViewById(R.id.contact_mobile)).getText().toString());
        // `is_link` 1 marks c1 as the default contact.
        assertEquals("默认联系人", ((TextView) row(list, 0).findViewById(R.id.default_contact_mark)).getText().toString());

        // Deleting the default contact is refused at once, so the toast is read without waiting.
        row(list, 0).performLongClick();
        confirmDialog();
        assertEquals("默认联系人不能删除", ShadowToast.getTextOfLatestToast());
        // c2 is not the default, so the backend deletes it and the list shrinks from 2 to 1.
        row(list, 1).performLongClick();
        confirmDialog();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("c2", server.last("/company/delContact").get("contact_id"));

        screen.findViewById(R.id.button1).performClick();
        Intent add = waitForStarted();
        assertEquals(AddContactActivity.class.getName(), add.getComponent().getClassName());
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, add).setup().get();
        // Saving with no name is refused before any phone check.
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_contact_mobile)).setText("1380000");
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact_mobile)).setText("13900000000");
        form.findViewById(R.id.save).performClick();
        // The form finishes only after a successful save.
        waitUntil(form::isFinishing);
        // Result code 21 is what the contact list receives.
        assertEquals(21, shadowOf(form).getResultCode());
        // After c2's deletion only c1 remains at index 0, so the new contact is stored at index 1.
        assertEquals("赵六", server.message.contacts.get(1).get("title"));
    }

    @Test
    public void systemMessagesOpenTheirChatAndAreDeleted() throws Exception {
        // The employer flag and company id "c1" decide the sender id sent to the check, "dz" +
        // "c1" = "dzc1".
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", true);
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
        server.message.resumes.put("7", json("full_name", "张三", "profile", "三年经验", "resume_id", "r7"));
        // A type "2" message from user 7, whose resume was seeded just above.
        server.message.addMessage("2", "张三", "想来面试", "xms", "").put("from_user_id", "7");
        DzSystemMessageActivity screen = Robolectric.buildActivity(DzSystemMessageActivity.class).setup().get();
        waitUntil(() -> screen.listview.getAdapter().getCount() == 1);
        View item = row(screen.listview, 0);
        // The flag image is visible on this row.
        assertEquals(View.VISIBLE, item.findViewById(R.id.flag_image).getVisibility());
        assertEquals("想来面试", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());

        item.findViewById(R.id.ll_rl).performClick();
        Intent chat = waitForStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user id is "dy" + the message's `from_user_id`, giving "dy7".
        assertEquals("dy7", chat.getStringExtra("userId"));
        // The greeting is built from the full name in user 7's resume.
        assertEquals("您好，张三", chat.getStringExtra("extra_say_hello"));
        assertEquals("dzc1", server.last("/FastRecruit/checkEasemobMsg").get("from_user_id"));

        item.findViewById(R.id.ll_rl).performLongClick();
        confirmDialog();
        // Once the only message is deleted, the screen shows its empty message and the backend
        // holds no messages.
        waitUntil(() -> screen.error_msg.getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.message.messages.size());
    }

    @Test
    public void privateMessagesFromUnknownUsersShowTheCheckError() throws Exception {
        // Only the type "3" message belongs on this screen. The type "2" one must be left out, so
        // the list count is 1.
        server.message.addMessage("3", "游客", "你好", "xms", "").put("from_user_id", "99");
        server.message.addMessage("2", "系统", "不在这里", "xms", "");
        DzSystemMessageListActivity screen = Robolectric.buildActivity(DzSystemMessageListActivity.class).setup().get();
        waitUntil(() -> screen.listview.getAdapter().getCount() == 1);
        row(screen.listview, 0).findViewById(R.id.ll_rl).performClick();
        // User 99 has no resume, so the check reports that the user does not exist and no chat
        // opens.
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("dy99", server.last("/FastRecruit/checkEasemobMsg").get("to_user_id"));
    }

    @Test
    public void peopleOfAMessageShowTheirResumeAndChat() throws Exception {
        // Storing "1" as the user id makes the second message user, with `user_id` "1", the
        // current user.
        SharedPreferenceUtil.putInfoString(app, "userId", "1");
        server.message.resumes.put("7", json("full_name", "张三", "profile", "三年经验", "resume_id", "r7"));
        server.message.messageUsers.put("e1", new ArrayList<>(Arrays.asList(json("user_id", "7", "true_name", "张三", "title", "服务员", "logo", ""),
                json("user_id", "1", "true_name", "我", "title", "", "logo", ""))));
        DzSystemMessagerListActivity screen = Robolectric.buildActivity(DzSystemMessagerListActivity.class,
                new Intent(app, DzSystemMessagerListActivity.class).putExtra("ext", "e1")).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.message_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Tapping user 7 loads that user's resume into the preview panel.
        row(list, 0).performClick();
        waitUntil(() -> screen.findViewById(R.id.rl_resume_preview).getVisibility() == View.VISIBLE);
        assertEquals("三年经验", ((TextView) screen.findViewById(R.id.tv_preview_profile)).getText().toString());
        screen.findViewById(R.id.btn_preview_talk).performClick();
        assertEquals("dy7", waitForStarted().getStringExtra("userId"));

        // Closing the preview sets it to GONE, not just invisible.
        screen.findViewById(R.id.iv_preview_close).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.rl_resume_preview).getVisibility());
        // Row 1 is the current user. Asking to talk to oneself gives a toast instead of starting a
        // chat.
        row(list, 1).performClick();
        screen.findViewById(R.id.btn_preview_talk).performClick();
        assertEquals("点击自己头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recruitingMessagePeopleAreChattedWith() throws Exception {
        server.message.resumes.put("8", json("full_name", "李四", "profile", "厨师", "resume_id", "r8"));
        server.message.messageUsers.put("e2", new ArrayList<>(Arrays.asList(json("user_id", "8", "true_name", "李四", "title", "厨师", "logo", ""))));
        DzMessageListActivity screen = Robolectric.buildActivity(DzMessageListActivity.class,
                new Intent(app, DzMessageListActivity.class).putExtra("ext", "e2")).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.message_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        row(list, 0).performClick();
        waitUntil(() -> "李四".equals(((TextView) screen.findViewById(R.id.tv_preview_name)).getText().toString()));
        // The preview is fetched for the tapped row's `user_id` "8".
        assertEquals("8", server.last("/User/getResumePreviewInfoV3").get("user_id"));
        screen.findViewById(R.id.btn_preview_talk).performClick();
        Intent chat = waitForStarted();
        // Name and greeting both come from the resume's `full_name`.
        assertEquals("李四", chat.getStringExtra("nickName"));
        assertEquals("您好，李四", chat.getStringExtra("extra_say_hello"));
    }
}
