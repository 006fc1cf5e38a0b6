package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.MyFragment;

/**
 * Opens the given screen from MyFragment on every click, with no extras and no login check.
 */
public class MyFragmentEntryClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	final Class<?> screen;
	
	public MyFragmentEntryClickListener(MyFragment fragment, Class<?> screen){
		
		this.fragment = fragment;
		this.screen = screen;
		
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(fragment.activity, screen);
		fragment.startActivity(intent);
	}
	
}
