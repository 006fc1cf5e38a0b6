/*
 * Receives the recruit base response on the handler's thread. It stores the response on the
 * fragment, and when success is 1 it caches it under "RecruitBaseResp" in mCache and shows the
 * recruit content; otherwise it toasts the response's msg.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.RecruitBaseResp;
import dy.dz.fragment.RecruitNewFragment;

public class RecruitResultHandler extends Handler {
    final RecruitNewFragment fragment;

    public RecruitResultHandler(RecruitNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is stored before the success check, so the fragment keeps even a failed
        // response.
        fragment.setBaseResp((RecruitBaseResp) msg.obj);
        if (fragment.getBaseResp().success == 1) {
            // The cache write happens before showRecruitContent, so the cached copy matches what
            // is displayed.
            fragment.mCache.put("RecruitBaseResp", fragment.getBaseResp());
            fragment.showRecruitContent();
        } else {
            Toast.makeText(fragment.context,
                    fragment.getBaseResp().msg, Toast.LENGTH_SHORT).show();
        }
    }
}
