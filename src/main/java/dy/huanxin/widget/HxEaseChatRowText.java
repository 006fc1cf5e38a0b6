/*
 * Renders a text message and uses its "type" attribute to reveal the extra views of row_chat_text,
 * giving each one a click listener from the listener classes. Those listeners reach back into the
 * row only through the static accessors at the bottom. The contact exchange runs through shared
 * state on the row. setExchangeFlag stores the flag. setContactType opens a PhoneDialog whose
 * confirm listener carries the type. sendContact then validates the number, sends a reply to the
 * partner, and posts the exchange to the backend with the stored flag. A lucky money row also
 * fires a detail request whose handler is given this row.
 */
package dy.huanxin.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapEditText;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import dy.bean.BaseBean;
import dy.bean.LuckyMoneyDetailResp;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.MentionUtil;

import java.util.LinkedHashMap;

import unnamed.ChatRowAppointmentAltClickListener;
import unnamed.ChatRowAppointmentDetailClickListener;
import unnamed.ChatRowAppointmentFromClickListener;
import unnamed.ChatRowContactMobileClickListener;
import unnamed.ChatRowContactQqClickListener;
import unnamed.ChatRowContactTypeDetectClickListener;
import unnamed.ChatRowContactWeixinClickListener;
import unnamed.ChatRowCopyTextClickListener;
import unnamed.ChatRowEmptyClickListener;
import unnamed.ChatRowExchangeContactDeclineClickListener;
import unnamed.ChatRowExchangeContactHandler;
import unnamed.ChatRowHistoryMessageClickListener;
import unnamed.ChatRowInterviewClickListener;
import unnamed.ChatRowInviteHistoryAltClickListener;
import unnamed.ChatRowInviteHistoryClickListener;
import unnamed.ChatRowInviteHistoryLogClickListener;
import unnamed.ChatRowJobDetailClickListener;
import unnamed.ChatRowJobPreviewResumeClickListener;
import unnamed.ChatRowJobTitleHandler;
import unnamed.ChatRowLuckyMoneyGetClickListener;
import unnamed.ChatRowLuckyMoneyReceiverClickListener;
import unnamed.ChatRowLuckyMoneySentClickListener;
import unnamed.ChatRowPhoneDialogConfirmClickListener;
import unnamed.ChatRowPostResumeClickListener;
import unnamed.ChatRowPreviewResumeAltClickListener;
import unnamed.ChatRowPreviewResumeClickListener;
import unnamed.ChatRowSelectPositionClickListener;

/**
 * A text message row. The "type" attribute picks its card: "exchange_contact" (agree or decline
 * swapping contacts), "contact_menu" (offer my mobile, QQ or WeChat), "interview" (an invitation),
 * "invite_history", "hb" (lucky money), "resume", "job", "select_position", "message_mention" (a
 * grey hint); anything else is a bubble a tap copies. The first row offers the older messages.
 */
public class HxEaseChatRowText extends EaseChatRow {
    /**
     * content always shows the body text. jobTitleView is revealed only on lucky money rows and is
     * exposed through getJobTitleView.
     */
    private TextView content, jobTitleView;
    /**
     * This is null until setContactType runs, and each later call replaces it with a new dialog.
     */
    private PhoneDialog phoneDialog;
    /**
     * This is null until setExchangeFlag runs. sendContact tags its reply as "exchange_contact"
     * only when the flag is "1". It posts the flag as exchange_flag whatever its value, null
     * included.
     */
    private String exchangeFlag;

    /** Asks for the number of one contact type; its confirm sends it. */
    public static class PhoneDialog extends Dialog {
        /**
         * The field where the user types the number for the chosen contact type.
         */
        private final BootstrapEditText editText;

        PhoneDialog(Context context, String title, View.OnClickListener confirm) {
            super(context);
            // Android requires window features to be requested before the content view is set, so
            // this call must stay above setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_chat_phone);
            ((TextView) findViewById(R.id.dialog_title)).setText(title);
            editText = (BootstrapEditText) findViewById(R.id.et_phone_number);
            // Only the confirm button gets a listener here. Nothing in this class dismisses the
            // dialog.
            findViewById(R.id.dialog_confirm).setOnClickListener(confirm);
        }

        public BootstrapEditText getBootstrapEditText() {
            return editText;
        }
    }

