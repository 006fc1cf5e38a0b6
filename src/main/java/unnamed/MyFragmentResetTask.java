/*
 * Clears MyFragment's loading flag; MyFragmentLoginClickListener calls run() directly from its own
 * timer task.
 */
package unnamed;

import dy.fragment.MyFragment;

import java.util.TimerTask;

class MyFragmentResetTask extends TimerTask{
	
	final MyFragmentLoginClickListener listener;
	
	MyFragmentResetTask(MyFragmentLoginClickListener listener){
		
		this.listener = listener;
		
	}
	
	@Override
	public void run() {
		MyFragment.setLoading(listener.fragment, false);
	}

}
