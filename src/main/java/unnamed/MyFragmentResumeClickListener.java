/*
 * Opens the resume preview for a logged-in user. Otherwise it opens the check-code login screen
 * with no extras, unlike the collection and recent-view listeners, which pass one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.MyFragment;
import dy.job.JobPerviewResumeActivity;
import dy.util.SharedPreferenceUtil;

public class MyFragmentResumeClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	public MyFragmentResumeClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		if(SharedPreferenceUtil.isLogin(fragment.context)){
			
			Intent intent = new Intent(fragment.context,JobPerviewResumeActivity.class);
			fragment.startActivity(intent);
			
		}else{
			
			Intent intent = new Intent(fragment.context, DzCheckCodeLoginActivity.class);
			fragment.startActivity(intent);
			
		}
		
		
	}
}
