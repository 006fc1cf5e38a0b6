/*
 * Dismiss listener for a red-packet dialog. When the dialog closes and the activity reports that
 * the packet was not opened, it posts the packet's hb_id to the ignoreRedPack endpoint without a
 * progress dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import dy.bean.BaseBean;
import dy.bean.RedPackItem;
import dy.controller.CommonController;
import dy.job.GetLuckyMoneyActivity;

import java.util.LinkedHashMap;

public class IgnoreRedPackDismissListener2 implements DialogInterface.OnDismissListener {
    final GetLuckyMoneyActivity activity;
    final RedPackItem item;

    public IgnoreRedPackDismissListener2(GetLuckyMoneyActivity act, RedPackItem item) {
        activity = act;
        this.item = item;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!GetLuckyMoneyActivity.isRedPackOpened(activity)) {
            LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
            paramMap.put("hb_id", item.hb_id);
            // The new Handler has no handleMessage override, so the BaseBean reply it receives is
            // dropped and the result of the call is never acted on.
            CommonController.getInstance().postNoProgressDialog(
                    "http://api.recruit.example/FastRecruit/ignoreRedPack", paramMap, activity
                    , new Handler(), BaseBean.class);
        }
    }
}
