/*
 * Toggles one thumbnail in the all-photos grid in and out of the activity's shared selection list
 * mSelectedImage, using the fileName string itself as the entry. Each tap updates that cell's
 * check icon and dimming. It then rewrites the finish and preview buttons so their color,
 * clickability and "(selected/max)" counter match the new list size. Adding is refused with a
 * toast once the list already holds the maximum from getMaxCount.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dy.job.PhotoSelectActivity;
import dy.util.MentionUtil;

public class AllPhotoItemClickListener implements View.OnClickListener {

	/**
	 * Gives access to the owning activity, whose selection list and buttons are shared by every
	 * cell's listener.
	 */
	final PhotoSelectActivity.MyAdapterForAll adapter;

	final String fileName;

	/**
	 * check shows the selected-state icon; image is the thumbnail that gets darkened while
	 * selected.
	 */
	final ImageView check, image;

	public AllPhotoItemClickListener(
			PhotoSelectActivity.MyAdapterForAll adapter, String fileName,
			ImageView check, ImageView image) {
		this.adapter = adapter;
		this.fileName = fileName;
		this.check = check;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		// The stored entry is fileName itself, so the same string must be used for contains,
		// remove and add.
		if (adapter.activity.mSelectedImage.contains(fileName)) {
			adapter.activity.mSelectedImage.remove(fileName);
			check.setImageResource(R.drawable.photo_unchecked);
			image.setColorFilter(null);
			// With nothing left selected, both buttons are disabled and lose their counter, so
			// finish and preview cannot act on an empty selection.
			if (adapter.activity.mSelectedImage.size() == 0) {
				PhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
				PhotoSelectActivity.getFinishButton(adapter.activity).setClickable(false);
				PhotoSelectActivity.getFinishButton(adapter.activity).setText("完成");
				
				PhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
				PhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(false);
				PhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览");
			} else {
				PhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
				PhotoSelectActivity.getFinishButton(adapter.activity).setClickable(true);
				// Example: after removing one of four picks with a maximum of 9, the label reads
				// 完成(3/9).
				PhotoSelectActivity.getFinishButton(adapter.activity).setText("完成" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
				
				PhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
				PhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(true);
				PhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
			}
		} else {
			// The >= test blocks the add when the list is full; with a maximum of 9 and 9 picks,
			// tapping another cell only shows the toast and changes nothing.
			if (adapter.activity.mSelectedImage.size() >= PhotoSelectActivity.getMaxCount(adapter.activity)) {
				MentionUtil.showToast(
						adapter.activity, "您已选择了"
								+ PhotoSelectActivity.getMaxCount(adapter.activity) + "张");
			} else {
				adapter.activity.mSelectedImage.add(fileName);
				check.setImageResource(R.drawable.photo_checked);
				// A translucent black filter marks the cell as selected; deselecting clears it
				// with setColorFilter(null).
				image.setColorFilter(Color.parseColor("#77000000"));
				PhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
				PhotoSelectActivity.getFinishButton(adapter.activity).setClickable(true);
				PhotoSelectActivity.getFinishButton(adapter.activity).setText("完成" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
				PhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
				PhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(true);
				PhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
			}
		}
	}
}
