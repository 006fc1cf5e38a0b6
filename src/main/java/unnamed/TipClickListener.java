package unnamed;

import android.view.View;

import dy.dz.AuthenticationAllActivity;
import dy.view.MyDialog;

/** 认证遇到问题: says what the check needs. */
public class TipClickListener implements View.OnClickListener {
    final AuthenticationAllActivity activity;

    public TipClickListener(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myDialog = new MyDialog(activity, "认证说明", "请上传清晰的营业执照和名片照片，并填写营业执照有效期和企业名称，我们会在三个工作日内审核完成",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.myDialog.dismiss();
                    }
                });
        activity.myDialog.show();
    }
}
