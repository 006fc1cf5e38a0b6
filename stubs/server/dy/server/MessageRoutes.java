package dy.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Messages, contacts and chat routes: the employer's message boxes (type "1" recruiting, "2"
 * system, "3" private), the people a message is about, resume previews, chat checks and contacts.
 */
public class MessageRoutes {

    /** Messages: maps with MessageListItem's fields (id, type, title, content, link_type, ext,
     *  from_user_id, is_read, is_show_time, add_time, logo ...). See {@link #addMessage}. */
    public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<Map<String, Object>>();
    /** The people a message is about, by its ext: maps with user_id, true_name, title, logo. */
    public final Map<String, List<Map<String, Object>>> messageUsers = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Resumes by user_id of people who saved none here: maps with full_name, profile, resume_id.
     *  A job seeker's own saved resume (ResumeRoutes) comes first. */
    public final Map<String, Map<String, Object>> resumes = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Contacts: maps with company_id (of the token that saved it), contact_id, title, position, mobile, telephone,
     *  is_link (1 = the company's default). Each company lists its own. */
    public final List<Map<String, Object>> contacts = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Messages per page; a longer box ends with a footer row (no id) unless "all" is asked. */
    public static final int PAGE = 20;
    /** Chat partners blacklisted, as "token to_user_id": each account's own. */
    public final Set<String> blacklisted = ConcurrentHashMap.newKeySet();
    /** Contact swaps by msg_id: the contact sent ("type:number"), and the answer ("1" agreed, "2" declined). */
    public final Map<String, String> exchanges = new ConcurrentHashMap<String, String>();
    public final Map<String, String> exchangeAnswers = new ConcurrentHashMap<String, String>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    MessageRoutes(final BackendServer server) {
        server.route("/company/getCompanyMessageList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            String company = server.employer.companyOfToken.get(String.valueOf(p.get("token")));
            for (Map<String, Object> m : messages) {
                // A message about the company's own (an application) is for that company alone.
                if (m.get("type").equals(p.get("type")) && (m.get("company_id") == null || m.get("company_id").equals(company))) {
                    list.add(m);
                }
            }
            if (list.size() > PAGE && !"1".equals(p.get("all"))) {
                list = new ArrayList<Map<String, Object>>(list.subList(0, PAGE));
                list.add(json());
            }
            return json("success", 1, "list", list);
        });
        server.route("/company/delCompanyMessage", p -> {
            for (Map<String, Object> m : messages) {
                if (m.get("id").equals(p.get("id"))) {
                    messages.remove(m);
                    return json("success", 1);
                }
            }
            return error("消息不存在");
        });
        server.route("/company/getMessageUserList", p -> {
            List<Map<String, Object>> list = messageUsers.get(String.valueOf(p.get("ext")));
            return list == null ? json("code", 0, "msg", "没有相关的人") : json("code", 1, "data", json("list", list));
        });
        server.route("/User/getResumePreviewInfoV3", p -> {
            Map<String, Object> resume = resumeOf(server, String.valueOf(p.get("user_id")));
            LoginRoutes.Account seeker = server.login.byUserId(String.valueOf(p.get("user_id"))); // her photos, as her own preview (/User/getResumePreviewInfo) answers them
            return resume == null ? error("简历不存在") : json("success", 1, "list", json("resumeInfo", resume, "photoList", server.resume.photoList(seeker == null ? null : seeker.uid)));
        });
        server.route("/FastRecruit/checkEasemobMsg", p -> {
            String to = String.valueOf(p.get("to_user_id"));
            if (p.containsKey("job_id")) {
                // As the employer routes answer a chat about a job.
                Map<String, Object> job = server.employer.jobs.get(p.get("job_id"));
                if (job == null) {
                    return error("职位不存在");
                }
                if (to.equals("null") || to.isEmpty() || to.equals("dy")) {
                    return error("用户不存在");
                }
                return json("success", 1, "list", json("hello_msg", "您好，我们正在招聘" + job.get("job_title")));
            }
            Map<String, Object> resume = to.startsWith("dy") ? resumeOf(server, to.substring(2)) : null;
            if (resume == null) {
                return error("用户不存在");
            }
            return json("success", 1, "list", json("hello_msg", "您好，" + resume.get("full_name")));
        });
        chatRoutes(server);
        server.route("/company/getContactList", p -> json("success", 1, "list", contactsOf(server, p)));
        server.route("/company/delContact", p -> {
            for (Map<String, Object> c : contactsOf(server, p)) {
                if (c.get("contact_id").equals(p.get("contact_id"))) {
                    contacts.remove(c);
                    return json("success", 1);
                }
            }
            return error("联系人不存在");
        });
        server.route("/company/saveContact", p -> {
            if (empty(p.get("title")) || empty(p.get("mobile"))) {
                return error("请填写联系人姓名和手机号");
            }
            Map<String, Object> contact = null;
            List<Map<String, Object>> mine = contactsOf(server, p);
            for (Map<String, Object> c : mine) {
                if (c.get("contact_id").equals(p.get("contact_id"))) {
                    contact = c;
                }
            }
            if (contact == null) {
                contact = json("contact_id", String.valueOf(nextId.getAndIncrement()), "is_link", mine.isEmpty() ? 1 : 0,
                        "company_id", server.employer.companyOfToken.get(String.valueOf(p.get("token"))));
                contacts.add(contact);
            }
            for (String key : new String[]{"title", "position", "mobile", "telephone"}) {
                contact.put(key, p.get(key) == null ? "" : p.get(key));
            }
            return json("success", 1);
        });
    }

