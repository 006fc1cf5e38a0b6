/*
 * On tap, refreshes user info when logged in, or otherwise sets "is_dz" and opens the check-code
 * login screen. The fragment's loading flag guards against repeated taps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.MyFragment;
import dy.util.SharedPreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MyFragmentLoginClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	public MyFragmentLoginClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		// ignore repeated clicks for two seconds
		if(!MyFragment.isLoading(fragment)){
			
			MyFragment.setLoading(fragment, true);
			
			final Timer timer = new Timer();
			
			// The reset is scheduled before either branch, so the flag clears after 2000 ms on the
			// Timer's own thread whichever path runs. Cancelling in finally ends that thread even
			// if the reset throws.
			timer.schedule(new TimerTask(){
				@Override
				public void run() {
					try{
						// The reset task is run directly here, not scheduled separately.
						new MyFragmentResetTask(MyFragmentLoginClickListener.this).run();
					}
					finally
					{
						timer.cancel();
					}
				}
			}, 2000L);
			
			if(SharedPreferenceUtil.isLogin(fragment.getActivity())){
				
				MyFragment.refreshUserInfo(fragment);
				
			}
			else
			{
				SharedPreferenceUtil.putInfoBoolean(fragment.getActivity(), "is_dz", true);
				Intent intent = new Intent(fragment.getActivity(), DzCheckCodeLoginActivity.class);
				fragment.startActivity(intent);
			}
			
		}
		
	}
	
}
