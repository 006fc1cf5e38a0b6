/*
 * Loads the resume of the person in a chat by posting user_id, taken from the "userId" extra, in
 * onCreate. The reply goes to resumeHandler, built with this activity. bindResumeView fills the
 * name, the profile and the photo grid. The grid adapter reads the activity's photoList field each
 * time, so the list has to be replaced before the new adapter is set. The layout getters give out
 * the detail and empty containers.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.MyResumePreviewInfoResp;
import dy.bean.ResumePhotoListItem;
import dy.controller.CommonController;
import dy.job.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatFinishClickListener;
import unnamed.ChatResumeHandler;
import unnamed.PhotoGridClickListener;

/** The resume of the person chatted with (extra "userId"), opened from the chat. */
public class DzCandidateDetailActivityChat extends BaseActivity {

    private MyResumePreviewInfoResp resp;
    private View detailLayout, emptyView;
    private TextView nameText, profileText;
    private GridView photoGrid;
    /**
     * Starts empty so the grid counts zero photos before any reply is bound.
     */
    private List<ResumePhotoListItem> photoList = new ArrayList<ResumePhotoListItem>();
    private final Handler resumeHandler = new ChatResumeHandler(this);

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_candidate_detail_chat);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new ChatFinishClickListener(this));
        detailLayout = findViewById(R.id.ll_detail);
        emptyView = findViewById(R.id.ll_empty);
        nameText = (TextView) findViewById(R.id.tv_name);
        profileText = (TextView) findViewById(R.id.tv_profile);
        photoGrid = (GridView) findViewById(R.id.gv_photo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes the text "null" because of the "" prefix.
        map.put("user_id", "" + getIntent().getStringExtra("userId"));
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", map, this, resumeHandler, MyResumePreviewInfoResp.class);
    }

    public void bindResumeView(MyResumePreviewInfoResp r) {
        // r.list and its resumeInfo are read without checks, so the caller must pass a reply that
        // has both.
        nameText.setText(r.list.resumeInfo.full_name);
        profileText.setText(r.list.resumeInfo.profile);
        // A null photo list becomes an empty one, so getCount returns 0 instead of failing on
        // null.
        photoList = r.list.photoList == null ? new ArrayList<ResumePhotoListItem>() : r.list.photoList;
        // A new adapter is set on every bind, so the grid reflects the photoList just assigned.
        photoGrid.setAdapter(new MyGridAdapter(this));
    }

    public MyResumePreviewInfoResp getResp() {
        return resp;
    }

    public void setResp(MyResumePreviewInfoResp r) {
        resp = r;
    }

    public View getDetailLayout() {
        return detailLayout;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List getPhotoList() {
        return photoList;
    }

    /** The resume's photos; a tap opens them full size. */
    public static class MyGridAdapter extends BaseAdapter {

        /**
         * Public so the click listener that receives this adapter can reach the activity.
         */
        public final DzCandidateDetailActivityChat activity;

        MyGridAdapter(DzCandidateDetailActivityChat activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Counts the activity's current list, so the value follows whichever list was last
            // assigned in bindResumeView.
            return activity.photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is cast to ImageView, which holds because this adapter only returns
            // ImageViews.
            ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
            // The photo's content field is the image source passed to the image loader.
            ImageLoader.getInstance().displayImage(activity.photoList.get(position).content, image);
            // Each view gets a new listener holding this adapter.
            image.setOnClickListener(new PhotoGridClickListener(this));
            return image;
        }
    }
}
