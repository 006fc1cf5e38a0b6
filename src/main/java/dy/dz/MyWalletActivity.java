/*
 * Shows the wallet balance and leads on to withdrawal. Each onResume posts the wallet request with
 * the account fields added by putAccount, so the balance is fetched again every time the screen
 * comes back. walletHandler keeps a good reply in wallet; the withdraw button uses it to pick the
 * next screen and to pass the balance. Until a good reply arrives, wallet is null and withdraw
 * does nothing.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dy.bean.WalletResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.SharedPreferenceUtil;

/** 我的钱包: the balance; withdrawing opens the cash screen, or the no-card screen while no card is bound. */
public class MyWalletActivity extends BaseActivity {

    private TextView balanceText;
    private WalletResp wallet;

    private Handler walletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            wallet = (WalletResp) msg.obj;
            // A missing reply or any code other than 1 shows a toast with the server's msg or a
            // network message, then clears wallet so withdraw stays inert.
            if (wallet == null || wallet.code != 1) {
                Toast.makeText(MyWalletActivity.this, wallet == null ? "网络异常" : wallet.msg, Toast.LENGTH_SHORT).show();
                wallet = null;
                return;
            }
            balanceText.setText(wallet.data.balance);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("我的钱包");
        balanceText = (TextView) findViewById(R.id.wallet_balance);
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        findViewById(R.id.wallet_withdraw).setOnClickListener(v -> {
            if (wallet == null) {
                return;
            }
            // One or more bound cards lead to GetCashActivity, none to NoCardActivity; both get
            // the balance text.
            Intent intent = new Intent(this, wallet.data.card_count > 0 ? GetCashActivity.class : NoCardActivity.class);
            intent.putExtra("balance", wallet.data.balance);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the account fields into the inherited map before every request, overwriting the
        // values from earlier calls.
        putAccount(this, map);
        CommonController.getInstance().postWithAK("http://jp.recruit.example/jp/v1/wallet/info", map, this, walletHandler, WalletResp.class);
    }

    /** The account the wallet requests name, as the withdraw request does: the company or the user. */
    static void putAccount(BaseActivity activity, java.util.Map<String, String> params) {
        // "is_dz" counts as false when it is absent, so the user account is then used.
        if (SharedPreferenceUtil.getInfoBoolean(activity, "is_dz", false)) {
            params.put("account_id", SharedPreferenceUtil.getInfoString(activity, "companyid"));
            params.put("account_type", "company");
        } else {
            params.put("account_id", SharedPreferenceUtil.getInfoString(activity, "userId"));
            params.put("account_type", "user");
        }
    }
}
