/*
 * Withdraws an amount of at most the balance passed in, to one card from the user's card list.
 * init parses the limit and wires the amount watcher and buttons to listener classes. It then
 * posts the card list request, whose answer goes to cardListHandler. Those classes read the amount
 * field, the list and the chosen index through the static accessors. Picking a card comes back
 * through onActivityResult, which keeps the new index and requests the list again.
 */
package dy.dz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import dy.bean.MyCard;
import dy.bean.MyCardListResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import unnamed.AmountTextWatcher;
import unnamed.CardListHandler;
import unnamed.CashResultHandler;
import unnamed.ChooseCardClickListener;
import unnamed.CloseClickListener2;
import unnamed.DismissDialogListener;
import unnamed.ResetAmountClickListener;
import unnamed.WithdrawClickListener;

/** 提现: the amount (at most the "balance" it is opened with) goes to the chosen bank card. */
public class GetCashActivity extends BaseActivity {

    private EditText amountEdit;
    private TextView cardText;
    /**
     * Null until the first card list answer is stored through setCardListResp.
     */
    private MyCardListResp cardListResp;
    /**
     * Index into cardListResp.data; it starts at 0, so the first card is used until another is
     * picked.
     */
    private int cardPosition;
    private double maxAmount;
    /**
     * The tip dialog last shown; showAmountTooLowTip replaces it on each call.
     */
    private Dialog dialog;
    private Handler cardListHandler = new CardListHandler(this);
    private Handler withdrawHandler = new CashResultHandler(this);

    public static EditText getAmountEdit(GetCashActivity a) {
        return a.amountEdit;
    }

    public static MyCardListResp getCardListResp(GetCashActivity a) {
        return a.cardListResp;
    }

    public static MyCardListResp setCardListResp(GetCashActivity a, MyCardListResp resp) {
        return a.cardListResp = resp;
    }

    public static int getCardPosition(GetCashActivity a) {
        return a.cardPosition;
    }

    public static int getSelectedCardIndex(GetCashActivity a) {
        return a.cardPosition;
    }

    public static double getMaxAmount(GetCashActivity a) {
        return a.maxAmount;
    }

    public static Dialog getDialog(GetCashActivity a) {
        return a.dialog;
    }

    public static Handler getWithdrawHandler(GetCashActivity a) {
        return a.withdrawHandler;
    }

    public static void showSelectedCard(GetCashActivity a) {
        // Needs a loaded list and an index inside data, otherwise get throws
        // IndexOutOfBoundsException.
        MyCard card = a.cardListResp.data.get(a.cardPosition);
        a.cardText.setText(card.bank_name + " " + card.bank_card);
    }

    public static void showAmountTooLowTip(GetCashActivity a) {
        // A new dialog is built on each call and kept in the field, so getDialog returns the one
        // currently shown.
        a.dialog = new Dialog(a);
        a.dialog.setContentView(R.layout.dialog_cash_tip);
        a.dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new DismissDialogListener(a));
        a.dialog.show();
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_get_cash);
    }

    @Override
    public void init() {
        String balance = getIntent().getStringExtra("balance");
        // A missing extra means a limit of 0; a value that is not numeric makes parseDouble throw
        // NumberFormatException.
        maxAmount = balance == null ? 0 : Double.parseDouble(balance);
        ((TextView) findViewById(R.id.title_name_new)).setText("提现");
        ((TextView) findViewById(R.id.cash_balance)).setText("可提现金额" + maxAmount + "元");
        amountEdit = (EditText) findViewById(R.id.cash_amount);
        cardText = (TextView) findViewById(R.id.cash_card);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        findViewById(R.id.back_imageView).setOnClickListener(new CloseClickListener2(this));
        findViewById(R.id.cash_card).setOnClickListener(new ChooseCardClickListener(this));
        findViewById(R.id.cash_all).setOnClickListener(new ResetAmountClickListener(this));
        findViewById(R.id.cash_submit).setOnClickListener(new WithdrawClickListener(this));
        // putAccount fills the shared map, which both this card list request and the repeat in
        // onActivityResult send.
        MyWalletActivity.putAccount(this, map);
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/cardList", map, this, cardListHandler, MyCardListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseCardActivity answers with result code 0 and the tapped row in "position".
        if (data != null && cardListResp != null) {
            // The request code is not checked. If "position" is absent, the current index is kept.
            cardPosition = data.getIntExtra("position", cardPosition);
            // the choice may hold a card added there: the list asked again shows the picked one
            CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/cardList", map, this, cardListHandler, MyCardListResp.class);
        }
    }
}
