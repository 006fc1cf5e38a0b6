/*
 * Handles the reply to saving a company description: when success is 1 it hands the trimmed text
 * back to the calling activity and closes it, and any other value shows a short failure toast and
 * leaves the screen open.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.dz.EditMerchantIntrduceActivity;

public class IntroduceSaveHandler extends Handler {
    final EditMerchantIntrduceActivity introduceActivity;

    public IntroduceSaveHandler(EditMerchantIntrduceActivity mActivity) {
        introduceActivity = mActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            Intent intent = new Intent();
            intent.putExtra("selfIntroduce", EditMerchantIntrduceActivity.getIntroduceEditText(introduceActivity).getText().toString().trim());
            // The returned text is read from the edit field again at reply time and trimmed, then
            // travels under the extra key selfIntroduce with result code 0.
            introduceActivity.setResult(0, intent);
            introduceActivity.finish();
        } else {
            Toast.makeText(introduceActivity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
