/*
 * Keeps the agreement checkbox icon and the activity's agreed flag in step with its checked state:
 * checking shows ad01 and sets the flag to true, unchecking shows ad02 and sets it to false.
 */
package unnamed;

import android.widget.CompoundButton;

import dy.dz.DzCheckPhoneCodeActivity;

public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DzCheckPhoneCodeActivity activity;

    public AgreementCheckListener(DzCheckPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // RegisterClickListener2 reads this flag and refuses to register while it is false.
        if (!isChecked) {
            DzCheckPhoneCodeActivity.getAgreementCheckBox(activity).setButtonDrawable(R.drawable.ad02);
            DzCheckPhoneCodeActivity.setAgreed(activity, false);
        } else {
            DzCheckPhoneCodeActivity.getAgreementCheckBox(activity).setButtonDrawable(R.drawable.ad01);
            DzCheckPhoneCodeActivity.setAgreed(activity, true);
        }
    }
}
