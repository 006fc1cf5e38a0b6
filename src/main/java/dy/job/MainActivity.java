package dy.job;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import dy.bean.UnReadDYMessageEvent;
import dy.fragment.FindJobFragment;
import dy.fragment.FindJobNewFragment;
import dy.fragment.FoundFragment;
import dy.fragment.JobFragment;
import dy.fragment.MyFragment;
import dy.util.CurrentBottomState_DY;
import dy.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The job seeker's home: the tabs home (FindJobFragment), find job (FindJobNewFragment), jobs
 * (JobFragment), found (FoundFragment) and mine (MyFragment), each created on its first pick and
 * then hidden and shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {

    private static final int[] TAB_IDS = {R.id.bottom_tab_1, R.id.bottom_tab_2, R.id.bottom_tab_5, R.id.bottom_tab_3, R.id.bottom_tab_4};
    /** The index CurrentBottomState_DY marks for each tab (the jobs tab marks itself). */
    private static final int[] TAB_STATES = {1, 2, 0, 3, 4};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private Fragment current;
    private LocationClient locationClient;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
        EventBus.getDefault().register(this);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        locationClient.start();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new FindJobFragment() : index == 1 ? new FindJobNewFragment()
                    : index == 2 ? new JobFragment() : index == 3 ? new FoundFragment() : new MyFragment();
        }
        if (tabs[index] == current) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            trx.hide(current);
        }
        if (!tabs[index].isAdded()) {
            trx.add(R.id.main_content, tabs[index], "tab" + index);
        }
        trx.show(tabs[index]).commit();
        current = tabs[index];
        CurrentBottomState_DY.changeBottomButtonsState_DY(this, TAB_STATES[index]);
        findViewById(R.id.bottom_tab_5).setSelected(index == 2);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        locationClient.stop();
        if (location.getLatitude() != Double.MIN_VALUE) {
            SharedPreferenceUtil.putInfoString(this, "curLat", "" + location.getLatitude());
            SharedPreferenceUtil.putInfoString(this, "curLng", "" + location.getLongitude());
        }
    }

    /** The seeker's unread messages, counted by the find-job tab, shown on the mine tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessages(UnReadDYMessageEvent event) {
        TextView badge = (TextView) findViewById(R.id.main_unread_count);
        badge.setText("" + event.dyMessageCount);
        badge.setVisibility(event.dyMessageCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        EventBus.getDefault().unregister(this);
    }
}
