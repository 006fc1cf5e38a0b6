/*
 * Opens the position introduction editor and seeds it with the activity's current introduction
 * text under the "selfIntroduce" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.AddRecruitActivityV2;
import dy.dz.EditPositionIntrduceActivity;

public class IntroduceClickListener implements View.OnClickListener {
    final AddRecruitActivityV2 activity;

    public IntroduceClickListener(AddRecruitActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, EditPositionIntrduceActivity.class);
        intent.putExtra("selfIntroduce", AddRecruitActivityV2.getSelfIntroduce(this.activity));
        // Request code 0 lets the activity tell this editor's result apart from the store linking
        // screen, which is started with code 1.
        this.activity.startActivityForResult(intent, 0);
    }
}
