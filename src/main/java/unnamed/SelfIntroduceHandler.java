/*
 * Handles the reply to saving the introduction. On success it returns the trimmed text of the edit
 * field under "selfIntroduce" with RESULT_OK and closes the screen. On failure nothing happens and
 * the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.CommonIntrduceActivity;

public class SelfIntroduceHandler extends Handler {

    final CommonIntrduceActivity activity ;

    public SelfIntroduceHandler(CommonIntrduceActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean bean = (BaseBean) msg.obj;
        if(bean.success == 1){
            Intent intent = new Intent();
            // Reads the field when the reply arrives, so the caller receives the text as it is at
            // that moment.
            intent.putExtra("selfIntroduce",CommonIntrduceActivity.getContentEdit(activity).getText().toString().trim());
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }
    }
}
