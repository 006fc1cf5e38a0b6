/*
 * Runs the chat with one partner. It loads the partner's card, blacklist state and interview state
 * from the backend, lists the conversation's messages, and sends text typed into the input box.
 * Each backend request goes through post(), which adds the partner as to_user_id; its reply comes
 * back on a handler built around this fragment. Those handlers reach private state through the
 * static accessors at the end of the file. The chat SDK's message callbacks and the EventBus
 * events from the message cards are registered at the end of onCreateView and removed in
 * onDestroyView, so they only act while the view exists.
 */
package dy.huanxin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.ChatMessageEvent;
import com.hyphenate.easeui.model.ExchangeContactEvent;
import com.hyphenate.easeui.model.HistoryMessageEvent;
import com.hyphenate.easeui.model.LuckyMoneyGetEvent;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.BaseBean;
import dy.bean.ChatInterviewListResp;
import dy.bean.IsInterViewResp;
import dy.bean.JavaBaseBean;
import dy.bean.LuckyMoneyDetailResp;
import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.dz.DzCandidateDetailActivityChat;
import dy.huanxin.widget.HxEaseChatRowText;
import dy.job.R;
import dy.util.MentionUtil;
import dy.view.MyDialog;
import dy.view.MyLuckyMoneyDialog;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BlacklistHandler;
import unnamed.InterviewConfirmHandler;
import unnamed.InterviewListHandler;
import unnamed.InterviewStatusHandler2;
import unnamed.InterviewViewVisibilityHandler;
import unnamed.InviteHistoryHandler;
import unnamed.LuckyMoneyHandler;
import unnamed.MentionHandler;
import unnamed.OperationRefreshHandler;
import unnamed.OperationReloadHandler;
import unnamed.OperationResultHandler;
import unnamed.UserInfoHandler2;

/**
 * The chat with one user (arguments "userId", "nickName", "extra_say_hello", "error",
 * "forward_msg_id"): the partner's card, blacklist, interviews, the messages (text rows with their
 * cards) and the input. The cards' buttons reach it through EventBus events.
 */
