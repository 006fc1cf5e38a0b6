/*
 * Opens PinActivity from the fragment's context when the attached view is tapped, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FoundFragment;
import dy.job.PinActivity;

public class FoundPinClickListener implements View.OnClickListener{
	
	final FoundFragment fragment;
	
	public FoundPinClickListener(FoundFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, PinActivity.class);
		fragment.startActivity(intent);
	}
	
}