    private void chatRoutes(final BackendServer server) {
        server.route("/User/getChatUserInfo", p -> {
            String to = String.valueOf(p.get("to_user_id"));
            // From where this user last reported being (updatePushInfo) to where the other is; none when either is unknown.
            Map<String, String> me = server.employer.pushInfo.get(String.valueOf(p.get("token")));
            Map<String, String> info = server.bind.infoOf(to.replaceFirst("^dz", ""));
            if (to.startsWith("dz") && !info.isEmpty()) {
                // A company: the info its people saved, and its (first) store, where it is.
                List<Map<String, String>> stores = server.store.of(to.substring(2));
                Map<String, String> store = stores.isEmpty() ? new java.util.HashMap<String, String>() : stores.get(0);
                String km = km(me, store.get("lat"), store.get("lng"));
                return json("success", 1, "list", json("logo", info.get("logo") == null ? "" : info.get("logo"), "true_name", info.get("true_name"),
                        "merchant_title", store.getOrDefault("full_name", ""), "dist_num", km, "dist_unit", km.isEmpty() ? "" : "km"));
            }
            Map<String, Object> resume = resumeOf(server, String.valueOf(p.get("to_user_id")).replaceFirst("^d[yz]", ""));
            if (resume == null) {
                return error("用户不存在");
            }
            // from where the seeker's home last reported being (CandidateRoutes.person); none for a resume kept here
            Map<String, Object> person = server.candidate.person(server, p, to.replaceFirst("^d[yz]", ""));
            String km = person == null ? "" : String.valueOf(person.get("dist_num"));
            return json("success", 1, "list", json("logo", resume.getOrDefault("logo", ""), "true_name", resume.get("full_name"),
                    "merchant_title", resume.get("profile"), "dist_num", km, "dist_unit", km.isEmpty() ? "" : "km"));
        });
        server.route("/FastRecruit/setBlacklist", p -> {
            String key = p.get("token") + " " + p.get("to_user_id");
            if ("1".equals(p.get("blacklist"))) {
                blacklisted.add(key);
            } else {
                blacklisted.remove(key);
            }
            return blacklisted.contains(key) ? error("你已将对方拉黑") : json("success", 1);
        });
        server.route("/FastRecruit/checkBlacklist", p -> blacklisted.contains(p.get("token") + " " + p.get("to_user_id")) ? error("你已将对方拉黑") : json("success", 1));
        // The chat's interviews are those the employer arranged with the job seeker (CandidateRoutes.interviews).
        server.route("/FastRecruit/getChatInterviewList", p -> json("success", 1, "list", interviewsWith(server, p)));
        server.route("/FastRecruit/isInterview", p -> {
            String confirmed = "0";
            for (Map<String, String> i : interviewsWith(server, p)) {
                confirmed = "已接受".equals(i.get("route")) ? "1" : confirmed;
            }
            return json("success", 1, "list", json("is_interview", confirmed));
        });
        server.route("/FastRecruit/confirmInterview", p -> {
            for (Map<String, String> i : interviewsWith(server, p)) {
                if (i.get("interview_id").equals(p.get("interview_id"))) {
                    return "已接受".equals(i.put("route", "已接受")) ? json("success", 2) : json("success", 1);
                }
            }
            return error("面试不存在");
        });
        // Sent again from the invite history: a new interview of the same pair, as the earlier one of that title with the posted fields.
        server.route("/FastRecruit/inviteAgain", p -> {
            if (empty(p.get("title")) || empty(p.get("interview_time"))) {
                return error("面试信息不完整");
            }
            for (Map<String, String> earlier : interviewsWith(server, p)) {
                if (p.get("title").equals(earlier.get("title"))) {
                    Map<String, String> invite = new ConcurrentHashMap<String, String>(earlier);
                    for (String key : new String[]{"first_salary", "contact", "phone_number", "address", "interview_time"}) {
                        invite.put(key, p.get(key) == null ? "" : p.get(key));
                    }
                    invite.put("interview_id", "i" + (server.candidate.interviews.size() + 1));
                    invite.put("route", "待接受");
                    invite.put("status", "1");
                    server.candidate.interviews.add(invite);
                    return json("success", 1);
                }
            }
            return error("面试不存在");
        });
        server.route("/FastRecruit/postResume", p -> {
            if (empty(p.get("job_id"))) {
                return error("职位不存在");
            }
            if (!server.resume.complete(p.get("token"))) {
                return json("success", 2, "msg", "简历不完整");
            }
            String refused = server.candidate.apply(server, p.get("token"), p.get("job_id"));
            return refused == null ? json("success", 1, "msg", "投递成功") : error(refused);
        });
        server.route("/FastRecruit/exchangeContact", p -> {
            if ("mobile".equals(p.get("contact_type")) && !String.valueOf(p.get("contact")).matches("1\\d{10}")) {
                return json("success", 0, "msg", "手机号格式不正确");
            }
            exchanges.put(String.valueOf(p.get("msg_id")), p.get("contact_type") + ":" + p.get("contact"));
            return json("success", 1, "msg", "已发送");
        });
        server.route("/FastRecruit/updateExchangeStatus", p -> {
            if (empty(p.get("msg_id"))) {
                return error("消息不存在");
            }
            exchangeAnswers.put(p.get("msg_id"), p.get("exchange"));
            return json("success", 1);
        });
        server.route("/jp/v1/wallet/getRedpackeDetail", p -> {
            Map<String, Object> pack = server.seeker.redPacks.get(String.valueOf(p.get("hb_id")));
            if (pack == null || server.seeker.received.contains(pack.get("hb_id"))) {
                return json("code", 0, "msg", "红包已领取或不存在");
            }
            return json("code", 1, "data", json("true_name", pack.get("headtitle"), "com_title", pack.get("headtitle"),
                    "pos_title", pack.get("title"), "logo", "", "job_title", pack.get("title")));
        });
    }

