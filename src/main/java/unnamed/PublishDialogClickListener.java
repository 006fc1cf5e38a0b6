/*
 * Runs the confirm action of the publish prompt built by PersonItemClickListener2. It opens
 * position selection if the "is_login" flag is true and the login screen otherwise, then dismisses
 * the dialog stored on the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.dz.DzSelectPositionActivity;
import dy.util.SharedPreferenceUtil;

class PublishDialogClickListener implements View.OnClickListener {
    final PersonItemClickListener2 personItem;

    PublishDialogClickListener(PersonItemClickListener2 personItem) {
        this.personItem = personItem;
    }

    @Override
    public void onClick(View arg0) {
        // The context is reached through the person listener's adapter's fragment, so the chain
        // must stay intact for the dialog's lifetime.
        if (SharedPreferenceUtil.getInfoBoolean(personItem.adapter.fragment.context, "is_login", false)) {
            Intent intent = new Intent(personItem.adapter.fragment.context, DzSelectPositionActivity.class);
            personItem.adapter.fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(personItem.adapter.fragment.context, DzCheckCodeLoginActivity.class);
            personItem.adapter.fragment.startActivity(intent);
        }
        // Dismissal comes after startActivity on both paths and depends on the fragment still
        // holding the dialog set before show().
        personItem.adapter.fragment.getPublishDialog().dismiss();


    }
}
