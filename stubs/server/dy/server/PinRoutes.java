package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * The job seeker's stores and job fairs: stores (StoreRoutes.merchants, read with their
 * "brand_id", "district_id", "area_id", "area_title", "city_id" when set) with their jobs
 * (JobRoutes.jobs by merchant_id, or among the merchant_ids a job was posted at), brands, fairs of brands, and address corrections.
 */
public class PinRoutes {

    /** Fairs by fair_id: title, logo and brand_ids (the brands taking part). */
    public final Map<String, Map<String, Object>> fairs = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>());
    /** Brands by brand_id: title and content. */
    public final Map<String, Map<String, String>> brands = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    /** Address corrections sent: merchant_id, uid, address. */
    public final List<Map<String, String>> corrections = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final BackendServer server;

    PinRoutes(BackendServer server) {
        this.server = server;
        server.route("/jp/app/v1/fair/fairList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            synchronized (fairs) {
                for (Map.Entry<String, Map<String, Object>> e : fairs.entrySet()) {
                    list.add(json("fair_id", e.getKey(), "title", e.getValue().get("title"), "logo", e.getValue().get("logo"),
                            "brand_count", String.valueOf(brandIds(e.getKey()).size())));
                }
            }
            return json("code", 1, "data", json("fair_list", list));
        });
        server.route("/jp/app/v1/fair/fairDetail", p -> {
            Map<String, Object> fair = fairs.get(String.valueOf(p.get("fair_id")));
            if (fair == null) {
                return error("招聘会不存在");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String id : brandIds(p.get("fair_id"))) {
                Map<String, String> b = brands.get(id);
                list.add(json("brand_id", id, "title", b == null ? id : b.get("title"), "merchant_count", String.valueOf(storesOf(id).size())));
            }
            String url = "http://m.jobapp.example/fair/" + p.get("fair_id");
            return json("code", 1, "data", json("fair", json("title", fair.get("title"), "logo", fair.get("logo")), "brand_list", list,
                    "share", json("title", fair.get("title"), "url", url, "content", list.size() + "个品牌正在招聘", "imgUrl", fair.get("logo"))));
        });
        server.route("/jp/app/v1/fair/brandMerchantList", p -> {
            if (!brandIds(p.get("fair_id")).contains(String.valueOf(p.get("brand_id")))) {
                return error("该品牌未参加此招聘会");
            }
            return json("code", 1, "data", json("merchant_list", storeRows(storesOf(p.get("brand_id")), p)));
        });
        server.route("/jp/app/v1/fair/merchantJobList", p -> {
            if (!server.store.merchants.containsKey(String.valueOf(p.get("merchant_id")))) {
                return error("门店不存在");
            }
            return json("success", 1, "list", jobsOf(p.get("merchant_id")));
        });
        server.route("/jp/app/v1/merchant/brandDetail", p -> {
            Map<String, String> b = brands.get(String.valueOf(p.get("brand_id")));
            if (b == null) {
                return error("品牌不存在");
            }
            return json("code", 1, "data", json("title", b.get("title"), "content", b.get("content"),
                    "merchant_list", storeRows(storesOf(p.get("brand_id")), p)));
        });
        server.route("/jp/app/v1/merchant/merchantDetail", p -> {
            Map<String, String> m = server.store.merchants.get(String.valueOf(p.get("merchant_id")));
            if (m == null || "1".equals(m.get("hidden"))) {
                return error("门店不存在");
            }
            return json("success", 1, "list", json("merchant_id", m.get("merchant_id"), "title", m.get("full_name"),
                    "company_title", m.get("company_title"), "address", m.get("address"), "lat", m.get("lat"), "lng", m.get("lng"),
                    "logo", m.get("logo"), "joblist", jobCells(m.get("merchant_id"))));
        });
        server.route("/jp/app/v1/merchant/canResetLocation", p -> {
            boolean pending = false;
            synchronized (corrections) {
                for (Map<String, String> c : corrections) {
                    pending |= c.get("merchant_id").equals(p.get("merchant_id")) && c.get("uid").equals(p.get("uid"));
                }
            }
            return json("success", server.store.merchants.containsKey(String.valueOf(p.get("merchant_id"))) && !pending ? 1 : 0);
        });
        server.route("/jp/app/v1/merchant/resetLocation", p -> {
            if (!server.store.merchants.containsKey(String.valueOf(p.get("merchant_id")))) {
                return error("门店不存在");
            }
            if (p.get("address") == null || p.get("address").trim().isEmpty()) {
                return error("请输入门店地址");
            }
            corrections.add(p);
            return json("success", 1);
        });
        server.route("/jp/app/v1/merchant/districtList", p -> {
            List<Map<String, String>> districts = server.city.districts.get(p.get("city_id"));
            if (districts == null) {
                return error("请选择城市");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            list.add(json("district_id", "0", "title", "全城", "areaList", new ArrayList<Object>()));
            for (Map<String, String> d : districts) {
                List<Map<String, String>> areas = new ArrayList<Map<String, String>>();
                Map<String, String> all = new LinkedHashMap<String, String>();
                all.put("area_id", "0");
                all.put("title", "全部");
                areas.add(all);
                for (Map<String, String> m : stores()) {
                    if (d.get("district_id").equals(m.get("district_id")) && m.get("area_id") != null && !containsArea(areas, m.get("area_id"))) {
                        Map<String, String> a = new LinkedHashMap<String, String>();
                        a.put("area_id", m.get("area_id"));
                        a.put("title", m.get("area_title"));
                        areas.add(a);
                    }
                }
                list.add(json("district_id", d.get("district_id"), "title", d.get("title"), "areaList", areas));
            }
            return json("success", 1, "list", list);
        });
        server.route("/jp/app/v1/merchant/industryList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            synchronized (server.store.types) {
                for (Map<String, Object> t : server.store.types) {
                    List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
                    groups.add(json("category_title", "全部", "group_id", "0", "industry_id", t.get("industry_id")));
                    for (Object o : (List<?>) t.get("groups")) {
                        Map<?, ?> g = (Map<?, ?>) o;
                        groups.add(json("category_title", g.get("title"), "group_id", g.get("index_id"), "industry_id", t.get("industry_id")));
                    }
                    list.add(json("industry_title", t.get("title"), "list", groups));
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/jp/app/v1/merchant/merchantList", p -> {
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            for (Map<String, String> m : stores()) {
                if (matches(m.get("city_id"), p.get("city_id")) && matches(m.get("district_id"), p.get("district_id"))
                        && matches(m.get("area_id"), p.get("area_id")) && matches(m.get("industry_id"), p.get("industry_id"))
                        && (empty(p.get("group_id")) || "0".equals(p.get("group_id"))
                            || ("," + m.get("mgIds") + ",").contains("," + p.get("group_id") + ","))) {
                    found.add(m);
                }
            }
            int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("page_size", "10"));
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                list.add(row(found.get(i), p));
            }
            return json("success", 1, "list", list);
        });
    }

    /** A store as a store list's row (MerchantListDetailItem fields), its distance from the request's lat/lng; its contact
     *  (true_name, position_title) is the owning company's info, the position titled from the operator's catalogue. */
    Map<String, Object> row(Map<String, String> m, Map<String, String> p) {
        Map<String, String> info = server.bind.infoOf(m.get("uid"));
        Map<String, Object> position = server.posting.position(info.get("position_id"));
        return json("merchant_id", m.get("merchant_id"), "title", m.get("full_name"), "company_title", m.get("company_title"),
                "logo", m.get("logo"), "dist", dist(p, m), "true_name", info.getOrDefault("true_name", ""),
                "position_title", position == null ? "" : position.get("title"),
                "is_authentication", m.getOrDefault("is_authentication", "0"), "is_card_authentication", m.getOrDefault("is_card_authentication", "0"),
                "xj", m.get("xj"), "joblist", jobCells(m.get("merchant_id")));
    }

    @SuppressWarnings("unchecked")
    private List<String> brandIds(String fairId) {
        Map<String, Object> fair = fairs.get(String.valueOf(fairId));
        return fair == null || fair.get("brand_ids") == null ? new ArrayList<String>() : (List<String>) fair.get("brand_ids");
    }

    private List<Map<String, String>> stores() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (server.store.merchants) {
            for (Map<String, String> m : server.store.merchants.values()) {
                if (!"1".equals(m.get("hidden"))) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    private List<Map<String, String>> storesOf(String brandId) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Map<String, String> m : stores()) {
            if (String.valueOf(brandId).equals(m.get("brand_id"))) {
                list.add(m);
            }
        }
        return list;
    }

    private List<Map<String, Object>> storeRows(List<Map<String, String>> stores, Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, String> m : stores) {
            list.add(json("merchant_id", m.get("merchant_id"), "title", m.get("full_name"), "address", m.get("address"), "dist", dist(p, m)));
        }
        return list;
    }

    private List<Map<String, Object>> jobsOf(String merchantId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (server.job.jobs) {
            for (Map<String, Object> job : server.job.jobs) {
                if ((String.valueOf(merchantId).equals(String.valueOf(job.get("merchant_id")))
                        || ("," + job.get("merchant_ids") + ",").contains("," + merchantId + ",")) && JobRoutes.up(job)) {
                    list.add(job);
                }
            }
        }
        return list;
    }

    /** The store's jobs as the list's job cells; the salary range is split from "min-max". */
    private List<Map<String, Object>> jobCells(String merchantId) {
        List<Map<String, Object>> cells = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> job : jobsOf(merchantId)) {
            String[] salary = String.valueOf(job.get("base_treatment")).split("-");
            cells.add(json("job_id", job.get("job_id"), "position_id", job.get("position_id"), "is_jp", job.get("is_jp"),
                    "job_title", job.get("job_title"), "base_treatment_min", salary[0], "base_treatment_max", salary[salary.length - 1]));
        }
        return cells;
    }

    private static boolean containsArea(List<Map<String, String>> areas, String areaId) {
        for (Map<String, String> a : areas) {
            if (a.get("area_id").equals(areaId)) {
                return true;
            }
        }
        return false;
    }

    /** Distance from the request's lat/lng to the store's, "" when either is missing. */
    private static String dist(Map<String, String> p, Map<String, String> m) {
        try {
            double lat1 = Double.parseDouble(p.get("lat")), lng1 = Double.parseDouble(p.get("lng"));
            double lat2 = Double.parseDouble(m.get("lat")), lng2 = Double.parseDouble(m.get("lng"));
            double d = Math.hypot((lng2 - lng1) * 111320 * Math.cos(Math.toRadians(lat1)), (lat2 - lat1) * 111320);
            return d < 1000 ? Math.round(d) + "m" : String.format(Locale.US, "%.1fkm", d / 1000);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** An empty or "0" filter matches every store. */
    private static boolean matches(String value, String filter) {
        return empty(filter) || "0".equals(filter) || filter.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
