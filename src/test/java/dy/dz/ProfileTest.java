/*
 * Robolectric tests for the employer's own info screens, run against the fake server from
 * ServerTestBase. They cover the free-text editor and its character counter, saving the company
 * description, loading and saving the personal info form, the order in which that form refuses bad
 * input, and the own page's store list. Saves are checked three ways: on the request the server
 * recorded, on the server's stored info and on the result handed back to the calling screen.
 */
package dy.dz;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;
import kankan.wheel.widget.WheelView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The employer's own info: the free-text editor, the company description and the info form. */
public class ProfileTest extends ServerTestBase {

    @Test
    public void introductionEditorCountsAndReturnsTheText() throws Exception {
        // The type extra picks the title, "项目描述", and the wording of the messages.
        Intent intent = new Intent(app, CommonIntrduceActivity.class).putExtra("type", "projectDes");
        CommonIntrduceActivity screen = Robolectric.buildActivity(CommonIntrduceActivity.class, intent).setup().get();
        assertEquals("项目描述", ((TextView) screen.findViewById(R.id.title_name_new)).getText().toString());
        TextView count = (TextView) screen.findViewById(R.id.edit_shuzi);
        // When empty, the counter asks for 20 more characters.
        assertEquals("至少再输入20个字", count.getText().toString());

        EditText content = (EditText) screen.findViewById(R.id.apply_content);
        // Text of only spaces is refused as empty, and the screen stays open.
        content.setText("   ");
        screen.findViewById(R.id.regist_button).performClick();
        assertEquals("请输入项目描述", ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFinishing());

        content.setText("负责门店排班与收银系统的上线，带领五人小组按期完成");
        // The sentence has 25 characters, counting the full-width comma, out of a maximum of 200.
        assertEquals("25/200", count.getText().toString());
        screen.findViewById(R.id.regist_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("负责门店排班与收银系统的上线，带领五人小组按期完成", shadowOf(screen).getResultIntent().getStringExtra("selfIntroduce"));
    }

    @Test
    public void companyDescriptionIsSavedAndHandedBack() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        SharedPreferenceUtil.putInfoString(app, "dz_uid", "u1");
        // The current description arrives as an extra and prefills the editor.
        Intent intent = new Intent(app, DzChangeSelfActivity.class).putExtra("selfIntroduce", "老店");
        DzChangeSelfActivity screen = Robolectric.buildActivity(DzChangeSelfActivity.class, intent).setup().get();
        EditText edit = (EditText) screen.findViewById(R.id.change_self_edit);
        assertEquals("老店", edit.getText().toString());
        edit.setText(" 二十年老店，包吃住 ");
        screen.findViewById(R.id.change_self_save).performClick();
        waitUntil(screen::isFinishing);
        // The request carries dz_uid u1, while the fake server files the description under uid t1.
        // Both the stored text and the returned text are trimmed.
        assertEquals("u1", server.last("/FastRecruit/setCompanyDescription").get("uid"));
        assertEquals("二十年老店，包吃住", server.bind.infos.get("t1").get("description"));
        assertEquals("二十年老店，包吃住", shadowOf(screen).getResultIntent().getStringExtra("selfIntroduce"));
    }

    @Test
    public void ownPageShowsTheNameGivenAtSignUp() throws Exception {
        DzMainActivity home = startAsEmployer("13900000032");
        home.findViewById(R.id.bottom_tab_4).performClick();
        // Tab 4 shows the own-info row only once it is laid out, hence the wait.
        waitUntil(() -> home.findViewById(R.id.row_my_info).isShown());
        home.findViewById(R.id.row_my_info).performClick();
        Activity page = next();
        waitUntil(() -> "王经理".equals(((TextView) page.findViewById(R.id.my_info_name)).getText().toString()));
    }

