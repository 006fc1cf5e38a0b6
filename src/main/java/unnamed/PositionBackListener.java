/*
 * Back handler for the position details screen. When the launching intent's "from" extra is
 * "login" it opens DzMainActivity before finishing; otherwise it just finishes.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.dz.DzMainActivity;
import dy.dz.PositionDetailsActivity;

public class PositionBackListener implements View.OnClickListener {
    final PositionDetailsActivity activity;

    public PositionBackListener(PositionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals treats a missing extra, null, as different from "login", so that case
        // takes the plain finish path.
        if (!TextUtils.equals(activity.getIntent().getStringExtra("from"), "login")) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, DzMainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
