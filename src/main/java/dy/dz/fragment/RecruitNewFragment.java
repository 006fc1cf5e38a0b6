/*
 * Builds the employer's recruit tab and fills it from two requests that reload posts with the
 * stored company id: the recruit index goes to RecruitResultHandler and the recommended people to
 * RecommendPersonHandler3. showRecruitContent reads the reply saved by setBaseResp, so that setter
 * has to run first, while setRecommendResult fills the person list. The public getters and setters
 * expose the views, lists, publish dialog and pager indexes to the listener, handler and adapter
 * classes created with this fragment. reload runs once the activity exists and again after any
 * activity result.
 */
package dy.dz.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.autoviewpager.AutoScrollPoster.OnItemViewClickListener;
import dy.bean.FriendInfo;
import dy.bean.JobupData;
import dy.bean.RecommendPersonResp;
import dy.bean.RecruitBaseResp;
import dy.bean.RecruitJobInfo;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.ACache;
import dy.util.SharedPreferenceUtil;
import dy.view.MyDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BannerItemClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.JobPageChangeListener;
import unnamed.PostJobClickListener;
import unnamed.RecommendPersonAdapter2;
import unnamed.RecommendPersonHandler3;
import unnamed.RecruitJobAdapter;
import unnamed.RecruitResultHandler;

/**
 * The employer home's recruit tab: banners (a tap goes by the banner's link type) and the
 * company's posted jobs (a pager of titles and the list with counts), the people recommended for
 * them; its post-job entry opens DzSelectPositionActivity.
 */
public class RecruitNewFragment extends Fragment {

    /**
     * activity and context are set in onAttach and stay null before it; reload, the dots and the
     * pages all use context.
     */
    public Activity activity;
    public Context context;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ACache mCache;

    private View contentView, footerView, emptyView, newTalkView;
    private ListView jobListView, personListView;
    private ViewPager bannerPager, jobPager;
    private LinearLayout bannerDots, jobDots;
    private RecruitBaseResp baseResp;
    private List<JobupData> bannerList = new ArrayList<JobupData>();
    /**
     * Holds the same banners as bannerList, typed as Object, so a banner page's position indexes
     * it directly for the click listener.
     */
    private List<Object> bannerItems = new ArrayList<Object>();
    private List<RecruitJobInfo> jobList = new ArrayList<RecruitJobInfo>();
    /**
     * Null until setRecommendResult or setPersonList gives a list.
     */
    private List<FriendInfo> personList;
    private ArrayAdapter<FriendInfo> personAdapter;
    private MyDialog publishDialog;
    /**
     * The current page of each pager, as passed to setBannerIndex and setJobIndex.
     */
    private int bannerIndex, jobIndex;
    /**
     * Avatar images are kept in the image loader's memory cache.
     */
    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    /**
     * Built at construction with this fragment; it receives the recruit index reply.
     */
    private Handler recruitHandler = new RecruitResultHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
        mCache = ACache.get(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruit_new, container, false);
        contentView = view.findViewById(R.id.ll_recommend_content);
        footerView = view.findViewById(R.id.tv_recommend_footer);
        emptyView = view.findViewById(R.id.tv_recommend_empty);
        newTalkView = view.findViewById(R.id.iv_new_talk);
        jobListView = (ListView) view.findViewById(R.id.lv_recruit_job);
        personListView = (ListView) view.findViewById(R.id.lv_recommend_person);
        bannerPager = (ViewPager) view.findViewById(R.id.vp_banner);
        jobPager = (ViewPager) view.findViewById(R.id.vp_job);
        bannerDots = (LinearLayout) view.findViewById(R.id.ll_banner_dots);
        jobDots = (LinearLayout) view.findViewById(R.id.ll_job_dots);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        jobPager.setOnPageChangeListener(new JobPageChangeListener(this));
        view.findViewById(R.id.tv_post_job).setOnClickListener(new PostJobClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onAttach has set context, and onCreateView has made the views that the
        // replies fill.
        reload();
    }

