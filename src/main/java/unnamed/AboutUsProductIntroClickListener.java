/*
 * Opens the web page screen for the product introduction entry of the About Us page. Its title and
 * address come from the response held by the activity's static getter. While that response is
 * null, a fixed title and address are used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.AboutUsActivity;
import dy.job.UrlFragmentActivity;

public class AboutUsProductIntroClickListener implements View.OnClickListener {
    final AboutUsActivity activity;


    public AboutUsProductIntroClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (AboutUsActivity.getAboutUsResp() == null) {
            Intent intent = new Intent(activity, UrlFragmentActivity.class);
            intent.putExtra("title", "产品简介");
            intent.putExtra("url_string", "http://www.company.example/Index/introduction");
            activity.startActivity(intent);
        } else {
            // An empty list opens nothing, so get(0) is reached only when the list has at least
            // one entry. A response with an empty list therefore makes this click do nothing,
            // unlike a null response, which opens the fixed page.
            if (AboutUsActivity.getAboutUsResp().list.size() >= 1) {

                Intent intent = new Intent(activity, UrlFragmentActivity.class);
                intent.putExtra("title", AboutUsActivity.getAboutUsResp().list.get(0).title);
                intent.putExtra("url_string", AboutUsActivity.getAboutUsResp().list.get(0).url);
                activity.startActivity(intent);
            }
        }
    }
}
