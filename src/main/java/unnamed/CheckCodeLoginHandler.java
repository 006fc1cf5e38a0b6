/*
 * Runs the second step of login. It takes the device-id reply, caches it, saves its did in shared
 * preferences, and then posts the mobile, password and did to the login endpoint, whose reply goes
 * to the activity's login handler. A null reply shows a failure toast and removes the cached
 * entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.bean.GetDidResp;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class CheckCodeLoginHandler extends Handler {

    final DzCheckCodeLoginActivity activity;

    public CheckCodeLoginHandler(DzCheckCodeLoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.setDidResp((GetDidResp)msg.obj);

        // Only a null object counts as failure, and a non-null reply is used as it is, without
        // checking its fields.
        if (activity.getDidResp()!=null){
            //获取成功
            activity.getCache().put("GetDidResp",activity.getDidResp(),24*60*60);
            SharedPreferenceUtil.putInfoString(activity, "did", activity.getDidResp().did);

            LinkedHashMap<String,String> paramsMap = new LinkedHashMap<String,String>();
            paramsMap.put("mobile", activity.getMobile());
            paramsMap.put("password", activity.getPassword());
            paramsMap.put("did", activity.getDidResp().did);
            CommonController.getInstance().post("http://api.recruit.example/User/loginV3", paramsMap, activity, activity.getLoginHandler(), CheckCodeResp.class);
        }else {
            MentionUtil.showToast(activity,"获取失败");
            activity.getCacheStore().remove("GetDidResp");
        }
    }
}
