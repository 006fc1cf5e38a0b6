/*
 * Registers the phone-binding and company-check routes in its constructor, which reads
 * server.login, so LoginRoutes must already exist. sendVoiceCode stores a code from 100000 to
 * 999999 per mobile in LoginRoutes.codes, and all three code checks compare against that map.
 * Photos and check flags are kept per token, finished info per uid, and infoOf finds that info by
 * company_id.
 */
package dy.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/** Binding a phone (to a third-party sign-in or an account), the company's checks (licence photo1, calling card photo4) and the info finished after sign-up. */
public class BindRoutes {

    /** The phone bound to each employer uid. */
    public final Map<String, String> phones = new ConcurrentHashMap<String, String>();
    /** Per token: photo1, photo4, is_authentication, is_card_authentication, title, expire_time. */
    public final Map<String, Map<String, String>> auths = new ConcurrentHashMap<String, Map<String, String>>();
    /** Per employer uid (also the token, so ProfileRoutes keeps the same record): true_name, gender, birthday, age, position_id, logo. */
    public final Map<String, Map<String, String>> infos = new ConcurrentHashMap<String, Map<String, String>>();
    private final Random random = new Random();

    BindRoutes(BackendServer server) {
        LoginRoutes login = server.login;
        server.route("/FastRecruit/sendVoiceCode", p -> {
            if (empty(p.get("mobile"))) {
                return error("手机号不能为空");
            }
            login.codes.put(p.get("mobile"), String.valueOf(100000 + random.nextInt(900000)));
            return json("success", 1);
        });
        server.route("/company/BindingMobile", p -> {
            String mobile = p.get("mobile");
            if (empty(mobile) || !codeMatches(login, mobile, p.get("mCode"))) {
                return error("验证码错误");
            }
            LoginRoutes.Account a = login.accounts.containsKey(mobile) ? login.accounts.get(mobile) : login.create(mobile);
            a.thirdKey = p.get("appkey");
            a.thirdType = p.get("type");
            if (!empty(p.get("username"))) {
                a.trueName = p.get("username");
            }
            return login.answer(1, a);
        });
        server.route("/FastRecruit/bindingPhone", p -> {
            if (!codeMatches(login, p.get("mobile"), p.get("mCode"))) {
                return error("验证码错误");
            }
            phones.put(String.valueOf(p.get("uid")), p.get("mobile"));
            return json("success", 1);
        });
        server.route("/FastRecruit/checkBindingPhone", p -> {
            if (!String.valueOf(p.get("mobile")).equals(phones.get(String.valueOf(p.get("uid"))))) {
                return error("不是当前绑定的手机号");
            }
            return codeMatches(login, p.get("mobile"), p.get("mCode")) ? json("success", 1) : error("验证码错误");
        });
        server.route("/FastRecruit/removeBindingPhone", p ->
                phones.remove(String.valueOf(p.get("uid"))) == null ? error("未绑定手机号") : json("success", 1));
        server.route("/FastRecruit/addCAuthPhoto", p -> {
            Map<String, String> auth = auth(p.get("token"));
            for (String photo : new String[]{"photo1", "photo4"}) {
                if (!empty(p.get(photo))) {
                    auth.put(photo, p.get(photo));
                    auth.put(photo.equals("photo1") ? "is_authentication" : "is_card_authentication", "1");
                    return json("success", 1);
                }
            }
            return error("请上传图片");
        });
        server.route("/FastRecruit/getAuthenticationList", p -> json("success", 1, "list", auth(p.get("token"))));
        server.route("/FastRecruit/getAuthenticationStatus", p -> {
            Map<String, String> auth = auth(p.get("token"));
            return json("success", 1, "list", json("is_authentication", auth.getOrDefault("is_authentication", "0"),
                    "is_card_authentication", auth.getOrDefault("is_card_authentication", "0")));
        });
        server.route("/Company/addAuthenticationInfo", p -> {
            Map<String, String> auth = auth(p.get("token"));
            if (!auth.containsKey("photo1") || !auth.containsKey("photo4")) {
                return error("请先上传营业执照和名片");
            }
            auth.put("title", p.get("company_name"));
            auth.put("expire_time", p.get("company_time"));
            auth.put("is_authentication", "1");
            return json("success", 1, "msg", "");
        });
        server.route("/FastRecruit/getCompanyUserInfo", p ->
                json("success", 1, "list", infos.getOrDefault(String.valueOf(p.get("uid")), new LinkedHashMap<String, String>())));
        server.route("/FastRecruit/authenticationInfoCompany", p -> {
            if (empty(p.get("true_name")) || empty(p.get("position_id"))) {
                return error("请填写完整信息");
            }
            Map<String, String> info = new LinkedHashMap<String, String>();
            for (String k : new String[]{"true_name", "gender", "birthday", "age", "position_id", "company_id"}) {
                info.put(k, p.get(k));
            }
            info.put("logo", p.get("logo"));
            infos.computeIfAbsent(String.valueOf(p.get("uid")), u -> new LinkedHashMap<String, String>()).putAll(info);
            return json("success", 1, "error", "");
        });
    }

    /** The info saved for the company (by its company_id), or an empty one. */
    Map<String, String> infoOf(String companyId) {
        for (Map<String, String> info : infos.values()) {
            if (String.valueOf(companyId).equals(info.get("company_id"))) {
                return info;
            }
        }
        return new LinkedHashMap<String, String>();
    }

    private Map<String, String> auth(String token) {
        return auths.computeIfAbsent(String.valueOf(token), t -> new ConcurrentHashMap<String, String>());
    }

    private static boolean codeMatches(LoginRoutes login, String mobile, String code) {
        return !empty(mobile) && !empty(code) && code.equals(login.codes.get(mobile));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
