/*
 * Listener for the root view of a nearby-jobs row; its onClick runs no action.
 */
package unnamed;

import android.view.View;

class NearJobRootClickListener implements View.OnClickListener{
	private final NearJobAdapter adapter;

	NearJobRootClickListener(NearJobAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	} 
}
