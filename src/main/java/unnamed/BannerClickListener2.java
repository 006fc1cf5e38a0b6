/*
 * Handles a tap on the banner by reading the first ad image of the fragment's index response and
 * opening the screen named by its link type. Six link types each choose one destination activity,
 * and each destination gets the item's title, URL, link id or other id as extras. An empty or
 * unknown link type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.fragment.FindJobNewFragment;
import dy.job.JobDetailActivityNewFrist;
import dy.job.MerchantActivityNew;
import dy.job.MerchantDetailActivityNew;
import dy.job.TopicDetailActivity;
import dy.job.UrlFragmentActivity;
import dy.job.UrlJobFragmentActivity;

public class BannerClickListener2 implements View.OnClickListener {
	final FindJobNewFragment fragment;
	public BannerClickListener2(FindJobNewFragment fragment)
	{
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		// Both values come from element 0 of adimageList; an empty list throws
		// IndexOutOfBoundsException before any check runs.
		final String link_type = FindJobNewFragment.getIndexResp(this.fragment).list.adimageList
				.get(0).link_type;
		final AdimageListItem item = FindJobNewFragment.getIndexResp(this.fragment).list.adimageList
				.get(0);
		// A null or empty link type skips every branch, so the click is ignored.
		if (!TextUtils.isEmpty(link_type))
		{
			if (link_type.equals("url")) {
				Intent uri = new Intent(this.fragment.activity,
						UrlFragmentActivity.class);
				uri.putExtra("title", item.title);
				uri.putExtra("url_string", item.link_url);
				this.fragment.startActivity(uri);
			} else if (link_type.equals("topic")) {

				Intent intent = new Intent(
						this.fragment.context,
						TopicDetailActivity.class);
				intent.putExtra("topicId", item.link_id);
				intent.putExtra("currentPosition", 0);
				this.fragment.startActivity(intent);

			}

			else if (link_type.equals("job")) {
				Intent intent = new Intent(
						this.fragment.context,
						JobDetailActivityNewFrist.class);
				intent.putExtra("jobId", item.link_id);
				// For jobs, other_id is passed as the merchant id. For merchants, further down,
				// link_id is the merchant id and other_id becomes evaluate_point.
				intent.putExtra("merchant_id", item.other_id);
				this.fragment.startActivity(intent);

			}

			else if (link_type.equals("company")) {

				Intent intent = new Intent(
						this.fragment.activity,
						MerchantActivityNew.class);
				intent.putExtra("brandId", item.link_id);
				intent.putExtra("from_type", "banner");
				this.fragment.startActivity(intent);

			} else if (link_type.equals("job_url")) {

				Intent intent = new Intent(
						this.fragment.activity,
						UrlJobFragmentActivity.class);
				intent.putExtra("title", item.title);
				intent.putExtra("url_string", item.link_url);
				this.fragment.startActivity(intent);

			} else if (link_type.equals("merchant")) {

				Intent intent = new Intent(
						this.fragment.activity,
						MerchantDetailActivityNew.class);
				intent.putExtra("merchant_id", item.link_id);
				intent.putExtra("evaluate_point", item.other_id);
				this.fragment.startActivity(intent);
			}
		}
	}
}
