/*
 * Toggles one image in the activity's shared selection list when it is tapped in a single-folder
 * grid, rebuilding its full path from the adapter's directory path and the file name. The check
 * icon, the dim filter and the finish and preview buttons follow the list after each change. The
 * cap comes from getMaxSelectCount, and a tap past it only shows a toast.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import dy.job.EditPhotoSelectActivity;
import dy.util.MentionUtil;

public class ImageSelectClickListener implements View.OnClickListener {
    final EditPhotoSelectActivity.MyAdapter adapter;
    final String name;
    final ImageView checkIcon, imageView;

    public ImageSelectClickListener(EditPhotoSelectActivity.MyAdapter adapter, String name, ImageView checkIcon, ImageView imageView) {
        this.adapter = adapter;
        this.name = name;
        this.checkIcon = checkIcon;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // 已经选择过该图片
        if (adapter.activity.mSelectedImage.contains(EditPhotoSelectActivity.MyAdapter.getDirPath(adapter) + "/" + name)) {
            adapter.activity.mSelectedImage.remove(EditPhotoSelectActivity.MyAdapter.getDirPath(adapter) + "/" + name);
            checkIcon.setImageResource(R.drawable.photo_unchecked);
            imageView.setColorFilter(null);
            // An empty selection greys out both buttons, makes them unclickable and drops the
            // "(n/max)" suffix.
            if (adapter.activity.mSelectedImage.size() == 0) {
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setClickable(false);
                EditPhotoSelectActivity.getFinishButton(adapter.activity).setText("完成");
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setTextColor(adapter.activity.getResources().getColor(R.color.photo_button_disabled));
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setClickable(false);
                EditPhotoSelectActivity.getPreviewButton(adapter.activity).setText("预览");
            } else {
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

            // Refused once the list already holds the maximum; the early return leaves the icon,
            // the filter and the buttons unchanged.
            if (adapter.activity.mSelectedImage.size() >= EditPhotoSelectActivity.getMaxSelectCount(adapter.activity)) {
                MentionUtil.showToast(adapter.activity, "您已选择了" + EditPhotoSelectActivity.getMaxSelectCount(adapter.activity) + "张");
                return;
            }
            // Added before the labels are rebuilt, so going from 2 to 3 with a cap of 9 shows
            // "完成(3/9)".
            adapter.activity.mSelectedImage.add(EditPhotoSelectActivity.MyAdapter.getDirPath(adapter) + "/" + name);
            checkIcon.setImageResource(R.drawable.photo_checked);
            // A translucent black overlay marks the image as selected, and passing null on
            // deselect clears it.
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
