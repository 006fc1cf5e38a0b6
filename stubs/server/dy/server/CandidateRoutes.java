package dy.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Candidate routes (employer): people nearby as cards and as a list, liked people, a job's
 * applicants and visitors, resume details, the "not considered" mark, rewards, broadcasts, and the
 * interviews arranged (saved, listed, invited from the interview store: one interview store).
 */
public class CandidateRoutes {

    /** Cards a company may be shown in all (its resume quota, unpaid). */
    public int cardQuota = 30;
    /** Cards shown so far, by company. */
    public final Map<String, Integer> cardsShown = new ConcurrentHashMap<String, Integer>();
    /** Interest by company: user_id to status ("1" liked, "2" not interested). */
    public final Map<String, Map<String, String>> interest = new ConcurrentHashMap<String, Map<String, String>>();
    /** Applications by apply_id: maps with user_id, job_id, full_name, is_interview, is_think, rewards_type, photos (urls), age, gender, city_name, work_exp_show, aword, logo
     *  (the resume's fields are answered from the resume, see {@link #asNow}). */
    public final Map<String, Map<String, Object>> applies = new ConcurrentHashMap<String, Map<String, Object>>();
    /** The people who opened a job's detail (its visitors: guest_time set) or greeted about it
     *  (its talkers: "talked" "1"), by job_id: maps with GuestInfolist's fields. See {@link #visit}. */
    public final Map<String, List<Map<String, Object>>> guests = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Interviews saved: the fields the app posted, plus interview_id, title and status ("0" awaiting decision, "1" awaiting interview, "2" not considered). */
    public final List<Map<String, String>> interviews = new CopyOnWriteArrayList<Map<String, String>>();
    /** Rewards set: interview_id, user_id, type. */
    public final List<Map<String, String>> rewards = new CopyOnWriteArrayList<Map<String, String>>();
    /** Resumes kept in the interview store, by company: apply_ids. */
    public final Map<String, List<String>> stored = new ConcurrentHashMap<String, List<String>>();
    /** Broadcasts to the people nearby: the posted fields. */
    public final List<Map<String, String>> broadcasts = new CopyOnWriteArrayList<Map<String, String>>();

    private final BackendServer server;

