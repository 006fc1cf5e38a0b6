/*
 * Returns the trimmed text of the introduction field to the caller under the extra "selfIntroduce"
 * and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditPositionIntrduceActivity;

public class IntroduceSaveListener2 implements View.OnClickListener {
    public IntroduceSaveListener2(EditPositionIntrduceActivity activity) {
        this.activity = activity;
    }

    final EditPositionIntrduceActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("selfIntroduce", EditPositionIntrduceActivity.getIntroduceEditText(activity).getText().toString().trim());
        // The result code passed is 0, the value of Activity.RESULT_CANCELED, so a caller that
        // checks for RESULT_OK would not see it.
        activity.setResult(0, intent);
        activity.finish();
    }
}
