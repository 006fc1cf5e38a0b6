/*
 * Applies a block-request result to the chat fragment, setting its blacklist field and its button
 * label together.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.huanxin.ui.HxEaseChatFragment;

public class BlacklistHandler extends Handler {
    final HxEaseChatFragment fragment;
    public BlacklistHandler(HxEaseChatFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        // Success clears the field and shows "拉黑"; any other code stores the response's error text
        // in the field and shows "取消拉黑".
        if (baseBean.success == 1) {
            fragment.blacklist = "";
            HxEaseChatFragment.getBlacklistButton(fragment).setText("拉黑");
        } else {
            fragment.blacklist = baseBean.error;
            HxEaseChatFragment.getBlacklistButton(fragment).setText("取消拉黑");
        }
    }
}
