/*
 * Lists the chat conversations held by the EMClient chat manager. refresh rebuilds the adapter
 * from them when the view is created and on every resume, skipping conversations that have no last
 * message. For each conversation id not yet in names it posts one request for the partner's chat
 * user info. The reply stores true_name and redraws the rows; until then, the rows and the opened
 * chat use the conversation id as the name. root is protected so a subclass can reach views of the
 * same layout after calling onCreateView.
 */
package dy.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.huanxin.ui.ChatActivity;
import dy.job.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chats of the signed-in user, one row per partner (the name the server's chat user info
 * gives, else the id) with the last message; a tap opens the chat.
 */
public class MyConversationFragment extends Fragment {
    protected View root;
    /** Partners' names by conversation id; null while asked or unknown. */
    private final Map<String, String> names = new HashMap<String, String>();
    private ListView listView;
    private TextView emptyView;
    private ArrayAdapter<EMConversation> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_conversation, container, false);
        listView = (ListView) root.findViewById(R.id.conversation_list);
        emptyView = (TextView) root.findViewById(R.id.conversation_empty);
        // Rows use the platform's two-line layout: text1 holds the name from nameOf and text2 the
        // last message's text.
        adapter = new ArrayAdapter<EMConversation>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                EMConversation conversation = getItem(position);
                // When the last message is missing or its body is not text, the second line is
                // empty.
                EMMessage last = conversation.getLastMessage();
                ((TextView) view.findViewById(android.R.id.text1)).setText(nameOf(conversation));
                ((TextView) view.findViewById(android.R.id.text2)).setText(last == null || !(last.getBody() instanceof EMTextMessageBody) ? "" : ((EMTextMessageBody) last.getBody()).getMessage());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", adapter.getItem(position).conversationId());
                intent.putExtra("nickName", nameOf(adapter.getItem(position)));
                startActivity(intent);
            }
        });
        refresh();
        return root;
    }

    /** Lists the conversations again, as the chat manager now holds them. */
    public void refresh() {
        // Before onCreateView has made the adapter there is nothing to fill, so a call from
        // outside at that point does nothing.
        if (adapter == null) {
            return;
        }
        adapter.clear();
        // The manager's values are copied into a list before iterating, and the row order follows
        // the manager's map.
        for (EMConversation conversation : new ArrayList<EMConversation>(EMClient.getInstance().chatManager().getAllConversations().values())) {
            if (conversation.getLastMessage() != null) {
                adapter.add(conversation);
                // containsKey also counts the null marker set by askName. Each id is therefore
                // asked at most once per fragment instance, even when its request fails, and in
                // that case the row keeps showing the id.
                if (!names.containsKey(conversation.conversationId())) {
                    askName(conversation.conversationId());
                }
            }
        }
        emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private String nameOf(EMConversation conversation) {
        String name = names.get(conversation.conversationId());
        return name != null ? name : conversation.conversationId();
    }

    private void askName(final String user) {
        // The null entry marks the id as asked before the reply comes, so any refresh in between
        // sends no second request.
        names.put(user, null);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("to_user_id", user);
        // Sent without a progress dialog, because one refresh can send a request for each
        // conversation.
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/getChatUserInfo", params, getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MyFragmentResp resp = (MyFragmentResp) msg.obj;
                if (resp != null && resp.success == 1) {
                    names.put(user, resp.list.true_name);
                    adapter.notifyDataSetChanged();
                }
            }
        }, MyFragmentResp.class);
    }
}
