/*
 * Click listener that PositionItemAdapter attaches to a position row's select icon, holding that
 * adapter.
 */
package unnamed;

import android.view.View;

class PositionSelectClickListener implements View.OnClickListener
{

	final PositionItemAdapter adapter;

	PositionSelectClickListener(PositionItemAdapter positionitemadapter)
	{
		adapter = positionitemadapter;
		
	}

	public void onClick(View view)
	{
		
	}
}
