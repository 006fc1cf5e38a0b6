/*
 * Handles a tap on the merchant photo area by opening one of two screens, chosen by whether the
 * editing activity already holds photos; both get type "job" and the merchant id as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditMerchantActivity;
import dy.dz.EditMerchantPhotoActivity;
import dy.job.EditPhotoSelectActivity;

public class EditMerchantPhotoClickListener implements View.OnClickListener
{
	EditMerchantActivity activity;

	public EditMerchantPhotoClickListener(EditMerchantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// A null list and an empty list both go to the picker; only a list with at least one photo
		// opens the photo editor.
		if (EditMerchantActivity.getPhotoList(activity) != null && EditMerchantActivity.getPhotoList(activity).size() > 0)
			{
				Intent intent = new Intent(activity, EditMerchantPhotoActivity.class);
				intent.putExtra("type", "job");
				intent.putExtra("merchant_id", EditMerchantActivity.getMerchantId(activity));
				activity.startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(activity, EditPhotoSelectActivity.class);
				intent.putExtra("type", "job");
				// Caps the picker at 9 selections; the editor branch passes no count.
				intent.putExtra("total_count", 9);
				intent.putExtra("merchant_id", EditMerchantActivity.getMerchantId(activity));
				activity.startActivity(intent);
			}
	}
}
