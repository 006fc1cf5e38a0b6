/*
 * Opens the more-options screen for a result with no extras; request code 20 lets the activity's
 * onActivityResult recognise the reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditRecruitActivity;
import dy.dz.MoreSelectActivity;

public class MoreSelectClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  public MoreSelectClick(EditRecruitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(activity, MoreSelectActivity.class);
    activity.startActivityForResult(intent, 20);
  }
}
