/*
 * Sends the grab request for the lucky-money item shown in the dialog, then closes the dialog.
 */
package unnamed;

import android.view.View;

import dy.bean.JavaBaseBean;
import dy.controller.CommonController;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

class LuckyMoneyGrabClickListener implements View.OnClickListener {
    final LuckyMoneyHandler parent;
     LuckyMoneyGrabClickListener(LuckyMoneyHandler parent){
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        // The ordered map keeps hb_id before user_id. The id comes from the fragment and the user
        // from saved preferences.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("hb_id", HxEaseChatFragment.getLuckyMoneyId(parent.fragment));
        params.put("user_id", SharedPreferenceUtil.getInfoString(parent.fragment.getActivity(), "userId"));
        // The reply is parsed as JavaBaseBean and delivered to the fragment's grab handler. The
        // dialog is dismissed right after posting, without waiting for that reply.
        CommonController.getInstance().postWithAK("http://api.example/jp/v1/wallet/getRedpacke", params, parent.fragment.getActivity(), HxEaseChatFragment.getGrabLuckyMoneyHandler(parent.fragment), JavaBaseBean.class);
        HxEaseChatFragment.getLuckyMoneyDialog(parent.fragment).dismiss();
    }
}
