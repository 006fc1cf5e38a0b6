/*
 * Completes a self-introduction save. On success 1 it returns the trimmed edited text as the
 * selfIntroduce extra with result code 0 and closes the editor. Otherwise it shows a failure toast
 * and keeps the editor open.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.dz.DzChangeSelfActivity;

public class SelfIntroduceSaveHandler extends Handler {

    final DzChangeSelfActivity activity;

    public SelfIntroduceSaveHandler(DzChangeSelfActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean)msg.obj;
        if (baseBean.success==1){
            Intent intent = new Intent();
            // The text is read from the edit box again at reply time, so it reflects whatever the
            // box holds when the reply arrives.
            intent.putExtra("selfIntroduce",activity.getDescriptionEdit().getText().toString().trim());
            activity.setResult(0,intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
