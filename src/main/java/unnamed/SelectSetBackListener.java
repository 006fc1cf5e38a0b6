package unnamed;

import android.view.View;

import dy.dz.SelectSetActivity;

// 购买套餐页返回
public class SelectSetBackListener implements View.OnClickListener {
    final SelectSetActivity activity;

    public SelectSetBackListener(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
