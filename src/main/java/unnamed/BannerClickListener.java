/*
 * Opens the screen that a banner points to when the banner is clicked. onClick reads the first
 * entry of the fragment's ad image list and picks a target activity by that entry's link_type. It
 * passes the entry's title, link_url, link_id or other_id as intent extras; an empty or
 * unrecognized link_type starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.fragment.FindJobFragment;
import dy.job.JobDetailActivityNewFrist;
import dy.job.MerchantActivityNew;
import dy.job.MerchantDetailActivityNew;
import dy.job.TopicDetailActivity;
import dy.job.UrlFragmentActivity;
import dy.job.UrlJobFragmentActivity;

public class BannerClickListener implements View.OnClickListener{

    final FindJobFragment fragment;

    public BannerClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is read, so the response, its list and adimageList must be non-null and
        // adimageList must hold at least one entry, or this line throws.
        String link_type=FindJobFragment.getJobResp(fragment).list.adimageList.get(0).link_type;
        AdimageListItem item=FindJobFragment.getJobResp(fragment).list.adimageList.get(0);
        // isEmpty is true for both null and "", so a banner without a type does nothing on click.
        if(!TextUtils.isEmpty(link_type))
        {
            if(link_type.equals("url"))//url
            {
                Intent intent = new Intent(fragment.activity, UrlFragmentActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("url_string", item.link_url);
                fragment.startActivity(intent);
            }else if(link_type.equals("topic"))//话题
            {
                Intent intent = new Intent(fragment.context, TopicDetailActivity.class);
                intent.putExtra("topicId", item.link_id);
                intent.putExtra("currentPosition", 0);
                fragment.startActivity(intent);
            }else if(link_type.equals("job"))//职位
            {
                // The "job" case sends two ids: link_id as the job and other_id as the job's
                // merchant.
                Intent intent = new Intent(fragment.context, JobDetailActivityNewFrist.class);
                intent.putExtra("jobId", item.link_id);
                intent.putExtra("merchant_id", item.other_id);
                fragment.startActivity(intent);
            }else if(link_type.equals("company"))//企业
            {
                Intent intent=new Intent(fragment.activity, MerchantActivityNew.class);
                intent.putExtra("brandId", item.link_id);
                intent.putExtra("from_type", "banner");
                fragment.startActivity(intent);
            }else if(link_type.equals("job_url"))
            {
                // The title and the link, as in the "url" case.
                Intent intent = new Intent(fragment.activity, UrlJobFragmentActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("url_string", item.link_url);
                fragment.startActivity(intent);
            }else if(link_type.equals("merchant")){
                // For "merchant", link_id carries the merchant id while other_id is sent as
                // evaluate_point.
                Intent intent=new Intent(fragment.activity, MerchantDetailActivityNew.class);
                intent.putExtra("merchant_id", item.link_id);
                intent.putExtra("evaluate_point", item.other_id);
                fragment.startActivity(intent);
            }
        }
    }
}
