package dy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import dy.autoviewpager.AutoScrollPoster;
import dy.bean.BaseBean;
import dy.bean.FindJobIconItem;
import dy.bean.FindJobResp;
import dy.bean.GetRedPackResp;
import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.bean.MessageCountResp;
import dy.bean.RedPackItem;
import dy.bean.RedPackListResp;
import dy.bean.UnReadLuckMoneyEvent;
import dy.bean.WorkIndexResp;
import dy.controller.CommonController;
import dy.util.Common;
import dy.util.CurrentBottomState_DY;
import dy.util.ScreenInfo;
import dy.util.SharedPreferenceUtil;
import dy.view.MyGridView;
import dy.view.MyLuckyMoneyDialog;
import dy.view.MyNoLuckyMoneyDialog;
import dy.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FindJobHandler;
import unnamed.MessageCountHandler;
import unnamed.MerchantCategoryRunnable;
import unnamed.RefreshStopHandler;
import unnamed.FindJobRefreshListener;
import unnamed.BannerClickListener2;
import unnamed.OneKeyJobSearchClickListener;
import unnamed.FindJobByMapClickListener2;
import unnamed.SearchJobClickListener2;
import unnamed.JobListHandler;
import unnamed.GrabLuckyMoneyClickListener;
import unnamed.SearchJobEntryClickListener;
import unnamed.CityPickClickListener;
import unnamed.GetLuckyMoneyClickListener;
import unnamed.ResumePreviewClickListener;
import unnamed.CloseBannerClickListener;
import unnamed.PullDownTouchListener;
import unnamed.BannerPageChangeListener2;
import unnamed.RedPackListHandler;
import unnamed.IconItemClickListener;
import unnamed.LuckyMoneyResultHandler;
import unnamed.ReceiveRedPackClickListener;
import unnamed.DismissDialogClickListener3;
import unnamed.IgnoreRedPackDismissListener;
import unnamed.RedPackDetailHandler;
import unnamed.FindJobNewFragmentHandler;
import unnamed.FindJobListAdapter;
import unnamed.FindJobIconAdapter2;

public class FindJobNewFragment extends SuperFragment {
	/**
	 * 控制界面显示
	 */
	private RelativeLayout bannerLayoutLeft, blankLayout, bannerContainer,
			findByMapLayout, noMoreLayout, emptyLayout, oneKeySearchLayout,
			topBarLayout, secondTopBarLayout, redPackLayout;
	private ImageView bannerImageView, closeBannerView, grabLuckyMoneyView,
			searchIcon;
	private TextView titleView, jobCountView, subtitleView, searchTextView,
			countTextView, extraTextView, dataMsgView, luckyMoneyButtonView,
			cityView, resumePreviewView, redPackCountView;
	private LinearLayout pageIndicatorLayout;
	private AutoScrollPoster autoScrollPoster;
	private ViewPager iconPager;
	private LinearLayout iconContainer, searchEntryLayout;
	private View lineView1, dividerView, lineView2;
	private ListView listView;
	private View headerView, footerView;
	private List<JobListItem> jobList;
	private List<JobListItem> displayJobs;

	private List<JobListItem> cachedJobs;
	private FindJobListAdapter jobListAdapter;
	private FindJobIconAdapter2 iconAdapter;
	private FindJobResp findJobResp;
	private LayoutInflater layoutInflater;
	private List<String> urlList = new ArrayList<String>();
	private List<ImageView> pageImageViews = new ArrayList<ImageView>();
	private int pageNumber = 1, totalPages = 0, cityChangeCount = 0,
			selectedIconPage, iconPageIndex = 0, pendingIndex = 0;
	private boolean luckyMoneyPending = false, skipNextJobList = false;
	private int requestedPage, unreadCount;
	private String cityId, cityName;
	private RedPackItem redPackItem;
	private RedPackListResp redPackListResp;
	private MyLuckyMoneyDialog luckyMoneyDialog;
	private MyNoLuckyMoneyDialog noLuckyMoneyDialog;
	/**
	 * 控制数据的获取
	 */
	private Handler findJobHandler = new FindJobHandler(this);
	private Handler jobListHandler = new JobListHandler(this);
	private Handler redPackListHandler = new RedPackListHandler(this);
	private Handler luckyMoneyResultHandler = new LuckyMoneyResultHandler(this);
	private Handler redPackDetailHandler = new RedPackDetailHandler(this);
	private Handler userInfoHandler = new FindJobNewFragmentHandler(this);
	private Handler messageCountHandler = new MessageCountHandler(this);
	private Handler refreshStopHandler = new RefreshStopHandler(this);
	final private int iconsPerPage = 8;
	private LocationClient locationClient = null;
	private VerticalSwipeRefreshLayout swipeRefreshLayout;
	private Timer refreshTimer;
	private TimerTask refreshTimerTask;

