/*
 * Receives the position list response on the main thread and prepares the position screen. It
 * stores msg.obj as the activity's response; a null response shows a network-error toast.
 * Otherwise it adds to the selected list every position whose index_id matches one of the
 * comma-separated preselected ids. It then shows or hides the selected panel and renders the full
 * list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.bean.DzPositionResp;
import dy.dz.MorePositionAcitvity;
import dy.util.MentionUtil;

public class PositionResultHandler2 extends Handler {
    final MorePositionAcitvity activity;

    public PositionResultHandler2(MorePositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The response is saved even when null, and the null check below reads it back from the
        // activity.
        MorePositionAcitvity.setPositionResp(this.activity, (DzPositionResp) msg.obj);
        if (MorePositionAcitvity.getPositionResp(this.activity) != null) {
            if (!TextUtils.isEmpty(MorePositionAcitvity.getSelectedIndexIds(this.activity))) {
                // Example: "3,8" splits into two ids, each searched across all industries.
                String[] ids = MorePositionAcitvity.getSelectedIndexIds(this.activity).split(",");

                for (int mainIndex = 0; mainIndex < ids.length; ++mainIndex) {
                    HttpLog.i("aab", ids[mainIndex]);

                    for (int i = 0; i < MorePositionAcitvity.getPositionResp(this.activity).list.industries.size(); ++i) {
                        // The break ends only this industry's position scan, so the search goes on
                        // in later industries. A position whose index_id matches in two industries
                        // is added twice.
                        for (int j = 0; j < MorePositionAcitvity.getPositionResp(this.activity).list.industries.get(i).positions.size(); ++j) {
                            if (TextUtils.equals(MorePositionAcitvity.getPositionResp(this.activity).list.industries.get(i).positions.get(j).index_id, ids[mainIndex])) {
                                MorePositionAcitvity.getSelectedPositions(this.activity).add(MorePositionAcitvity.getPositionResp(this.activity).list.industries.get(i).positions.get(j));
                                break;
                            }
                        }
                    }
                }

                // When ids were given the panel is shown, even if no id matched, and the counter
                // shows the number found out of three.
                MorePositionAcitvity.getSelectedLayout(this.activity).setVisibility(View.VISIBLE);
                MorePositionAcitvity.getSelectedListView(this.activity).setVisibility(View.VISIBLE);
                MorePositionAcitvity.showSelectedPositions(this.activity, MorePositionAcitvity.getSelectedPositions(this.activity));
                MorePositionAcitvity.getConfirmButton(this.activity).setText("确定（ " + MorePositionAcitvity.getSelectedPositions(this.activity).size() + "/3 ）");
            } else {
                // With no preselected ids the panel and its list stay hidden.
                MorePositionAcitvity.getSelectedLayout(this.activity).setVisibility(View.GONE);
                MorePositionAcitvity.getSelectedListView(this.activity).setVisibility(View.GONE);
            }

            // The full list is rendered after the selections are built, so it is drawn once the
            // selected positions are known.
            MorePositionAcitvity.showPositionResp(this.activity, MorePositionAcitvity.getPositionResp(this.activity));
        } else {
            MentionUtil.showToast(this.activity, "网络异常，请稍后重试");
        }

    }
}
