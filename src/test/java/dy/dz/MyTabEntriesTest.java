/*
 * Checks each row of the employer's "mine" tab. `tap` signs in as an employer with a phone,
 * switches to bottom tab 4, and clicks a row. `opened` also checks that the started intent names
 * the expected screen, then opens it. Most tests then click one control and read the class of the
 * next started activity through `nextStarted`. Screens built separately are not linked, so results
 * are passed back by hand with `receiveResult`. The wallet and contact tests follow this pattern.
 */
package dy.dz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dy.activity.SigninActivity;
import dy.job.R;
import dy.job.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each row of the employer's "mine" tab, from the start: it opens its screen, which does one step. */
public class MyTabEntriesTest extends ServerTestBase {

    /** Starts as an employer, picks the "mine" tab and taps the row; returns the intent it starts. */
    private Intent tap(int row) throws Exception {
        // Uses phone 13800000028 when no other phone is needed.
        return tap("13800000028", row);
    }

    private Intent tap(String phone, int row) throws Exception {
        DzMainActivity home = startAsEmployer(phone);
        home.findViewById(R.id.bottom_tab_4).performClick();
        // The row may not be shown right after the tab click, so the test waits before clicking
        // it.
        waitUntil(() -> home.findViewById(row).isShown());
        home.findViewById(row).performClick();
        return waitForStarted();
    }

    private Activity opened(int row, Class<?> screen) throws Exception {
        Intent intent = tap(row);
        // The class is checked before opening, so a wrong target fails here rather than inside
        // another screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private String nextStarted(Activity screen) {
        // `getNextStartedActivity` removes the intent it returns. A second call sees the next
        // intent, or null.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void ownPageOpensItsInfoForm() throws Exception {
        Activity page = opened(R.id.row_my_info, DzMyInfoActivity.class);
        page.findViewById(R.id.my_info_edit).performClick();
        assertEquals(ChangeInfoActivity.class.getName(), nextStarted(page));
    }

