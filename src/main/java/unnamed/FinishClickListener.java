package unnamed;

import android.view.View;

import dy.album.AcademyImageGridActivity;

public class FinishClickListener implements View.OnClickListener {
	final AcademyImageGridActivity activity;
	
	public FinishClickListener(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
