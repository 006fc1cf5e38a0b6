/*
 * Builds the job seeker's home screen from one request. onCreateView works out the city, adds the
 * header and its click listeners to the store list, and posts the city and the stored coordinates.
 * It then registers on EventBus. findJobHandler fills the banner, the category grid and the store
 * list from the reply, or shows a toast when the reply fails. A MerchantInfoEvent opens the store
 * detail, and static getters expose the city, image options and last reply to code holding the
 * fragment.
 */
package dy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dy.bean.FindJobResp;
import dy.bean.MerchantInfoEvent;
import dy.bean.MerchantListDetailItem;
import dy.controller.CommonController;
import dy.job.MerchantDetailActivityNew;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BannerClickListener;
import unnamed.FindJobByMapClickListener;
import unnamed.FindJobIconAdapter;
import unnamed.MerchantListAdapter3;
import unnamed.OneKeySearchClickListener;
import unnamed.SearchJobClickListener;

/** The job seeker's home tab: banner, job category icons and the stores nearby with their jobs. */
public class FindJobFragment extends SuperFragment {

    /**
     * Taken from the saved selection, falling back to "10000" with the name 北京 when no id is
     * saved.
     */
    private String cityId, cityName;
    private FindJobResp jobResp;
    private ImageView bannerImage;
    private GridView iconGrid;
    private ListView merchantList;
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_default).showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default).cacheInMemory(true).build();

    /**
     * Created with the fragment, so it runs on that thread's looper; the parsed reply arrives as
     * msg.obj.
     */
    private Handler findJobHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stored before the check, so getJobResp returns even a failed or null reply.
            jobResp = (FindJobResp) msg.obj;
            // A null reply shows the fixed network message; a reply whose success is not 1, or
            // which has no list, shows the server's error text instead.
            if (jobResp == null || jobResp.success != 1 || jobResp.list == null) {
                MentionUtil.showToast(context, jobResp == null ? "网络不给力" : jobResp.error);
                return;
            }
            // Only the first ad image is used; with no ads the banner keeps the visibility it was
            // laid out with.
            if (jobResp.list.adimageList != null && !jobResp.list.adimageList.isEmpty()) {
                bannerImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(jobResp.list.adimageList.get(0).ad_image, bannerImage, imageOptions);
            }
            // Without an industry list the grid keeps whatever adapter it had, none on the first
            // reply.
            if (jobResp.list.industryList != null) {
                iconGrid.setAdapter(new FindJobIconAdapter(FindJobFragment.this, context, R.layout.item_find_job_icon, jobResp.list.industryList));
            }
            List<MerchantListDetailItem> merchants = jobResp.list.merchantList;
            // A missing list and an empty one are handled the same way.
            if (merchants == null || merchants.isEmpty()) {
                // an item without merchant_id shows the empty-state row
                merchants = new ArrayList<MerchantListDetailItem>();
                merchants.add(new MerchantListDetailItem());
            }
            // Each reply sets a fresh adapter rather than updating an existing one.
            merchantList.setAdapter(new MerchantListAdapter3(FindJobFragment.this, context, R.layout.item_find_job_merchant, merchants));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_job, container, false);
        cityId = SharedPreferenceUtil.getInfoString(context, "selectCityId");
        cityName = SharedPreferenceUtil.getInfoString(context, "selectCityName");
        if (TextUtils.isEmpty(cityId)) {
            cityId = "10000";
            cityName = "北京";
        }
        ((TextView) view.findViewById(R.id.find_job_city)).setText(cityName);
        merchantList = (ListView) view.findViewById(R.id.find_job_merchant_list);
        // Inflated with a null parent, so the root's XML layout params are ignored; as a header
        // view it scrolls together with the stores.
        View header = inflater.inflate(R.layout.header_find_job, null);
        merchantList.addHeaderView(header);
        bannerImage = (ImageView) header.findViewById(R.id.find_job_banner);
        bannerImage.setOnClickListener(new BannerClickListener(this));
        iconGrid = (GridView) header.findViewById(R.id.find_job_icon_grid);
        header.findViewById(R.id.find_job_by_map).setOnClickListener(new FindJobByMapClickListener(this));
        header.findViewById(R.id.find_job_one_key).setOnClickListener(new OneKeySearchClickListener(this));
        view.findViewById(R.id.find_job_search).setOnClickListener(new SearchJobClickListener(this));

        // map is the base class's shared request map, so these puts overwrite any earlier values
        // under the same keys.
        map.put("city_id", cityId);
        map.put("city_name", cityName);
        map.put("user_lat", SharedPreferenceUtil.getInfoString(context, "curLat"));
        map.put("user_lng", SharedPreferenceUtil.getInfoString(context, "curLng"));
        // Reply is parsed as FindJobResp and delivered to findJobHandler.
        CommonController.getInstance().post("https://api.jobapp.example/FastRecruit/findJobIndex", map, context, findJobHandler, FindJobResp.class);
        // Registered here and unregistered in onDestroyView, so store events are received only
        // while this view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A tap on a store row opens the store, as the row's "more" cell does. */
    @Subscribe
    public void onMerchantInfo(MerchantInfoEvent event) {
        Intent intent = new Intent(context, MerchantDetailActivityNew.class);
        // event.info.xj is passed on as evaluate_point alongside the store's merchant_id.
        intent.putExtra("evaluate_point", event.info.xj);
        intent.putExtra("merchant_id", event.info.merchant_id);
        startActivity(intent);
    }

    /**
     * Static accessors taking the fragment let other classes read these private fields.
     */
    public static String getCityId(FindJobFragment f) {
        return f.cityId;
    }

    public static String getCityName(FindJobFragment f) {
        return f.cityName;
    }

    public static DisplayImageOptions getImageOptions(FindJobFragment f) {
        return f.imageOptions;
    }

    public static FindJobResp getJobResp(FindJobFragment f) {
        return f.jobResp;
    }
}
