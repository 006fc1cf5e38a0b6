package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Finding jobs for the job seeker: the one job store, which the employer routes read too (lists,
 * search, detail, nearby), collections per token, applications (kept as the company's candidates), chat greetings per user pair, and one-key searches ("lazy" requests) with
 * the jobs matching them.
 */
public class JobRoutes {

    /** The one job store, which EmployerRoutes.jobs views by id: each job a map of the JobListItem / JobDetailResp.list fields (job_id, job_title, ...), plus the company's own for its jobs; "status" "0" marks one taken down,
     *  "nonepost" one a 更多职位 pick made before posting (out of every list and search, see {@link #up}). */
    public final List<Map<String, Object>> jobs = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Collections by collect id: token and link_id (job id). */
    public final Map<String, Map<String, String>> collects = new ConcurrentHashMap<String, Map<String, String>>();
    /** "from|to" of every chat greeted. */
    public final Set<String> greeted = ConcurrentHashMap.newKeySet();
    /** One-key searches by id: token, title (position), salary, city_id. */
    public final Map<String, Map<String, String>> lazies = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    private final AtomicInteger ids = new AtomicInteger(500);

    /** A job with its main fields; the rest (company_id, lat, lng, address, tel...) are put by the caller. */
    public static Map<String, Object> job(String jobId, String title, String company, String salary) {
        Map<String, Object> job = new LinkedHashMap<String, Object>();
        job.put("job_id", jobId);
        job.put("job_title", title);
        job.put("title", company);
        job.put("company_title", company);
        job.put("base_treatment", salary);
        job.put("merchant_id", "m" + jobId);
        job.put("company_id", "c" + jobId);
        job.put("position_id", "0");
        return job;
    }

    JobRoutes(BackendServer server) {
        server.route("/UserV3/getJobList", p -> page(find(server, p), p.get("page")));
        server.route("/UserV3/getJobDetail", p -> {
            Map<String, Object> job = byId(p.get("job_id"));
            if (job == null) {
                return error("该职位不存在");
            }
            Map<String, Object> list = new LinkedHashMap<String, Object>(job);
            if ("0".equals(job.get("status"))) {
                return json("success", 3, "error", "该招聘已下架", "list", list);
            }
            server.candidate.visit(server, p.get("token"), p.get("job_id"), false);
            String collectId = collectId(p.get("token"), p.get("job_id"));
            list.put("is_collect", collectId == null ? 0 : 1);
            list.put("collect_id", collectId);
            // The interview the job's employer arranged with the token's user, if any.
            for (LoginRoutes.Account a : server.login.accounts.values()) {
                for (Map<String, String> i : server.candidate.interviews) {
                    if (a.uid.equals(p.get("token")) && a.userId.equals(i.get("user_id")) && equal(i.get("job_id"), p.get("job_id"))) {
                        list.put("interview_id", i.get("interview_id"));
                    }
                }
            }
            List<Map<String, Object>> near = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> other : snapshot()) {
                if (other != job && near.size() < 4 && up(other) && (other.get("city_id") == null || job.get("city_id") == null || equal(other.get("city_id"), job.get("city_id")))) {
                    near.add(other);
                }
            }
            return json("success", 1, "list", list, "NearJobList", near);
        });
        server.route("/UserV3/getJobInfoForIM", p -> {
            Map<String, Object> job = byId(p.get("job_id"));
            return job == null ? error("该职位不存在") : json("success", 1, "list", job);
        });
        server.route("/FastRecruit/checkEasemobMsgByUSER", p -> {
            Map<String, Object> job = byId(p.get("job_id"));
            if (job == null || !("dz" + job.get("company_id")).equals(p.get("to_user_id"))) {
                return error("该商家不存在");
            }
            server.candidate.visit(server, p.get("token"), p.get("job_id"), true);
            if (!greeted.add(p.get("from_user_id") + "|" + p.get("to_user_id"))) {
                return json("success", 2, "error", "您已经和对方打过招呼了");
            }
            return json("success", 1, "list", json("hello_msg", "您好，我对贵公司的" + job.get("job_title") + "职位很感兴趣"));
        });
        server.route("/User/addJobCollect", p -> {
            if (empty(p.get("token"))) {
                return error("请先登录");
            }
            if (byId(p.get("link_id")) == null) {
                return error("该职位不存在");
            }
            if (collectId(p.get("token"), p.get("link_id")) != null) {
                return error("您已收藏过该职位");
            }
            String id = String.valueOf(ids.incrementAndGet());
            Map<String, String> c = new LinkedHashMap<String, String>();
            c.put("token", p.get("token"));
            c.put("link_id", p.get("link_id"));
            collects.put(id, c);
            return json("success", 1, "data", id);
        });
        server.route("/User/delCollect", p -> {
            Map<String, String> c = collects.get(String.valueOf(p.get("id")));
            if (c == null || !c.get("token").equals(p.get("token"))) {
                return error("该收藏不存在");
            }
            collects.remove(p.get("id"));
            return json("success", 1);
        });
        server.route("/UserV3/getCollectList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, String>> e : collects.entrySet()) {
                Map<String, Object> job = byId(e.getValue().get("link_id"));
                if (job != null && e.getValue().get("token").equals(p.get("token"))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(job);
                    item.put("collect_id", e.getKey());
                    list.add(item);
                }
            }
            return page(list, "1");
        });
        server.route("/UserV3/applyJob", p -> {
            if (byId(p.get("job_id")) == null) {
                return error("该职位不存在");
            }
            String applied = server.candidate.apply(server, p.get("token"), p.get("job_id"));
            return applied == null ? json("success", 1) : error(applied);
        });
        // The seeker's sent resumes and its applications' progress: both the jobs it applied to.
        server.route("/UserV3/getSendList", p -> json("success", 1, "list", appliedBy(server, p.get("token"))));
        server.route("/UserV3/getApplyList", p -> json("success", 1, "list", appliedBy(server, p.get("token"))));
        server.route("/UserV3/addLazyJob", p -> {
            if (empty(p.get("title"))) {
                return error("请填写想找的职位");
            }
            if (empty(p.get("salary")) || !p.get("salary").matches("\\d+")) {
                return error("请填写正确的期望薪资");
            }
            String id = String.valueOf(ids.incrementAndGet());
            lazies.put(id, p);
            return json("success", 1, "data", id);
        });
        server.route("/UserV3/getLazyJobList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            synchronized (lazies) {
                for (Map.Entry<String, Map<String, String>> e : lazies.entrySet()) {
                    if (equal(e.getValue().get("token"), p.get("token"))) {
                        list.add(json("id", e.getKey(), "title", e.getValue().get("title"),
                                "money_title", e.getValue().get("salary") + "元/月", "num", String.valueOf(chances(server, e.getValue()).size())));
                    }
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/UserV3/getLazyJobChance", p -> {
            Map<String, String> lazy = lazies.get(String.valueOf(p.get("lazy_id")));
            return lazy == null ? error("该记录不存在") : page(chances(server, lazy), "1");
        });
    }

    /** The jobs of the request's city, industry, position, keyword and (with lat/lng) within 5 km of one of its places. */
    private List<Map<String, Object>> find(BackendServer server, Map<String, String> p) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : snapshot()) {
            if (up(job) && inCity(server, job, p) && matches(job, "industry_id", p.get("industry_id"))
                    && matches(job, "position_id", p.get("position_id")) && contains(job, p.get("keyword"))) {
                if (empty(p.get("lat")) || empty(p.get("lng"))) {
                    found.add(job);
                } else {
                    double km = Double.MAX_VALUE;
                    for (Map<String, ?> at : places(server, job)) {
                        if (at.get("lat") != null) {
                            km = Math.min(km, km(Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")),
                                    Double.parseDouble(String.valueOf(at.get("lat"))), Double.parseDouble(String.valueOf(at.get("lng")))));
                        }
                    }
                    if (km <= 5) {
                        Map<String, Object> item = new LinkedHashMap<String, Object>(job);
                        item.put("dist", String.format(java.util.Locale.US, "%.1f", km));
                        item.put("dist_unit", "km");
                        found.add(item);
                    }
                }
            }
        }
        return found;
    }

    private List<Map<String, Object>> chances(BackendServer server, Map<String, String> lazy) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : snapshot()) {
            if (up(job) && inCity(server, job, lazy) && contains(job, lazy.get("title"))) {
                found.add(job);
            }
        }
        return found;
    }

    /** The jobs the token's user applied to, each with the resume it sent, its distance from where the user's
     *  find-job home last reported being (EmployerRoutes.pushInfo) (none when either place is unknown) and, once the job's employer
     *  arranged an interview with it, that interview (apply_status "2", 面试; else "0"). */
    private List<Map<String, Object>> appliedBy(BackendServer server, String token) {
        Map<String, Object> resume = server.resume.resumes.get(String.valueOf(token));
        Map<String, String> at = server.employer.pushInfo.get(String.valueOf(token));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            for (Map<String, Object> apply : server.candidate.applies.values()) {
                Map<String, Object> job = byId(String.valueOf(apply.get("job_id")));
                if (job != null && a.uid.equals(token) && a.userId.equals(apply.get("user_id"))) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(job);
                    item.put("resume_id", resume == null ? null : resume.get("resume_id"));
                    item.put("dist", "");
                    item.put("dist_unit", "");
                    if (at != null && job.get("lat") != null) {
                        item.put("dist", String.format(java.util.Locale.US, "%.1f", km(Double.parseDouble(at.get("lat")), Double.parseDouble(at.get("lng")),
                                Double.parseDouble(String.valueOf(job.get("lat"))), Double.parseDouble(String.valueOf(job.get("lng"))))));
                        item.put("dist_unit", "km");
                    }
                    item.put("apply_status", "0");
                    for (Map<String, String> i : server.candidate.interviews) {
                        if (a.userId.equals(i.get("user_id")) && equal(i.get("job_id"), job.get("job_id"))) {
                            item.put("interview_id", i.get("interview_id"));
                            item.put("apply_status", "2");
                        }
                    }
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String page) {
        int num = empty(page) ? 1 : Integer.parseInt(page), size = 10;
        List<Map<String, Object>> list = all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
        return json("success", 1, "list", new ArrayList<Map<String, Object>>(list),
                "pageInfo", json("num", num, "pageCount", (all.size() + size - 1) / size, "total", String.valueOf(all.size())));
    }

    private Map<String, Object> byId(String jobId) {
        for (Map<String, Object> job : snapshot()) {
            if (equal(job.get("job_id"), jobId)) {
                return job;
            }
        }
        return null;
    }

    /** The salary of the job, or null if it is not stored. */
    String salaryOf(String jobId) {
        Map<String, Object> job = byId(jobId);
        return job == null ? null : (String) job.get("base_treatment");
    }

    private String collectId(String token, String jobId) {
        for (Map.Entry<String, Map<String, String>> e : collects.entrySet()) {
            if (equal(e.getValue().get("token"), token) && equal(e.getValue().get("link_id"), jobId)) {
                return e.getKey();
            }
        }
        return null;
    }

    List<Map<String, Object>> snapshot() {
        synchronized (jobs) {
            return new ArrayList<Map<String, Object>>(jobs);
        }
    }

    /** With one of its places in the city the request names by id or by the name the token's find-job home gave that
     *  id (北京 is "10000" until one is picked): the rule of every seeker's list (SeekerRoutes.jobsIn too). */
    static boolean inCity(BackendServer server, Map<String, Object> job, Map<String, String> p) {
        Map<String, String> home = server.seeker.homes.get(String.valueOf(p.get("token")));
        for (Map<String, ?> at : places(server, job)) {
            if (matches(at, "city_id", p.get("city_id")) || home != null && equal(home.get("city_id"), p.get("city_id"))
                    && at.get("city") != null && at.get("city").equals(home.get("city_name"))) {
                return true;
            }
        }
        return false;
    }

    /** Where the job is: each of its stores (merchant_ids), as PinRoutes.jobsOf reads them; without one, the job's own place. */
    private static List<Map<String, ?>> places(BackendServer server, Map<String, Object> job) {
        List<Map<String, ?>> list = new ArrayList<Map<String, ?>>();
        for (String id : String.valueOf(job.get("merchant_ids")).split(",")) {
            if (server.store.merchants.get(id) != null) {
                list.add(server.store.merchants.get(id));
            }
        }
        if (list.isEmpty()) {
            list.add(job);
        }
        return list;
    }

    /** Up for job seekers: neither taken down ("0") nor a draft not posted yet ("nonepost"). */
    static boolean up(Map<String, Object> job) {
        return !"0".equals(job.get("status")) && !"nonepost".equals(job.get("status"));
    }

    /** An empty or "0" filter matches every job; a place without city_id is in every city. */
    private static boolean matches(Map<String, ?> job, String key, String value) {
        return empty(value) || "0".equals(value) || equal(job.get(key), value) || key.equals("city_id") && job.get(key) == null;
    }

    private static boolean contains(Map<String, Object> job, String keyword) {
        return empty(keyword) || String.valueOf(job.get("job_title")).contains(keyword.trim())
                || String.valueOf(job.get("company_title")).contains(keyword.trim());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
