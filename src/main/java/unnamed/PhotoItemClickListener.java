/*
 * Toggles one thumbnail of a single-folder grid in the activity's shared selection list
 * mSelectedImage, storing the full path built from the adapter's directory, "/" and fileName. Each
 * tap updates that cell's check icon and dimming. It then rewrites the finish and preview buttons
 * so their color, clickability and "(selected/max)" counter match the new size. Adding is refused
 * with a toast once the list already holds getMaxCount entries.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dy.job.PhotoSelectActivity;
import dy.util.MentionUtil;

public class PhotoItemClickListener implements View.OnClickListener {

	/**
	 * The adapter supplies both the folder used to build the path and the activity that owns the
	 * shared list and buttons.
	 */
	final PhotoSelectActivity.MyAdapter adapter;

	final String fileName;

	/**
	 * check is the state icon; image is the thumbnail to darken.
	 */
	final ImageView check, image;

	public PhotoItemClickListener(PhotoSelectActivity.MyAdapter adapter,
			String fileName, ImageView check, ImageView image) {
		this.adapter = adapter;
		this.fileName = fileName;
		this.check = check;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		// The key must be built the same way in contains, remove and add; e.g. directory
		// "/sdcard/DCIM" and file "a.jpg" give "/sdcard/DCIM/a.jpg".
		if (adapter.activity.mSelectedImage.contains(PhotoSelectActivity.MyAdapter.getDirectory(adapter)
				+ "/" + fileName)) {
			adapter.activity.mSelectedImage.remove(PhotoSelectActivity.MyAdapter.getDirectory(adapter) + "/"
					+ fileName);
			check.setImageResource(R.drawable.photo_unchecked);
			image.setColorFilter(null);
			// Emptying the list disables both buttons and drops the counter, so they cannot act on
			// zero photos.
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
				// Example: removing one of four picks with a maximum of 9 sets the label to
				// 完成(3/9).
				PhotoSelectActivity.getFinishButton(adapter.activity).setText("完成" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
				
				PhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
				PhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(true);
				PhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览" + "(" + adapter.activity.mSelectedImage.size() + "/" + PhotoSelectActivity.getMaxCount(adapter.activity) + ")");
			}
		} else {
			// The >= test blocks the add when the list is full; with 9 of 9 picked, tapping
			// another cell only shows the toast and leaves icons and buttons as they are.
			if (adapter.activity.mSelectedImage.size() >= PhotoSelectActivity.getMaxCount(adapter.activity)) {
				MentionUtil.showToast(
						adapter.activity, "您已选择了"
								+ PhotoSelectActivity.getMaxCount(adapter.activity) + "张");
			} else {
				adapter.activity.mSelectedImage.add(PhotoSelectActivity.MyAdapter.getDirectory(adapter) + "/"
						+ fileName);
				check.setImageResource(R.drawable.photo_checked);
				// A translucent black filter marks the cell as picked; deselecting clears it with
				// setColorFilter(null).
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
