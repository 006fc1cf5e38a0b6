/*
 * Receives a job response in msg.obj, stores it on the fragment and branches on its success code.
 * Code 1 caches and binds it; code 8 clears the login flag and opens the code login screen; any
 * other value shows the response's error text as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.FindJobResp;
import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.FindJobNewFragment;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class FindJobHandler extends Handler {
    final FindJobNewFragment fragment;
    public FindJobHandler(FindJobNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The response is stored before any check, so the fragment holds it even when it reports
        // an error.
        FindJobNewFragment.setJobResp(fragment,(FindJobResp) msg.obj);
        if (FindJobNewFragment.getJobResp(fragment).success == 1) {
            // With success 1 but a null list, nothing is cached or bound and no message is shown.
            if(FindJobNewFragment.getJobResp(fragment).list!=null){
                // The old entry under the same key is dropped, then the new response is written
                // with a lifetime argument of 21600, before the views are bound from it.
                fragment.mCache.remove("findjobrespV7");
                fragment.mCache.put("findjobrespV7", FindJobNewFragment.getJobResp(fragment),21600);
                FindJobNewFragment.bindViews(fragment);
            }
        }
        else if(FindJobNewFragment.getJobResp(fragment).success == 8){
            SharedPreferenceUtil.putInfoBoolean(fragment.getActivity(), "is_login", false);
            Intent intent = new Intent(fragment.getActivity(), DzCheckCodeLoginActivity.class);
            fragment.startActivity(intent);

        }
        else {
            MentionUtil.showToast(fragment.context, FindJobNewFragment.getJobResp(fragment).error);
        }
    }

}
