/*
 * Sets the layout, then wires the back, product introduction and help views, and shows the version
 * name prefixed with "V". Finally it posts for the links without a progress dialog, passing the
 * response to AboutUsResultHandler. The response slot is a static field with a public getter and
 * setter.
 */
package dy.job;

import android.widget.TextView;

import dy.bean.AboutUsResp;
import dy.controller.CommonController;
import dy.util.Common;

import unnamed.AboutUsFinishClickListener;
import unnamed.AboutUsHelpClickListener;
import unnamed.AboutUsProductIntroClickListener;
import unnamed.AboutUsResultHandler;

/** About us: the version, and links to the product introduction and the help page the backend names. */
public class AboutUsActivity extends BaseActivity {

    /**
     * Being static, this outlives each screen instance and is shared by all of them. It stays null
     * until setAboutUsResp is called.
     */
    private static AboutUsResp aboutUsResp;

    public static AboutUsResp getAboutUsResp() {
        return aboutUsResp;
    }

    public static void setAboutUsResp(AboutUsResp resp) {
        aboutUsResp = resp;
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(new AboutUsFinishClickListener(this));
        findViewById(R.id.tv_product_intro).setOnClickListener(new AboutUsProductIntroClickListener(this));
        findViewById(R.id.tv_help).setOnClickListener(new AboutUsHelpClickListener(this));
        ((TextView) findViewById(R.id.tv_version)).setText("V" + Common.getVersionName(this));
        // The inherited map is never filled on this screen, so the request goes out with no
        // parameters.
        CommonController.getInstance().postNoProgressDialog("http://api.jobsite.example/Index/aboutUsLinks", map, this,
                new AboutUsResultHandler(this), AboutUsResp.class);
    }
}
