package dy.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Employer home routes: the company's posted jobs and their details, urgency, status, talkers and
 * visitors; recommended people; coupons; payment details; push info and chat checks.
 */
public class EmployerRoutes {

    /** Jobs by job_id: a view of the one job store ({@link JobRoutes#jobs}), which job seekers read
     *  too. A company's job holds company_id, job_title, subtitle, treatment, treatment_unit, weight
     *  (int), status ("1" open, "nonepost" made by a 更多职位 pick, not posted), is_canWeight_t1/t2 (int), welfare_tags,
     *  and for job seekers the JobListItem fields (job_title, title: the company, base_treatment...). See {@link #addJob}. */
    public final Map<String, Map<String, Object>> jobs = new java.util.AbstractMap<String, Map<String, Object>>() {
        @Override
        public java.util.Set<Entry<String, Map<String, Object>>> entrySet() {
            java.util.Set<Entry<String, Map<String, Object>>> set = new java.util.LinkedHashSet<Entry<String, Map<String, Object>>>();
            for (Map<String, Object> job : server.job.snapshot()) {
                set.add(new SimpleImmutableEntry<String, Map<String, Object>>(String.valueOf(job.get("job_id")), job));
            }
            return set;
        }

        @Override
        public Map<String, Object> put(String jobId, Map<String, Object> job) {
            Map<String, Object> old = remove(jobId);
            job.put("job_id", jobId);
            server.job.jobs.add(job);
            return old;
        }

        @Override
        public Map<String, Object> remove(Object jobId) {
            Map<String, Object> job = get(jobId);
            server.job.jobs.remove(job);
            return job;
        }
    };
    /** Coupons: maps with company_id, coupon_id, price, start_time, end_time. */
    public final List<Map<String, Object>> coupons = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Home banners: maps with title, link_type, link_url. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Push ids and positions by uid, as the app reported them (a job seeker's position by its home, SeekerRoutes). */
    public final Map<String, Map<String, String>> pushInfo = new ConcurrentHashMap<String, Map<String, String>>();
    /** The company of a signed-in token (the "uid" preference), and of the device (its did, the
     *  "ak" the app sends) it signed in on or last started as that company on (pushDevice). */
    public final Map<String, String> companyOfToken = new ConcurrentHashMap<String, String>();
    public final Map<String, String> companyOfDevice = new ConcurrentHashMap<String, String>();
    /** When the company last opened each job's details (ms), by job_id. */
    private final Map<String, Long> opened = new ConcurrentHashMap<String, Long>();
    private final BackendServer server;

    EmployerRoutes(BackendServer server) {
        this.server = server;
        server.route("/company/getRecruitIndex", p -> {
            if (empty(p.get("company_id"))) {
                return error("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, Object>> e : jobs.entrySet()) {
                Map<String, Object> job = e.getValue();
                if (p.get("company_id").equals(job.get("company_id")) && !"nonepost".equals(job.get("status"))) {
                    int talk = server.candidate.guestsOf(e.getKey(), true).size(), guest = server.candidate.guestsOf(e.getKey(), false).size();
                    list.add(json("job_id", e.getKey(), "title", job.get("job_title"), "treatment", job.get("treatment"),
                            "treatment_unit", job.get("treatment_unit"), "weight", String.valueOf(job.get("weight")),
                            "talk_count", String.valueOf(talk), "guest_count", String.valueOf(guest),
                            "has_new_talk", news(e.getKey(), true), "has_new_guest", news(e.getKey(), false),
                            "is_redpack_job", server.money.paidFor(e.getKey()) ? "1" : "0"));
                }
            }
            return json("success", 1, "list", json("banner", banners, "jobs", list));
        });
        server.route("/company/getRecommendPerson", p -> {
            // For a job: the people who want its position; else those who want one of the company's open jobs.
            List<Object> titles = new ArrayList<Object>();
            for (Map<String, Object> job : jobs.values()) {
                if (job == jobs.get(String.valueOf(p.get("job_id"))) || empty(p.get("job_id"))
                        && String.valueOf(p.get("company_id")).equals(job.get("company_id")) && "1".equals(job.get("status"))) {
                    titles.add(job.get("job_title"));
                }
            }
            return json("code", 1, "data", json("list", server.candidate.people(server, p, titles, false)));
        });
        server.route("/company/getJobDetail", p -> {
            Map<String, Object> job = jobs.get(String.valueOf(p.get("job_id")));
            if (job == null) {
                return error("职位不存在");
            }
            opened.put(String.valueOf(p.get("job_id")), System.currentTimeMillis());
            int weight = (Integer) job.get("weight");
            // the people near who want its title, with those recommended for it: all who want it
            List<Map<String, Object>> wanting = server.candidate.people(server, p, java.util.Arrays.asList(job.get("job_title")), false);
            return json("code", 1, "data", json(
                    "jobDetail", json("position_id", job.get("position_id"), "title", job.get("job_title"),
                            "subtitle", job.get("subtitle"), "weight", weight, "weightTitle", "紧急度" + (weight / 100 + 1) + "级",
                            "welfare_tags", job.get("welfare_tags"), "nearPersonHead", String.valueOf(wanting.size()),
                            "is_canWeight_t1", job.get("is_canWeight_t1"), "is_canWeight_t2", job.get("is_canWeight_t2"),
                            "status", job.get("status")),
                    "statistics", json("resume", String.valueOf(server.candidate.appliesTo(p.get("job_id")).size()),
                            "interview", String.valueOf(server.candidate.interviewsOf(p.get("job_id")).size()),
                            "merchant", job.get("merchant_ids") == null ? "-" : String.valueOf(String.valueOf(job.get("merchant_ids")).split(",").length)),
                    "share", json("title", job.get("job_title"), "content", job.get("subtitle"),
                            "url", "/job/" + p.get("job_id"), "imgUrl", "")));
        });
        server.route("/company/setJobStatus", p -> {
            Map<String, Object> job = jobs.get(String.valueOf(p.get("job_id")));
            if (job == null) {
                return error("职位不存在");
            }
            if (!"0".equals(p.get("status")) && !"1".equals(p.get("status"))) {
                return error("状态错误");
            }
            job.put("status", p.get("status"));
            return json("success", 1);
        });
        server.route("/company/getUserInfoForPosition", p -> {
            Map<String, Object> job = jobs.get(String.valueOf(p.get("job_id")));
            if (job == null) {
                return error("职位不存在");
            }
            List<Map<String, Object>> talkers = server.candidate.guestsOf(p.get("job_id"), true), visitors = server.candidate.guestsOf(p.get("job_id"), false);
            return json("success", 1, "list", json("talk_count", String.valueOf(talkers.size()), "guest_count", String.valueOf(visitors.size()),
                    "talk_list", logos(talkers), "visitor_list", logos(visitors)));
        });
        server.route("/jp/app/v1/job/addWeight", p -> {
            String id = decryptJobId(p.get("job_id"));
            Map<String, Object> job = id == null ? null : jobs.get(id);
            if (job == null) {
                return json("code", 0, "msg", "职位不存在");
            }
            String flag = "2".equals(p.get("type")) ? "is_canWeight_t2" : "1".equals(p.get("type")) ? "is_canWeight_t1" : null;
            if (flag == null) {
                return json("code", 0, "msg", "加急类型错误");
            }
            if (Integer.valueOf(1).equals(job.get(flag))) {
                return json("code", 0, "msg", "今日已加急");
            }
            job.put(flag, 1);
            job.put("weight", (Integer) job.get("weight") + 100);
            return json("code", 1, "data", String.valueOf(job.get("weight")));
        });
        server.route("/UCenter/company_coupon", p -> {
            if (empty(p.get("company_id"))) {
                return error("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> coupon : coupons) {
                if (p.get("company_id").equals(coupon.get("company_id"))) {
                    list.add(coupon);
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/company/getJobListByTalk", p -> {
            String company = empty(p.get("company_id")) ? companyOfToken.get(String.valueOf(p.get("token"))) : p.get("company_id");
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, Object>> e : jobs.entrySet()) {
                if (e.getValue().get("company_id").equals(company) && "1".equals(e.getValue().get("status"))) {
                    list.add(json("job_id", e.getKey(), "title", e.getValue().get("job_title")));
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/FastRecruit/updatePushInfo", p -> {
            if (empty(p.get("uid"))) {
                return error("uid为空");
            }
            pushInfo.put(p.get("uid"), p);
            return json("success", 1);
        });
        server.route("/company/getPayDetail", p -> payDetail(p, server.money.goods));
    }

    /** What the employer is about to pay for: the jobs of the comma-joined job_id and either the
     *  package goods_id (the lucky money packages, prices in cents) or count people at the total
     *  price the screen sends. */
    Map<String, Object> payDetail(Map<String, String> p, List<Map<String, Object>> packages) {
        List<String> titles = new ArrayList<String>();
        for (String id : String.valueOf(p.get("job_id")).split(",")) {
            Map<String, Object> job = jobs.get(id);
            if (job == null) {
                return error("职位不存在");
            }
            titles.add(String.valueOf(job.get("job_title")));
        }
        String title = String.join("，", titles);
        if (!empty(p.get("goods_id"))) {
            for (Map<String, Object> g : packages) {
                if (p.get("goods_id").equals(g.get("goods_id"))) {
                    return json("success", 1, "list", json("title", title + " " + g.get("title"), "count", "1",
                            "total", String.format("%.2f", Integer.parseInt(String.valueOf(g.get("current_price"))) / 100.0)));
                }
            }
            return error("套餐不存在");
        }
        try {
            int count = Integer.parseInt(p.get("count"));
            double price = Double.parseDouble(p.get("price"));
            if (count <= 0 || price <= 0) {
                return error("红包数量或金额错误");
            }
            return json("success", 1, "list", json("title", title, "count", String.valueOf(count), "total", String.format("%.2f", price)));
        } catch (RuntimeException e) {
            return error("红包数量或金额错误");
        }
    }

    /** Stores an open job of the company with no urgency yet; returns it. */
    public Map<String, Object> addJob(String jobId, String companyId, String title) {
        Map<String, Object> job = new ConcurrentHashMap<String, Object>(json("company_id", companyId, "job_title", title,
                "subtitle", "", "treatment", "0", "treatment_unit", "元/月", "weight", 0, "status", "1",
                "position_id", "1", "welfare_tags", "", "is_canWeight_t1", 0, "is_canWeight_t2", 0,
                "base_treatment", "0"));
        jobs.put(jobId, job);
        return job;
    }

    /** A job id that no stored job has. */
    synchronized String newJobId() {
        int n = 101 + jobs.size();
        while (jobs.containsKey(String.valueOf(n))) {
            n++;
        }
        return String.valueOf(n);
    }

    /** "1" while a talker (talked) or visitor of the job came after the company last opened its details. */
    private String news(String jobId, boolean talked) {
        for (Map<String, Object> g : server.candidate.guestsOf(jobId, talked)) {
            if (((Number) g.getOrDefault(talked ? "talk_at" : "guest_at", 0L)).longValue() > opened.getOrDefault(jobId, -1L)) {
                return "1";
            }
        }
        return "0";
    }

    private static List<Map<String, Object>> logos(List<Map<String, Object>> people) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> person : people) {
            list.add(json("logo", person.get("logo")));
        }
        return list;
    }

    /** The app sends the job id encrypted with dy.util.AESUtilNew: find the stored id it encrypts. */
    private String decryptJobId(String sent) throws Exception {
        java.lang.reflect.Method encrypt = Class.forName("dy.util.AESUtilNew").getMethod("encrypt", String.class);
        for (String id : jobs.keySet()) {
            if (encrypt.invoke(null, id).equals(sent)) {
                return id;
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
