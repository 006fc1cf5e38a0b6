package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * The job seeker's home: the find-job page (banner, category icons, store categories, nearby
 * stores, the job list from the stored jobs of JobRoutes), lucky money waiting for the seeker, the
 * unread counts, the found tab's articles and the mine tab's user info.
 */
public class SeekerRoutes {

    /** Banner ads (AdimageListItem fields), job categories and store categories (FindJobIconItem fields). The stores nearby are
     *  the stores of StoreRoutes.merchants in the city. */
    public final List<Map<String, Object>> ads = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<Map<String, Object>> industries = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<Map<String, Object>> merchantCategories = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Articles (ArticleListItem fields); "views" counts the detail requests. */
    public final List<Map<String, Object>> articles = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Lucky money (RedPackItem fields) by hb_id; status "-1" is expired, "0" all taken, "1" open. */
    public final Map<String, Map<String, Object>> redPacks = Collections.synchronizedMap(new java.util.LinkedHashMap<String, Map<String, Object>>());
    /** hb_id of the packs received and of those ignored. */
    public final Set<String> received = ConcurrentHashMap.newKeySet(), ignored = ConcurrentHashMap.newKeySet();
    /** Unread message, job and visitor counts, by token. */
    public final Map<String, int[]> unread = new ConcurrentHashMap<String, int[]>();
    /** What each token's find-job home last sent (city_id, city_name...): the name it gives its city's id. */
    final Map<String, Map<String, String>> homes = new ConcurrentHashMap<String, Map<String, String>>();

    SeekerRoutes(final BackendServer server) {
        server.route("/FastRecruit/findJobIndex", p -> {
            if (empty(p.get("city_id"))) {
                return error("请选择城市");
            }
            homes.put(String.valueOf(p.get("token")), p);
            // A store without a city is in every city; the app names its city by id and by name (北京 is "10000" until one is picked).
            List<Map<String, Object>> near = new ArrayList<Map<String, Object>>();
            Map<String, String> at = new HashMap<String, String>();
            at.put("lat", p.get("user_lat"));
            at.put("lng", p.get("user_lng"));
            if (!empty(p.get("user_lat")) && !"0.0".equals(p.get("user_lat"))) {
                // where the job seeker is, as its home reports it (an employer reports it by updatePushInfo)
                server.employer.pushInfo.put(String.valueOf(p.get("token")), at);
            }
            synchronized (server.store.merchants) {
                for (Map<String, String> m : server.store.merchants.values()) {
                    if (!"1".equals(m.get("hidden")) && (m.get("city_id") == null || p.get("city_id").equals(m.get("city_id"))
                            || m.get("city") != null && m.get("city").equals(p.get("city_name")))) {
                        near.add(server.pin.row(m, at));
                    }
                }
            }
            return json("success", 1, "list", json("app_subtitle", p.get("city_name") + "附近" + jobsIn(server, p).size() + "个职位",
                    "app_datamsg", "共" + near.size() + "家店铺招聘中", "adimageList", ads, "industryList", industries,
                    "merchantCategoryList", merchantCategories, "merchantList", near));
        });
        server.route("/UserV3/getJobListByESV3", p -> {
            List<Map<String, Object>> all = jobsIn(server, p);
            int page = empty(p.get("pageId")) ? 1 : Integer.parseInt(p.get("pageId")), size = 10;
            List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            return json("success", 1, "list", rows, "pageInfo", json("num", page, "pageCount", (all.size() + size - 1) / size, "total", "" + all.size()));
        });
        server.route("/User/workIndex", p -> json("success", 1, "list", json("job_count", jobsIn(server, p).size())));
        server.route("/FastRecruit/checkUserInfoIsPerfect", p ->
                server.resume.complete(p.get("token")) ? json("success", 1) : error("完善个人信息，领取求职红包"));
        server.route("/FastRecruit/getUnreadMsgCountDY", p -> {
            int[] c = unread.getOrDefault(String.valueOf(p.get("token")), new int[3]);
            return json("success", 1, "list", json("message_count", c[0], "job_count", c[1], "visitor_count", c[2]));
        });
        server.route("/FastRecruit/getRedPackList", p -> {
            List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(), waiting = new ArrayList<Map<String, Object>>();
            synchronized (redPacks) {
                for (Map<String, Object> pack : redPacks.values()) {
                    all.add(pack);
                    if (!received.contains(pack.get("hb_id")) && !ignored.contains(pack.get("hb_id"))) {
                        waiting.add(pack);
                    }
                }
            }
            return json("success", 1, "list", json("title", "求职红包", "redpack_list", all, "wait_open", waiting));
        });
        server.route("/FastRecruit/refreshRedPackV1", p -> {
            int notGot = 0;
            synchronized (redPacks) {
                for (Map<String, Object> pack : redPacks.values()) {
                    if (!received.contains(pack.get("hb_id")) && "1".equals(pack.get("status"))) {
                        notGot++;
                    }
                }
            }
            return json("success", 1, "list", json("title", notGot + "个红包待领取", "button_title", notGot > 0 ? "立即领取" : "去看看",
                    "subtitle", "投递简历即可领取", "not_get", "" + notGot));
        });
        server.route("/FastRecruit/getRedPack", p -> {
            Map<String, Object> pack = redPacks.get(String.valueOf(p.get("hb_id")));
            if (pack == null) {
                return error("红包不存在");
            }
            boolean open = "1".equals(pack.get("status")) && received.add((String) pack.get("hb_id"));
            return json("success", 1, "list", json("is_receive", open ? "1" : "0"));
        });
        server.route("/FastRecruit/ignoreRedPack", p -> {
            if (!redPacks.containsKey(String.valueOf(p.get("hb_id")))) {
                return error("红包不存在");
            }
            ignored.add(p.get("hb_id"));
            return json("success", 1);
        });
        server.route("/Article/article_list", p -> json("success", 1, "list", articles));
        server.route("/Article/article_detail", p -> {
            synchronized (articles) {
                for (Map<String, Object> a : articles) {
                    if (a.get("id").equals(p.get("id"))) {
                        a.put("views", ((Number) a.getOrDefault("views", 0)).intValue() + 1);
                        return json("success", 1);
                    }
                }
            }
            return error("文章不存在");
        });
        // The signed-in account, named and pictured as its saved resume has it.
        server.route("/User/userInfo", p -> {
            Map<String, Object> resume = server.resume.resumes.get(String.valueOf(p.get("token")));
            return server.login.byToken(p.get("token")) == null ? error("请先登录") : json("success", 1, "list", json("true_name",
                    server.login.nameOf(p.get("token")), "logo", resume == null || resume.get("logo") == null ? "" : resume.get("logo")));
        });
    }

    /** The stored jobs that are up, in the city the request names (JobRoutes.inCity: the jobs tab sends its id alone). */
    private static List<Map<String, Object>> jobsIn(BackendServer server, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : server.job.snapshot()) {
            if (JobRoutes.up(job) && JobRoutes.inCity(server, job, p)) {
                out.add(job);
            }
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
