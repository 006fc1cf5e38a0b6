/*
 * Fetches the resume preview for the "userId" extra and shows the name and profile, or a toast
 * when the reply is null or unsuccessful. The request is posted from onCreate after
 * super.onCreate, and resumeHandler writes into nameText and profileText, which init assigns.
 */
package dy.dz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import dy.bean.MyResumePreviewInfoResp;
import dy.controller.CommonController;
import dy.job.BaseActivity;
import dy.util.MentionUtil;

/** The resume of a job seeker (extra "userId"), opened from a resume message in the chat. */
public class DzJobPerviewResumeActivity extends BaseActivity {

    private TextView nameText, profileText;

    private final Handler resumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyResumePreviewInfoResp resp = (MyResumePreviewInfoResp) msg.obj;
            // Once success is 1, the fields under resp.list are read without further null checks.
            if (resp != null && resp.success == 1) {
                nameText.setText(resp.list.resumeInfo.full_name);
                profileText.setText(resp.list.resumeInfo.profile);
            } else {
                MentionUtil.showToast(DzJobPerviewResumeActivity.this, "暂无简历信息");
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_dz_job_preview_resume);
    }

    @Override
    public void init() {
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameText = (TextView) findViewById(R.id.tv_name);
        profileText = (TextView) findViewById(R.id.tv_profile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        map.put("user_id", "" + getIntent().getStringExtra("userId"));
        CommonController.getInstance().post("http://api.recruit.example/User/getResumePreviewInfoV3", map, this, resumeHandler, MyResumePreviewInfoResp.class);
    }
}
