/*
 * Reacts to a lucky-money detail lookup. Code 1 builds and shows a grab dialog; any other code
 * opens the receiver screen for that item.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.LuckyMoneyDetailResp;
import dy.huanxin.ui.HxEaseChatFragment;
import dy.job.LuckyMoneyReceiverActivity;
import dy.view.MyLuckyMoneyDialog;

/**
 * Both click listeners it creates read its fragment field to reach the dialog and the ids.
 */
public class LuckyMoneyHandler extends Handler {

    final HxEaseChatFragment fragment;
    public LuckyMoneyHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LuckyMoneyDetailResp lukyMoneyResp = (LuckyMoneyDetailResp) msg.obj;
        if (lukyMoneyResp.code == 1) {
            // The dialog is stored on the fragment before show(), so the listeners can later
            // dismiss it. Its subtitle joins the company and position titles, so "Cafe" and
            // "Waiter" give "Cafe/Waiter".
            HxEaseChatFragment.setLuckyMoneyDialog(fragment, new MyLuckyMoneyDialog(fragment.getActivity(), new LuckyMoneyGrabClickListener(this), new LuckyMoneyDismissClickListener(this), lukyMoneyResp.data.true_name, lukyMoneyResp.data.com_title + "/" + lukyMoneyResp.data.pos_title, lukyMoneyResp.data.logo));
            HxEaseChatFragment.getLuckyMoneyDialog(fragment).show();
        } else {
            // Any other code passes the stored user id and item id to the receiver screen.
            Intent intent = new Intent(fragment.getActivity(), LuckyMoneyReceiverActivity.class);
            intent.putExtra("userId", HxEaseChatFragment.getLuckyMoneyUserId(fragment));
            intent.putExtra("hb_id", HxEaseChatFragment.getLuckyMoneyId(fragment));
            fragment.getActivity().startActivity(intent);
        }
    }
}
