/*
 * Opens DzChangeSelfActivity to edit the self-introduction, passing the current description from
 * the loaded profile.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChangeInfoActivity;
import dy.dz.DzChangeSelfActivity;

public class ChangeInfoIntroClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    public ChangeInfoIntroClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent changeSelfIntent = new Intent(activity, DzChangeSelfActivity.class);
        changeSelfIntent.putExtra("selfIntroduce", ChangeInfoActivity.getResp(activity).list.description);
        // Request code 3 marks the reply from the introduction editor when it comes back to this
        // activity.
        activity.startActivityForResult(changeSelfIntent, 3);
    }
}
