/*
 * Reacts on the main thread to a finished Alipay payment for SelectPositionSetActivity. A message
 * with what 1 carries the raw result string: a confirmed payment moves on to AddRecruitActivityV2
 * with the position data, and a pending or failed one shows a toast. A message with what 2 only
 * shows its object in a toast; other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import dy.dz.AddRecruitActivityV2;
import dy.dz.SelectPositionSetActivity;
import dy.pay.aliypay.PayResult;

public class PayResultHandler2 extends Handler {
    final SelectPositionSetActivity activity;

    public PayResultHandler2(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // PayResult parses the raw string; only its status code decides the branch below.
                PayResult payResult = new PayResult((String) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent i = new Intent(activity, AddRecruitActivityV2.class);
                    // from is forwarded only when the launching intent carried a non-empty value.
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("from"))) {
                        i.putExtra("from", activity.getIntent().getStringExtra("from"));
                    }
                    i.putExtra("PositionTitle", SelectPositionSetActivity.getPositionTitle(activity));
                    // Appending an empty string sends industry_id as a String extra whatever type
                    // getIndustryId returns.
                    i.putExtra("industry_id", SelectPositionSetActivity.getIndustryId(activity) + "");
                    i.putExtra("positionid", SelectPositionSetActivity.getPositionId(activity));

                    // Request code 100 tells this result apart from other launches of the same
                    // activity, such as the coupon list's request code 21.
                    activity.startActivityForResult(i, 100);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // "9000"代表支付成功, "8000"代表支付结果还在等待确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败 未安装支付宝或者版本不对", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
