/*
 * Turns the chosen store types into an id list and a display title. When opened with "from" equal
 * to "claim", it posts the ids to save the store and leaves the reply to the activity's save
 * handler. Otherwise it returns industry_id, id and title as the result and closes.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.CreatMerchantResp;
import dy.controller.CommonController;
import dy.dz.DzSelectedMerchantTypeActivity;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

public class SaveMerchantClickListener implements View.OnClickListener {
	final DzSelectedMerchantTypeActivity activity;

	public SaveMerchantClickListener(DzSelectedMerchantTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With nothing selected, a toast asks for at least one store type and nothing else
		// happens.
		if ((DzSelectedMerchantTypeActivity.getSelectedItems(activity) == null)
				|| (DzSelectedMerchantTypeActivity.getSelectedItems(activity).size() <= 0)) {
			Toast.makeText(activity, "请至少选择一个门店类型",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The industry is taken from the first selected item only.
		String industry_id = DzSelectedMerchantTypeActivity.getSelectedItems(activity).get(0).industry_id;
		String id = "";
		String title = "";
		for (int i = 0; i < DzSelectedMerchantTypeActivity.getSelectedItems(activity).size(); i++) {
			id = id + DzSelectedMerchantTypeActivity.getSelectedItems(activity).get(i).index_id
					+ ",";
			// Only the first two titles are spelled out; each further item adds "等·". Example:
			// titles A, B, C with ids 1, 2, 3 build "1,2,3," and "A·B·等·".
			if (i < 2)
				title = title
						+ DzSelectedMerchantTypeActivity.getSelectedItems(activity).get(i).title
						+ "·";
			else {
				title = title + "等·";
			}
		}
		// The list is non-empty here, so each string ends in one separator, which is cut off to
		// give "1,2,3" and "A·B·等".
		id = id.substring(0, id.length() - 1);
		title = title.substring(0, title.length() - 1);
		// The selected industry's title is prefixed, giving a title such as "X(A·B·等)".
		title = DzSelectedMerchantTypeActivity.getMerchantTypeResp(activity).data.get(DzSelectedMerchantTypeActivity.getSelectedIndustryIndex(activity)).title
				+ "(" + title + ")";
		if (TextUtils.equals(activity.getIntent().getStringExtra("from"), "claim")) {
			Log.i("aab", "claim");
			LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
			params.put("company_id",
					SharedPreferenceUtil.getInfoString(
							activity, "companyid"));
			params.put("from_merchant_id",
					activity.getIntent().getStringExtra("merchant_id"));
			params.put("mgIds", id);
			CommonController.getInstance().postWithAK(
					"http://jp.recruit.example/jp/app/v1/company/saveMerchant", params,
					activity,
					DzSelectedMerchantTypeActivity.getSaveMerchantHandler(activity), CreatMerchantResp.class);
		} else {
			// 返回所选门店类型
			Intent intent = new Intent();
			intent.putExtra("industry_id", industry_id);
			intent.putExtra("id", id);
			intent.putExtra("title", title);
			activity.setResult(0, intent);
			activity.finish();
		}
	}

}
