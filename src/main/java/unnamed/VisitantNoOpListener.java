/*
 * Click listener that does nothing on tap; the stored visitor activity is never used.
 */
package unnamed;

import android.view.View;

import dy.dz.DzVisitantActivity;

public class VisitantNoOpListener implements View.OnClickListener{
	DzVisitantActivity activity;

	public VisitantNoOpListener(DzVisitantActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		
	}
}
