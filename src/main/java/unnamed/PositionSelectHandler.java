/*
 * Receives a DzPositionResp in a Message and stores it on AllPositionAcitvity. When the response
 * is non-null, it restores the preselected positions and then shows the list. The comma-separated
 * ids from getSelectedIds are matched against index_id across every industry, and each match is
 * appended to the selected list; the bottom and confirm layouts then appear and the confirm button
 * shows the count. With no ids, both layouts are hidden, and a null response only shows a network
 * error toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.litesuits.http.log.HttpLog;

import dy.bean.DzPositionResp;
import dy.dz.AllPositionAcitvity;
import dy.util.MentionUtil;

public class PositionSelectHandler extends Handler {

    final AllPositionAcitvity activity;

    public PositionSelectHandler(AllPositionAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AllPositionAcitvity.setPositionResp(activity, (DzPositionResp) msg.obj);

        if (AllPositionAcitvity.getPositionResp(activity) != null) {
            if (!TextUtils.isEmpty(AllPositionAcitvity.getSelectedIds(activity))) {
                String[] ids = AllPositionAcitvity.getSelectedIds(activity).split(",");
                for (int i = 0; i < ids.length; i++) {
                    HttpLog.i("aab", ids[i]);
                    // The break leaves only the position loop, so an id is added at most once per
                    // industry, but once for each industry that holds it.
                    for (int j = 0; j < AllPositionAcitvity.getPositionResp(activity).list.industries.size(); j++) {
                        for (int k = 0; k < AllPositionAcitvity.getPositionResp(activity).list.industries.get(j).positions.size(); k++) {
                            if (TextUtils.equals(AllPositionAcitvity.getPositionResp(activity).list.industries.get(j).positions.get(k).index_id, ids[i])) {
                                // Matches are appended to the existing list, which is not cleared
                                // here.
                                AllPositionAcitvity.getSelectedPositions(activity).add(AllPositionAcitvity.getPositionResp(activity).list.industries.get(j).positions.get(k));
                                break;
                            }
                        }
                    }
                }
                AllPositionAcitvity.getBottomLayout(activity).setVisibility(View.VISIBLE);
                AllPositionAcitvity.getConfirmLayout(activity).setVisibility(View.VISIBLE);

                AllPositionAcitvity.setSelectedPositions(activity, AllPositionAcitvity.getSelectedPositions(activity));

                // For example, ids "12,30" that are each found in one industry give "确定（ 2/5 ）".
                AllPositionAcitvity.getConfirmButton(activity).setText("确定（ " + AllPositionAcitvity.getSelectedPositions(activity).size() + "/5 ）");
            } else {
                AllPositionAcitvity.getBottomLayout(activity).setVisibility(View.GONE);
                AllPositionAcitvity.getConfirmLayout(activity).setVisibility(View.GONE);
            }
            AllPositionAcitvity.showPositionList(activity, AllPositionAcitvity.getPositionResp(activity));
        } else {
            MentionUtil.showToast(activity, "网络异常，请稍后重试");
        }
    }
}
