/*
 * Inflates the found tab and makes its two rows open RemarkablePeopleActivity and
 * SelectPersonActivity with no extras; the fragment keeps no state of its own.
 */
package dy.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dy.dz.RemarkablePeopleActivity;
import dy.dz.SelectPersonActivity;
import dy.job.R;

/** The employer home's "found" tab: the recommended and nearby people, and the cards of people to like. */
public class DZFoundFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_dz_found, container, false);
        view.findViewById(R.id.rl_found_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RemarkablePeopleActivity.class));
            }
        });
        view.findViewById(R.id.rl_found_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SelectPersonActivity.class));
            }
        });
        return view;
    }
}