    CandidateRoutes(final BackendServer server) {
        this.server = server;
        server.route("/company/showNearbyUser", p -> {
            String company = p.get("company_id");
            if (empty(company)) {
                return json("success", 3, "error", "请先登录");
            }
            int shown = cardsShown.containsKey(company) ? cardsShown.get(company) : 0;
            if (shown >= cardQuota) {
                return json("success", 2, "error", "今日可查看的人数已用完");
            }
            List<Map<String, Object>> page = page(people(server, p, null, true), p.get("pageId"), Math.min(10, cardQuota - shown));
            cardsShown.put(company, shown + page.size());
            return json("success", 1, "list", page);
        });
        server.route("/company/getNearbyPeople", p -> {
            if (empty(p.get("lat")) || empty(p.get("lng"))) {
                return error("未获取到位置");
            }
            // For a job's position (position_id): the people who want the title of the company's open job of that position.
            List<Object> titles = empty(p.get("position_id")) || "null".equals(p.get("position_id")) ? null : new ArrayList<Object>();
            for (Map<String, Object> job : titles == null ? new ArrayList<Map<String, Object>>() : jobsOf(server, p.get("company_id"))) {
                if (p.get("position_id").equals(String.valueOf(job.get("position_id")))) {
                    titles.add(job.get("job_title"));
                }
            }
            List<Map<String, Object>> list = page(people(server, p, titles, true), p.get("pageId"), 10);
            for (Map<String, Object> person : titles == null ? new ArrayList<Map<String, Object>>() : list) {
                person.remove("user_name"); // a job's list (NearPeopleAdapter) draws a row without one as a seeker's, and asks for the next page
            }
            return json("success", 1, "list", list);
        });
        server.route("/company/addInterestResume", p -> {
            if (empty(p.get("from_user_id")) || person(server, p, p.get("user_id")) == null) {
                return error("用户不存在");
            }
            if (!"1".equals(p.get("status")) && !"2".equals(p.get("status"))) {
                return error("状态错误");
            }
            interest.computeIfAbsent(p.get("from_user_id"), k -> new ConcurrentHashMap<String, String>()).put(p.get("user_id"), p.get("status"));
            return json("success", 1);
        });
        server.route("/company/getLikeList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            Map<String, String> mine = interest.get(String.valueOf(p.get("company_id")));
            for (Map.Entry<String, String> e : mine == null ? new ConcurrentHashMap<String, String>().entrySet() : mine.entrySet()) {
                Map<String, Object> who = person(server, p, e.getKey());
                if ("1".equals(e.getValue()) && who != null) {
                    list.add(json("id", e.getKey(), "user_id", e.getKey(), "true_name", who.get("true_name"),
                            "logo", who.get("logo"), "position_title", who.get("position_title")));
                }
            }
            return json("success", 1, "list", list, "pageInfo", json("total", list.size()));
        });
        server.route("/company/broadcastNearby", p -> {
            if (empty(p.get("company_id"))) {
                return error("请先登录");
            }
            broadcasts.add(p);
            int near = people(server, p, null, true).size();
            return near == 0 ? error("附近暂时没有求职者") : json("success", 1, "msg", "已向附近" + near + "位求职者广播");
        });
        server.route("/company/getResumeList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, Object>> e : applies.entrySet()) {
                if (e.getValue().get("job_id").equals(p.get("job_id"))) {
                    Map<String, Object> row = json("apply_id", e.getKey()), now = asNow(e.getValue());
                    for (String k : new String[]{"user_id", "full_name", "age", "gender", "city_name", "work_exp_show", "aword", "logo"}) {
                        row.put(k, now.get(k));
                    }
                    list.add(row);
                }
            }
            return json("data", json("list", list));
        });
        server.route("/company/getGuestList", p -> {
            if (!server.employer.jobs.containsKey(String.valueOf(p.get("job_id")))) {
                return error("职位不存在");
            }
            return json("success", 1, "list", guestsOf(p.get("job_id"), false));
        });
        server.route("/jp/app/v1/resume/resumeDetail", p -> {
            Map<String, Object> a = applies.containsKey(String.valueOf(p.get("apply_id"))) ? asNow(applies.get(p.get("apply_id"))) : null;
            if (a == null) {
                return json("code", 0, "msg", "简历不存在");
            }
            List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
            for (Object url : (List<?>) a.get("photos")) {
                photos.add(json("url", url));
            }
            Map<String, String> interview = interviewOf(p.get("apply_id"));
            // A reward may be given once for the candidate's interview.
            String click = interview != null && rewardOf(interview.get("interview_id")) == null ? "1" : "0";
            return json("code", 1, "data", json("photoList", photos, "is_click", click, "rewards_type", a.get("rewards_type"),
                    "resumeInfo", json("apply_id", p.get("apply_id"), "user_id", a.get("user_id"), "full_name", a.get("full_name"),
                            "mobile_phone", ProfileRoutes.phoneOf(server, String.valueOf(a.get("user_id"))), "is_think", a.get("is_think"),
                            "is_interview", interview == null ? "0" : "1"),
                    "interview", interview == null ? null : json("interview_id", interview.get("interview_id"), "title", interview.get("title"))));
        });
        server.route("/jp/app/v1/apply/applyStatus", p -> {
            Map<String, Object> a = applies.get(String.valueOf(p.get("apply_id")));
            if (a == null) {
                return json("code", 0, "msg", "申请不存在");
            }
            a.put("is_think", "0");
            return json("code", 1);
        });
        server.route("/company/setJobRewardsV2", p -> {
            if (find("interview_id", p.get("interview_id")) == null) {
                return error("面试不存在");
            }
            if (rewardOf(p.get("interview_id")) != null) {
                return error("已设置过奖励");
            }
            rewards.add(p);
            return json("success", 1);
        });
        server.route("/company/getInterviewDetail", p -> {
            Map<String, Object> a = applies.get(applyOf(server, p));
            Map<String, Object> job = a == null ? null : server.employer.jobs.get(String.valueOf(a.get("job_id")));
            if (job == null) {
                return error("申请不存在");
            }
            List<Map<String, Object>> merchants = new ArrayList<Map<String, Object>>();
            for (Map<String, String> m : server.store.of(p.get("company_id"))) {
                merchants.add(json("merchant_id", m.get("merchant_id"), "full_name", m.get("full_name")));
            }
            // The job's own store: the one it names, else the company's first.
            Object own = job.get("merchant_id") != null ? job.get("merchant_id") : merchants.isEmpty() ? null : merchants.get(0).get("merchant_id");
            return json("success", 1, "list", json("job_id", a.get("job_id"), "title", job.get("job_title"),
                    "merchant_id", own, "merchants", merchants));
        });
        server.route("/company/getAllPosition", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> job : jobsOf(server, p.get("company_id"))) {
                list.add(json("job_id", job.get("job_id"), "job_title", job.get("job_title")));
            }
            return json("data", json("list", list));
        });
        server.route("/company/getPublishJobListForInterview", p -> {
            if (empty(p.get("company_id"))) {
                return error("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> job : jobsOf(server, p.get("company_id"))) {
                list.add(json("job_id", job.get("job_id"), "title", job.get("job_title")));
            }
            return json("success", 1, "list", list);
        });
        server.route("/jp/app/v1/interview/saveInterview", p -> {
            String applyId = applyOf(server, p);
            Map<String, Object> a = applies.get(applyId);
            Map<String, Object> job = server.employer.jobs.get(String.valueOf(p.get("job_id")));
            if (a == null || job == null) {
                return json("code", 0, "msg", a == null ? "申请不存在" : "职位不存在");
            }
            for (String k : new String[]{"interview_time", "first_salary", "contact", "phone_number", "address", "merchant_id"}) {
                if (empty(p.get(k))) {
                    return json("code", 0, "msg", "请填写" + k);
                }
            }
            Map<String, String> interview = new ConcurrentHashMap<String, String>(p);
            interview.put("interview_id", "i" + (interviews.size() + 1));
            interview.put("title", String.valueOf(job.get("job_title")));
            interview.put("user_id", String.valueOf(a.get("user_id")));
            interview.put("apply_id", applyId);
            interview.put("route", "待接受");
            interview.put("status", "1");
            interviews.add(interview);
            return json("code", 1);
        });
        server.route("/company/getJobInterviewResult", p -> {
            Map<String, String> i = interviewOf(p.get("apply_id"));
            return i == null ? error("暂无面试信息") : json("success", 1, "list", i);
        });
        server.route("/company/getInterviewList", p -> {
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            for (Map<String, String> i : interviews) {
                if (String.valueOf(p.get("company_id")).equals(i.get("company_id")) && (!p.containsKey("user_id") || p.get("user_id").equals(i.get("user_id")))
                        && (!p.containsKey("status") || p.get("status").equals(i.get("status")))) {
                    list.add(i);
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/company/storeInterviewResume", p -> {
            if (!applies.containsKey(String.valueOf(p.get("apply_id")))) {
                return error("申请不存在");
            }
            List<String> mine = stored.computeIfAbsent(String.valueOf(p.get("company_id")), k -> new CopyOnWriteArrayList<String>());
            if (mine.contains(p.get("apply_id"))) {
                return error("已在面试简历库中");
            }
            mine.add(p.get("apply_id"));
            return json("success", 1);
        });
        server.route("/company/inviteInterview", p -> {
            if (!applies.containsKey(String.valueOf(p.get("apply_id"))) || !server.employer.jobs.containsKey(String.valueOf(p.get("job_id")))) {
                return error("职位或申请不存在");
            }
            for (Map<String, String> i : interviews) {
                if (i.get("apply_id").equals(p.get("apply_id")) && String.valueOf(i.get("job_id")).equals(p.get("job_id"))) {
                    return error("已邀约过该职位的面试");
                }
            }
            // The invitation is an interview for the picked job, arranged as the candidate's last one.
            Map<String, String> interview = new ConcurrentHashMap<String, String>();
            Map<String, String> last = interviewOf(p.get("apply_id"));
            if (last != null) {
                interview.putAll(last);
            }
            interview.putAll(p);
            interview.put("interview_id", "i" + (interviews.size() + 1));
            interview.put("title", String.valueOf(server.employer.jobs.get(p.get("job_id")).get("job_title")));
            interview.put("user_id", String.valueOf(applies.get(p.get("apply_id")).get("user_id")));
            interview.put("route", "待接受");
            interview.put("status", "1");
            interviews.add(interview);
            return json("success", 1, "list", json("button_title", "已邀约", "is_click", "0"));
        });
    }

    /** The application with the resume's fields (name, age, gender, city, experience, logo, photos) as the people rows
     *  show them when asked; its own copy of them for a user who saved no resume here. */
    private Map<String, Object> asNow(Map<String, Object> a) {
        Map<String, Object> now = new java.util.HashMap<String, Object>(a);
        Map<String, Object> resume = person(server, new java.util.HashMap<String, String>(), String.valueOf(a.get("user_id")));
        if (resume != null) {
            for (String[] k : new String[][]{{"full_name", "full_name"}, {"age", "age"}, {"gender", "gender"}, {"work_exp_show", "work_experience"}, {"logo", "logo"}, {"city_name", "city"}}) {
                now.put(k[0], text(resume, k[1]));
            }
            List<Object> photos = new ArrayList<Object>();
            for (Map<String, Object> photo : server.resume.photos.getOrDefault(server.login.byUserId(String.valueOf(a.get("user_id"))).uid, new ArrayList<Map<String, Object>>())) {
                photos.add(photo.get("url"));
            }
            now.put("photos", photos);
        }
        return now;
    }

    /** Stores an application of the user to the job, not yet interviewed; returns it. */
    public Map<String, Object> addApply(String applyId, String userId, String jobId, String fullName) {
        Map<String, Object> a = new ConcurrentHashMap<String, Object>(json("user_id", userId, "job_id", jobId, "full_name", fullName,
                "is_think", "1", "rewards_type", "1", "age", "25", "city_name", "上海",
                "work_exp_show", "1年", "aword", "", "logo", ""));
        a.put("photos", new CopyOnWriteArrayList<String>());
        applies.put(applyId, a);
        return a;
    }

    /** The signed-in job seeker (token) opened the job's detail, or greeted about it (talked): one
     *  visitor row per person, with the visit's own fields (the resume's come when the rows are asked). */
    void visit(BackendServer server, String token, String jobId, boolean talked) {
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            if (a.uid.equals(token) && jobId != null) {
                List<Map<String, Object>> list = guests.computeIfAbsent(jobId, k -> new CopyOnWriteArrayList<Map<String, Object>>());
                Map<String, Object> guest = null;
                for (Map<String, Object> g : list) {
                    guest = a.userId.equals(g.get("user_id")) ? g : guest;
                }
                String now = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
                if (guest == null) {
                    guest = new ConcurrentHashMap<String, Object>(json("user_id", a.userId, "true_name", a.trueName));
                    list.add(guest);
                }
                if (!talked) {
                    guest.put("guest_time", now);
                } else {
                    guest.put("talked", "1");
                    guest.put("talk_time", now);
                }
                guest.put(talked ? "talk_at" : "guest_at", System.currentTimeMillis()); // when, for the recruit tab's new marks
            }
        }
    }

    /** The job's visitors (who opened its detail), or (talked) those who greeted about it: each visit's own fields,
     *  with the resume as the people rows show it now, its positions wanted and done as labels, the job's title highlighted. */
    public List<Map<String, Object>> guestsOf(String jobId, boolean talked) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> job = server.employer.jobs.get(String.valueOf(jobId));
        for (Map<String, Object> g : guests.getOrDefault(String.valueOf(jobId), new ArrayList<Map<String, Object>>())) {
            if (talked ? "1".equals(g.get("talked")) : g.get("guest_time") != null) {
                Map<String, Object> row = new java.util.LinkedHashMap<String, Object>(g);
                Map<String, Object> resume = person(server, new java.util.HashMap<String, String>(), String.valueOf(g.get("user_id")));
                if (resume != null) {
                    row.putAll(json("true_name", resume.getOrDefault("full_name", g.get("true_name")),
                            "gender", text(resume, "gender"), "logo", text(resume, "logo"), "city_title", text(resume, "city"),
                            "highest_degree", text(resume, "highest_degree"), "work_experience_max", text(resume, "work_experience"),
                            "expected_job_position", labels(resume.get("expected_job_position"), job), "work_job_position", labels(resume.get("work_job_position"), job)));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** The signed-in job seeker (token) applies to the job with the resume saved through the app,
     *  which reaches the job's company as a candidate; the refusal, or null once applied. */
    String apply(BackendServer server, String token, String jobId) {
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            if (a.uid.equals(token)) {
                synchronized (applies) {
                    for (Map<String, Object> e : applies.values()) {
                        if (a.userId.equals(e.get("user_id")) && String.valueOf(jobId).equals(e.get("job_id"))) {
                            return "您已投递过该职位";
                        }
                    }
                    int n = applies.size() + 1;
                    while (applies.containsKey("a" + n)) {
                        n++;
                    }
                    Map<String, Object> apply = asNow(addApply("a" + n, a.userId, jobId, a.trueName)); // as the people rows show the resume
                    // and a recruiting message to the company, about the person who applied
                    Map<String, Object> job = server.employer.jobs.get(String.valueOf(jobId));
                    Object title = job == null ? "" : job.get("job_title");
                    server.message.messageUsers.put("a" + n, new CopyOnWriteArrayList<Map<String, Object>>(java.util.Arrays.asList(
                            json("user_id", a.userId, "true_name", apply.get("full_name"), "title", title, "logo", apply.get("logo")))));
                    Object company = job == null ? "" : job.get("company_id");
                    server.message.addMessage("1", "投递快报", apply.get("full_name") + "投递了" + title, "sys_zpkb_msg01", "a" + n).put("company_id", company);
                    // and one about the application itself, which opens it (MessageItemClickListener, as the employer)
                    server.message.addMessage("1", String.valueOf(apply.get("full_name")), "投递了" + title, "interview", "a" + n).putAll(json("company_id", company,
                            "apply_id", "a" + n, "resume_id", text(server.resume.resumes.getOrDefault(token, json()), "resume_id"), "from_user_id", a.userId, "job_title", title));
                }
                return null;
            }
        }
        return "请先登录";
    }

    /** The application the app names by apply_id, else (from a chat card, which knows only the
     *  person) the user_id's application to the picked job_id, or without one to one of company_id's jobs. */
    private String applyOf(BackendServer server, Map<String, String> p) {
        if (applies.containsKey(String.valueOf(p.get("apply_id")))) {
            return p.get("apply_id");
        }
        for (Map.Entry<String, Map<String, Object>> e : applies.entrySet()) {
            Map<String, Object> job = server.employer.jobs.get(String.valueOf(e.getValue().get("job_id")));
            if (job != null && String.valueOf(p.get("company_id")).equals(job.get("company_id")) && String.valueOf(p.get("user_id")).equals(e.getValue().get("user_id"))
                    && (empty(p.get("job_id")) || p.get("job_id").equals(e.getValue().get("job_id")))) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The job seekers who saved a resume here (ResumeRoutes), as the employer's people lists show them: the
     *  resume's fields with user_id, true_name and position_title (the positions wanted), and the distance (dist_num,
     *  dist_unit, dist) from where the asker is (the lat, lng sent, else where it last reported being) to where the
     *  seeker's home last reported being (EmployerRoutes.pushInfo). Those wanting one of the titles (null: any); near: located ones. */
    List<Map<String, Object>> people(BackendServer server, Map<String, String> p, List<Object> titles, boolean near) {
        Map<String, String> me = empty(p.get("lat")) ? server.employer.pushInfo.get(String.valueOf(p.get("token"))) : p;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        List<LoginRoutes.Account> accounts = new ArrayList<LoginRoutes.Account>(server.login.accounts.values());
        accounts.sort(java.util.Comparator.comparing(a -> a.userId)); // in the order they signed up
        for (LoginRoutes.Account a : accounts) {
            Map<String, Object> resume = server.resume.resumes.get(a.uid);
            Map<String, String> at = server.employer.pushInfo.get(a.uid);
            if (resume != null && (at != null || !near) && (titles == null || wants(resume, titles))) {
                String km = at == null ? "" : MessageRoutes.km(me, at.get("lat"), at.get("lng"));
                Map<String, Object> person = new java.util.LinkedHashMap<String, Object>(resume);
                person.putAll(json("user_id", a.userId, "true_name", resume.get("full_name"), "user_type", "dy",
                        "position_title", resume.get("expected_job_position"), "dist_num", km, "dist_unit", km.isEmpty() ? "" : "km", "dist", km.isEmpty() ? "" : km + "km"));
                // and as the people rows read it: the name, position, city, places, wanted pay (from its bounds), experience and the middle line (自我介绍)
                String city = text(resume, "city"), min = text(resume, "work_experience_min"), max = text(resume, "work_experience_max");
                String pay = text(resume, "expected_treatment_min") + "-" + text(resume, "expected_treatment_max");
                person.putAll(json("user_name", resume.get("full_name"), "subtitle", resume.get("profile"), "position", resume.get("expected_job_position"), "city", city,
                        "expected_job_place", text(resume, "expected_area").isEmpty() ? city : resume.get("expected_area"),
                        "expected_treatment", pay.startsWith("-") || pay.endsWith("-") ? pay.replace("-", "") : pay,
                        "work_experience", min.isEmpty() ? "" : "0".equals(min) ? (max.isEmpty() || "0".equals(max) ? "无经验" : max + "年以上") // 个人信息 saves 10年以上 as 0-10
                                : max.isEmpty() ? min + "年以上" : min + "年",
                        "work_experience_max", max.isEmpty() ? min : max));
                list.add(person);
            }
        }
        return list;
    }

    /** The job seeker with the user id, as {@link #people} shows them; null for one who saved no resume here. */
    Map<String, Object> person(BackendServer server, Map<String, String> p, String userId) {
        for (Map<String, Object> person : people(server, p, null, false)) {
            if (person.get("user_id").equals(userId)) {
                return person;
            }
        }
        return null;
    }

    private static String text(Map<String, Object> resume, String key) {
        return resume.get(key) == null ? "" : String.valueOf(resume.get(key));
    }

    /** The positions (comma-separated) as labels, the job's title highlighted. */
    private static List<Map<String, Object>> labels(Object positions, Map<String, Object> job) {
        List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>();
        for (String position : (positions == null ? "" : String.valueOf(positions)).split(",")) {
            if (!position.isEmpty()) {
                labels.add(json("position", position, "highlight", job != null && position.equals(job.get("job_title")) ? "1" : "0"));
            }
        }
        return labels;
    }

    private static boolean wants(Map<String, Object> resume, List<Object> titles) {
        for (Object title : titles) {
            if (("," + resume.get("expected_job_position") + ",").contains("," + title + ",")) {
                return true;
            }
        }
        return false;
    }

    Map<String, String> find(String key, String value) {
        for (Map<String, String> i : interviews) {
            if (i.get(key).equals(value)) {
                return i;
            }
        }
        return null;
    }

    private Map<String, String> interviewOf(String applyId) {
        return applyId == null ? null : find("apply_id", applyId);
    }

    private Map<String, String> rewardOf(String interviewId) {
        for (Map<String, String> r : rewards) {
            if (String.valueOf(interviewId).equals(r.get("interview_id"))) {
                return r;
            }
        }
        return null;
    }

    /** The applications to the job. */
    List<Map<String, Object>> appliesTo(String jobId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> a : applies.values()) {
            if (String.valueOf(jobId).equals(a.get("job_id"))) {
                list.add(a);
            }
        }
        return list;
    }

    /** The interviews for the job. */
    List<Map<String, String>> interviewsOf(String jobId) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Map<String, String> i : interviews) {
            if (String.valueOf(jobId).equals(i.get("job_id"))) {
                list.add(i);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> jobsOf(BackendServer server, String company) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> e : server.employer.jobs.entrySet()) {
            if (e.getValue().get("company_id").equals(company) && "1".equals(e.getValue().get("status"))) {
                Map<String, Object> job = new java.util.HashMap<String, Object>(e.getValue());
                job.put("job_id", e.getKey());
                list.add(job);
            }
        }
        return list;
    }

    /** Page pageId (from 1) of the list, at most size rows. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String pageId, int size) {
        int from = (Math.max(1, empty(pageId) ? 1 : Integer.parseInt(pageId)) - 1) * 10;
        return new ArrayList<Map<String, Object>>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(size, 0), all.size())));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
