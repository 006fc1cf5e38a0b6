/*
 * Builds the mine tab: the header, a nested conversation fragment and a click listener for each
 * entry. It requests the user's info only when logged in. userInfoHandler sets the name and, when
 * a logo URL is present, loads the image on a new thread. That thread stores the image in
 * headBitmap and messages imageHandler, which is built with this fragment and can read the bitmap
 * through getHeadBitmap. The loading flag and refreshUserInfo are exposed statically.
 */
package dy.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dy.bean.MyFragmentResp;
import dy.controller.CommonController;
import dy.dz.fragment.MyConversationFragment;
import dy.job.AboutUsActivity;
import dy.job.FeedBackActivity;
import dy.job.FileexActivity;
import dy.job.ListPageActivity;
import dy.job.R;
import dy.job.RecommendAppActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

import unnamed.MyFragmentCollectClickListener;
import unnamed.MyFragmentEntryClickListener;
import unnamed.MyFragmentHelpClickListener;
import unnamed.MyFragmentImageHandler;
import unnamed.MyFragmentLoanClickListener;
import unnamed.MyFragmentLoginClickListener;
import unnamed.MyFragmentRecentClickListener;
import unnamed.MyFragmentResumeClickListener;

/** The mine tab: the user's head and name (or the login entry), the user's chats and the entries below it. */
public class MyFragment extends SuperFragment {

    private ImageView headImage;
    private TextView nameText;
    /**
     * Written on the loader thread, then imageHandler is messaged; a failed load leaves the older
     * value.
     */
    private Bitmap headBitmap;
    /**
     * volatile, so changes are visible across threads without locking; only isLoading and
     * setLoading read or write it here.
     */
    private volatile boolean loading;
    private Handler imageHandler = new MyFragmentImageHandler(this);

    private Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final MyFragmentResp resp = (MyFragmentResp) msg.obj;
            // Null, unsuccessful and list-less replies all show the same fixed failure toast.
            if (resp == null || resp.success != 1 || resp.list == null) {
                MentionUtil.showToast(context, "获取个人信息失败");
                return;
            }
            nameText.setText(resp.list.true_name);
            if (!TextUtils.isEmpty(resp.list.logo)) {
                // loadImageSync blocks, so it runs on a plain thread that touches no views, only
                // headBitmap and the handler message.
                new Thread() {
                    @Override
                    public void run() {
                        headBitmap = imageLoader.loadImageSync(resp.list.logo);
                        if (headBitmap != null) {
                            imageHandler.sendEmptyMessage(0);
                        }
                    }
                }.start();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        headImage = (ImageView) view.findViewById(R.id.my_head_image);
        nameText = (TextView) view.findViewById(R.id.my_name);
        // Nested through the child fragment manager, so the conversation list lives inside this
        // fragment's lifecycle.
        getChildFragmentManager().beginTransaction().add(R.id.my_conversation_layout, new MyConversationFragment()).commit();
        view.findViewById(R.id.my_login_layout).setOnClickListener(new MyFragmentLoginClickListener(this));
        view.findViewById(R.id.my_resume).setOnClickListener(new MyFragmentResumeClickListener(this));
        view.findViewById(R.id.my_collect).setOnClickListener(new MyFragmentCollectClickListener(this));
        view.findViewById(R.id.my_recent).setOnClickListener(new MyFragmentRecentClickListener(this));
        // send and subscribe open the same activity and differ only in the "page" extra.
        view.findViewById(R.id.my_send).setOnClickListener(v -> startActivity(new Intent(activity, ListPageActivity.class).putExtra("page", "send")));
        view.findViewById(R.id.my_subscribe).setOnClickListener(v -> startActivity(new Intent(activity, ListPageActivity.class).putExtra("page", "subscribe")));
        view.findViewById(R.id.my_loan).setOnClickListener(new MyFragmentLoanClickListener(this));
        view.findViewById(R.id.my_help).setOnClickListener(new MyFragmentHelpClickListener(this));
        // One listener class serves these four entries and opens whichever activity class it is
        // given.
        view.findViewById(R.id.my_about).setOnClickListener(new MyFragmentEntryClickListener(this, AboutUsActivity.class));
        view.findViewById(R.id.my_feedback).setOnClickListener(new MyFragmentEntryClickListener(this, FeedBackActivity.class));
        view.findViewById(R.id.my_apps).setOnClickListener(new MyFragmentEntryClickListener(this, RecommendAppActivity.class));
        view.findViewById(R.id.my_files).setOnClickListener(new MyFragmentEntryClickListener(this, FileexActivity.class));
        // When not logged in, no request is made and the name and head stay as laid out.
        if (SharedPreferenceUtil.isLogin(context)) {
            refreshUserInfo(this);
        }
        return view;
    }

    public static ImageView getHeadImage(MyFragment f) {
        return f.headImage;
    }

    public static Bitmap getHeadBitmap(MyFragment f) {
        return f.headBitmap;
    }

    public static boolean isLoading(MyFragment f) {
        return f.loading;
    }

    public static boolean setLoading(MyFragment f, boolean v) {
        return f.loading = v;
    }

    /**
     * Static so other classes can reload the info; posts the base map without a progress dialog,
     * and the reply goes to userInfoHandler as MyFragmentResp.
     */
    public static void refreshUserInfo(MyFragment f) {
        CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/userInfo", f.map, f.context, f.userInfoHandler, MyFragmentResp.class);
    }
}
