package unnamed;

import android.view.View;

import dy.dz.SelectSetActivity;

// 选支付宝支付
public class SetCouponEntryListener implements View.OnClickListener {
    final SelectSetActivity activity;

    public SetCouponEntryListener(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectSetActivity.setSelectedIndex(activity, 0);
        SelectSetActivity.getCheckA(activity).setImageResource(R.drawable.checked);
        SelectSetActivity.getCheckB(activity).setImageResource(R.drawable.unchecked);
    }
}
