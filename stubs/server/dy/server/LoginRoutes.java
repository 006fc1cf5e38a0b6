package dy.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/** Sign-in, register, password and binding routes: accounts by mobile, check codes sent by SMS per mobile. */
public class LoginRoutes {

    /** One account: the person (job seeker side, uid/userId) and the company (employer side, companyId). */
    public static class Account {
        public String mobile;
        public String password = "";
        public String uid;
        public String userId;
        public String companyId;
        public String trueName = "";
        public String gender = "";
        public String thirdKey;
        public String thirdType;
    }

    /** The last check code sent to each mobile (what the user reads in the SMS); it stays valid. */
    public final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();
    private final SystemRoutes system;
    private final EmployerRoutes employer;
    private final BackendServer server;

    LoginRoutes(BackendServer server) {
        this.server = server;
        system = server.system;
        employer = server.employer;
        server.route("/FastRecruit/sendCheckCode", p -> {
            if (empty(p.get("mobile"))) {
                return error("手机号不能为空");
            }
            codes.put(p.get("mobile"), String.valueOf(100000 + random.nextInt(900000)));
            return json("success", 1);
        });
        server.route("/FastRecruit/loginv3", this::login);
        server.route("/User/loginV3", this::login);
        server.route("/FastRecruit/registerV3", p -> {
            String mobile = p.get("mobile");
            if (empty(mobile)) {
                return error("手机号不能为空");
            }
            if (!codeMatches(mobile, p.get("mCode"))) {
                return error("验证码错误");
            }
            return accounts.containsKey(mobile) ? error("该手机号已注册，请直接登录") : json("success", 1);
        });
        server.route("/FastRecruit/SetPassword", p -> {
            String mobile = p.get("mobile");
            if (empty(mobile) || empty(p.get("password"))) {
                return error("手机号和密码不能为空");
            }
            if (!codeMatches(mobile, p.get("mCode"))) {
                return error("验证码错误");
            }
            Account a = accounts.containsKey(mobile) ? accounts.get(mobile) : create(mobile);
            a.password = p.get("password");
            return answer(1, a);
        });
        server.route("/FastRecruit/registerNew", p -> {
            String mobile = p.get("mobile");
            if (empty(mobile) || empty(p.get("password"))) {
                return error("手机号和密码不能为空");
            }
            if (!codeMatches(mobile, p.get("mCode"))) {
                return error("验证码错误");
            }
            if (accounts.containsKey(mobile)) {
                return error("该手机号已注册，请直接登录");
            }
            Account a = create(mobile);
            a.password = p.get("password");
            return answer(1, a);
        });
        server.route("/company/thirdpartylogin", p -> {
            // 3: the platform gave no user id; 5: a platform other than QQ (1) or WeChat (2). Both send the user to register.
            if (empty(p.get("appkey"))) {
                return json("success", 3, "error", "授权失败，请用手机号注册");
            }
            if (!"1".equals(p.get("type")) && !"2".equals(p.get("type"))) {
                return json("success", 5, "error", "暂不支持该登录方式，请用手机号注册");
            }
            for (Account a : accounts.values()) {
                if (p.get("appkey") != null && p.get("appkey").equals(a.thirdKey) && String.valueOf(p.get("type")).equals(a.thirdType)) {
                    return answer(1, a);
                }
            }
            return json("success", 2, "error", "请绑定手机号");
        });
    }

    /** A new account for the mobile, remembered. */
    public Account create(String mobile) {
        Account a = new Account();
        a.mobile = mobile;
        int id = ids.incrementAndGet();
        a.uid = "u" + id;
        a.userId = String.valueOf(id);
        a.companyId = "c" + id;
        accounts.put(mobile, a);
        return a;
    }

    private boolean codeMatches(String mobile, String code) {
        return !empty(code) && code.equals(codes.get(mobile));
    }

    /** The password field takes the account's password or the check code last sent; a code for a new mobile signs it up (5). */
    private Object login(Map<String, String> p) {
        String mobile = p.get("mobile"), password = p.get("password");
        if (empty(mobile)) {
            return error("手机号不能为空");
        }
        Account a = accounts.get(mobile);
        boolean isNew = a == null;
        if (codeMatches(mobile, password) || !isNew && !empty(password) && password.equals(a.password)) {
            a = isNew ? create(mobile) : a;
            if (p.containsKey("did") || p.containsKey("dsn")) {
                // The device signed in on: the app later sends its did as "ak" alone.
                employer.companyOfDevice.put(empty(p.get("did")) ? SystemRoutes.did(p.get("dsn"), p) : p.get("did"), a.companyId);
            }
            return answer(isNew ? 5 : 1, a);
        }
        return json("success", 3, "error", a == null ? "验证码错误" : "验证码或密码错误");
    }

    /** The account whose sign-in gave this token (its uid), or null. */
    Account byToken(String token) {
        for (Account a : accounts.values()) {
            if (a.uid.equals(token)) {
                return a;
            }
        }
        return null;
    }

    /** The account with that user id, or null. */
    Account byUserId(String userId) {
        for (Account a : accounts.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** The name the token's person goes by: the saved resume's, else the company info's, else the account's own. */
    String nameOf(String token) {
        Map<String, Object> resume = server.resume.resumes.get(String.valueOf(token));
        Map<String, String> info = server.bind.infos.get(String.valueOf(token));
        Account a = byToken(token);
        return resume != null && resume.get("full_name") != null ? String.valueOf(resume.get("full_name"))
                : info != null && info.get("true_name") != null ? info.get("true_name") : a == null ? "" : a.trueName;
    }

    /** The reply to a sign-in; the uid it gives is the token the app then sends, so it names the company. */
    Map<String, Object> answer(int success, Account a) {
        employer.companyOfToken.put(a.uid, a.companyId);
        String dzComplete = system.companyComplete(a.companyId) ? "1" : "0";
        String dyComplete = system.userComplete(a.userId) ? "1" : "0";
        Map<String, String> info = server.bind.infos.get(a.uid);
        String title = info == null || info.get("true_name") == null ? "" : info.get("true_name");
        // The person as /User/userInfo names it: its name, and the rest as the saved resume has it.
        Map<String, Object> resume = server.resume.resumes.getOrDefault(a.uid, new HashMap<String, Object>());
        return json("success", success, "error", "", "uid", a.uid,
                "dz", json("uid", a.uid, "title", title, "token", "t" + a.uid, "companyId", a.companyId, "is_complete", dzComplete),
                "dy", json("uid", a.uid, "userId", a.userId, "token", "t" + a.uid, "is_complete", dyComplete,
                        "userInfo", json("true_name", nameOf(a.uid), "gender", resume.getOrDefault("gender", a.gender),
                                "logo", resume.getOrDefault("logo", ""), "birthday", resume.getOrDefault("birthday", ""), "age", resume.getOrDefault("age", ""))));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
