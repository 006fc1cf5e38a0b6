package dy.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Employer profile routes: his own info (set and read back by token, in the record the sign-up's
 * info went to), the company description,
 * his page (jobs from the employer routes, stores from the store routes), people's phones (their own), a job's contacts (its talkers, kept with its visitors)
 * and reports.
 */
public class ProfileRoutes {

    /** The employer's info: BindRoutes.infos, whose key (the account's uid) is the token the app sends. */
    private final Map<String, Map<String, String>> info;
    /** Reports as posted. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    ProfileRoutes(final BackendServer server) {
        info = server.bind.infos;
        server.route("/FastRecruit/setPersonalInfo", p -> {
            if (empty(p.get("token"))) {
                return error("请先登录");
            }
            if (empty(p.get("true_name")) || empty(p.get("position_id"))) {
                return error("信息不完整");
            }
            Map<String, String> mine = mine(p.get("token"));
            for (String key : new String[] {"true_name", "gender", "birthday", "age", "position_id", "weixin", "qq", "logo"}) {
                if (p.containsKey(key)) {
                    mine.put(key, p.get(key));
                }
            }
            return json("success", 1);
        });
        server.route("/FastRecruit/getPersonalInfo", p -> {
            if (empty(p.get("token"))) {
                return error("请先登录");
            }
            Map<String, Object> list = new LinkedHashMap<String, Object>(mine(p.get("token")));
            Map<String, Object> position = server.posting.position(String.valueOf(list.get("position_id")));
            if (position != null) {
                list.put("position_title", position.get("title"));
            }
            list.put("is_perfect", list.containsKey("true_name") && list.containsKey("description") ? "1" : "0");
            return json("success", 1, "list", list);
        });
        server.route("/FastRecruit/setCompanyDescription", p -> {
            if (empty(p.get("token"))) {
                return error("请先登录");
            }
            if (empty(p.get("description"))) {
                return error("请输入企业介绍");
            }
            mine(p.get("token")).put("description", p.get("description"));
            return json("success", 1);
        });
        server.route("/FastRecruit/getMyInfo", p -> {
            String company = p.get("company_id");
            if (empty(company)) {
                return error("请先登录");
            }
            Map<String, String> mine = mine(p.get("token"));
            List<Map<String, Object>> jobs = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, Object>> e : server.employer.jobs.entrySet()) {
                Map<String, Object> job = e.getValue();
                if (company.equals(job.get("company_id")) && "1".equals(job.get("status"))) {
                    jobs.add(json("job_id", e.getKey(), "title", job.get("job_title"), "subtitle", job.get("subtitle"),
                            "base_treatment_max", String.valueOf(job.get("treatment")), "unit", job.get("treatment_unit")));
                }
            }
            List<Map<String, Object>> stores = new ArrayList<Map<String, Object>>();
            List<String> tags = new ArrayList<String>();
            for (Map<String, String> store : server.store.of(company)) {
                stores.add(json("merchant_id", store.get("merchant_id"), "full_name", store.get("full_name"), "address", store.get("address")));
                tags.add(store.get("full_name"));
            }
            return json("success", 1, "list", json("logo", mine.get("logo"), "true_name", mine.get("true_name"),
                    "merchant_title", stores.isEmpty() ? "" : stores.get(0).get("full_name"), "description", mine.get("description"),
                    "merchant_tag", tags, "job_info", json("total", String.valueOf(jobs.size()), "list", jobs),
                    "merchant_info", json("total", String.valueOf(stores.size()), "list", stores)));
        });
        server.route("/FastRecruit/callphone", p -> {
            if (empty(p.get("user_id"))) {
                return error("用户不存在");
            }
            String mobile = phoneOf(server, p.get("user_id"));
            return empty(mobile) ? json("success", 1, "list", json("status", "0", "message", "对方未公开电话"))
                    : json("success", 1, "list", json("status", "1", "mobile", mobile));
        });
        server.route("/company/getJobTalkList", p -> {
            if (!server.employer.jobs.containsKey(String.valueOf(p.get("job_id")))) {
                return error("职位不存在");
            }
            return json("success", 1, "list", server.candidate.guestsOf(p.get("job_id"), true));
        });
        server.route("/FastRecruit/report", p -> {
            if (empty(p.get("reason"))) {
                return error("请选择举报原因");
            }
            reports.add(p);
            return json("success", 1);
        });
    }

    /** The job seeker's own number: the resume's phone (我的简历 > 个人信息 > 手机), else the mobile the account signed up with; null for no such user. */
    static String phoneOf(BackendServer server, String userId) {
        LoginRoutes.Account a = server.login.byUserId(userId);
        Object phone = a == null ? null : server.resume.resumes.getOrDefault(a.uid, json()).get("phone");
        return a == null ? null : phone == null || String.valueOf(phone).isEmpty() ? a.mobile : String.valueOf(phone);
    }

    private Map<String, String> mine(String token) {
        Map<String, String> mine = info.get(String.valueOf(token));
        if (mine == null) {
            mine = new LinkedHashMap<String, String>();
            info.put(String.valueOf(token), mine);
        }
        return mine;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
