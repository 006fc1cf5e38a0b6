/*
 * On tap, calls CommonUtil.open_loan with the fragment's activity and the literal string "url".
 */
package unnamed;

import android.view.View;

import dy.fragment.MyFragment;
import dy.util.CommonUtil;

public class MyFragmentLoanClickListener implements View.OnClickListener{
	
	final MyFragment fragment;
	
	public MyFragmentLoanClickListener(MyFragment fragment){
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View v) {
		
		CommonUtil.open_loan(fragment.getActivity(), "url");
		
	}
	
}
