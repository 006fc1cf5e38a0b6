/*
 * Saves the company self-introduction. It trims the edited text, and if anything is left it
 * records the text and the stored dz_uid in the activity's parameter maps. It then posts the
 * activity's save parameters, and the reply goes to the save handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.controller.CommonController;
import dy.dz.DzChangeSelfActivity;
import dy.util.SharedPreferenceUtil;

public class SelfIntroduceSaveClickListener implements View.OnClickListener{

    final DzChangeSelfActivity activity;

    public SelfIntroduceSaveClickListener(DzChangeSelfActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        String descriptionStr = activity.getDescriptionEdit().getText().toString().trim();
        // Blank or whitespace-only text sends nothing and gives no feedback.
        if (!TextUtils.isEmpty(descriptionStr)){
            activity.getDescriptionParams().put("description",descriptionStr);
            activity.getUidParams().put("uid",SharedPreferenceUtil.getInfoString(activity, "dz_uid"));
            CommonController.getInstance().post("http://api.recruit.example/FastRecruit/setCompanyDescription", activity.getSaveParams(), activity, activity.getSaveHandler(), BaseBean.class);
        }
    }
}
