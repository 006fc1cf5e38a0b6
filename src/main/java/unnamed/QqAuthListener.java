/*
 * Receives ShareSDK callbacks for the QQ login started by QqLoginClickListener. For the user-info
 * action it copies the profile from PlatformDb into the activity's third-party fields, converting
 * gender and icon with the activity's helpers and setting the type to "1". It then posts the user
 * id to the third-party login endpoint with the activity's third-login handler. onError repeats
 * that path when it reports the same action without a throwable; cancellation and other actions do
 * nothing.
 */
package unnamed;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.dz.DzCheckCodeLoginActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;

class QqAuthListener implements PlatformActionListener {
    /**
     * The click listener that created this instance; its activity field receives every setter call
     * and is the Context of the request.
     */
    final QqLoginClickListener owner;

    QqAuthListener(QqLoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 取消
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // 8: 获取用户信息
        if (action == 8) {
            // Values come from the platform's PlatformDb; the res map passed in is not read.
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            platDB.getToken();
            platDB.getUserGender();
            platDB.getUserIcon();
            platDB.getUserId();
            platDB.getUserName();

            Log.i("aab", "platDB.getUserGender()=" + platDB.getUserGender());
            Log.i("aab", "platDB.getUserIcon()=" + platDB.getUserIcon());
            Log.i("aab", "platDB.getUserId()=" + platDB.getUserId());
            Log.i("aab", "platDB.getUserName()=" + platDB.getUserName());

            DzCheckCodeLoginActivity.setThirdToken(owner.activity, platDB.getToken());
            // Gender and icon pass through convertGender and convertIcon before storage, unlike
            // WechatAuthListener, which stores them raw.
            DzCheckCodeLoginActivity.setThirdGender(owner.activity, DzCheckCodeLoginActivity.convertGender(owner.activity, platDB.getUserGender()));
            DzCheckCodeLoginActivity.setThirdIcon(owner.activity, DzCheckCodeLoginActivity.convertIcon(owner.activity, platDB.getUserIcon()));
            DzCheckCodeLoginActivity.setThirdUserId(owner.activity, platDB.getUserId());
            DzCheckCodeLoginActivity.setThirdUserName(owner.activity, platDB.getUserName());
            // All third-party fields are set before the request, so a reply handler that reads
            // them through the getThird* accessors, as CheckCodeRegisterHandler does, finds them
            // already filled.
            DzCheckCodeLoginActivity.setThirdType(owner.activity, "1");

            // The request carries only the platform user id as appkey and type "1"; token, name,
            // gender and icon stay on the activity.
            LinkedHashMap<String, String> thirdLogin = new LinkedHashMap<>();
            thirdLogin.put("appkey", platDB.getUserId());
            thirdLogin.put("type", "1");
            CommonController.getInstance().post(
                    "http://api.app.example/company/thirdpartylogin",
                    thirdLogin, owner.activity,
                    DzCheckCodeLoginActivity.getThirdLoginHandler(owner.activity),
                    CheckCodeResp.class);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // 错误
        Log.e("aab", "onError action=" + action, throwable);
        // A throwable-free error for the user-info action is handled like success and runs the
        // same storage and request; with a throwable, or for any other action, only the log line
        // runs.
        if (action == 8 && throwable == null) {
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            platDB.getToken();
            platDB.getUserGender();
            platDB.getUserIcon();
            platDB.getUserId();
            platDB.getUserName();

            Log.i("aab", "platDB.getUserGender()=" + platDB.getUserGender());
            Log.i("aab", "platDB.getUserIcon()=" + platDB.getUserIcon());
            Log.i("aab", "platDB.getUserId()=" + platDB.getUserId());
            Log.i("aab", "platDB.getUserName()=" + platDB.getUserName());

            DzCheckCodeLoginActivity.setThirdToken(owner.activity, platDB.getToken());
            DzCheckCodeLoginActivity.setThirdGender(owner.activity, DzCheckCodeLoginActivity.convertGender(owner.activity, platDB.getUserGender()));
            DzCheckCodeLoginActivity.setThirdIcon(owner.activity, DzCheckCodeLoginActivity.convertIcon(owner.activity, platDB.getUserIcon()));
            DzCheckCodeLoginActivity.setThirdUserId(owner.activity, platDB.getUserId());
            DzCheckCodeLoginActivity.setThirdUserName(owner.activity, platDB.getUserName());
            DzCheckCodeLoginActivity.setThirdType(owner.activity, "1");

            LinkedHashMap<String, String> thirdLogin = new LinkedHashMap<>();
            thirdLogin.put("appkey", platDB.getUserId());
            thirdLogin.put("type", "1");
            CommonController.getInstance().post(
                    "http://api.app.example/company/thirdpartylogin",
                    thirdLogin, owner.activity,
                    DzCheckCodeLoginActivity.getThirdLoginHandler(owner.activity),
                    CheckCodeResp.class);
        }
    }
}
