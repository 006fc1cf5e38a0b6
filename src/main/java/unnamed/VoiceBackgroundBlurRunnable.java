/*
 * Builds the blurred background bitmap for the voice call screen and hands it to the blur handler.
 * A non-empty avatar URL goes through FastBlurUtil.GetUrlBitmap. A null or empty URL decodes and
 * blurs the default_avatar drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import dy.huanxin.ui.VoiceCallActivity;
import dy.util.FastBlurUtil;

public class VoiceBackgroundBlurRunnable implements Runnable {
    final VoiceCallActivity activity;

    public VoiceBackgroundBlurRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!TextUtils.isEmpty(VoiceCallActivity.getAvatarUrl(activity))){
            VoiceCallActivity.setBlurBitmap(activity, FastBlurUtil.GetUrlBitmap(VoiceCallActivity.getAvatarUrl(activity),2));
        }else {
            Bitmap bit = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar);
            VoiceCallActivity.setBlurBitmap(activity, FastBlurUtil.toBlur(bit, 2));
        }
        // The bitmap is stored before message 0 is sent, so the handler reads the finished result.
        VoiceCallActivity.getBlurHandler(activity).sendEmptyMessage(0);
    }
}
