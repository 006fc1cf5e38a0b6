// Stand-in for ShareSDK's cn.sharesdk.framework.Platform. Nothing leaves the device: the client is
// "valid" when its app (QQ: com.tencent.mobileqq, WeChat: com.tencent.mm) is installed; share()
// completes when it is, else fails; authorize() grants a token and a user id made from the
// platform and app names (see PlatformDb); showUser() authorises first when not yet authorised,
// then answers with the account. Listeners are called back on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setComment(String comment) {
            values.put("comment", comment);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        String pkg = name.startsWith("Q") ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public void share(ShareParams params) {
        if (isClientValid()) {
            complete(ACTION_SHARE, new HashMap<>(params.values));
        } else {
            fail(ACTION_SHARE, new Throwable(name + " client not installed"));
        }
    }

    public void authorize() {
        grant();
        complete(ACTION_AUTHORIZING, new HashMap<>());
    }

    private void grant() {
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        if (TextUtils.isEmpty(db.getUserId())) {
            db.put("userId", UUID.nameUUIDFromBytes((name + ":" + context.getPackageName()).getBytes()).toString().replace("-", ""));
        }
    }

    /**
     * The account argument is ignored, so the answer always describes the account held in db,
     * whereas ShareSDK's showUser fetches the named account, or the authorised one when the
     * account is null.
     */
    public void showUser(String account) {
        if (!isAuthValid()) {
            grant();
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("userId", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("gender", db.getUserGender());
        res.put("icon", db.getUserIcon());
        complete(ACTION_USER_INFOR, res);
    }

    /**
     * Only onComplete and onError are ever posted by this stub, so onCancel is never called,
     * whereas ShareSDK calls it when the user backs out.
     */
    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        main.post(() -> {
            if (l != null) {
                l.onComplete(this, action, res);
            }
        });
    }

    private void fail(final int action, final Throwable t) {
        final PlatformActionListener l = listener;
        main.post(() -> {
            if (l != null) {
                l.onError(this, action, t);
            }
        });
    }
}
