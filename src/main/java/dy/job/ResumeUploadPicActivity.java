package dy.job;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import dy.bean.GetPhotoListResp;
import dy.bean.UpdatePhoto;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/** The resume's pictures: shows the uploaded ones; "add" picks an image from the gallery and uploads it. */
public class ResumeUploadPicActivity extends BaseActivity {

    private GridView photoGrid;

    private final Handler photoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GetPhotoListResp resp = (GetPhotoListResp) msg.obj;
            if (resp == null || resp.success != 1) {
                MentionUtil.showToast(ResumeUploadPicActivity.this, resp == null ? "网络错误，请稍后重试" : resp.error);
                return;
            }
            List<String> urls = new ArrayList<String>();
            if (resp.list != null) {
                for (UpdatePhoto photo : resp.list) {
                    urls.add(photo.url);
                }
            }
            photoGrid.setAdapter(new ArrayAdapter<String>(ResumeUploadPicActivity.this, R.layout.adapter_text_item, R.id.item_text, urls));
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
        findViewById(R.id.add_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        CommonController.getInstance().post("https://api.server.example/User/getResumePhotoList", map, this, photoHandler, GetPhotoListResp.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            List<UploadImageInfo> images = new ArrayList<UploadImageInfo>();
            UploadImageInfo image = new UploadImageInfo();
            image.imageName = "photo";
            image.imagePath = data.getData().getPath();
            images.add(image);
            CommonController.getInstance().postTopic("https://api.server.example/User/uploadResumePhoto", this, photoHandler, images, map, GetPhotoListResp.class);
        }
    }
}