public class HxEaseChatFragment extends Fragment implements EMMessageListener {
    /**
     * Prefix joined to every path passed to post().
     */
    private static final String HOST = "http://api.recruit.example";
    /**
     * The partner's id from the "userId" argument; it is sent as to_user_id on every request and
     * is the recipient of every message built here.
     */
    public String toChatUsername;
    public EMConversation conversation;
    public EaseChatMessageList messageList;
    /** Why messages cannot be sent (the partner is blacklisted); empty when they can. */
    public String blacklist = "";
    /**
     * Public so the card handlers can load the partner's avatar with the same loader and in-memory
     * caching options.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    public ImageView ivUserHeadIcon;
    public TextView tvUserName, tvSubtitle, tvDist, tvInterview;
    protected View root;
    private TextView blacklistButton;
    private EditText input;
    /**
     * Starts false, so the voice-call button refuses until setInterviewed sets it to true.
     */
    private boolean interviewed;
    /**
     * Nothing here changes it; handlers read it through getDialogContent.
     */
    private String dialogContent = "您的简历还不完整，完善后才能投递";
    private MyLuckyMoneyDialog luckyMoneyDialog;
    /**
     * Written by the lucky-money event before its detail request is sent, so the reply handler can
     * read them through the getters.
     */
    private String luckyMoneyId, luckyMoneyUserId;
    /**
     * Gets the replies of both checkBlacklist and setBlacklist, so one handler covers the initial
     * check and the toggle.
     */
    private Handler blacklistHandler = new BlacklistHandler(this);
    private Handler interviewConfirmHandler = new InterviewConfirmHandler(this);
    private Handler interviewListHandler = new InterviewListHandler(this);
    private Handler interviewStatusHandler = new InterviewStatusHandler2(this);
    private Handler interviewVisibilityHandler = new InterviewViewVisibilityHandler(this);
    private Handler inviteHistoryHandler = new InviteHistoryHandler(this);
    private Handler luckyMoneyHandler = new LuckyMoneyHandler(this);
    private Handler mentionHandler = new MentionHandler(this);
    /**
     * The agree and decline handlers differ only in which reply of updateExchangeStatus they
     * receive.
     */
    private Handler agreeHandler = new OperationRefreshHandler(this);
    private Handler declineHandler = new OperationReloadHandler(this);
    private Handler inviteAgainHandler = new OperationResultHandler(this);
    private Handler userInfoHandler = new UserInfoHandler2(this);
    /**
     * A code of 1 shows the success toast; any other code shows the server's msg. Nothing in this
     * class posts to it; it is reached through getGrabLuckyMoneyHandler.
     */
    private Handler grabLuckyMoneyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JavaBaseBean resp = (JavaBaseBean) msg.obj;
            MentionUtil.showToast(getActivity(), resp.code == 1 ? "领取成功" : resp.msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_hx_chat, container, false);
        Bundle args = getArguments();
        // Arguments must be set before the view is created; getArguments() is used without a null
        // check.
        toChatUsername = args.getString("userId");
        ((TextView) root.findViewById(R.id.tv_title)).setText(args.getString("nickName"));
        ivUserHeadIcon = (ImageView) root.findViewById(R.id.iv_user_head);
        tvUserName = (TextView) root.findViewById(R.id.tv_user_name);
        tvSubtitle = (TextView) root.findViewById(R.id.tv_subtitle);
        tvDist = (TextView) root.findViewById(R.id.tv_dist);
        tvInterview = (TextView) root.findViewById(R.id.tv_interview);
        blacklistButton = (TextView) root.findViewById(R.id.btn_blacklist);
        input = (EditText) root.findViewById(R.id.et_sendmessage);
        // The conversation must be in hand before messageList.init, which binds the list to it;
        // opening the chat marks every message read.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        messageList = (EaseChatMessageList) root.findViewById(R.id.message_list);
        // rowProvider() is a hook that subclasses override, so the list's row types depend on the
        // runtime class.
        messageList.init(conversation, rowProvider());
        // A long press sends the pressed message's id to the forward picker and returns true, so
        // the press is consumed.
        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ForwardMessageActivity.class);
                intent.putExtra("forward_msg_id", ((EMMessage) parent.getItemAtPosition(position)).getMsgId());
                startActivity(intent);
                return true;
            }
        });
        root.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // After trimming, blank or whitespace-only input is refused with a toast and is
                // not sent.
                if (text.isEmpty()) {
                    MentionUtil.showToast(getActivity(), "消息不能为空");
                    return;
                }
                input.setText("");
                // The message is built for the partner and passed to sendHxMessage, which can
                // still refuse it while blacklisted.
                sendHxMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
            }
        });
        blacklistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty blacklist sends "1" and a non-empty one sends "0", so each press asks
                // for the opposite of the current state.
                post("/FastRecruit/setBlacklist", blacklistHandler, BaseBean.class, "blacklist", blacklist.isEmpty() ? "1" : "0");
            }
        });
        root.findViewById(R.id.rl_interview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same endpoint as the history button; only the handler that reads the reply
                // differs.
                post("/FastRecruit/getChatInterviewList", interviewListHandler, ChatInterviewListResp.class);
            }
        });
        root.findViewById(R.id.rl_interview_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post("/FastRecruit/getChatInterviewList", inviteHistoryHandler, ChatInterviewListResp.class);
            }
        });
        root.findViewById(R.id.tv_exchange_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is inserted locally and never sent; its "contact_menu" type attribute
                // lets the row show the contact-exchange choices.
                EMMessage menu = EMMessage.createTxtSendMessage("选择要交换的联系方式", toChatUsername);
                menu.setAttribute("type", "contact_menu");
                conversation.insertMessage(menu);
                messageList.refreshSelectLast();
            }
        });
        tvInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice calls are allowed only after the interview is confirmed; video calls are
                // not gated.
                if (interviewed) {
                    startCall(VoiceCallActivity.class);
                } else {
                    MentionUtil.showToast(getActivity(), "确认面试后才能拨打电话");
                }
            }
        });
        ivUserHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A job seeker ("dy" + user id) chatted with: the employer opens their resume.
                if (toChatUsername.startsWith("dy")) {
                    // Drops the two-letter prefix to get the candidate id, for example "dy123"
                    // opens the resume of "123".
                    startActivity(new Intent(getActivity(), DzCandidateDetailActivityChat.class).putExtra("userId", toChatUsername.substring(2)));
                }
            }
        });
        root.findViewById(R.id.tv_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(VideoCallActivityBackUp.class);
            }
        });
        // The four startup requests run at once and their replies arrive in no fixed order. Until
        // something sets blacklist, sendHxMessage treats the partner as not blacklisted.
        post("/User/getChatUserInfo", userInfoHandler, MyFragmentResp.class);
        post("/FastRecruit/checkBlacklist", blacklistHandler, BaseBean.class);
        post("/FastRecruit/isInterview", interviewStatusHandler, IsInterViewResp.class);
        post("/FastRecruit/getChatInterviewList", interviewVisibilityHandler, ChatInterviewListResp.class);
        // Runs after the message list is bound, because it inserts and sends messages and then
        // refreshes the list.
        openWith(args);
        // Both registrations are undone in onDestroyView, so callbacks stop with the view.
        EMClient.getInstance().chatManager().addMessageListener(this);
        EventBus.getDefault().register(this);
        return root;
    }

    /** The error the chat check gave, the greeting of a first chat, a message to forward. */
    private void openWith(Bundle args) {
        // An error takes priority: it is inserted locally as a "message_mention" row and never
        // sent, and the greeting is then skipped.
        if (!TextUtils.isEmpty(args.getString("error"))) {
            EMMessage mention = EMMessage.createTxtSendMessage(args.getString("error"), toChatUsername);
            mention.setAttribute("type", "message_mention");
            conversation.insertMessage(mention);
        } else if (!TextUtils.isEmpty(args.getString("extra_say_hello")) && conversation.getAllMessages().isEmpty()) {
            sendHxMessage(EMMessage.createTxtSendMessage(args.getString("extra_say_hello"), toChatUsername));
        }
        String forwardId = args.getString("forward_msg_id");
        // Every message of every conversation is scanned for the id; with no "forward_msg_id"
        // argument the id is null and nothing matches. A matching message is taken to be text,
        // since its body is cast to EMTextMessageBody, and its text is sent to this partner as a
        // new message.
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            for (EMMessage m : c.getAllMessages()) {
                if (m.getMsgId().equals(forwardId)) {
                    sendHxMessage(EMMessage.createTxtSendMessage(((EMTextMessageBody) m.getBody()).getMessage(), toChatUsername));
                }
            }
        }
        messageList.refreshSelectLast();
    }

    @Override
    public void onDestroyView() {
        // Undone in the opposite order to registration in onCreateView.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /** Every message is a text row; ChatFragment adds the call rows. */
    protected EaseCustomChatRowProvider rowProvider() {
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                // A single type, and every message gets it, so every row is a HxEaseChatRowText.
                return 1;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                return 1;
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                return new HxEaseChatRowText(getActivity(), message, position, adapter);
            }
        };
    }

    private void startCall(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        // These extra names are the ones both call activities read; "isComingCall" false makes the
        // call outgoing.
        intent.putExtra("username", toChatUsername);
        intent.putExtra("nickName", getArguments().getString("nickName"));
        intent.putExtra("isComingCall", false);
        startActivity(intent);
    }

    /** Posts to the chat backend with the partner as to_user_id and the extra key/value pairs. */
    private void post(String path, Handler handler, Class<?> bean, String... extra) {
        // LinkedHashMap keeps insertion order, so to_user_id comes first and the extras follow in
        // the order given.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("to_user_id", toChatUsername);
        // Extras are read as key/value pairs, and an odd trailing key is ignored. For example,
        // ("msg_id","m1","exchange","1") gives {to_user_id, msg_id=m1, exchange=1}.
        for (int i = 0; i + 1 < extra.length; i += 2) {
            params.put(extra[i], extra[i + 1]);
        }
        // Posts with no progress dialog; the bean class goes with the handler that gets the reply.
        CommonController.getInstance().postNoProgressDialog(HOST + path, params, getActivity(), handler, bean);
    }

    /** Sends the message unless the partner is blacklisted (then says why). */
    public void sendHxMessage(EMMessage message) {
        if (!blacklist.isEmpty()) {
            // The blacklist text itself is the toast, so the user sees why nothing was sent.
            MentionUtil.showToast(getActivity(), blacklist);
            return;
        }
        // After sending, the list scrolls to the last message so the new one shows.
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    public void showDialog(String content) {
        final MyDialog dialog = new MyDialog(getActivity(), "提示", content, null);
        // The confirm button only dismisses; the dialog takes no other action.
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // SDK listener callbacks are handled on the UI thread, because the list and its views may
        // only be touched there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages that arrive while the chat is open are marked read at once.
                conversation.markAllMessagesAsRead();
                messageList.refreshSelectLast();
            }
        });
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageList.refreshSelectLast();
            }
        });
    }

    /** Agreed ("1") or declined ("2") to swap contacts: the card shows it, the backend is told. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeContactEvent event) {
        // Updates the in-memory message so its card shows the choice on the next refresh.
        for (EMMessage m : conversation.getAllMessages()) {
            if (m.getMsgId().equals(event.msg_id)) {
                m.setAttribute("exchange", event.exchange);
            }
        }
        // Only "1" picks agreeHandler; "2" and any other value go to declineHandler.
        post("/FastRecruit/updateExchangeStatus", "1".equals(event.exchange) ? agreeHandler : declineHandler, BaseBean.class,
                "msg_id", event.msg_id, "exchange", event.exchange);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMessageEvent event) {
        // Only three result statuses start a request; any other status is ignored.
        if ("interview".equals(event.resultStatus)) {
            post("/FastRecruit/confirmInterview", interviewConfirmHandler, BaseBean.class, "interview_id", event.interviewId);
        } else if ("invite_history".equals(event.resultStatus)) {
            post("/FastRecruit/inviteAgain", inviteAgainHandler, BaseBean.class, "title", event.title, "first_salary", event.first_salary,
                    "contact", event.contact, "phone_number", event.phone_number, "address", event.address, "interview_time", event.interview_time);
        } else if ("post_resume".equals(event.resultStatus)) {
            post("/FastRecruit/postResume", mentionHandler, BaseBean.class, "job_id", event.job_id, "merchant_id", event.merchant_id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LuckyMoneyGetEvent event) {
        // Stored before the request so the reply handler can match the reply to the red packet it
        // was for.
        luckyMoneyId = event.hb_id;
        luckyMoneyUserId = event.user_id;
        post("/jp/v1/wallet/getRedpackeDetail", luckyMoneyHandler, LuckyMoneyDetailResp.class, "hb_id", event.hb_id, "user_id", event.user_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HistoryMessageEvent event) {
        // A plain refresh, without jumping to the last message as the other refreshes do.
        messageList.refresh();
    }

    /**
     * Static accessors let the reply handlers read and set this fragment's private state.
     */
    public static void refreshAfterOperation(HxEaseChatFragment f) {
        f.messageList.refresh();
    }

    public static TextView getBlacklistButton(HxEaseChatFragment f) {
        return f.blacklistButton;
    }

    public static boolean setInterviewed(HxEaseChatFragment f, boolean v) {
        return f.interviewed = v;
    }

    public static String getDialogContent(HxEaseChatFragment f) {
        return f.dialogContent;
    }

    public static MyLuckyMoneyDialog getLuckyMoneyDialog(HxEaseChatFragment f) {
        return f.luckyMoneyDialog;
    }

    public static MyLuckyMoneyDialog setLuckyMoneyDialog(HxEaseChatFragment f, MyLuckyMoneyDialog d) {
        return f.luckyMoneyDialog = d;
    }

    public static String getLuckyMoneyId(HxEaseChatFragment f) {
        return f.luckyMoneyId;
    }

    public static String getLuckyMoneyUserId(HxEaseChatFragment f) {
        return f.luckyMoneyUserId;
    }

    public static Handler getGrabLuckyMoneyHandler(HxEaseChatFragment f) {
        return f.grabLuckyMoneyHandler;
    }
}
