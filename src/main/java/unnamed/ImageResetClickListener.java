/*
 * On click, puts the back-arrow drawable on the given image view. It then calls the activity's
 * dealSecond with the address dialog, the animation helper and both address lists, all read from
 * the activity at click time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import dy.dz.ChatAppointmentDetailActivity;

public class ImageResetClickListener implements View.OnClickListener {
    final ChatAppointmentDetailActivity activity;
    final ImageView imageView;

    public ImageResetClickListener(ChatAppointmentDetailActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        imageView.setImageResource(R.drawable.address_back_arrow);
        activity.dealSecond(ChatAppointmentDetailActivity.getAddressDialog(activity), ChatAppointmentDetailActivity.getAnimationHelper(activity), ChatAppointmentDetailActivity.getFirstAddressList(activity), ChatAppointmentDetailActivity.getSecondAddressList(activity));
    }
}
