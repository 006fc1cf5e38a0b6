/*
 * Closes the lucky-money dialog held by the parent handler's fragment when its dismiss control is
 * tapped, without contacting the server.
 */
package unnamed;

import android.view.View;

import dy.huanxin.ui.HxEaseChatFragment;

class LuckyMoneyDismissClickListener implements View.OnClickListener {
    final LuckyMoneyHandler parent;
     LuckyMoneyDismissClickListener(LuckyMoneyHandler parent){
         this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        HxEaseChatFragment.getLuckyMoneyDialog(parent.fragment).dismiss();
    }
}
