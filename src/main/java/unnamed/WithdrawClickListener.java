/*
 * Checks the amount typed in GetCashActivity and submits a wallet withdrawal. Empty input gets a
 * toast, and amounts below 10 show the activity's too-low tip. Otherwise it posts the account id
 * and type, the amount and the selected card id with postWithAK. The JavaBaseBean reply goes to
 * the activity's withdraw handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.dz.GetCashActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class WithdrawClickListener
        implements View.OnClickListener {
    final GetCashActivity activity;

    public WithdrawClickListener(GetCashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(TextUtils.isEmpty(GetCashActivity.getAmountEdit(this.activity).getText().toString().trim())) {
            Toast.makeText(this.activity, "提出余额不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String amountText = GetCashActivity.getAmountEdit(this.activity).getText().toString().trim();
            // A leading dot gets a zero, so ".5" becomes "0.5". Text that is not a number makes
            // parseDouble throw NumberFormatException.
            if(amountText.startsWith(".")) {
                amountText = "0" + amountText;
            }

            Double amount = Double.valueOf(Double.parseDouble(amountText));
            if(amount.doubleValue() < 10.0D) {
                GetCashActivity.showAmountTooLowTip(this.activity);
            } else {
                LinkedHashMap params = new LinkedHashMap();
                // When the is_dz flag is true, the company id is sent with type "company"; when
                // the flag is missing, it defaults to false, which sends the user id with type
                // "user".
                if(SharedPreferenceUtil.getInfoBoolean(this.activity, "is_dz", false)) {
                    params.put("account_id", SharedPreferenceUtil.getInfoString(this.activity, "companyid"));
                    params.put("account_type", "company");
                } else {
                    params.put("account_id", SharedPreferenceUtil.getInfoString(this.activity, "userId"));
                    params.put("account_type", "user");
                }

                // The amount is sent as the Double's string form, so an input of "10" is posted as
                // "10.0".
                params.put("amount", amount + "");
                // The selected card index must lie within the card list data, or get throws.
                params.put("card_id", (GetCashActivity.getCardListResp(this.activity)).data.get(GetCashActivity.getSelectedCardIndex(this.activity)).card_id);
                CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/withdraw", params, this.activity, GetCashActivity.getWithdrawHandler(this.activity), JavaBaseBean.class);
            }
        }

    }
}
