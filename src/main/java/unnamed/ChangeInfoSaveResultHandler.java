/*
 * Handles the save reply for personal info: success equal to 1 toasts "修改成功" and finishes the
 * screen, and any other value toasts "修改失败" while the screen stays open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.dz.ChangeInfoActivity;

public class ChangeInfoSaveResultHandler extends Handler {

    final ChangeInfoActivity activity;

    public ChangeInfoSaveResultHandler(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1){
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else{
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
