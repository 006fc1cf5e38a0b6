/*
 * Reacts to a click on any grid item by asking the activity's grid adapter to redraw its cells,
 * whichever item was clicked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import dy.album.AcademyImageGridActivity;

public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AcademyImageGridActivity activity;
	
	public AlbumItemClickListener(AcademyImageGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			activity.gridAdapter.notifyDataSetChanged();
	}
}
