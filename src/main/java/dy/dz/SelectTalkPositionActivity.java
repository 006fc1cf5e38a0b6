/*
 * Lets the employer pick which of the company's jobs a chat with a job seeker is about, then asks
 * the server whether that chat may start. init reads the extras and posts the company id for the
 * job list, and positionHandler stores the jobs and shows their titles. A tap posts the sender,
 * the receiver and the chosen job's id. checkChatHandler then opens ChatActivity on an allowed
 * reply and closes this picker, or shows a toast.
 */
package dy.dz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import dy.bean.AllPositionList;
import dy.bean.CheckChatResp;
import dy.bean.PositionItem;
import dy.controller.CommonController;
import dy.huanxin.ui.ChatActivity;
import dy.job.BaseActivity;
import dy.job.R;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** 有多个在招职位时先选要聊的职位（extra "userId"、"name"），选好后检查能否开聊再进入聊天 */
public class SelectTalkPositionActivity extends BaseActivity {

    private String userId, name;
    private ListView positionList;
    private List<PositionItem> positions = new ArrayList<PositionItem>();
    private Handler positionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AllPositionList resp = (AllPositionList) msg.obj;
            // A missing reply, a success other than 1 or a null list all give the same network
            // toast, and the previous positions and adapter stay as they were.
            if (resp == null || resp.success != 1 || resp.list == null) {
                MentionUtil.showToast(SelectTalkPositionActivity.this, "网络异常，请稍后重试");
                return;
            }
            positions = resp.list;
            // Titles are built in the order of positions, so a row index in onItemClick is also an
            // index into positions.
            List<String> titles = new ArrayList<String>();
            for (PositionItem item : positions) {
                titles.add(item.title);
            }
            positionList.setAdapter(new ArrayAdapter<String>(SelectTalkPositionActivity.this, android.R.layout.simple_list_item_1, titles));
        }
    };
    private Handler checkChatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CheckChatResp resp = (CheckChatResp) msg.obj;
            // Both 1 and 2 open the chat. With 1 the server's hello_msg is passed as the greeting
            // and error is empty; with 2 the greeting is null and the server's error text is
            // passed on.
            if (resp != null && (resp.success == 1 || resp.success == 2)) {
                Intent intent = new Intent(SelectTalkPositionActivity.this, ChatActivity.class);
                intent.putExtra("userId", "dy" + userId);
                intent.putExtra("nickName", name);
                intent.putExtra("extra_say_hello", resp.success == 1 ? resp.list.hello_msg : null);
                intent.putExtra("error", resp.success == 1 ? "" : resp.error);
                startActivity(intent);
                // Because this activity finishes here, leaving the chat goes back past this
                // picker.
                finish();
            } else {
                MentionUtil.showToast(SelectTalkPositionActivity.this, resp == null ? "网络异常，请稍后重试" : resp.error);
            }
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_select_talk_position);
    }

    @Override
    public void init() {
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.header_text)).setText("选择沟通职位");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        positionList = (ListView) findViewById(R.id.position_list);
        positionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                // Ids are prefixed by side: "dz" plus the company id for the sender, and "dy" plus
                // the user id for the receiver, the same prefix used for the chat's userId extra.
                params.put("from_user_id", "dz" + SharedPreferenceUtil.getInfoString(SelectTalkPositionActivity.this, "companyid"));
                params.put("to_user_id", "dy" + userId);
                params.put("job_id", positions.get(position).job_id);
                CommonController.getInstance().post("http://api.recruit.example/FastRecruit/checkEasemobMsg", params, SelectTalkPositionActivity.this, checkChatHandler, CheckChatResp.class);
            }
        });
        map.put("company_id", SharedPreferenceUtil.getInfoString(this, "companyid"));
        CommonController.getInstance().post("http://api.recruit.example/company/getJobListByTalk", map, this, positionHandler, AllPositionList.class);
    }
}