    public HxEaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_chat_text, this);
        // Received messages hug the left edge and sent ones the right.
        setGravity(message.direct() == EMMessage.Direct.RECEIVE ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT);
    }

    @Override
    protected void onFindViewById() {
        content = (TextView) findViewById(R.id.tv_chatcontent);
        jobTitleView = (TextView) findViewById(R.id.tv_job_title);
    }

    @Override
    protected void onSetUpView() {
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        // A missing type reads as "", which matches no card and so falls through to the plain
        // bubble that copies its text on a tap.
        String type = message.getStringAttribute("type", "");
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        content.setText(text);
        // Only the row at adapter position 0 reveals the link that loads older messages.
        if (position == 0) {
            show(R.id.tv_history, new ChatRowHistoryMessageClickListener(this));
        }
        // A mention replaces the bubble with a grey hint. The hint shows the "message" attribute,
        // or the body text when that attribute is absent.
        if ("message_mention".equals(type)) {
            content.setVisibility(GONE);
            ((TextView) show(R.id.tv_mention, new ChatRowEmptyClickListener(this))).setText(message.getStringAttribute("message", text));
        } else if ("exchange_contact".equals(type)) {
            // There are four outcomes. An empty value on a received row shows the agree and
            // decline buttons. An empty value on a sent row adds nothing. "1" shows the agreed
            // state. Any other non-empty value, for example "2", shows the declined state.
            String exchange = message.getStringAttribute("exchange", "");
            if (exchange.isEmpty() && received) {
                show(R.id.btn_exchange_agree, new ChatRowContactTypeDetectClickListener(this));
                show(R.id.btn_exchange_decline, new ChatRowExchangeContactDeclineClickListener(this));
            } else if (!exchange.isEmpty()) {
                ((TextView) show(R.id.tv_exchange_state, null)).setText("1".equals(exchange) ? "已同意交换" : "已拒绝交换");
            }
        } else if ("contact_menu".equals(type)) {
            // The menu lists three contact types. Each listener hands its own type on toward
            // setContactType and sendContact.
            show(R.id.btn_contact_mobile, new ChatRowContactMobileClickListener(this));
            show(R.id.btn_contact_qq, new ChatRowContactQqClickListener(this));
            show(R.id.btn_contact_weixin, new ChatRowContactWeixinClickListener(this));
        } else if ("interview".equals(type)) {
            // The invitee gets a details button and a confirm button. The sender gets a details
            // button and a listener on the bubble itself.
            if (received) {
                show(R.id.btn_detail, new ChatRowAppointmentFromClickListener(this));
                show(R.id.btn_confirm, new ChatRowInterviewClickListener(this));
            } else {
                show(R.id.btn_detail, new ChatRowAppointmentDetailClickListener(this));
                content.setOnClickListener(new ChatRowAppointmentAltClickListener(this));
            }
        } else if ("invite_history".equals(type)) {
            // A missing count reads as "0", which swaps the bubble text for a no-history note. "1"
            // shows one entry with the log listener. "2" shows two entries, the first with the
            // history listener and the second from the title1 and interview_time1 attributes. Any
            // other value, for example "3", shows only the first entry with the history listener.
            String num = message.getStringAttribute("num", "0");
            if ("0".equals(num)) {
                content.setText("暂无邀约历史");
            } else {
                ((TextView) show(R.id.tv_invite_1, "1".equals(num) ? new ChatRowInviteHistoryLogClickListener(this)
                        : new ChatRowInviteHistoryClickListener(this))).setText(message.getStringAttribute("title", "") + " " + message.getStringAttribute("interview_time", ""));
                if ("2".equals(num)) {
                    ((TextView) show(R.id.tv_invite_2, new ChatRowInviteHistoryAltClickListener(this))).setText(message.getStringAttribute("title1", "") + " " + message.getStringAttribute("interview_time1", ""));
                }
            }
        } else if ("hb".equals(type)) {
            // The title view is revealed with no listener. Its text comes from the detail request
            // below.
            show(R.id.tv_job_title, null);
            // Each run of onSetUpView sends a fresh detail request for this hb_id without a
            // progress dialog. A missing id is posted as "".
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("hb_id", message.getStringAttribute("hb_id", ""));
            CommonController.getInstance().postWithAKNoDialog("http://api.example/jp/v1/wallet/getRedpackeDetail", params, context, new ChatRowJobTitleHandler(this), LuckyMoneyDetailResp.class);
            // A tap on the bubble opens the receive flow for a recipient and the sent flow for the
            // sender. Only recipients get the record button.
            if (received) {
                content.setOnClickListener(new ChatRowLuckyMoneyGetClickListener(this));
                show(R.id.btn_hb_record, new ChatRowLuckyMoneyReceiverClickListener(this));
            } else {
                content.setOnClickListener(new ChatRowLuckyMoneySentClickListener(this));
            }
        } else if ("resume".equals(type)) {
            // Received and sent resumes use different preview listeners on the same button.
            show(R.id.btn_preview_resume, received ? new ChatRowPreviewResumeClickListener(this) : new ChatRowPreviewResumeAltClickListener(this));
        } else if ("job".equals(type)) {
            // A job card offers three actions: job details, post a resume, and preview a resume.
            show(R.id.btn_job_detail, new ChatRowJobDetailClickListener(this));
            show(R.id.btn_post_resume, new ChatRowPostResumeClickListener(this));
            show(R.id.btn_job_preview_resume, new ChatRowJobPreviewResumeClickListener(this));
        } else if ("select_position".equals(type)) {
            show(R.id.btn_select_position, new ChatRowSelectPositionClickListener(this));
        } else {
            // Any other type is a plain bubble. The listener is given the body text so a tap can
            // copy it.
            content.setOnClickListener(new ChatRowCopyTextClickListener(this, text));
        }
    }

    /**
     * This looks up a view that must exist in row_chat_text and makes it visible. A null listener
     * leaves any earlier listener in place. The view is returned so callers can set its text.
     */
    private View show(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        view.setVisibility(VISIBLE);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    /** Sends the number of the chosen type to the other side (an exchange request for flag "1",
     *  the answer to one for "2") and tells the backend; ChatRowExchangeContactHandler reads it. */
    public static void sendContact(HxEaseChatRowText r, String type, String number) {
        // Only mobile numbers are checked: an 11-digit value starting with 1. For example,
        // "13800000000" passes, while "1380000000" (10 digits) shows a toast and sends nothing. QQ
        // and WeChat values are not checked.
        if ("mobile".equals(type) && !number.matches("1\\d{10}")) {
            MentionUtil.showToast(r.context, "手机号格式不正确");
            return;
        }
        // The reply goes to the other party of the shown message: its sender if received, its
        // recipient if sent.
        String peer = r.message.direct() == EMMessage.Direct.RECEIVE ? r.message.getFrom() : r.message.getTo();
        // Any type other than "qq" or "weixin" is labelled as a mobile number. For example, type
        // "qq" with number "12345" sends "我的QQ：12345".
        String name = "qq".equals(type) ? "QQ" : "weixin".equals(type) ? "微信" : "手机号";
        EMMessage reply = EMMessage.createTxtSendMessage("我的" + name + "：" + number, peer);
        // Only a reply to flag "1" carries the exchange_contact type, so the receiving row shows
        // the agree and decline buttons. Other replies arrive as plain bubbles.
        if ("1".equals(r.exchangeFlag)) {
            reply.setAttribute("type", "exchange_contact");
        }
        // The chat message is sent before the backend post, and the post does not wait for the
        // send to finish.
        EMClient.getInstance().chatManager().sendMessage(reply);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The backend is given the id of the shown message, not of the reply just sent.
        params.put("msg_id", r.message.getMsgId());
        params.put("to_user_id", peer);
        params.put("contact_type", type);
        params.put("contact", number);
        params.put("exchange_flag", r.exchangeFlag);
        CommonController.getInstance().post("http://api.recruit.example/FastRecruit/exchangeContact", params, r.context, new ChatRowExchangeContactHandler(r), BaseBean.class);
    }

    /**
     * The assignment's value is returned, so callers get the flag they passed in.
     */
    public static String setExchangeFlag(HxEaseChatRowText r, String flag) {
        return r.exchangeFlag = flag;
    }

    /** Keeps the chosen type and asks for its number. */
    public static String setContactType(HxEaseChatRowText r, String type) {
        String name = "qq".equals(type) ? "QQ" : "weixin".equals(type) ? "微信" : "手机号";
        // The dialog title uses the same label mapping as sendContact. Its confirm listener
        // carries the type so the number can later be sent under it.
        r.phoneDialog = new PhoneDialog(r.context, "请输入你的" + name, new ChatRowPhoneDialogConfirmClickListener(r, type));
        r.phoneDialog.show();
        // The type is returned unchanged. The row itself keeps only the dialog.
        return type;
    }

    /**
     * This returns null if setContactType has not yet run on this row.
     */
    public static PhoneDialog getPhoneDialog(HxEaseChatRowText r) {
        return r.phoneDialog;
    }

    /**
     * This returns the title view of the lucky money card.
     */
    public static TextView getJobTitleView(HxEaseChatRowText r) {
        return r.jobTitleView;
    }

    /**
     * This and the six context getters after it all return the same context field, whatever their
     * names say.
     */
    public static Context getContext(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getChatContext(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getChatContextAlt(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getClipboardContext(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getToastContext(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getPrefsContext(HxEaseChatRowText r) {
        return r.context;
    }

    public static Context getEventPrefsContext(HxEaseChatRowText r) {
        return r.context;
    }

    /**
     * This and every message getter after it return the same message object. Their names do not
     * change what is returned.
     */
    public static EMMessage getMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getTextMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getExchangeMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getFromMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getFromLengthMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getToMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getToLengthMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAppointToMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAppointLengthMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPreviewFromMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPreviewFromLengthMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPreviewToMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPreviewToLengthMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getInterviewMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getTitleMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getTitleAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getTitle1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getFirstSalaryMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getFirstSalaryAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getFirstSalary1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getContactMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getContactAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getContact1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPhoneNumberMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPhoneNumberAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPhoneNumber1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAddressMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAddressAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAddressLogMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getAddress1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getInterviewTimeMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getInterviewTimeAltMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getInterviewTime1Message(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getHbMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getHbGetMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getOrderMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getJobMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getMerchantMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPostJobMessage(HxEaseChatRowText r) {
        return r.message;
    }

    public static EMMessage getPostMerchantMessage(HxEaseChatRowText r) {
        return r.message;
    }
}
