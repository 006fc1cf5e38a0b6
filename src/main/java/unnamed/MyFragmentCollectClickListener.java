/*
 * Opens the collection screen for a logged-in user. Otherwise it opens the check-code login screen
 * with extra "CollectActivity" set to "10". Login state is read from SharedPreferenceUtil at tap
 * time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.MyFragment;
import dy.job.CollectActivity;
import dy.util.SharedPreferenceUtil;

public class MyFragmentCollectClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	public MyFragmentCollectClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		if(SharedPreferenceUtil.isLogin(fragment.context)){
			
			Intent intent = new Intent(fragment.activity,CollectActivity.class);
			fragment.startActivity(intent);
			
		}else{
			
			Intent intent = new Intent(fragment.context, DzCheckCodeLoginActivity.class);
			intent.putExtra("CollectActivity", "10");
			fragment.startActivity(intent);
			
		}
		
	}
	
}
