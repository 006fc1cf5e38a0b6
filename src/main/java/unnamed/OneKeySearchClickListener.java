/*
 * On click, sends a logged-in user to the one-key job search with the fragment's city id and
 * anyone else to the code login screen. Login is checked on each click through
 * SharedPreferenceUtil.isLogin.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.DzCheckCodeLoginActivity;
import dy.fragment.FindJobFragment;
import dy.job.OneKeyJobSearchActivity;
import dy.util.SharedPreferenceUtil;

public class OneKeySearchClickListener implements View.OnClickListener{

    final FindJobFragment fragment;

    public OneKeySearchClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(SharedPreferenceUtil.isLogin(fragment.context)){
            Intent searchIt=new Intent(fragment.activity,OneKeyJobSearchActivity.class);
            searchIt.putExtra("city_id", FindJobFragment.getCityId(fragment));
            fragment.startActivity(searchIt);
        }else{
            // Only the login screen starts here; this listener does not open the search
            // afterwards.
            Intent intent = new Intent(fragment.context, DzCheckCodeLoginActivity.class);
            fragment.startActivity(intent);
        }

    }
}
