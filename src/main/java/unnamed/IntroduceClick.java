/*
 * Opens the introduction editor and passes it the activity's current self-introduction text to
 * edit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditPositionIntrduceActivity;
import dy.dz.EditRecruitActivity;

public class IntroduceClick implements View.OnClickListener{
  final EditRecruitActivity activity;
  public IntroduceClick(EditRecruitActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity,EditPositionIntrduceActivity.class);
    intent.putExtra("selfIntroduce",EditRecruitActivity.getSelfIntroduce(activity));
    // Request code 0 comes back to the activity's onActivityResult so it can tell this editor's
    // result apart from others.
    activity.startActivityForResult(intent,0);
  }
}
