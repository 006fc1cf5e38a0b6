/*
 * Opens the registration screen and passes it the phone number typed on the login screen as the
 * phone extra, trimmed, so " 138 " becomes "138".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzRegisterActivityNew;

public class RegisterClickListener implements View.OnClickListener{

    final DzCheckCodeLoginActivity activity;

    public RegisterClickListener(DzCheckCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzRegisterActivityNew.class);
        intent.putExtra("phone",activity.getPhoneEdit().getText().toString().trim());
        activity.startActivity(intent);
    }
}
