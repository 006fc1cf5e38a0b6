/*
 * Finishes the self-introduction editor without sending anything when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.DzChangeSelfActivity;

public class SelfIntroduceCloseClickListener implements View.OnClickListener{

    final DzChangeSelfActivity activity;

    public SelfIntroduceCloseClickListener(DzChangeSelfActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
