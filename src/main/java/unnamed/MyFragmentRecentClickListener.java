/*
 * Opens the recently viewed list for a logged-in user. Otherwise it opens the check-code login
 * screen with extra "RecentlyViewListActtivity" set to "11". Login state is checked at tap time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.MyFragment;
import dy.job.RecentlyViewListActtivity;
import dy.util.SharedPreferenceUtil;

public class MyFragmentRecentClickListener implements View.OnClickListener {
	
	final MyFragment fragment;
	
	public MyFragmentRecentClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		if(SharedPreferenceUtil.isLogin(fragment.context)){
			
			Intent intent = new Intent(fragment.activity,RecentlyViewListActtivity.class);
			fragment.startActivity(intent);
			
		}else{
			
			Intent intent = new Intent(fragment.context, DzCheckCodeLoginActivity.class);
			intent.putExtra("RecentlyViewListActtivity", "11");
			fragment.startActivity(intent);
		}
		
	}
	
}
