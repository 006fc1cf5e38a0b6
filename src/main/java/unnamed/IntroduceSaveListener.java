/*
 * Saves the edited introduction. Non-blank text is trimmed, returned under "selfIntroduce" with
 * RESULT_OK, and the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dy.dz.CommonIntrduceActivity;

public class IntroduceSaveListener implements View.OnClickListener {

    final CommonIntrduceActivity activity ;

    public IntroduceSaveListener(CommonIntrduceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Blank input, such as only spaces, counts as empty. The screen stays open and a toast
        // asks for the field named by getTitleText.
        if(!TextUtils.isEmpty(CommonIntrduceActivity.getContentEdit(activity).getText().toString().trim())){
            Intent intent = new Intent();
            intent.putExtra("selfIntroduce",CommonIntrduceActivity.getContentEdit(activity).getText().toString().trim());
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        }else{
            Toast.makeText(activity,"请输入"+CommonIntrduceActivity.getTitleText(activity),Toast.LENGTH_SHORT).show();
        }
    }
}