    @Test
    public void walletWithoutCardAsksForOneAndTheCardChoiceShowsACardAddedThere() throws Exception {
        // Built with a controller, not `open`, so the wallet can be paused and resumed after a
        // card is added.
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class, tap(R.id.row_my_wallet)).setup();
        // A filled balance shows that the wallet's reply has arrived.
        waitUntil(() -> ((TextView) wallet.get().findViewById(R.id.wallet_balance)).getText().length() > 0);
        // With no card on file, withdrawing leads to the no-card screen.
        wallet.get().findViewById(R.id.wallet_withdraw).performClick();
        Intent noCard = waitForStarted();
        assertEquals(NoCardActivity.class.getName(), noCard.getComponent().getClassName());
        open(noCard).findViewById(R.id.no_card_add).performClick();
        addCard("招商银行", "6225880000001111");
        // Pause and resume make the wallet reload and see the new card before withdraw is pressed
        // again.
        wallet.pause().resume();
        waitForReplies();
        wallet.get().findViewById(R.id.wallet_withdraw).performClick();
        Activity cash = next();
        // The cash screen labels its card as bank name, a space, then number.
        waitUntil(() -> "招商银行 6225880000001111".equals(((TextView) cash.findViewById(R.id.cash_card)).getText().toString()));
        cash.findViewById(R.id.cash_card).performClick();
        Intent choice = waitForStarted();
        ActivityController<ChooseCardActivity> choose = Robolectric.buildActivity(ChooseCardActivity.class, choice).setup();
        choose.get().findViewById(R.id.add_card).performClick();
        addCard("建设银行", "6227000000002222");
        // Resuming the card chooser reloads its list, which now holds both cards.
        choose.pause().resume();
        ListView cards = (ListView) choose.get().findViewById(R.id.card_list_view);
        waitUntil(() -> cards.getAdapter().getCount() == 2);
        // Index 1 is the card added second.
        cards.getAdapter().getView(1, null, cards).findViewById(R.id.layout_select).performClick();
        // The chooser's result code and intent are delivered to the cash screen as the answer to
        // the choice request.
        shadowOf(cash).receiveResult(choice, shadowOf(choose.get()).getResultCode(), shadowOf(choose.get()).getResultIntent());
        waitUntil(() -> "建设银行 6227000000002222".equals(((TextView) cash.findViewById(R.id.cash_card)).getText().toString()));
    }

    /** On the add-card screen the app just opened: holder, bank and number typed and saved. */
    private void addCard(String bank, String number) throws Exception {
        // `next()` gives the activity the previous click started.
        Activity add = next();
        ((EditText) add.findViewById(R.id.add_card_name)).setText("王经理");
        ((EditText) add.findViewById(R.id.add_card_bank)).setText(bank);
        ((EditText) add.findViewById(R.id.add_card_no)).setText(number);
        add.findViewById(R.id.add_card_submit).performClick();
        // The add-card screen finishing shows the card was saved.
        waitUntil(add::isFinishing);
    }

    @Test
    public void bindingOffersToBindAPhone() throws Exception {
        Activity binding = opened(R.id.row_my_binding, BindingActivity.class);
        binding.findViewById(R.id.tv_bind).performClick();
        assertEquals(NewBindingActivity.class.getName(), nextStarted(binding));
    }

    @Test
    public void verifyingFormGetsTheCompanysCheckState() throws Exception {
        Intent intent = tap(R.id.row_my_auth);
        assertEquals(AuthenticationAllActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the company's check state in `state1`, here "0".
        assertEquals("0", intent.getStringExtra("state1"));
        Activity form = open(intent);
        assertEquals("身份认证", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void signInCalendarAsksForTheMonthsSignIns() throws Exception {
        opened(R.id.row_my_signin, SigninActivity.class);
        // A recorded request shows the screen asked the backend for the sign-in list.
        waitUntil(() -> server.last("/User/getSignInList") != null);
    }

    /** The company's contacts, from the mine tab of its phone's employer; the first one added there, named so: the list. */
    private ListView contactAdded(String phone, String name) throws Exception {
        Intent intent = tap(phone, R.id.row_my_contact);
        // The contact list is opened with `from` set to "DzMyFragment".
        assertEquals("DzMyFragment", intent.getStringExtra("from"));
        Activity contacts = open(intent);
        waitUntil(() -> contacts.findViewById(R.id.button1).isShown());
        contacts.findViewById(R.id.button1).performClick();
        // Read at once rather than waited for, so the add button must start the form
        // synchronously.
        Intent add = shadowOf(contacts).getNextStartedActivity();
        Activity form = open(add);
        ((EditText) form.findViewById(R.id.et_contact_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_contact_mobile)).setText("13900000000");
        form.findViewById(R.id.save).performClick();
        waitUntil(form::isFinishing);
        // Returning the form's result makes the contact list reload, so it holds the one new
        // contact.
        shadowOf(contacts).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView list = (ListView) contacts.findViewById(R.id.contact_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        return list;
    }

    @Test
    public void contactAddedAndTheAddButtonStaysAtHand() throws Exception {
        // The list's context is the contacts activity that holds it.
        Activity contacts = (Activity) contactAdded("13800000028", "赵六").getContext();
        // The contacts screen has its own visible save control, which also opens the add form.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.save).getVisibility());
        contacts.findViewById(R.id.save).performClick();
        assertEquals(AddContactActivity.class.getName(), nextStarted(contacts));
        // another company on the same backend has its own contacts, its first one its default
        ListView theirs = contactAdded("13800000029", "钱七");
        // Row 0 is the second company's only contact. Being its first, it is marked as the
        // default.
        View row = theirs.getAdapter().getView(0, null, theirs);
        assertEquals("钱七", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("默认联系人", ((TextView) row.findViewById(R.id.default_contact_mark)).getText().toString());
    }

    @Test
    public void resumeSettingsOpenThePackages() throws Exception {
        Activity set = opened(R.id.row_my_resume_set, DzResumeSetActivity.class);
        set.findViewById(R.id.resume_set_package).performClick();
        assertEquals(SelectSetActivity.class.getName(), nextStarted(set));
    }

    @Test
    public void luckyMoneyPositionsOpenTheHistory() throws Exception {
        Activity positions = opened(R.id.row_my_lucky_money, SelectLuckyMoneyPositionActivity.class);
        // The empty view shows once the positions reply has arrived.
        waitUntil(() -> positions.findViewById(R.id.position_empty).isShown());
        positions.findViewById(R.id.position_history).performClick();
        assertEquals(DzLuckyMoneyHistoryActivity.class.getName(), nextStarted(positions));
    }

    @Test
    public void branchesListTheStoreAndOfferToBindAnother() throws Exception {
        Activity branches = opened(R.id.row_my_subbranch, MerchantSubbranchListActivity.class);
        ListView list = (ListView) branches.findViewById(R.id.subbranch_list);
        // The store list must have at least one row before the bind action is checked.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        branches.findViewById(R.id.subbranch_bind).performClick();
        assertEquals(ClaimMerchantActivity.class.getName(), nextStarted(branches));
    }

    @Test
    public void morePositionsAskedForTheIndustry() throws Exception {
        opened(R.id.row_my_more_position, DzMoreMerchantActivity.class);
        waitUntil(() -> server.last("/company/morePositions") != null);
    }

    @Test
    public void companyInfoOpensTheIntroductionEditor() throws Exception {
        Activity info = opened(R.id.row_my_merchant_info, DzMerchantInfoActivity.class);
        info.findViewById(R.id.merchant_info_introduce_layout).performClick();
        assertEquals(EditMerchantIntrduceActivity.class.getName(), nextStarted(info));
    }

    @Test
    public void storeInfoShowsTheCompanysStore() throws Exception {
        Activity store = opened(R.id.row_my_store_info, MerchantInfoActivity.class);
        waitUntil(() -> "一号店".equals(((TextView) store.findViewById(R.id.info_merchant_name)).getText().toString()));
    }

    @Test
    public void heightPickedOnTheWheel() throws Exception {
        Activity spec = opened(R.id.row_my_spec, DzSpecActivity.class);
        spec.findViewById(R.id.spec_height).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.spec_wheel_ok).performClick();
        // Confirming the wheel without turning it sets the height to "160cm".
        assertEquals("160cm", ((TextView) spec.findViewById(R.id.spec_height)).getText().toString());
    }
}
