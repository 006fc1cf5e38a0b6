/*
 * Closes the recommended-app screen by finishing its activity on click.
 */
package unnamed;

import android.view.View;

import dy.job.RecommendAppActivity;

public class RecommendAppCloseListener implements android.view.View.OnClickListener{
	
	final RecommendAppActivity activity;
	
	public RecommendAppCloseListener(RecommendAppActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
