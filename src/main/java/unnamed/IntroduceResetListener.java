/*
 * Replaces the content of the introduction field with a fixed text and puts the cursor at its end.
 */
package unnamed;

import android.view.View;

import dy.dz.CommonIntrduceActivity;

public class IntroduceResetListener implements View.OnClickListener {

    final CommonIntrduceActivity activity ;

    public IntroduceResetListener(CommonIntrduceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        CommonIntrduceActivity.getContentEdit(activity).setText("测试");
        // The selection index equals the text length, which places the cursor after the last
        // character.
        CommonIntrduceActivity.getContentEdit(activity).setSelection("测试".length());
    }
}
