/*
 * Opens SearchJobActivity, passing the fragment's city name and id read at click time, so a city
 * change made after the listener was set still applies.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobFragment;
import dy.job.SearchJobActivity;

public class SearchJobClickListener implements View.OnClickListener{

    final FindJobFragment fragment;

    public SearchJobClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent searchIt=new Intent(fragment.activity,SearchJobActivity.class);
        searchIt.putExtra("city_name", FindJobFragment.getCityName(fragment));
        searchIt.putExtra("city_id", FindJobFragment.getCityId(fragment));
        fragment.startActivity(searchIt);
    }
}
