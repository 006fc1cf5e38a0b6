/*
 * Holds an Intent and a list of IntentItem entries, both set once at construction.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

public class PickResult {
	public final Intent intent;
	public final ArrayList<IntentItem> items;
	
	public PickResult( Intent i, ArrayList<IntentItem> k )
	{
	  intent = i;
	  items = k;
	}
}