    /** Back from a job's details (its marks seen there): the tab is asked for again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled result.
        reload();
    }

    /** Asks for the banners, posted jobs and recommended people (at start, back from a job, after a post). */
    public void reload() {
        // One map serves both requests, and each request carries the company id.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("company_id", SharedPreferenceUtil.getInfoString(context, "companyid"));
        CommonController.getInstance().post("http://api.recruit.example/company/getRecruitIndex", map, context,
                recruitHandler, RecruitBaseResp.class);
        // This request goes through postNoProgressDialog, unlike the index request above.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/getRecommendPerson", map, context,
                new RecommendPersonHandler3(this), RecommendPersonResp.class);
    }

    /** Shows the banners and posted jobs of the stored reply. */
    public void showRecruitContent() {
        // Needs baseResp and its list to be non-null. A null banner or job list becomes an empty
        // list, so the pagers and dots get zero pages instead of failing.
        bannerList = baseResp.list.banner == null ? new ArrayList<JobupData>() : baseResp.list.banner;
        // Copied from bannerList in the same order, so pager position i maps to banner i for the
        // click listener.
        bannerItems = new ArrayList<Object>(bannerList);
        jobList = baseResp.list.jobs == null ? new ArrayList<RecruitJobInfo>() : baseResp.list.jobs;
        List<String> bannerTitles = new ArrayList<String>();
        for (JobupData banner : bannerList) {
            bannerTitles.add(banner.title);
        }
        // Only the banner pager gets a click listener; job pages are built with null and take no
        // taps.
        bannerPager.setAdapter(new TitlePagerAdapter(bannerTitles, new BannerItemClickListener(this)));
        List<String> jobTitles = new ArrayList<String>();
        for (RecruitJobInfo job : jobList) {
            jobTitles.add(job.title);
        }
        jobPager.setAdapter(new TitlePagerAdapter(jobTitles, null));
        // New adapters start at page 0, so both dot rows are redrawn with the first dot selected.
        refreshBannerDots(0);
        refreshJobDots(0);
        jobListView.setAdapter(new RecruitJobAdapter(this, context, R.layout.recruit_job_item, jobList));
    }

    /** A job has talk or guests nobody has looked at yet. */
    public void markNewTalk() {
        newTalkView.setVisibility(View.VISIBLE);
    }

    /** The add-person row is shown: the footer below it is not needed. */
    public void onAddPersonClick() {
        // Nothing in this class shows the footer again.
        footerView.setVisibility(View.GONE);
    }

    public void refreshBannerDots(int page) {
        refreshDots(bannerDots, bannerList.size(), page);
    }

    public void refreshJobDots(int page) {
        refreshDots(jobDots, jobList.size(), page);
    }

    /**
     * Rebuilds the row with one dot per item and selects the dot at page modulo count; with 3
     * items, page 4 selects dot 1. With no items the loop never runs, so the modulo is never taken
     * with zero.
     */
    private void refreshDots(LinearLayout dots, int count, int page) {
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView dot = new TextView(context);
            dot.setText("●");
            dot.setSelected(i == page % count);
            dots.addView(dot);
        }
    }

    public RecruitBaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(RecruitBaseResp resp) {
        baseResp = resp;
    }

    public List<JobupData> getBannerList() {
        return bannerList;
    }

    public List<Object> getBannerItems() {
        return bannerItems;
    }

    public List<RecruitJobInfo> getJobList() {
        return jobList;
    }

    /**
     * Returns the same list object as getJobList.
     */
    public List<RecruitJobInfo> getPublishedJobs() {
        return jobList;
    }

    public void setBannerIndex(int index) {
        bannerIndex = index;
    }

    public void setJobIndex(int index) {
        jobIndex = index;
    }

    public View getContentView() {
        return contentView;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public ListView getPersonListView() {
        return personListView;
    }

    public List<FriendInfo> getPersonList() {
        return personList;
    }

    public void setPersonList(List<FriendInfo> list) {
        personList = list;
    }

    public ArrayAdapter<FriendInfo> getPersonAdapter() {
        return personAdapter;
    }

    public void setPersonAdapter(ArrayAdapter<FriendInfo> adapter) {
        personAdapter = adapter;
    }

    public MyDialog getPublishDialog() {
        return publishDialog;
    }

    public void setPublishDialog(MyDialog dialog) {
        publishDialog = dialog;
    }

    public DisplayImageOptions getAvatarOptions() {
        return avatarOptions;
    }

    /**
     * These are fixed values; no unit is applied to them here.
     */
    public float getTextSizeBig() {
        return 20;
    }

    public float getTextSizeSmall() {
        return 14;
    }

    /** The recommended people of the company's jobs. */
    public void setRecommendResult(RecommendPersonResp resp) {
        // Needs resp.data to be non-null. The reply's list is copied, so the adapter works on its
        // own list, which getPersonList also returns.
        personList = new ArrayList<FriendInfo>(resp.data.list);
        personAdapter = new RecommendPersonAdapter2(this, context, R.layout.recruit_recommend_person_item2, personList);
        personListView.setAdapter(personAdapter);
    }

    /** One page per title; a banner page's tap goes to the banner click listener with its banner. */
    private class TitlePagerAdapter extends PagerAdapter {
        final List<String> titles;
        final OnItemViewClickListener clickListener;

        TitlePagerAdapter(List<String> titles, OnItemViewClickListener clickListener) {
            this.titles = titles;
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so the view and its
            // key are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(context);
            page.setText(titles.get(position));
            if (clickListener != null) {
                // The lambda reads bannerItems at tap time, so it sees the list from the latest
                // showRecruitContent. That list is built from the same banners as the titles, so
                // the position matches.
                page.setOnClickListener(v -> clickListener.onItemViewClick(v, bannerItems.get(position)));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the page view, so it can be cast and removed directly.
            container.removeView((View) object);
        }
    }
}
