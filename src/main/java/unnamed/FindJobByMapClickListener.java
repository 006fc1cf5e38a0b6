/*
 * Starts the map-based job search screen from the fragment's activity when the attached view is
 * clicked, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.fragment.FindJobFragment;
import dy.job.FindJobByMapActivity;

public class FindJobByMapClickListener implements View.OnClickListener{

    final FindJobFragment fragment;

    public FindJobByMapClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent searchIt=new Intent(fragment.activity,FindJobByMapActivity.class);
        fragment.startActivity(searchIt);
    }
}
