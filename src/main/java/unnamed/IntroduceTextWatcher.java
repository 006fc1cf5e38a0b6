/*
 * Keeps the tip view and counter of the introduction editor in step with the text. Empty text
 * shows the tip and the full minimum. Text shorter than the minimum shows how many characters are
 * still needed. Text at or above the minimum shows its length over the maximum.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import dy.dz.CommonIntrduceActivity;

public class IntroduceTextWatcher implements TextWatcher {

    final CommonIntrduceActivity activity ;

    public IntroduceTextWatcher(CommonIntrduceActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is treated the same as empty text.
        if(s != null){
            if(!TextUtils.isEmpty(s.toString())){
                CommonIntrduceActivity.getTipView(activity).setVisibility(View.GONE);
                String text = s.toString();
                // Counts the raw length, including spaces. With minimum 10 and 4 characters typed,
                // the counter reads "至少再输入6个字"; with 12 characters and maximum 200, it reads
                // "12/200".
                if(text.length() >= CommonIntrduceActivity.getMinLength(activity)){
                    CommonIntrduceActivity.getCountView(activity).setText(text.length() + "/" + CommonIntrduceActivity.getMaxLength(activity));
                }else{
                    int findlen = CommonIntrduceActivity.getMinLength(activity) - text.length();
                    CommonIntrduceActivity.getCountView(activity).setText("至少再输入"+ findlen +"个字");
                }
            }else{
                CommonIntrduceActivity.getTipView(activity).setVisibility(View.VISIBLE);
                CommonIntrduceActivity.getCountView(activity).setText("至少再输入"+  CommonIntrduceActivity.getMinLength(activity) +"个字");
            }
        }else{
            CommonIntrduceActivity.getTipView(activity).setVisibility(View.VISIBLE);
            CommonIntrduceActivity.getCountView(activity).setText("至少再输入"+  CommonIntrduceActivity.getMinLength(activity) +"个字");
        }
    }
}
