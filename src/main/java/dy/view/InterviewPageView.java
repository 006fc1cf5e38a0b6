/*
 * Builds one list page, asks the server for the company's interviews in the status given by the
 * subclass, and fills the list when the reply reaches the handler. The company id comes from the
 * "companyid" preference. Each row shows the interview's title and time, and the empty hint shows
 * when there are no rows. Tapping a row opens InterviewResumeStoreActivity with that interview's
 * user id, apply id and row position. getview hands the page to the caller to place.
 */
package dy.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import dy.bean.ChatInterviewListItem;
import dy.bean.ChatInterviewListResp;
import dy.controller.CommonController;
import dy.dz.InterviewResumeStoreActivity;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

/** One tab of the interview screen: the company's interviews in one state, each as title and time; a row opens its interview. */
class InterviewPageView {

    private final View view;

    InterviewPageView(Context context, String status) {
        // Inflated with no parent; the caller adds the returned view to its own layout.
        view = LayoutInflater.from(context).inflate(R.layout.view_list_page, null);
        final ListView listView = (ListView) view.findViewById(R.id.page_list);
        final View emptyView = view.findViewById(R.id.page_empty);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(context, "companyid"));
        params.put("status", status);
        // No progress dialog is shown, so the page stays blank until the reply arrives.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/getInterviewList", params,
                context, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        final ChatInterviewListResp resp = (ChatInterviewListResp) msg.obj;
                        ArrayList<String> rows = new ArrayList<String>();
                        // A failed reply, an unsuccessful one or one with no list gives no rows,
                        // so the empty hint shows instead of an error.
                        if (resp != null && resp.success == 1 && resp.list != null) {
                            for (ChatInterviewListItem item : resp.list) {
                                rows.add(item.title + "  " + item.interview_time);
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, rows));
                        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        // Row positions equal resp.list indexes because the rows were built one
                        // per item, in order. When there are no rows, no click can reach this
                        // code.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                                ChatInterviewListItem item = resp.list.get(position);
                                Intent intent = new Intent(view.getContext(), InterviewResumeStoreActivity.class);
                                intent.putExtra("user_id", item.user_id);
                                intent.putExtra("apply_id", item.apply_id);
                                // The row position is passed as a string.
                                intent.putExtra("position", String.valueOf(position));
                                view.getContext().startActivity(intent);
                            }
                        });
                    }
                }, ChatInterviewListResp.class);
    }

    public View getview() {
        return view;
    }
}
