/*
 * Clickable span that opens the privacy policy page in UrlFragmentActivity, passing the page title
 * and web address as extras, and draws its text without an underline.
 */
package unnamed;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import dy.dz.DzCheckPhoneCodeActivity;
import dy.job.UrlFragmentActivity;

public class PrivacyPolicySpan extends ClickableSpan {

    final DzCheckPhoneCodeActivity activity;

    String text;

    public PrivacyPolicySpan(DzCheckPhoneCodeActivity activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    /**
     * super is not called, so the default link colour is not applied either; apart from the
     * underline, the text keeps the surrounding paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 取消下划线
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Intent i = new Intent(activity, UrlFragmentActivity.class);
        i.putExtra("title", "隐私政策");
        i.putExtra("url_string",
                "http://www.app.example/Index/privacyPolicy");
        activity.startActivity(i);
    }
}