    /** The resume of the job seeker with that user id: the one the seeker saved through the app, else the one kept here. */
    private Map<String, Object> resumeOf(BackendServer server, String userId) {
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            if (userId.equals(a.userId) && server.resume.resumes.containsKey(a.uid)) {
                return server.resume.resumes.get(a.uid);
            }
        }
        return resumes.get(userId);
    }

    /** The interviews between the token's account and the chat partner (to_user_id): a job seeker
     *  ("dy" + user_id) for an employer, a company ("dz" + company_id) for a job seeker. */
    private List<Map<String, String>> interviewsWith(BackendServer server, Map<String, String> p) {
        String to = String.valueOf(p.get("to_user_id")), token = String.valueOf(p.get("token")), partner = to.replaceFirst("^d[yz]", "");
        boolean employer = to.startsWith("dy");
        String company = employer ? server.employer.companyOfToken.get(token) : partner, user = employer ? partner : null;
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            user = !employer && a.uid.equals(token) ? a.userId : user;
        }
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Map<String, String> i : server.candidate.interviews) {
            if (company != null && user != null && company.equals(i.get("company_id")) && user.equals(i.get("user_id"))) {
                list.add(i);
            }
        }
        return list;
    }

    /** Kilometres from where the user reported being to the point, "" when either is unknown. */
    static String km(Map<String, String> me, Object lat2, Object lng2) {
        if (me == null || lat2 == null) {
            return "";
        }
        double lat = Math.toRadians(Double.parseDouble(me.get("lat"))), lat3 = Math.toRadians(Double.parseDouble(String.valueOf(lat2)));
        double dLng = Math.toRadians(Double.parseDouble(String.valueOf(lng2)) - Double.parseDouble(me.get("lng")));
        return String.format(java.util.Locale.US, "%.1f", 6371 * Math.acos(Math.min(1, Math.sin(lat) * Math.sin(lat3) + Math.cos(lat) * Math.cos(lat3) * Math.cos(dLng))));
    }

    /** Stores an unread message of the box type with the title, content and link; returns it. */
    public Map<String, Object> addMessage(String type, String title, String content, String linkType, String ext) {
        Map<String, Object> m = json("id", String.valueOf(nextId.getAndIncrement()), "type", type, "title", title,
                "content", content, "link_type", linkType, "ext", ext, "is_read", "0", "is_show_time", "今天",
                "add_time", "2026-12-15", "logo", "");
        messages.add(m);
        return m;
    }

    /** The contacts of the token's company. */
    private List<Map<String, Object>> contactsOf(BackendServer server, Map<String, String> p) {
        String company = server.employer.companyOfToken.get(String.valueOf(p.get("token")));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : contacts) {
            if (java.util.Objects.equals(company, c.get("company_id"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