	private DisplayImageOptions bannerOptions, iconOptions, roundedOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with the unregister in onDestroy. EventBus requires the
		// class to declare at least one @Subscribe method, and onEventMainThread fills that role.
		EventBus.getDefault().register(this);
		CurrentBottomState_DY.changeBottomButtonsState_DY(activity, 2);
		iconOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_default)
				.showImageForEmptyUri(R.drawable.image_default)
				.showImageOnFail(R.drawable.image_default).cacheInMemory(true)
				.cacheOnDisc(true).build();
		bannerOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_default)
				.showImageForEmptyUri(R.drawable.image_default)
				.showImageOnFail(R.drawable.image_default).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// RoundedBitmapDisplayer takes its corner radius in pixels, here 10.
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_default)
				.showImageForEmptyUri(R.drawable.image_default)
				.displayer(new RoundedBitmapDisplayer(10))
				.considerExifParams(true)
				.showImageOnFail(R.drawable.image_default).cacheInMemory(true)
				.cacheOnDisk(true).build();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.aab_dy_fragment_find_job_new,
				container, false);
		layoutInflater = inflater;
		initViews();
		refreshTimer = new Timer();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		cityId = SharedPreferenceUtil.getInfoString(context, "selectCityId");
		cityName = SharedPreferenceUtil.getInfoString(context, "selectCityName");
		if (TextUtils.isEmpty(cityId)) {
			// This is the same fallback city as in initViews, used when nothing is stored.
			cityId = "10000";
		}

		if (TextUtils.isEmpty(cityName)) {
			cityName = "北京";
		}

		cityView.setText(cityName);
		String lat = SharedPreferenceUtil.getInfoString(context, "curLat");
		String lng = SharedPreferenceUtil.getInfoString(context, "curLng");
		// A missing location is sent as "0.0" rather than left empty.
		if (TextUtils.isEmpty(lat)) {
			lat = "0.0";
		}

		if (TextUtils.isEmpty(lng)) {
			lng = "0.0";
		}

		mCache.remove("findjobrespV7");
		findJobResp = (FindJobResp) mCache.getAsObject("findjobrespV7");

		if (findJobResp != null) {
			fillHeaderData();
		} else {
			map.put("city_id", cityId);
			map.put("city_name", cityName);
			map.put("user_lat", lat);
			map.put("user_lng", lng);
			CommonController.getInstance().post(
					"https://api.jobapp.example/FastRecruit/findJobIndex", map,
					context, findJobHandler, FindJobResp.class);
		}

		// The location and city are put again, so the job list request carries them even when the
		// header was not requested. pageNumber starts at 1.
		map.put("user_lat", lat);
		map.put("user_lng", lng);
		map.put("city_id", cityId);
		map.put("city_name", cityName);
		map.put("pageId", "" + pageNumber);
		CommonController.getInstance().post(
				"https://api.jobapp.example/UserV3/getJobListByESV3", map,
				context, jobListHandler, JobListResp.class);

		// The lucky-money prompt: its texts, and the packs still waiting to be opened.
		LinkedHashMap<String, String> redPackMap = new LinkedHashMap<String, String>();
		redPackMap.put("ftype", "2");
		CommonController.getInstance().postNoProgressDialog(
				"http://api.recruit.example/FastRecruit/refreshRedPackV1", redPackMap,
				context, redPackDetailHandler, GetRedPackResp.class);
		CommonController.getInstance().postNoProgressDialog(
				"http://api.recruit.example/FastRecruit/getRedPackList", redPackMap,
				context, redPackListHandler, RedPackListResp.class);
	}

	private void fillHeaderData() {
		titleView.setText(getString(R.string.tab3));
		subtitleView.setText(findJobResp.list.app_subtitle);
		dataMsgView.setText(findJobResp.list.app_datamsg);
		initIconPager();
		// This needs at least one entry in adimageList, because an empty list throws here.
		imageLoader.displayImage(findJobResp.list.adimageList.get(0).ad_image,
				bannerImageView, bannerOptions);

		new Handler().postDelayed(new MerchantCategoryRunnable(this), 100);
	}

	/**
	 * 加载指定页面的数据
	 */
	private void loadMoreJobs() {
		map.put("pageId", "" + pageNumber);
		String lat = SharedPreferenceUtil.getInfoString(context, "curLat");
		String lng = SharedPreferenceUtil.getInfoString(context, "curLng");
		if (TextUtils.isEmpty(lat)) {
			lat = "0.0";
		}

		if (TextUtils.isEmpty(lng)) {
			lng = "0.0";
		}

		map.put("user_lat", lat);
		map.put("user_lng", lng);
		map.put("city_id", cityId);
		map.put("city_name", cityName);
		// Later pages load without a progress dialog, while the first page load shows one.
		CommonController.getInstance().postNoProgressDialog(
				"https://api.jobapp.example/UserV3/getJobListByESV3", map,
				context, jobListHandler, JobListResp.class);
	}

	/**
	 * 返回处理jobList
	 * 
	 * @param resp
	 */
	private void handleJobList(JobListResp resp) {
		// Exactly one incoming list response is discarded here, and the flag is reset so that the
		// next response is handled.
		if (skipNextJobList) {
			skipNextJobList = false;
			return;
		}

		if (jobList == null) {
			jobList = new ArrayList<JobListItem>();
		}

		if (displayJobs == null) {
			displayJobs = new ArrayList<JobListItem>();
		}

		// totalPages is taken only once, from the first response whose pageInfo.num is non-zero.
		// Later responses never change it.
		if (totalPages == 0 && resp.pageInfo.num != 0) {
			totalPages = resp.pageInfo.pageCount;
		}

		jobList.clear();
		jobList = resp.list;

		if (jobListAdapter == null) {
			jobListAdapter = new FindJobListAdapter(this, context,
					R.layout.aab_dy_item_findjob, displayJobs);
			// The header is added before setAdapter, and the footer is added in initViews before
			// this point. Older ListView versions reject addHeaderView and addFooterView once an
			// adapter is set. Both run only once, on the first response.
			listView.addHeaderView(headerView);
			listView.setAdapter(jobListAdapter);
		}

		if (jobList != null && jobList.size() > 0) {
			if (totalPages != 0) {
				if (pageNumber != 1) {
					// From the second page on, the last row is the job_id "-1" marker added after
					// the previous page. It is dropped before the new jobs are appended so that
					// only one marker remains, at the end.
					jobListAdapter.remove(jobListAdapter
							.getItem(jobListAdapter.getCount() - 1));
				}

				displayJobs.addAll(jobList);

				// The comparison uses the page just shown and then advances pageNumber. With
				// totalPages 3, page 1 gives 3 > 1, so a marker row is added and pageNumber
				// becomes 2. Page 3 gives 3 > 3, which is false, so the no-more footer is shown.
				if (totalPages > pageNumber++) {
					JobListItem item = new JobListItem();
					// A job_id of "-1" marks the trailing row that stands for more pages.
					item.job_id = "-1";
					displayJobs.add(item);
				} else {
					noMoreLayout.setVisibility(View.VISIBLE);
				}

				jobListAdapter.notifyDataSetChanged();
			}

			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			JobListItem item = new JobListItem();
			// A null job_id marks the row that is added when a page comes back with no jobs.
			item.job_id = null;
			displayJobs.add(item);
			jobListAdapter.notifyDataSetChanged();
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@SuppressLint("NewApi")
	private void initViews() {
		// 设置城市
		cityId = SharedPreferenceUtil.getInfoString(context, "selectCityId");
		cityName = SharedPreferenceUtil
				.getInfoString(context, "selectCityName");
		// The default city is written back to preferences, so later reads, such as in
		// onActivityCreated, find it.
		if (TextUtils.isEmpty(cityId)) {
			cityId = "10000";
			SharedPreferenceUtil.putInfoString(context, "selectCityId", cityId);
		}

		if (TextUtils.isEmpty(cityName)) {
			cityName = "北京";
			SharedPreferenceUtil.putInfoString(context, "selectCityName",
					cityName);
		}

		listView = (ListView) view.findViewById(R.id.find_job_list_view);
		headerView = layoutInflater.inflate(
				R.layout.aab_dy_headerview_find_job_new, null);
		footerView = layoutInflater.inflate(R.layout.aab_dy_more, null);
		listView.addFooterView(footerView);
		noMoreLayout = (RelativeLayout) footerView
				.findViewById(R.id.more_layout);
		titleView = (TextView) headerView.findViewById(R.id.job_title);
		titleView.getPaint().setFakeBoldText(true);
		topBarLayout = (RelativeLayout) view
				.findViewById(R.id.tab3_back_layout);
		secondTopBarLayout = (RelativeLayout) view
				.findViewById(R.id.tab3_second_back_layout);
		searchTextView = (TextView) view.findViewById(R.id.tab3_search_text);
		searchIcon = (ImageView) view.findViewById(R.id.search_image);
		grabLuckyMoneyView = (ImageView) view
				.findViewById(R.id.find_job_grab_red_envelope);
		searchIcon.setImageResource(R.drawable.aab_icon_search);
		swipeRefreshLayout = (VerticalSwipeRefreshLayout) view
				.findViewById(R.id.swipe_layout_find_job);
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(
				R.color.home_page_refreshing));
		swipeRefreshLayout.setOnRefreshListener(new FindJobRefreshListener(
				this));
		subtitleView = (TextView) headerView
				.findViewById(R.id.find_job_subtitle);
		luckyMoneyButtonView = (TextView) headerView
				.findViewById(R.id.find_job_get_now);
		countTextView = (TextView) headerView
				.findViewById(R.id.find_job_total_count);
		jobCountView = (TextView) headerView
				.findViewById(R.id.find_job_count_in_region);
		extraTextView = (TextView) headerView
				.findViewById(R.id.find_job_city_change);
		cityView = (TextView) headerView.findViewById(R.id.city_name_txt);
		searchEntryLayout = (LinearLayout) headerView
				.findViewById(R.id.find_job_search_layout);
		dataMsgView = (TextView) headerView.findViewById(R.id.data_msg);
		iconPager = (ViewPager) headerView.findViewById(R.id.icons_container);
		bannerLayoutLeft = (RelativeLayout) headerView
				.findViewById(R.id.find_job_category_icons_layout);
		dividerView = (View) headerView.findViewById(R.id.divider_mid);
		lineView1 = headerView.findViewById(R.id.line1);
		lineView2 = headerView.findViewById(R.id.line2);
		oneKeySearchLayout = (RelativeLayout) headerView
				.findViewById(R.id.one_key_search_layout);
		bannerImageView = (ImageView) headerView.findViewById(R.id.banner_image);
		blankLayout = (RelativeLayout) headerView
				.findViewById(R.id.banner_blank);
		findByMapLayout = (RelativeLayout) headerView
				.findViewById(R.id.find_job_by_map_layout);
		emptyLayout = (RelativeLayout) headerView
				.findViewById(R.id.empty_layout);
		iconContainer = (LinearLayout) headerView
				.findViewById(R.id.after_action_grid_container);
		bannerContainer = (RelativeLayout) headerView
				.findViewById(R.id.banner_layout);
		autoScrollPoster = (AutoScrollPoster) headerView
				.findViewById(R.id.auto_scroll_poster_view);

		// The banner height is one third of the screen width. For example, a screen 1080 px wide
		// gives a banner 360 px high.
		int shorteSide = (int) (ScreenInfo.getScreenInfo(activity).widthPixels
				* 1.0 / 3);
		bannerContainer.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, shorteSide));
		bannerImageView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, shorteSide));
		bannerImageView.setOnClickListener(new BannerClickListener2(this));
		oneKeySearchLayout.setOnClickListener(new OneKeyJobSearchClickListener(
				this));
		findByMapLayout.setOnClickListener(new FindJobByMapClickListener2(this));
		searchIcon.setOnClickListener(new SearchJobClickListener2(this));
		grabLuckyMoneyView.setOnClickListener(new GrabLuckyMoneyClickListener(
				this));
		searchEntryLayout
				.setOnClickListener(new SearchJobEntryClickListener(this));
		cityView.setOnClickListener(new CityPickClickListener(this));
		luckyMoneyButtonView
				.setOnClickListener(new GetLuckyMoneyClickListener(this));
		// View.setAlpha exists only from API 11. Where it applies, both top bars start fully
		// transparent.
		if (Build.VERSION.SDK_INT > 11) {
			topBarLayout.setAlpha(0);
			secondTopBarLayout.setAlpha(0);
		}

		resumePreviewView = (TextView) headerView
				.findViewById(R.id.resume_preview_prompt);
		// setFlags replaces every paint flag, which is why anti-aliasing is turned back on in the
		// next line.
		resumePreviewView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		resumePreviewView.getPaint().setAntiAlias(true);
		resumePreviewView
				.setOnClickListener(new ResumePreviewClickListener(this));

		redPackLayout = (RelativeLayout) headerView
				.findViewById(R.id.find_job_getred_envelope_layout);
		redPackCountView = (TextView) headerView
				.findViewById(R.id.find_job_red_envelope);
		closeBannerView = (ImageView) headerView.findViewById(R.id.close_banner);
		closeBannerView.setOnClickListener(new CloseBannerClickListener(this));
		// This local map shadows the shared field, so the unread-count request is sent with no
		// parameters.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		CommonController.getInstance().postNoProgressDialog(
				"https://api.jobapp.example/FastRecruit/getUnreadMsgCountDY",
				map, getActivity(), messageCountHandler, MessageCountResp.class);
		
		listView.setOnTouchListener(new PullDownTouchListener(this));
	}

	private void initIconPager() {
		// With no industries, no pages and no page indicator are built.
		if (findJobResp.list.industryList == null
				|| findJobResp.list.industryList.size() <= 0) {
			return;
		}
		// The cast assumes industryList is an ArrayList. Any other List type throws a
		// ClassCastException here.
		ArrayList<FindJobIconItem> allItems = (ArrayList<FindJobIconItem>) findJobResp.list.industryList;
		Log.i("aab", "allItems.size() = " + allItems.size());
		int number;
		// The page count is the item count divided by eight, rounded up. For example, 19 items
		// give 3 pages, and the last page holds 3 items.
		if (allItems.size() % 8 == 0) {
			number = allItems.size() / 8;
		} else {
			number = allItems.size() / 8 + 1;
		}
		Log.i("aab", "pageNumber = " + number);

		ArrayList<View> views = new ArrayList<View>();
		for (int i = 0; i < number; i++) {
			List<FindJobIconItem> items = new ArrayList<FindJobIconItem>();
			if (i != number - 1) {
				for (int j = 0; j < 8; j++) {
					items.add(allItems.get(i * 8 + j));
				}
			} else {
				// A remainder of 0 means the last page is full, so it takes 8 items, not 0.
				int lastNumber = allItems.size() % 8;
				if (lastNumber == 0) {
					lastNumber = 8;
				}
				for (int j = 0; j < lastNumber; j++) {
					items.add(allItems.get(i * 8 + j));
				}
			}
			View gridLayout = layoutInflater.inflate(
					R.layout.aab_dy_headerview_icon_page, null);
			MyGridView iconGridView = (MyGridView) gridLayout
					.findViewById(R.id.root_gridview);
			// The field ends up holding only the adapter of the last page built.
			iconAdapter = new FindJobIconAdapter2(this, context,
					R.layout.aab_dy_item_simple_image, items);
			iconGridView.setAdapter(iconAdapter);
			// Only the grid is paged, not the inflated root. instantiateItem pulls it out of that
			// root.
			views.add(iconGridView);
		}

		Log.i("aab", "views.size() = " + views.size());
		MyPagerAdapter adapter = new MyPagerAdapter(views);
		iconPager.setAdapter(adapter);
		updatePageIndicator(iconPageIndex);
		iconPager.setOnPageChangeListener(new BannerPageChangeListener2(this,
				number));
	}

	/**
	 * 更新页签指示器
	 */
	private void updatePageIndicator(int pageIndex) {
		// This assumes industryList is non-null. The call from initIconPager comes only after that
		// check.
		ArrayList<FindJobIconItem> allItems = (ArrayList<FindJobIconItem>) findJobResp.list.industryList;
		int number;
		if (allItems.size() % 8 == 0) {
			number = allItems.size() / 8;
		} else {
			number = allItems.size() / 8 + 1;
		}

		// The dots are built on the first call and rebuilt when the page count changes. Otherwise
		// only their images are swapped. A single page hides the indicator.
		if (pageIndicatorLayout == null) {
			pageIndicatorLayout = (LinearLayout) headerView
					.findViewById(R.id.top_four_page_index_container);
			if (number == 1) {
				pageIndicatorLayout.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < number; i++) {
					ImageView indexView = new ImageView(activity);
					if (i == pageIndex) {
						indexView
								.setImageResource(R.drawable.aab_icon_round_selected);
					} else {
						indexView
								.setImageResource(R.drawable.aab_icon_round_not_selected);
					}

					// Each dot is 6dp square with 4dp on each side.
					LayoutParams params = new LayoutParams(Common.dip2px(
							context, 6), Common.dip2px(context, 6));
					params.leftMargin = Common.dip2px(activity, 4);
					params.rightMargin = Common.dip2px(activity, 4);
					indexView.setLayoutParams(params);
					pageIndicatorLayout.addView(indexView);
				}
			}
		} else if (pageIndicatorLayout.getChildCount() != number) {
			pageIndicatorLayout.removeAllViews();
			if (number == 1) {
				pageIndicatorLayout.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < number; i++) {
					ImageView indexView = new ImageView(activity);
					if (i == pageIndex) {
						indexView
								.setImageResource(R.drawable.aab_icon_round_selected);
					} else {
						indexView
								.setImageResource(R.drawable.aab_icon_round_not_selected);
					}

					LayoutParams params = new LayoutParams(Common.dip2px(
							context, 6), Common.dip2px(context, 6));
					params.leftMargin = Common.dip2px(activity, 4);
					params.rightMargin = Common.dip2px(activity, 4);
					indexView.setLayoutParams(params);
					pageIndicatorLayout.addView(indexView);
				}
			}
		} else {
			if (number == 1) {
				pageIndicatorLayout.setVisibility(View.GONE);
			} else {
				for (int i = 0; i < number; i++) {
					if (i == pageIndex) {
						((ImageView) (pageIndicatorLayout.getChildAt(i)))
								.setImageResource(R.drawable.aab_icon_round_selected);
					} else {
						((ImageView) (pageIndicatorLayout.getChildAt(i)))
								.setImageResource(R.drawable.aab_icon_round_not_selected);
					}
				}
			}
		}
	}

	/**
	 * 动态生成指定list的图标
	 */
	private void initIconGrid(List<FindJobIconItem> groups) {
		iconContainer.removeAllViews();
		for (int i = 0; i < groups.size(); i++) {
			// Icons are laid out in rows of four. A new row starts every fourth item, and every
			// row but the first gets a 10dp top margin.
			if (i % 4 == 0) {
				LinearLayout groupLayout = new LinearLayout(activity);
				groupLayout.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams groupParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if (i != 0) {
					groupParams.topMargin = Common.dip2px(context, 10);
				}
				groupLayout.setLayoutParams(groupParams);
				iconContainer.addView(groupLayout);
			}
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			LayoutInflater inflater = activity.getLayoutInflater();
			View view = inflater
					.inflate(R.layout.aab_dy_icon_find_job_new, null);
			TextView title = (TextView) view.findViewById(R.id.icon_desc);
			ImageView icon = (ImageView) view.findViewById(R.id.icon_image);
			title.setText(groups.get(i).group_title);
			imageLoader.displayImage(groups.get(i).url, icon, iconOptions);
			view.setLayoutParams(layoutParams);
			((LinearLayout) iconContainer
					.getChildAt(iconContainer.getChildCount() - 1))
					.addView(view);

			// The last row is padded with invisible weight-1 views tagged "more", so each icon
			// keeps a quarter of the width. For example, 6 icons leave a remainder of 2, so two
			// fillers are added.
			if (groups.size() == i + 1) {
				if (groups.size() % 4 == 1) {
					TextView more1 = new TextView(activity);
					more1.setLayoutParams(layoutParams);
					more1.setTag("more");
					more1.setVisibility(View.INVISIBLE);
					TextView more2 = new TextView(activity);
					more2.setLayoutParams(layoutParams);
					more2.setTag("more");
					more2.setVisibility(View.INVISIBLE);
					TextView more3 = new TextView(activity);
					more3.setLayoutParams(layoutParams);
					more3.setTag("more");
					more3.setVisibility(View.INVISIBLE);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more1);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more2);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more3);
				} else if (groups.size() % 4 == 2) {
					TextView more1 = new TextView(activity);
					more1.setLayoutParams(layoutParams);
					more1.setTag("more");
					more1.setVisibility(View.INVISIBLE);
					TextView more2 = new TextView(activity);
					more2.setLayoutParams(layoutParams);
					more2.setTag("more");
					more2.setVisibility(View.INVISIBLE);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more1);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more2);
				} else if (groups.size() % 4 == 3) {
					TextView more1 = new TextView(activity);
					more1.setLayoutParams(layoutParams);
					more1.setTag("more");
					more1.setVisibility(View.INVISIBLE);
					((LinearLayout) iconContainer
							.getChildAt(iconContainer.getChildCount() - 1))
							.addView(more1);
				}
			}

			final int position = i;
			final FindJobIconItem item2 = groups.get(i);
			// The listener receives the whole list and this icon's position, not just the clicked
			// item.
			view.setOnClickListener(new IconItemClickListener(this, groups,
					position, item2));
		}
	}

	/**
	 * 显示红包对话框
	 */
	private void showRedPackDialog(final RedPackItem item) {
		// The pending flag is cleared as soon as a dialog is about to be shown.
		luckyMoneyPending = false;
		Log.i("aab", "1");

		luckyMoneyDialog = new MyLuckyMoneyDialog(context,
				new ReceiveRedPackClickListener(this, item),
				new DismissDialogClickListener3(this), item.headtitle,
				item.title, item.logo);
		luckyMoneyDialog.show();
		// The dismiss listener is attached after show(). It still fires, because it is in place
		// before the dialog can be dismissed.
		luckyMoneyDialog
				.setOnDismissListener(new IgnoreRedPackDismissListener(this, item));
	}

	public class MyPagerAdapter extends PagerAdapter {
		private ArrayList<View> views;

		public MyPagerAdapter(ArrayList<View> list) {
			this.views = list;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are matched by identity, because instantiateItem returns the page view itself
			// as its key.
			return arg1 == arg0;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The grid is still attached to its inflated page layout, or to the pager from an
			// earlier instantiate. Detaching it first keeps addView from throwing because the
			// child already has a parent.
			ViewGroup parent = (ViewGroup) views.get(position).getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}
	}

	/**
	 * 更新未读红包消息
	 * @param event
	 */
	@Subscribe
	public void onEventMainThread(UnReadLuckMoneyEvent event) {
		// No threadMode is given, so this runs on the thread that posted the event, whatever the
		// method's name says.
		luckyMoneyButtonView.setText(event.button_title);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		checkUserInfo();
		// The map SDK is initialised on every resume, with the application context.
		SDKInitializer.initialize(getActivity().getApplication());
		// After this point cachedJobs is never null, even when the cache has no "jobListItems".
		cachedJobs = (List<JobListItem>) mCache.getAsObject("jobListItems");
		if (cachedJobs == null) {
			cachedJobs = new ArrayList<JobListItem>();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The workIndex response goes to findJobHandler, which here has to handle a WorkIndexResp
		// as well as a FindJobResp.
		if (resultCode == 21) {
			CommonController.getInstance().post(
					"https://api.jobapp.example/User/workIndex", map,
					context, findJobHandler, WorkIndexResp.class);
		} else if (resultCode == 22) {
			cityChangeCount = 0;
			// The data intent must be non-null for this result code, or getStringExtra throws.
			cityName = data.getStringExtra("selectCityName");
			cityId = data.getStringExtra("selectCityId");
			if (TextUtils.isEmpty(cityName)) {
				return;
			}

			// Every "市" is removed from the name, so "上海市" is stored and shown as "上海".
			cityName = cityName.replace("市", "");
			SharedPreferenceUtil
					.putInfoString(context, "selectCityName", cityName);
			SharedPreferenceUtil.putInfoString(context, "selectCityId", cityId);
			cityView.setText(cityName);
			map.put("city_id", cityId);
			map.put("city_name", cityName);
			CommonController.getInstance().post(
					"https://api.jobapp.example/FastRecruit/findJobIndex", map,
					context, findJobHandler, FindJobResp.class);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is created in onCreateView. Both it and any pending task are cancelled so that
		// nothing fires after the fragment is gone.
		refreshTimer.cancel();

		if (refreshTimerTask != null) {
			refreshTimerTask.cancel();
		}

		// Unregistering stops events from reaching the fragment after it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	private void checkUserInfo() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		CommonController.getInstance().postNoProgressDialog(
				"https://api.jobapp.example/FastRecruit/checkUserInfoIsPerfect",
				params, context, userInfoHandler, BaseBean.class);
	}


	public static FindJobResp getJobResp(FindJobNewFragment f) {
		return f.findJobResp;
	}

	public static FindJobResp getIndexResp(FindJobNewFragment f) {
		return f.findJobResp;
	}

	public static FindJobResp setJobResp(FindJobNewFragment f, FindJobResp v) {
		return f.findJobResp = v;
	}

	public static void bindViews(FindJobNewFragment f) {
		f.fillHeaderData();
	}

	public static void bindMerchantCategories(FindJobNewFragment f, List<FindJobIconItem> v) {
		f.initIconGrid(v);
	}

	public static RelativeLayout getCityLayout(FindJobNewFragment f) {
		return f.bannerLayoutLeft;
	}

	public static RelativeLayout getEmptyFooterLayout(FindJobNewFragment f) {
		return f.blankLayout;
	}

	public static View getSearchBarLayout(FindJobNewFragment f) {
		return f.lineView1;
	}

	public static View getPagerLayout(FindJobNewFragment f) {
		return f.lineView2;
	}

	public static View getDividerView(FindJobNewFragment f) {
		return f.dividerView;
	}

	public static String getCityId(FindJobNewFragment f) {
		return f.cityId;
	}

	public static String getCityName(FindJobNewFragment f) {
		return f.cityName;
	}

	public static String listView(FindJobNewFragment f) {
		return f.cityId;
	}

	public static String jobListAdapter(FindJobNewFragment f) {
		return f.cityName;
	}

	public static VerticalSwipeRefreshLayout getSwipeRefresh(FindJobNewFragment f) {
		return f.swipeRefreshLayout;
	}

	public static VerticalSwipeRefreshLayout getRefreshLayout(FindJobNewFragment f) {
		return f.swipeRefreshLayout;
	}

	public static int getPageNum(FindJobNewFragment f) {
		return f.pageNumber;
	}

	public static int setPageIndex(FindJobNewFragment f, int v) {
		return f.pageNumber = v;
	}

	public static void setJobListResp(FindJobNewFragment f, JobListResp v) {
		f.handleJobList(v);
	}

	public static List<JobListItem> getJobList(FindJobNewFragment f) {
		return f.displayJobs;
	}

	public static List<JobListItem> getDataList(FindJobNewFragment f) {
		return f.displayJobs;
	}

	public static List<JobListItem> iconOptions(FindJobNewFragment f) {
		return f.displayJobs;
	}

	public static List<JobListItem> setJobList(FindJobNewFragment f, List<JobListItem> v) {
		return f.displayJobs = v;
	}

	public static FindJobListAdapter getJobListAdapter(FindJobNewFragment f) {
		return f.jobListAdapter;
	}

	public static FindJobListAdapter setJobListAdapter(FindJobNewFragment f, FindJobListAdapter v) {
		return f.jobListAdapter = v;
	}

	public static ListView getListView(FindJobNewFragment f) {
		return f.listView;
	}

	public static RelativeLayout getNoJobLayout(FindJobNewFragment f) {
		return f.emptyLayout;
	}

	public static void clearLoadState(FindJobNewFragment f) {
		f.totalPages = 0;
		f.noMoreLayout.setVisibility(View.GONE);
	}

	public static void reloadData(FindJobNewFragment f) {
		f.requestedPage = f.pageNumber;
		f.loadMoreJobs();
	}
	public static void showEmptyHint(FindJobNewFragment f) {
		// the "more" row is shown: load the next page once
		if (f.requestedPage != f.pageNumber) { f.requestedPage = f.pageNumber; f.loadMoreJobs(); }
	}

	public static TimerTask getRefreshTask(FindJobNewFragment f) {
		return f.refreshTimerTask;
	}

	public static TimerTask setRefreshTask(FindJobNewFragment f, TimerTask v) {
		return f.refreshTimerTask = v;
	}

	public static Timer getRefreshTimer(FindJobNewFragment f) {
		return f.refreshTimer;
	}

	public static Handler getStopHandler(FindJobNewFragment f) {
		return f.refreshStopHandler;
	}

	public static List<JobListItem> jobItems(FindJobNewFragment f) {
		return f.cachedJobs;
	}

	public static List<JobListItem> indexResp(FindJobNewFragment f, List<JobListItem> v) {
		return f.cachedJobs = v;
	}

	public static DisplayImageOptions currentJobs(FindJobNewFragment f) {
		return f.roundedOptions;
	}

	public static RelativeLayout getAdBanner(FindJobNewFragment f) {
		return f.redPackLayout;
	}

	public static RelativeLayout linkText(FindJobNewFragment f) {
		return f.redPackLayout;
	}

	public static TextView redPackBanner(FindJobNewFragment f) {
		return f.redPackCountView;
	}

	public static TextView getTitleText(FindJobNewFragment f) {
		return f.countTextView;
	}

	public static TextView getButtonText(FindJobNewFragment f) {
		return f.luckyMoneyButtonView;
	}

	public static TextView getSubtitleText(FindJobNewFragment f) {
		return f.jobCountView;
	}

	public static View getHeaderMask(FindJobNewFragment f) {
		return f.topBarLayout;
	}

	public static View getBannerMask(FindJobNewFragment f) {
		return f.secondTopBarLayout;
	}

	public static View getHeaderLayout(FindJobNewFragment f) {
		return f.searchTextView;
	}

	public static View getTopMask(FindJobNewFragment f) {
		return f.searchIcon;
	}

	public static View getSearchLayout(FindJobNewFragment f) {
		return f.headerView;
	}

	public static void setBannerIndex(FindJobNewFragment f, int v) {
		f.iconPageIndex = v;
		f.updatePageIndicator(v);
	}

	public static int setCurrentPage(FindJobNewFragment f, int v) {
		return f.selectedIconPage = v;
	}

	public static int setCurrentRedPackIndex(FindJobNewFragment f, int v) {
		return f.pendingIndex = v;
	}

	public static int setUnreadCount(FindJobNewFragment f, int v) {
		return f.unreadCount = v;
	}

	public static int getDyMessageCount(FindJobNewFragment f) {
		return f.unreadCount;
	}

	public static RedPackListResp getRedPackResp(FindJobNewFragment f) {
		return f.redPackListResp;
	}

	public static RedPackListResp setRedPackResp(FindJobNewFragment f, RedPackListResp v) {
		return f.redPackListResp = v;
	}

	public static RedPackItem getCurrentRedPack(FindJobNewFragment f) {
		return f.redPackItem;
	}

	public static RedPackItem setmSelectedRedPack(FindJobNewFragment f, RedPackItem v) {
		return f.redPackItem = v;
	}

	public static void setWaitOpenItem(FindJobNewFragment f, RedPackItem v) {
		f.showRedPackDialog(v);
	}

	public static boolean isRedPackProcessing(FindJobNewFragment f) {
		return f.luckyMoneyPending;
	}

	public static boolean setRedPackProcessing(FindJobNewFragment f, boolean v) {
		return f.luckyMoneyPending = v;
	}

	public static MyLuckyMoneyDialog getRedPackDialog(FindJobNewFragment f) {
		return f.luckyMoneyDialog;
	}

	public static MyNoLuckyMoneyDialog getLuckyDialog(FindJobNewFragment f) {
		return f.noLuckyMoneyDialog;
	}

	public static MyNoLuckyMoneyDialog setLuckyDialog(FindJobNewFragment f, MyNoLuckyMoneyDialog v) {
		return f.noLuckyMoneyDialog = v;
	}

	public static Handler getGetRedPackHandler(FindJobNewFragment f) {
		return f.luckyMoneyResultHandler;
	}

	public static Handler getRefreshRedPackHandler(FindJobNewFragment f) {
		return f.redPackDetailHandler;
	}

}
