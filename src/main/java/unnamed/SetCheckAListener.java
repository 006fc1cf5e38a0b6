package unnamed;

import android.view.View;

import dy.dz.SelectSetActivity;

// 选微信支付
public class SetCheckAListener implements View.OnClickListener {
    final SelectSetActivity activity;

    public SetCheckAListener(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectSetActivity.setSelectedIndex(activity, 1);
        SelectSetActivity.getCheckA(activity).setImageResource(R.drawable.unchecked);
        SelectSetActivity.getCheckB(activity).setImageResource(R.drawable.checked);
    }
}
