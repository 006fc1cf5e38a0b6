/*
 * A single shared instance sends every public post variant through send. The variants differ only
 * in the credential field added (token, ak, ak plus company_id, or none), in whether the body is a
 * form or multipart, and in whether a progress dialog shows. The parameter map is copied before
 * fields are added, so the caller's map stays as it was. send resolves the URL, opens the dialog
 * and runs the call on a new thread, then posts the parsed result back through the main looper to
 * the caller's handler.
 */
package dy.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import dy.bean.UploadImageInfo;
import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every request the screens make: the parameters are posted as form fields (images as multipart
 * parts) on a background thread, the JSON reply is parsed with Gson into the bean class given and
 * handed to the handler as msg.obj on the main thread; null when the server cannot be reached or
 * its reply does not parse. The preference "api_base" (an address such as http://127.0.0.1:8080),
 * when set, replaces the scheme and host of every URL.
 */
public class CommonController {

    private static CommonController instance;
    /**
     * One OkHttpClient serves all calls and is shared by the request threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so the dialog is dismissed and handler messages are sent on the UI
     * thread, whatever thread ran the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized CommonController getInstance() {
        if (instance == null) {
            instance = new CommonController();
        }
        return instance;
    }

    /** With progress dialog and token. */
    public void post(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        send(url, form(withToken(context, map)), context, handler, clazz, true);
    }

    public void postNoProgressDialog(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        send(url, form(withToken(context, map)), context, handler, clazz, false);
    }

    public void postNoToken(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        send(url, form(map), context, handler, clazz, false);
    }

    public void postWithAK(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        send(url, form(withAk(context, map)), context, handler, clazz, true);
    }

    public void postWithAKNoDialog(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        send(url, form(withAk(context, map)), context, handler, clazz, false);
    }

    public void postCompanyIdWithAk(String url, Map<String, String> map, Context context, Handler handler, Class<?> clazz) {
        Map<String, String> params = withAk(context, map);
        // company_id is read from preference "companyid" and overrides any company_id key in the
        // caller's map.
        params.put("company_id", SharedPreferenceUtil.getInfoString(context, "companyid"));
        send(url, form(params), context, handler, clazz, true);
    }

    /** Uploads the images with the parameters, with token. */
    public void postTopic(String url, Context context, Handler handler, List<UploadImageInfo> images, Map<String, String> map, Class<?> clazz) {
        send(url, multipart(images, withToken(context, map)), context, handler, clazz, true);
    }

    /** Uploads the images alone, with token. */
    public void LiteHttp(String url, Context context, Handler handler, List<UploadImageInfo> images, Class<?> clazz) {
        send(url, multipart(images, withToken(context, new LinkedHashMap<String, String>())), context, handler, clazz, true);
    }

    private static Map<String, String> withToken(Context context, Map<String, String> map) {
        // The LinkedHashMap copy keeps the caller's key order and leaves their map untouched. The
        // token from preference "uid" replaces any token key already present.
        Map<String, String> params = new LinkedHashMap<String, String>(map);
        params.put("token", SharedPreferenceUtil.getInfoString(context, "uid"));
        return params;
    }

    private static Map<String, String> withAk(Context context, Map<String, String> map) {
        Map<String, String> params = new LinkedHashMap<String, String>(map);
        // Same copy rule as withToken, with ak read from preference "did".
        params.put("ak", SharedPreferenceUtil.getInfoString(context, "did"));
        return params;
    }

    private static RequestBody form(Map<String, String> map) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // A null value is sent as an empty field rather than being dropped.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return body.build();
    }

    private static RequestBody multipart(List<UploadImageInfo> images, Map<String, String> map) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : map.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (UploadImageInfo image : images) {
            File file = new File(image.imagePath);
            body.addFormDataPart(image.imageName, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return body.build();
    }

    public static String resolveUrl(Context context, String url) {
        String base = SharedPreferenceUtil.getInfoString(context, "api_base");
        // The anchored pattern matches the scheme, "://" and the host up to the first slash, so
        // only that prefix is swapped and a path such as /jp/v1/wallet/addCard is kept after the
        // new base. A URL without a scheme does not match and comes back unchanged.
        return base.isEmpty() ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", base);
    }

    private void send(String url, final RequestBody body, Context context, final Handler handler, final Class<?> clazz, boolean showDialog) {
        final String target = resolveUrl(context, url);
        // The dialog appears only when requested and the context is an Activity that is not
        // finishing. ProgressDialog.show needs the UI thread, so send must be called there.
        final ProgressDialog dialog = showDialog && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, "加载中...") : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object bean = null;
                // try-with-resources closes the response. Any failure leaves bean null, whether a
                // network error, a null body or JSON that Gson cannot map. Gson parses the body
                // whatever the HTTP status.
                try (Response response = client.newCall(new Request.Builder().url(target).post(body).build()).execute()) {
                    bean = gson.fromJson(response.body().string(), clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Object result = bean;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked because the dialog may no longer be showing when the reply
                        // arrives.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The handler gets a message on every path, with msg.obj null on failure,
                        // so each handler must check for null.
                        Message msg = handler.obtainMessage();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                });
            }
        }).start();
    }
}