    @Test
    public void ownInfoIsLoadedEditedAndSaved() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "uid", "t1");
        Map<String, String> info = new LinkedHashMap<String, String>();
        // The stored info has position_id 7 but no position title; the form has to resolve the
        // title from the seeded industry.
        json("true_name", "王经理", "gender", "男", "birthday", "1990-05-01", "position_id", "7", "description", "老店")
                .forEach((k, v) -> info.put(k, (String) v));
        server.bind.infos.put("t1", info);
        server.posting.industries.add(json("industry_id", "1", "title", "餐饮", "positions", Arrays.asList(json("position_id", "7", "title", "店长"))));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ChangeInfoActivity screen = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        EditText name = (EditText) screen.findViewById(R.id.change_info_name);
        waitUntil(() -> "王经理".equals(name.getText().toString()));
        // Position 7 is shown by its title "店长", taken from the industry list.
        assertEquals("店长", ((TextView) screen.findViewById(R.id.change_info_position)).getText().toString());
        screen.findViewById(R.id.change_info_description_row).performClick();
        Intent self = waitForStarted();
        assertEquals(DzChangeSelfActivity.class.getName(), self.getComponent().getClassName());
        // The description row hands the current description on to DzChangeSelfActivity.
        assertEquals("老店", self.getStringExtra("selfIntroduce"));

        screen.findViewById(R.id.change_info_gender).performClick();
        // The second choice in the gender dialog is "女".
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_second).performClick();
        assertEquals("女", ((TextView) screen.findViewById(R.id.change_info_gender)).getText().toString());
        TextView birthday = (TextView) screen.findViewById(R.id.change_info_birthday);
        birthday.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(9);
        // Day item 9 is the 10th day, so items count from day 1.
        assertEquals("1990-05-10", ((TextView) picker.findViewById(R.id.tv_birth_day_text)).getText().toString());
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("1990-05-10", birthday.getText().toString());

        name.setText("王店长");
        screen.findViewById(R.id.change_info_submit).performClick();
        waitUntil(screen::isFinishing);
        Map<String, String> sent = server.last("/FastRecruit/setPersonalInfo");
        assertEquals("女", sent.get("gender"));
        assertEquals("7", sent.get("position_id"));
        // The age sent with the save is also stored locally as user_age.
        assertEquals(sent.get("age"), SharedPreferenceUtil.getInfoString(app, "user_age"));
        assertEquals("王店长", server.bind.infos.get("t1").get("true_name"));
        assertEquals("1990-05-10", server.bind.infos.get("t1").get("birthday"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The personal info form checks its fields in this order: name missing, name of only special
     * symbols, birthday, then position. Gender is set directly so that only the missing position
     * is left.
     */
    @Test
    public void infoFormRefusesMissingOrWrongFields() throws Exception {
        ChangeInfoActivity screen = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        waitUntil(() -> server.last("/FastRecruit/getPersonalInfo") != null);
        EditText name = (EditText) screen.findViewById(R.id.change_info_name);
        View submit = screen.findViewById(R.id.change_info_submit);
        submit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("！！？");
        submit.performClick();
        assertEquals("名字不能全部为特殊符号", ShadowToast.getTextOfLatestToast());
        name.setText("王经理");
        submit.performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.change_info_birthday)).setText("1990-05-01");
        ((TextView) screen.findViewById(R.id.change_info_gender)).setText("男");
        submit.performClick();
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        // No refused submit reaches the server.
        assertEquals(null, server.last("/FastRecruit/setPersonalInfo"));
    }

    @Test
    public void ownPageShowsTheSavedStoreUntilItIsHiddenAndOpensTheInfoForm() throws Exception {
        startAsEmployer("13900000031");
        DzMyInfoActivity screen = (DzMyInfoActivity) open(new Intent(app, DzMyInfoActivity.class));
        // The header counts the stores in full-width brackets, here one store from sign-up.
        waitUntil(() -> "我的企业（1）".equals(((TextView) screen.findViewById(R.id.my_info_merchant_header)).getText().toString()));
        ListView stores = (ListView) screen.findViewById(R.id.my_info_merchant_list);
        View store = stores.getAdapter().getView(0, null, stores);
        assertEquals("人民路1号", ((TextView) store.findViewById(R.id.subtitle)).getText().toString());
        store.performClick();
        EditMerchantActivity edit = (EditMerchantActivity) next();
        // Hiding the store from its edit screen closes that screen. A freshly opened own page then
        // drops the count from the header and hides the list.
        edit.findViewById(R.id.edit_merchant_hide).performClick();
        waitUntil(edit::isFinishing);
        DzMyInfoActivity again = (DzMyInfoActivity) open(new Intent(app, DzMyInfoActivity.class));
        waitUntil(() -> "我的企业".equals(((TextView) again.findViewById(R.id.my_info_merchant_header)).getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.my_info_merchant_list).getVisibility());

        // The first own-page instance is still used here, and its edit button opens the info form.
        screen.findViewById(R.id.my_info_edit).performClick();
        assertEquals(ChangeInfoActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }
}
