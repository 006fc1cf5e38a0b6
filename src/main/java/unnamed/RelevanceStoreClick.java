/*
 * Opens the store-linking screen for a result with request code 1, passing the currently linked
 * merchant ids when a recruit detail exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.EditRecruitActivity;
import dy.dz.RecruitRelevanceStoreActivity;

public class RelevanceStoreClick implements View.OnClickListener {
  final EditRecruitActivity activity;
  public RelevanceStoreClick(EditRecruitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(activity, RecruitRelevanceStoreActivity.class);
    // With no recruit detail, the screen opens without a merchant_id extra.
    if(EditRecruitActivity.getRecuitDetail(activity) != null){
      intent.putExtra("merchant_id", EditRecruitActivity.getRecuitDetail(activity).merchant_ids);
    }
    activity.startActivityForResult(intent, 1);
  }
}
