/*
 * Drives the company wallet and lucky-money screens under Robolectric against the in-process
 * backend held in server, checking what each screen shows and which screen, toast or request
 * follows each click. Each test first seeds server.money (balances, cards, goods, sent records) or
 * server.employer.jobs for company c1. It then builds an activity, waits for its asynchronous
 * load, clicks views and checks toasts, started intents and result intents. signIn runs before
 * every test, so the screens run as company c1, whose wallet data the tests keep under the key
 * "company:c1". A screen reached by a started intent is rebuilt from that intent, which chains a
 * flow one screen at a time.
 */
package dy.dz;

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
import android.widget.TextView;

import dy.activity.PayDetailActivity;
import dy.job.R;
import dy.job.ServerTestBase;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends ServerTestBase {

    @Before
    public void signIn() {
        // Marks the signed-in user as a company account; with companyid c1 set next, the screens'
        // requests match the "company:c1" entries the tests seed.
        SharedPreferenceUtil.putInfoBoolean(app, "is_dz", true);
        SharedPreferenceUtil.putInfoString(app, "companyid", "c1");
    }

    /**
     * Appends a savings card to company c1's list, creating the list on first use; the card number
     * is "6222" followed by the id, so id "1" gives "62221", which the cash screen shows after the
     * bank name as "招商银行 62221".
     */
    private void addCard(String id, String bank) {
        server.money.cards.computeIfAbsent("company:c1", k -> new ArrayList<Map<String, Object>>())
                .add(json("card_id", id, "bank_name", bank, "bank_card", "6222" + id, "card_type", "储蓄卡"));
    }

    /**
     * Reads a TextView's text under any root view, including a list row built by an adapter; the
     * cast fails if id names another kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup from the activity's decor view, so the whole window is searched.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawsToACardOrAsksForOne() throws Exception {
        // The balance is seeded before the wallet is built, so its first load reads 88.5.
        server.money.balances.put("company:c1", 88.5);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitUntil(() -> text(wallet, R.id.wallet_balance).equals("88.5"));
        wallet.findViewById(R.id.wallet_withdraw).performClick();
        // With no card saved for c1, withdrawing leads to the add-a-card prompt instead of the
        // cash screen.
        assertEquals(NoCardActivity.class.getName(), waitForStarted().getComponent().getClassName());

        addCard("1", "招商银行");
        // A fresh wallet is built after the card is added, so its load sees the card; the first
        // instance is not reused.
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.wallet_balance).equals("88.5"));
        again.findViewById(R.id.wallet_withdraw).performClick();
        Intent cash = waitForStarted();
        assertEquals(GetCashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance travels to GetCashActivity as a string extra, in the same form the wallet
        // displays.
        assertEquals("88.5", cash.getStringExtra("balance"));

        // The account screen takes the phone number from stored preferences, so it is set before
        // that screen is built.
        SharedPreferenceUtil.putInfoString(app, "user_phone", "13800000000");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        assertEquals("13800000000", text(account, R.id.account_phone));
    }

    @Test
    public void addsACardRefusingEmptyOrWrongFieldsAndChoosesOne() throws Exception {
        NoCardActivity noCard = Robolectric.buildActivity(NoCardActivity.class).setup().get();
        noCard.findViewById(R.id.no_card_add).performClick();
        assertEquals(AddCardActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // Leaving the prompt for the add-card form also finishes the prompt.
        assertTrue(noCard.isFinishing());

        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        add.findViewById(R.id.add_card_submit).performClick();
        // Submitting with every field empty is refused with the holder-and-bank message before any
        // card number check.
        assertEquals("请填写持卡人和开户银行", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_card_name)).setText("张三");
        ((EditText) add.findViewById(R.id.add_card_bank)).setText("工商银行");
        ((EditText) add.findViewById(R.id.add_card_no)).setText("1234");
        add.findViewById(R.id.add_card_submit).performClick();
        // A four-digit number is refused as a card number, while the sixteen-digit one below
        // passes.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_card_no)).setText("6222020200001234");
        add.findViewById(R.id.add_card_submit).performClick();
        // The form closes only after the backend takes the card, so the stored list is read after
        // that.
        waitUntil(add::isFinishing);
        // No card was added for c1 earlier in this test, so the new card is at index 0.
        assertEquals("6222020200001234", server.money.cards.get("company:c1").get(0).get("bank_card"));

        addCard("2", "建设银行");
        // position 1 marks the second card as the current choice, so only that row shows the tick
        // image.
        Intent intent = new Intent(app, ChooseCardActivity.class).putExtra("position", 1);
        ChooseCardActivity choose = Robolectric.buildActivity(ChooseCardActivity.class, intent).setup().get();
        ListView list = (ListView) choose.findViewById(R.id.card_list_view);
        // The card added through the form and card "2" make two rows.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("建设银行", text(second, R.id.card_bank));
        assertEquals(View.VISIBLE, second.findViewById(R.id.xuanzhong_img).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.xuanzhong_img).getVisibility());
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_select).performClick();
        // Tapping row 0's select area returns its index in the result intent; -1 would mean the
        // extra is missing.
        assertEquals(0, shadowOf(choose).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void withdrawsCashAtLeastTenAndAtMostTheBalance() throws Exception {
        server.money.balances.put("company:c1", 100.0);
        addCard("1", "招商银行");
        addCard("2", "建设银行");
        // The balance extra "100.0" is what the amount field is capped to below, while
        // server.money holds the balance the withdrawal is checked against.
        GetCashActivity cash = Robolectric.buildActivity(GetCashActivity.class, new Intent(app, GetCashActivity.class).putExtra("balance", "100.0")).setup().get();
        // The first saved card is preselected and shown as bank name and card number.
        waitUntil(() -> text(cash, R.id.cash_card).equals("招商银行 62221"));
        cash.findViewById(R.id.cash_card).performClick();
        // The card picker is started for a result, so the test takes it from the for-result queue
        // and answers with position 1 itself.
        Intent choose = shadowOf(cash).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCardActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(cash).receiveResult(choose, 0, new Intent().putExtra("position", 1));
        waitUntil(() -> text(cash, R.id.cash_card).equals("建设银行 62222"));

        EditText amount = (EditText) cash.findViewById(R.id.cash_amount);
        cash.findViewById(R.id.cash_submit).performClick();
        assertEquals("提出余额不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText("500");
        // An amount above the balance extra is replaced by the balance: 500 becomes 100.0.
        assertEquals("100.0", amount.getText().toString());
        amount.setText("5.678");
        // Digits past the second decimal are cut, not rounded: 5.678 becomes 5.67, not 5.68.
        assertEquals("5.67", amount.getText().toString());
        cash.findViewById(R.id.cash_submit).performClick();
        // Submitting 5.67, below the ten named in the test, opens a tip dialog instead of
        // withdrawing; its confirm button only closes it.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(!tip.isShowing());

        // After cash_all the server balance is lowered to 20, and the backend's refusal 余额不足 is
        // expected back as a toast; the 15 entered next fits within 20.
        cash.findViewById(R.id.cash_all).performClick();
        server.money.balances.put("company:c1", 20.0);
        cash.findViewById(R.id.cash_submit).performClick();
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("15");
        cash.findViewById(R.id.cash_submit).performClick();
        // The screen finishes once the backend accepts the 15.
        waitUntil(cash::isFinishing);
        Intent next = shadowOf(cash).getNextStartedActivity();
        // Intents for ChooseCardActivity can come ahead of the success screen in the started
        // queue, so they are skipped.
        while (next.getComponent().getClassName().equals(ChooseCardActivity.class.getName())) {
            next = shadowOf(cash).getNextStartedActivity();
        }
        assertEquals(GetCashSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The request carries card "2", picked through the result above, and the backend deducts
        // 15 from 20, leaving 5.
        assertEquals("2", server.last("/jp/v1/wallet/withdraw").get("card_id"));
        assertEquals(5.0, server.money.balances.get("company:c1"), 0.001);
        GetCashSuccessActivity done = Robolectric.buildActivity(GetCashSuccessActivity.class).setup().get();
        done.findViewById(R.id.cash_success_finish).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void sendsLuckyMoneyPickingPackagePositionsAndNumber() throws Exception {
        // current_price is given in cents: 1999 is shown as ¥19.99.
        server.money.goods.add(json("goods_id", "g1", "classify", "小红包", "title", "10人", "current_price", "1999", "original_price", "2999", "description", "十人可领"));
        SelectLuckMoneyActivity goods = Robolectric.buildActivity(SelectLuckMoneyActivity.class, new Intent(app, SelectLuckMoneyActivity.class).putExtra("jobId", "j1")).setup().get();
        // Confirming before a package is chosen is refused with a toast.
        goods.findViewById(R.id.goods_confirm).performClick();
        assertEquals("请选择一个套餐", ShadowToast.getTextOfLatestToast());
        ListView goodsList = (ListView) goods.findViewById(R.id.goods_list_view);
        waitUntil(() -> goodsList.getAdapter().getCount() == 1);
        View row = goodsList.getAdapter().getView(0, null, goodsList);
        assertEquals("¥19.99", text(row, R.id.goods_price));
        // Clicking the row selects the package, and the summary line shows its classify and price.
        row.performClick();
        assertEquals("已选择小红包 ¥19.99", text(goods, R.id.goods_selected));
        goods.findViewById(R.id.goods_confirm).performClick();
        Intent pay = waitForStarted();
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("g1", pay.getStringExtra("goods_id"));

        // Both jobs belong to c1 with status "1", and both are expected in the position list.
        server.employer.jobs.put("j1", json("company_id", "c1", "job_title", "服务员", "treatment", "4000", "status", "1"));
        server.employer.jobs.put("j2", json("company_id", "c1", "job_title", "厨师", "treatment", "6000", "status", "1"));
        SelectLuckyMoneyPositionActivity positions = Robolectric.buildActivity(SelectLuckyMoneyPositionActivity.class).setup().get();
        ListView list = (ListView) positions.findViewById(R.id.position_list_view);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        positions.findViewById(R.id.position_confirm).performClick();
        assertEquals("请至少选择一个职位", ShadowToast.getTextOfLatestToast());
        // Each row click selects that position; clicking both selects two.
        list.getAdapter().getView(0, null, list).performClick();
        list.getAdapter().getView(1, null, list).performClick();
        positions.findViewById(R.id.position_confirm).performClick();
        Intent number = waitForStarted();
        assertEquals(2, number.getIntExtra("count", 0));
        // The chosen job ids go on as one comma-joined extra in list order, along with their
        // count.
        assertEquals(Arrays.asList("j1", "j2"), Arrays.asList(number.getStringExtra("jobId").split(",")));

        // The number screen is built from the intent the position screen started, so it gets count
        // 2 and both job ids.
        SelectLuckyMoneyNumberActivity screen = Robolectric.buildActivity(SelectLuckyMoneyNumberActivity.class, number).setup().get();
        waitUntil(() -> text(screen, R.id.number_people4).equals("100"));
        // The price starts at 20.0, and option 2 makes it 40.0; the payment intent then carries it
        // with two decimals, "40.00", and a count of 20.
        assertEquals("20.0", text(screen, R.id.number_price));
        screen.findViewById(R.id.number_option2).performClick();
        assertEquals("40.0", text(screen, R.id.number_price));
        screen.findViewById(R.id.number_submit).performClick();
        // Submitting asks for confirmation in a dialog, and only its confirm button starts the
        // payment step.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent payRules = waitForStarted();
        assertEquals("40.00", payRules.getStringExtra("price"));
        assertEquals(20, payRules.getIntExtra("count", 0));

        SelectLuckyMoneyNumberCircleActivity circle = Robolectric.buildActivity(SelectLuckyMoneyNumberCircleActivity.class).setup().get();
        // Confirming without changing the choice returns 50 people as the result.
        circle.findViewById(R.id.circle_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("50", shadowOf(circle).getResultIntent().getStringExtra("people"));
    }

    @Test
    public void historyListsSentLuckyMoneyAndWhoReceivedIt() throws Exception {
        // One sent record for c1 and one receiver for it; both maps are keyed by the same hb_id,
        // h1.
        server.money.sent.put("h1", json("hb_id", "h1", "company_id", "c1", "title", "服务员红包", "subtitle", "已领1个"));
        server.money.receivers.put("h1", new ArrayList<Map<String, Object>>(Arrays.asList(
                json("user_id", "u1", "true_name", "李四", "title", "李四", "subtitle", "已领取", "date", "今天", "job_id", "j1"))));
        DzLuckyMoneyHistoryActivity history = Robolectric.buildActivity(DzLuckyMoneyHistoryActivity.class).setup().get();
        ListView list = (ListView) history.findViewById(R.id.history_list_view);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Tapping the history row passes its hb_id to the detail screen.
        shadowOf(list).performItemClick(0);
        Intent intent = waitForStarted();
        assertEquals("h1", intent.getStringExtra("hb_id"));

        DzLuckyMoneyMessageDetailActivity detail = Robolectric.buildActivity(DzLuckyMoneyMessageDetailActivity.class, intent).setup().get();
        ListView people = (ListView) detail.findViewById(R.id.detail_list_view);
        waitUntil(() -> people.getAdapter().getCount() == 1);
        View row = people.getAdapter().getView(0, null, people);
        assertEquals("李四", text(row, R.id.tv_name));
        row.performClick();
        // Tapping a receiver's row sends a checkEasemobMsg request whose to_user_id is "dy"
        // followed by the user_id, so u1 becomes dyu1.
        waitUntil(() -> server.last("/FastRecruit/checkEasemobMsg") != null);
        assertEquals("dyu1", server.last("/FastRecruit/checkEasemobMsg").get("to_user_id"));

        // An hb_id with no receivers shows the empty view instead of rows.
        DzLuckyMoneyMessageDetailActivity missing = Robolectric.buildActivity(DzLuckyMoneyMessageDetailActivity.class,
                new Intent(app, DzLuckyMoneyMessageDetailActivity.class).putExtra("hb_id", "nope")).setup().get();
        waitUntil(() -> missing.findViewById(R.id.detail_empty).getVisibility() == View.VISIBLE);
    }
}
