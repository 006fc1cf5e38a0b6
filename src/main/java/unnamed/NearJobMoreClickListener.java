/*
 * Listener for the wide trailing cell of the nearby-jobs grid; its onClick runs no action.
 */
package unnamed;

import android.view.View;

class NearJobMoreClickListener implements View.OnClickListener{
	private final NearJobAdapter adapter;

	NearJobMoreClickListener(NearJobAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	} 
}
