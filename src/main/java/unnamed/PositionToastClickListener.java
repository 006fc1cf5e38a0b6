/*
 * Click listener that shows a short toast with the text "点击 position " followed by the position
 * given at construction, so position 4 gives "点击 position 4".
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.dz.DzMoreMerchantActivity;

public class PositionToastClickListener implements View.OnClickListener {
	final DzMoreMerchantActivity activity;
	final int position;

	public PositionToastClickListener(final DzMoreMerchantActivity pActivity,
			final int pPosition) {
		this.activity = pActivity;
		this.position = pPosition;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.activity, "点击 position " + this.position,
				Toast.LENGTH_SHORT).show();
	}
}
