/*
 * Handles a reply whose obj is cast to BaseBean and tests its success flag for 1; an obj of any
 * other type throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.dz.EditMerchantPhotoActivity;

public class PhotoResultHandler extends Handler {
    public PhotoResultHandler(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        if (((BaseBean) msg.obj).success == 1) {
        }
    }
}
