/*
 * Shows the resume's uploaded pictures in a grid and reloads them after the album screen reports
 * an upload. init opens the album with request code 23 and the "from" extra "resumeuploadpic",
 * then calls loadPhotos. Each reply reaches photoHandler, which replaces the grid's adapter with a
 * new one built over the returned list.
 */
package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import dy.album.AcademyImageGridActivity;

import dy.bean.GetPhotoListResp;
import dy.bean.UpdatePhoto;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** The resume's pictures: shows the uploaded ones; "add" picks pictures in the album, which uploads them. */
public class ResumeUploadPicActivity extends BaseActivity {

    private GridView photoGrid;

    private final Handler photoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GetPhotoListResp resp = (GetPhotoListResp) msg.obj;
            // Failed replies leave the current grid as it was; a null object shows the generic
            // network message instead of a server error.
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(ResumeUploadPicActivity.this, resp == null ? "网络错误，请稍后重试" : resp.error);
                return;
            }
            // A missing list becomes an empty one, so the grid is cleared rather than given an
            // adapter over null.
            List<UpdatePhoto> photos = resp.list == null ? new ArrayList<UpdatePhoto>() : resp.list;
            photoGrid.setAdapter(new ArrayAdapter<UpdatePhoto>(ResumeUploadPicActivity.this, 0, photos) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycled cells are reused as ImageViews; the layout resource 0 is never
                    // inflated because getView builds every view itself.
                    ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                    imageLoader.displayImage(getItem(position).url, image);
                    return image;
                }
            });
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_resume_upload_pic);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title_name_new)).setText("简历照片");
        findViewById(R.id.back_imageView).setOnClickListener(v -> finish());
        photoGrid = (GridView) findViewById(R.id.photo_grid);
        findViewById(R.id.add_photo).setOnClickListener(v -> startActivityForResult(
                new Intent(this, AcademyImageGridActivity.class).putExtra("from", "resumeuploadpic"), 23));
        loadPhotos();
    }

    private void loadPhotos() {
        CommonController.getInstance().post("https://api.server.example/User/getResumePhotoList", map, this, photoHandler, GetPhotoListResp.class);
    }

    /** The album answers 23 once the pictures picked there are uploaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode 23, so any child activity that finishes
        // with result 23 triggers a reload.
        if (resultCode == 23) {
            loadPhotos();
        }
    }
}
