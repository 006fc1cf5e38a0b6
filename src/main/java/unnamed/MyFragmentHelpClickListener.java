/*
 * Opens HelpActivity from the fragment's activity when the attached view is tapped, with no
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.MyFragment;
import dy.job.HelpActivity;

public class MyFragmentHelpClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	public MyFragmentHelpClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(fragment.activity, HelpActivity.class);
		fragment.startActivity(intent);
	}
	
}
