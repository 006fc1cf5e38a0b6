/*
 * Handles the reply to the info request: stores the MyInfoResp from msg.obj on the activity and,
 * only when success is 1, fills the screen from it. It loads the logo and starts LogoBlurTask on a
 * new thread, whose result comes back through the activity's blur handler. It then sets the name,
 * merchant title and description, builds the job and merchant headers with counts, and installs
 * JobListAdapter and MerchantListAdapter2 or hides the empty sections, then shows merchant tags.
 * LogoBlurTask and EditIntroduceClickListener2 later read the stored response.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import dy.bean.MyInfoResp;
import dy.dz.DzMyInfoActivity;
import dy.util.Utility;

public class MyInfoHandler extends Handler {
	final DzMyInfoActivity activity;

	public MyInfoHandler(final DzMyInfoActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The reply is stored even when success is not 1; msg.obj must be a MyInfoResp or the cast
		// throws ClassCastException.
		DzMyInfoActivity.setMyInfoResp(this.activity, (MyInfoResp) msg.obj);
		if (DzMyInfoActivity.getMyInfoResp(this.activity).success == 1) {
			// With a null or empty logo, neither the image load nor the blur thread runs, and the
			// images already shown stay as they are.
			if (!TextUtils.isEmpty(DzMyInfoActivity.getMyInfoResp(this.activity).list.logo)) {
				DzMyInfoActivity.getImageLoader(this.activity).displayImage(
						DzMyInfoActivity.getMyInfoResp(this.activity).list.logo,
						DzMyInfoActivity.getLogoView(this.activity),
						DzMyInfoActivity.getDisplayOptions(this.activity));

				// The blur runs off this handler's thread; LogoBlurTask posts back to the
				// activity's blur handler, so the view is changed only there.
				new Thread(new LogoBlurTask(this)).start();
			}

			DzMyInfoActivity.getNameView(this.activity).setText(
					DzMyInfoActivity.getMyInfoResp(this.activity).list.true_name);
			DzMyInfoActivity.getMerchantTitleView(this.activity).setText(
					DzMyInfoActivity.getMyInfoResp(this.activity).list.merchant_title);
			DzMyInfoActivity.getDescriptionView(this.activity).setText(
					DzMyInfoActivity.getMyInfoResp(this.activity).list.description);

			// A total that is null, empty or exactly "0" gives the plain label; any other string,
			// such as "3", is added in full-width brackets through buildHeaderHtml and
			// Html.fromHtml. The test compares strings, so "00" still shows a count.
			if (!TextUtils.isEmpty(DzMyInfoActivity
					.getMyInfoResp(this.activity).list.job_info.total)
					&& !TextUtils.equals(
							DzMyInfoActivity
									.getMyInfoResp(this.activity).list.job_info.total, "0")) {
				DzMyInfoActivity
						.getJobHeaderView(this.activity)
						.setText(
								Html.fromHtml(DzMyInfoActivity.buildHeaderHtml(this.activity,
										"我在急招", "（"
												+ DzMyInfoActivity
														.getMyInfoResp(this.activity).list.job_info.total
												+ "）")));
			} else {
				DzMyInfoActivity.getJobHeaderView(this.activity).setText("我在急招");
			}

			// Same rule as the job header, applied to the merchant total.
			if (!TextUtils.isEmpty(DzMyInfoActivity
					.getMyInfoResp(this.activity).list.merchant_info.total)
					&& !TextUtils.equals(
							DzMyInfoActivity
									.getMyInfoResp(this.activity).list.merchant_info.total,
							"0")) {
				DzMyInfoActivity
						.getMerchantHeaderView(this.activity)
						.setText(
								Html.fromHtml(DzMyInfoActivity.buildHeaderHtml(this.activity,
										"我的企业", "（"
												+ DzMyInfoActivity
														.getMyInfoResp(this.activity).list.merchant_info.total
												+ "）")));
			} else {
				DzMyInfoActivity.getMerchantHeaderView(this.activity).setText("我的企业");
			}

			// A null or empty merchant list hides both the list and its header, whatever header
			// text was set just above.
			if (DzMyInfoActivity
					.getMyInfoResp(this.activity).list.merchant_info.list != null
					&& DzMyInfoActivity
							.getMyInfoResp(this.activity).list.merchant_info.list.size() > 0) {
				DzMyInfoActivity.getMerchantListView(this.activity)
						.setVisibility(View.VISIBLE);
				DzMyInfoActivity.getMerchantHeaderView(this.activity)
						.setVisibility(View.VISIBLE);

				DzMyInfoActivity.setMerchantAdapter(
						this.activity,
						new MerchantListAdapter2(
								this.activity,
								this.activity,
								R.layout.list_item_my_merchant,
								DzMyInfoActivity
										.getMyInfoResp(this.activity).list.merchant_info.list));
				DzMyInfoActivity.getMerchantListView(this.activity)
						.setAdapter(DzMyInfoActivity.getMerchantAdapter(this.activity));
				// Runs after setAdapter, so any sizing it does works from the new adapter's rows.
				Utility.setListViewHeightBasedOnChildren(DzMyInfoActivity
						.getMerchantListView(this.activity));
			} else {
				DzMyInfoActivity.getMerchantListView(this.activity).setVisibility(View.GONE);
				DzMyInfoActivity.getMerchantHeaderView(this.activity).setVisibility(View.GONE);
			}

			// A non-empty job list shows the list and hides the empty view, otherwise the reverse;
			// unlike the merchant header, the job header stays visible either way.
			if (DzMyInfoActivity
					.getMyInfoResp(this.activity).list.job_info.list != null
					&& DzMyInfoActivity
							.getMyInfoResp(this.activity).list.job_info.list.size() > 0) {
				DzMyInfoActivity.getJobListView(this.activity).setVisibility(View.VISIBLE);
				DzMyInfoActivity.getEmptyJobView(this.activity).setVisibility(View.GONE);

				DzMyInfoActivity.setJobAdapter(
						this.activity,
						new JobListAdapter(this.activity, this.activity,
								R.layout.list_item_my_job, DzMyInfoActivity
										.getMyInfoResp(this.activity).list.job_info.list));
				DzMyInfoActivity.getJobListView(this.activity).setAdapter(
						DzMyInfoActivity.getJobAdapter(this.activity));
				Utility.setListViewHeightBasedOnChildren(DzMyInfoActivity
						.getJobListView(this.activity));
			} else {
				DzMyInfoActivity.getJobListView(this.activity).setVisibility(View.GONE);
				DzMyInfoActivity.getEmptyJobView(this.activity)
						.setVisibility(View.VISIBLE);
			}

			// Tags are passed on only when the list is non-empty; nothing here clears tags shown
			// by an earlier reply.
			if (DzMyInfoActivity
					.getMyInfoResp(this.activity).list.merchant_tag != null
					&& DzMyInfoActivity.getMyInfoResp(this.activity).list.merchant_tag
							.size() > 0) {
				DzMyInfoActivity.showMerchantTags(
						this.activity,
						DzMyInfoActivity
								.getMyInfoResp(this.activity).list.merchant_tag);
			}
		}
	}

}
