/*
 * Opens the web page screen for the help entry of the About Us page. Its title and address come
 * from the response held by the activity's static getter. Until a response is set, a fixed title
 * and address are used instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.AboutUsActivity;
import dy.job.UrlFragmentActivity;

public class AboutUsHelpClickListener implements View.OnClickListener {
    final AboutUsActivity activity;


    public AboutUsHelpClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        if (AboutUsActivity.getAboutUsResp() == null) {
            Intent intent = new Intent(activity, UrlFragmentActivity.class);
            intent.putExtra("title", "使用帮助");
            intent.putExtra("url_string", "http://www.company.example/Index/userAgreementV2");
            activity.startActivity(intent);
        } else {

        // With fewer than two list entries nothing opens, so index 1 is read only when it exists.
        // For example, a one-entry list does nothing on click.
        if (AboutUsActivity.getAboutUsResp().list.size() >= 2) {

            Intent intent = new Intent(activity, UrlFragmentActivity.class);
            intent.putExtra("title", AboutUsActivity.getAboutUsResp().list.get(1).title);
            intent.putExtra("url_string", AboutUsActivity.getAboutUsResp().list.get(1).url);
            activity.startActivity(intent);
        }
        }
    }
}
