package dy.controller;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.ServerTestBase;
import dy.server.BackendServer;
import dy.util.SharedPreferenceUtil;

import java.util.LinkedHashMap;

import org.junit.Test;

public class CommonControllerTest extends ServerTestBase {

    private final Message[] delivered = new Message[1];
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            delivered[0] = Message.obtain(msg);
        }
    };

    private BaseBean post(String url) throws InterruptedException {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("phone", "13800000000");
        CommonController.getInstance().post(url, map, app, handler, BaseBean.class);
        waitUntil(() -> delivered[0] != null);
        return (BaseBean) delivered[0].obj;
    }

    @Test
    public void parsedReplyReachesHandlerWithTokenAndBaseReplaced() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "uid", "u-1");
        server.route("/User/echo", p -> json("success", 1, "msg", p.get("phone") + "/" + p.get("token")));

        BaseBean bean = post("http://api.recruit.example/User/echo");

        assertEquals(1, bean.success);
        assertEquals("13800000000/u-1", bean.msg);
    }

    @Test
    public void errorReplyCarriesItsMessage() throws Exception {
        server.route("/User/fail", p -> BackendServer.error("验证码错误"));

        BaseBean bean = post("http://api.recruit.example/User/fail");

        assertEquals(0, bean.success);
        assertEquals("验证码错误", bean.error);
    }

    @Test
    public void unreachableServerDeliversNull() throws Exception {
        server.stop();
        assertNull(post("http://api.recruit.example/User/echo"));
    }
}
