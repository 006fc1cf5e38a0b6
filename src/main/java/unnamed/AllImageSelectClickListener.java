/*
 * Toggles one image's full path in the host activity's shared selection list when its cell in the
 * all-images grid is tapped. It keeps the cell's check icon, its dimming filter and the finish and
 * preview buttons in step with that list. The adapter is held only to reach its activity, whose
 * mSelectedImage list is read and changed here, and getMaxSelectCount supplies the cap. Trying to
 * select past the cap shows a toast and changes nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dy.job.EditPhotoSelectActivity;
import dy.util.MentionUtil;

public class AllImageSelectClickListener implements View.OnClickListener {
    final EditPhotoSelectActivity.MyAdapterForAll adapter;
    /**
     * Compared through contains and remove, so deselecting needs the same path string that was
     * added.
     */
    final String path;
    final ImageView checkIcon, imageView;

    public AllImageSelectClickListener(EditPhotoSelectActivity.MyAdapterForAll adapter, String path, ImageView checkIcon, ImageView imageView) {
        this.adapter = adapter;
        this.path = path;
        this.checkIcon = checkIcon;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // 已经选择过该图片
        if (adapter.activity.mSelectedImage.contains(path)) {
            // Removing first means the size read just below already leaves this image out.
            adapter.activity.mSelectedImage.remove(path);
            checkIcon.setImageResource(R.drawable.photo_unchecked);
            imageView.setColorFilter(null);
            // With nothing left selected, both buttons are greyed, made unclickable and lose their
            // count suffix.
            if (adapter.activity.mSelectedImage.size() == 0) {
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setClickable(false);
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setText("完成");
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(false);
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览");
            } else {
                // Otherwise the labels are rebuilt from the new size: 3 left selected with a cap
                // of 9 gives "完成(3/9)" and "预览(3/9)".
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setClickable(true);
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setText("完成" + "(" + adapter.activity.mSelectedImage.size() + "/" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + ")");
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(true);
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览" + "(" + adapter.activity.mSelectedImage.size() + "/" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + ")");
            }
        }
        // 未选择该图片
        else {
            // Uses >=, so with a cap of 9 and 9 already chosen the tap is refused, and the return
            // skips every UI change.
            if (adapter.activity.mSelectedImage.size() >= EditPhotoSelectActivity.getMaxSelectCount(adapter.activity)) {
                MentionUtil.showToast(adapter.activity, "您已选择了" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + "张");
                return;
            }
            // Adding before the labels are built makes the count include this image: going from 0
            // to 1 with a cap of 9 yields "预览(1/9)".
            adapter.activity.mSelectedImage.add(path);
            checkIcon.setImageResource(R.drawable.photo_checked);
            // A semi-transparent black overlay dims the chosen thumbnail, and the null filter on
            // deselect removes it again.
            imageView.setColorFilter(Color.parseColor("#77000000"));
            EditPhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
            EditPhotoSelectActivity.getFinishButton(adapter.activity).setClickable(true);
            EditPhotoSelectActivity.getFinishButton(adapter.activity).setText("完成" + "(" + adapter.activity.mSelectedImage.size() + "/" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + ")");
            EditPhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.store_item_bg));
            EditPhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(true);
            EditPhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览" + "(" + adapter.activity.mSelectedImage.size() + "/" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + ")");
        }
    }
}
