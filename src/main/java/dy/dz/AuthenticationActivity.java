/*
 * Shows the company and calling-card check states and opens their upload screens through the click
 * listeners wired in init. Each time the screen resumes, it sends two requests with the same
 * parameters. One reply is parsed as Authentication and the other as MyFragmentResp, each by its
 * own handler, so they may arrive in either order. The static getters and setters expose the state
 * views and both reply objects to code outside the class.
 */
package dy.dz;

import android.os.Handler;
import android.widget.TextView;

import dy.bean.Authentication;
import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;
import unnamed.AuthenticationBackClickListener;
import unnamed.AuthenticationCallingCardClickListener;
import unnamed.AuthenticationCertificateClickListener;
import unnamed.AuthenticationInfoHandler;
import unnamed.AuthenticationStatusHandler;

/** 企业认证: the states of the company (business licence) and calling card checks, each opening its upload. */
public class AuthenticationActivity extends BaseActivity {

    private TextView authStateView;
    private TextView cardStateView;
    private Authentication authentication;
    private MyFragmentResp fragmentResp;
    private final Handler infoHandler = new AuthenticationInfoHandler(this);
    private final Handler statusHandler = new AuthenticationStatusHandler(this);

    public static TextView getAuthStateView(AuthenticationActivity a) {
        return a.authStateView;
    }

    public static TextView getCardStateView(AuthenticationActivity a) {
        return a.cardStateView;
    }

    public static Authentication getAuthentication(AuthenticationActivity a) {
        return a.authentication;
    }

    /**
     * Returns the value just assigned, as the other setters do.
     */
    public static Authentication setAuthentication(AuthenticationActivity a, Authentication v) {
        return a.authentication = v;
    }

    public static MyFragmentResp getFragmentResp(AuthenticationActivity a) {
        return a.fragmentResp;
    }

    public static MyFragmentResp setFragmentResp(AuthenticationActivity a, MyFragmentResp v) {
        return a.fragmentResp = v;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_authentication);
    }

    @Override
    public void init() {
        authStateView = (TextView) findViewById(R.id.tv_auth_state);
        cardStateView = (TextView) findViewById(R.id.tv_card_state);
        findViewById(R.id.iv_back).setOnClickListener(new AuthenticationBackClickListener(this));
        findViewById(R.id.rl_certificate).setOnClickListener(new AuthenticationCertificateClickListener(this));
        findViewById(R.id.rl_calling_card).setOnClickListener(new AuthenticationCallingCardClickListener(this));
    }

    /** The states and photos are asked again each time the screen shows, so an upload just made counts. */
    @Override
    protected void onResume() {
        super.onResume();
        // map is the activity's reused parameter map. uid is overwritten with preference "dz_uid"
        // on every resume, and CommonController adds the token.
        map.put("uid", SharedPreferenceUtil.getInfoString(this, "dz_uid"));
        CommonController.getInstance().post("http://api.jobs.example/FastRecruit/getAuthenticationList", map, this, infoHandler, Authentication.class);
        // Each post opens its own progress dialog, and each dialog is dismissed when its own reply
        // arrives.
        CommonController.getInstance().post("http://api.jobs.example/FastRecruit/getAuthenticationStatus", map, this, statusHandler, MyFragmentResp.class);
    }
}
