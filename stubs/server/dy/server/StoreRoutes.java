package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/** Stores (merchants): saving, photos, types, hiding, claiming nearby stores; branch lists and job creation from positions (into the one job store). */
public class StoreRoutes {

    /** Stores by merchant_id: the fields saved (company uid, company_title, full_name, address, lat, lng, mgIds, mgNames...), the
     *  city of the place (city_id, city) and "hidden". The one store list: the seeker's home and store pages read it too. */
    public final Map<String, Map<String, String>> merchants = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());
    /** Photos in upload order: photo_id, merchant_id, type (merchant / job) and url. */
    public final List<Map<String, String>> photos = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Store types: industries as maps of title, industry_id and groups (maps of title, index_id, industry_id). */
    public final List<Map<String, Object>> types = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Position groups by industryId: each a list of maps of title and position_id. */
    public final Map<String, List<List<Map<String, String>>>> positions = Collections.synchronizedMap(new LinkedHashMap<String, List<List<Map<String, String>>>>());
    private int nextId;

    StoreRoutes(BackendServer server) {
        server.route("/FastRecruit/saveMerchant", p -> {
            String title = p.get("company_title");
            if (empty(title)) {
                return error("商户名不能为空");
            }
            Map<String, String> m = empty(p.get("merchant_id")) ? null : merchants.get(p.get("merchant_id"));
            if (!empty(p.get("merchant_id")) && m == null) {
                return error("门店不存在");
            }
            if (m == null) {
                m = new LinkedHashMap<String, String>();
                m.put("merchant_id", newId("m"));
                merchants.put(m.get("merchant_id"), m);
            }
            for (String k : new String[]{"uid", "tag", "company_title", "full_name", "address", "lng", "lat", "bd_uid", "detail_url", "industry_id", "mgIds", "mgNames"}) {
                if (p.get(k) != null) {
                    m.put(k, p.get(k));
                }
            }
            // The app posts the place picked, not its city: the store is in the city of that place.
            Map<String, String> city = server.city.nearest(m.get("lat"), m.get("lng"));
            if (city != null) {
                m.put("city_id", city.get("city_id"));
                m.put("city", city.get("city"));
            }
            return json("success", 1, "list", json("merchant_id", m.get("merchant_id")));
        });
        server.route("/jp/app/v1/company/saveMerchant", p -> {
            Map<String, String> from = merchants.get(String.valueOf(p.get("from_merchant_id")));
            if (from == null) {
                return error("门店不存在");
            }
            Map<String, String> m = new LinkedHashMap<String, String>(from);
            m.put("merchant_id", newId("m"));
            m.put("uid", p.get("company_id"));
            m.put("mgIds", p.get("mgIds"));
            merchants.put(m.get("merchant_id"), m);
            return json("code", 1);
        });
        server.route("/FastRecruit/getMerchant", p -> {
            Map<String, String> m = merchants.get(String.valueOf(p.get("merchant_id")));
            if (m == null) {
                return error("门店不存在");
            }
            return json("success", 1, "list", json("title", m.get("full_name"), "company_title", m.get("company_title"),
                    "address", m.get("address"), "industry_id", m.get("industry_id"), "merchant_type", m.get("mgNames"),
                    "mgIds", m.get("mgIds"), "m_lat", m.get("lat"), "m_lng", m.get("lng"),
                    "headPhotos", photosOf(m.get("merchant_id"), "merchant"), "hjPhotos", photosOf(m.get("merchant_id"), "job")));
        });
        server.route("/FastRecruit/addMerchantPhotos", p -> {
            if (!merchants.containsKey(String.valueOf(p.get("merchant_id")))) {
                return error("门店不存在");
            }
            for (int i = 0; p.containsKey("logo" + i); i++) {
                Map<String, String> ph = new LinkedHashMap<String, String>();
                ph.put("photo_id", newId("p"));
                ph.put("merchant_id", p.get("merchant_id"));
                ph.put("type", p.get("type"));
                ph.put("url", p.get("logo" + i));
                photos.add(ph);
            }
            return json("success", 1);
        });
        server.route("/FastRecruit/getMerchantPhotos", p -> json("success", 1, "list", photosOf(p.get("merchant_id"), p.get("type"))));
        server.route("/FastRecruit/delMerchanPhotos", p -> {
            synchronized (photos) {
                for (Map<String, String> ph : photos) {
                    if (ph.get("photo_id").equals(p.get("photo_id")) && ph.get("merchant_id").equals(p.get("merchant_id"))) {
                        photos.remove(ph);
                        return json("success", 1);
                    }
                }
            }
            return error("图片不存在");
        });
        server.route("/FastRecruit/getMerchantTypes", p -> json("data", types));
        server.route("/jp/app/v1/company/merchantNotShow", p -> {
            Map<String, String> m = merchants.get(String.valueOf(p.get("merchant_id")));
            if (m == null || !String.valueOf(p.get("company_id")).equals(m.get("uid"))) {
                return json("code", 0, "msg", "门店不存在");
            }
            m.put("hidden", "1");
            return json("code", 1, "msg", "ok");
        });
        server.route("/jp/app/v1/company/nearMerchant", p -> {
            String keyword = p.get("keyword") == null ? "" : p.get("keyword");
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            int size = Integer.parseInt(p.getOrDefault("page_size", "20"));
            List<Map<String, String>> found = new ArrayList<Map<String, String>>();
            synchronized (merchants) {
                for (Map<String, String> m : merchants.values()) {
                    if (!"1".equals(m.get("hidden")) && String.valueOf(m.get("full_name")).contains(keyword)) {
                        found.add(m);
                    }
                }
            }
            found.sort((a, b) -> Double.compare(meters(p, a), meters(p, b)));
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Map<String, String> m = found.get(i);
                double d = meters(p, m);
                list.add(json("merchant_id", m.get("merchant_id"), "full_name", m.get("full_name"), "mechart_title", m.get("company_title"),
                        "address", m.get("address"), "lat", m.get("lat"), "lng", m.get("lng"), "group_id", m.get("mgIds"),
                        "group_title", m.get("mgNames"), "dist", d < 1000 ? Math.round(d) + "m" : String.format(Locale.US, "%.1fkm", d / 1000)));
            }
            return json("code", 1, "data", json("mechartlist", list));
        });
        server.route("/FastRecruit/getSubMerchants", p -> {
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, String> m : of(p.get("company_id"))) {
                items.add(json("merchant_id", m.get("merchant_id"), "title", m.get("full_name"), "address", m.get("address")));
            }
            return json("success", 1, "list", json("listMain", items));
        });
        server.route("/company/morePositions", p -> {
            List<List<Map<String, String>>> groups = positions.get(String.valueOf(p.get("industryId")));
            if (groups == null) {
                return error("暂无职位");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (List<Map<String, String>> g : groups) {
                list.add(json("list", g));
            }
            return json("success", 1, "list", list);
        });
        server.route("/company/createJob", p -> {
            if (empty(p.get("positionId")) || empty(p.get("title"))) {
                return error("请选择职位");
            }
            String company = server.employer.companyOfToken.get(String.valueOf(p.get("token")));
            if (company == null) {
                return error("请先登录");
            }
            String id = server.employer.newJobId();
            Map<String, Object> job = server.employer.addJob(id, company, p.get("title"));
            job.put("position_id", p.get("positionId"));
            job.put("industry_id", String.valueOf(p.get("industryId")));
            job.put("status", empty(p.get("status")) ? "1" : p.get("status")); // "nonepost" as the app sends: not posted yet
            return json("success", 1, "id", id);
        });
    }

    /** The company's stores (its uid), hidden ones left out: every route that lists them reads them here. */
    public List<Map<String, String>> of(String company) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (merchants) {
            for (Map<String, String> m : merchants.values()) {
                if (!"1".equals(m.get("hidden")) && String.valueOf(company).equals(m.get("uid"))) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** A fresh id: one not taken by a store or photo already held (tests add their own). */
    private synchronized String newId(String prefix) {
        String id;
        do {
            id = prefix + (++nextId);
        } while (merchants.containsKey(id) || photoIds().contains(id));
        return id;
    }

    private List<String> photoIds() {
        List<String> ids = new ArrayList<String>();
        synchronized (photos) {
            for (Map<String, String> ph : photos) {
                ids.add(ph.get("photo_id"));
            }
        }
        return ids;
    }

    private List<Map<String, String>> photosOf(String merchantId, String type) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (photos) {
            for (Map<String, String> ph : photos) {
                if (ph.get("merchant_id").equals(merchantId) && ph.get("type").equals(type)) {
                    list.add(ph);
                }
            }
        }
        return list;
    }

    /** Distance in metres from the request's lat/lng to the store's (0 when either is missing). */
    private static double meters(Map<String, String> p, Map<String, String> m) {
        try {
            double lat1 = Double.parseDouble(p.get("lat")), lng1 = Double.parseDouble(p.get("lng"));
            double lat2 = Double.parseDouble(m.get("lat")), lng2 = Double.parseDouble(m.get("lng"));
            double dx = (lng2 - lng1) * 111320 * Math.cos(Math.toRadians(lat1)), dy = (lat2 - lat1) * 111320;
            return Math.hypot(dx, dy);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
