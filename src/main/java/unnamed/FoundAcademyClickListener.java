/*
 * Opens AcademyActivity from the fragment's context when the attached view is tapped, without
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FoundFragment;
import dy.job.AcademyActivity;

public class FoundAcademyClickListener implements View.OnClickListener{
	
	final FoundFragment fragment;
	
	public FoundAcademyClickListener(FoundFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(fragment.context, AcademyActivity.class);
		fragment.startActivity(intent);
		
	}
	
}
