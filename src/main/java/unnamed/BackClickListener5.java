/*
 * Click listener that closes RecruitRelevanceStoreActivity by calling finish, without setting any
 * result for the caller.
 */
package unnamed;

import android.view.View;

import dy.dz.RecruitRelevanceStoreActivity;

public class BackClickListener5 implements View.OnClickListener {
    final RecruitRelevanceStoreActivity activity;

    public BackClickListener5( RecruitRelevanceStoreActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.finish();
    }
}
