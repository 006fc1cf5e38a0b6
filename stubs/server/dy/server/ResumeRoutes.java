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
 * The job seeker's resume, by token: the resume itself (resumeInfo fields), its education and
 * work entries, its pictures (uploaded here or from the album, see CityRoutes) and the identity check
 * (returned with the resume); the wanted positions on offer and which the
 * seeker checked; provinces and cities for the address pickers.
 */
public class ResumeRoutes {

    private static final List<String> NOT_FIELDS = java.util.Arrays.asList("token", "ak", "client_type", "version", "os", "channel", "openudid", "user_id", "company_id");

    public final Map<String, Map<String, Object>> resumes = new ConcurrentHashMap<String, Map<String, Object>>();
    public final Map<String, List<Map<String, Object>>> educations = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    public final Map<String, List<Map<String, Object>>> works = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    public final Map<String, List<Map<String, Object>>> photos = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Verified identities (true_name, id_card) by token. */
    public final Map<String, Map<String, Object>> identities = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Position titles a seeker may want, and the ones each token checked. */
    public final List<String> positions = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, Set<String>> checked = new ConcurrentHashMap<String, Set<String>>();
    /** Provinces (province_id, title) and cities (city_id, province_id, title). */
    public final List<Map<String, Object>> provinces = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<Map<String, Object>> cities = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private final AtomicInteger ids = new AtomicInteger(100);

    ResumeRoutes(BackendServer server) {
        server.route("/FastRecruit/authenticationInfoUser", p -> {
            if (empty(p.get("true_name")) || empty(p.get("gender")) || empty(p.get("birthday"))) {
                return error("请填写完整的个人信息");
            }
            Map<String, Object> resume = new LinkedHashMap<String, Object>();
            resume.put("resume_id", "" + ids.incrementAndGet());
            resume.put("full_name", p.get("true_name"));
            copy(p, resume);
            resume.remove("true_name");
            city(server, p, resume);
            resumes.put(token(p), resume);
            return json("success", 1, "uid", token(p));
        });
        server.route("/User/getWaittingWork", p -> {
            Set<String> mine = checked.computeIfAbsent(token(p), t -> ConcurrentHashMap.newKeySet());
            if (!empty(p.get("position_title")) && !mine.remove(p.get("position_title"))) {
                mine.add(p.get("position_title"));
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            synchronized (positions) {
                for (String title : positions) {
                    list.add(json("title", title, "is_check", mine.contains(title) ? 1 : 0));
                }
            }
            return json("success", 1, "list", json("positionList", list));
        });
        server.route("/User/getResumePreviewInfo", p -> {
            Map<String, Object> resume = resumes.get(token(p));
            if (resume == null) {
                return error("还没有简历");
            }
            Map<String, Object> info = new LinkedHashMap<String, Object>(resume);
            info.putAll(identities.getOrDefault(token(p), new LinkedHashMap<String, Object>()));
            return json("success", 1, "list", json("resumeInfo", info, "photoList", photoList(token(p))));
        });
        server.route("/User/updateResume", p -> {
            Map<String, Object> resume = resumes.get(token(p));
            if (resume == null) {
                return error("还没有简历");
            }
            if (p.containsKey("full_name") && empty(p.get("full_name").trim())) {
                return error("请填写姓名");
            }
            copy(p, resume);
            city(server, p, resume);
            return json("success", 1, "data", resume.get("resume_id"));
        });
        server.route("/User/checkIdentification", p -> {
            if (p.get("id_card") == null || !p.get("id_card").matches("\\d{17}[\\dXx]")) {
                return error("身份证号码格式不正确");
            }
            identities.put(token(p), json("true_name", p.get("true_name"), "id_card", p.get("id_card")));
            return json("success", 1);
        });
        entries("/User/updateEducationExperience", "/User/getEducationExperienceList", "/User/delEducationExperience", "education_id", "school_name", "请输入学校名称", educations, server);
        entries("/User/updateWorkExperience", "/User/getWorkExperienceList", "/User/delWorkExperience", "work_id", "company_name", "请输入企业名字", works, server);
        server.route("/User/getProvinceList", p -> json("success", 1, "list", provinces));
        server.route("/User/getCityList", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            synchronized (cities) {
                for (Map<String, Object> city : cities) {
                    if (String.valueOf(city.get("province_id")).equals(p.get("province_id"))) {
                        list.add(city);
                    }
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/User/getResumePhotoList", p -> json("success", 1, "list", listOf(photos, p)));
        server.route("/User/uploadResumePhoto", p -> {
            if (empty(p.get("photo"))) {
                return error("请选择照片");
            }
            addPhoto(p, p.get("photo"));
            return json("success", 1, "list", listOf(photos, p));
        });
    }

    /** Save (add, or edit the one whose id is posted), list and delete routes of one kind of resume entry. */
    private void entries(String save, String list, String delete, final String idKey, final String required, final String missing,
                         final Map<String, List<Map<String, Object>>> store, BackendServer server) {
        server.route(save, p -> {
            if (empty(p.get(required))) {
                return error(missing);
            }
            Map<String, Object> entry = empty(p.get(idKey)) ? null : find(listOf(store, p), idKey, p.get(idKey));
            if (entry == null && !empty(p.get(idKey))) {
                return error("记录不存在");
            }
            if (entry == null) {
                entry = json(idKey, "" + ids.incrementAndGet());
                listOf(store, p).add(entry);
            }
            copy(p, entry);
            entry.remove("resume_id");
            entry.replace("content", "0", ""); // the work form (SaveExperienceClickListener) sends "0" for no content
            return json("success", 1);
        });
        server.route(list, p -> json("success", 1, "list", listOf(store, p)));
        server.route(delete, p -> {
            Map<String, Object> entry = find(listOf(store, p), idKey, p.get(idKey));
            return entry != null && listOf(store, p).remove(entry) ? json("success", 1) : error("记录不存在");
        });
    }

    /** Keeps the resume's city one, the one saved last: a saved city_id gives it its name (city); a saved city name
     *  other than the city_id's moves city_id to the city of that name, or to none where no list names it. */
    private void city(BackendServer server, Map<String, String> p, Map<String, Object> resume) {
        if (!empty(p.get("city_id"))) {
            resume.put("city", cityName(server, p.get("city_id")));
        } else if (p.get("city") != null && !p.get("city").equals(cityName(server, resume.get("city_id")))) {
            resume.remove("city_id");
            synchronized (server.city.cities) {
                for (Map<String, String> c : server.city.cities) {
                    if (p.get("city").equals(c.get("city"))) {
                        resume.putIfAbsent("city_id", c.get("city_id"));
                    }
                }
            }
            synchronized (cities) {
                for (Map<String, Object> c : cities) {
                    if (p.get("city").equals(c.get("title"))) {
                        resume.putIfAbsent("city_id", c.get("city_id"));
                    }
                }
            }
        }
    }

    /** The name of the city with that id in the city list, else in the address pickers' cities; "" for none. */
    private String cityName(BackendServer server, Object cityId) {
        String city = server.city.nameOf(cityId);
        synchronized (cities) {
            for (Map<String, Object> c : cities) {
                city = city.isEmpty() && String.valueOf(c.get("city_id")).equals(String.valueOf(cityId)) ? String.valueOf(c.get("title")) : city;
            }
        }
        return city;
    }

    /** The token's resume holds what the basic info form (InputPersonalInfoActivity) requires. */
    boolean complete(String token) {
        Map<String, Object> resume = resumes.get(String.valueOf(token));
        for (String key : new String[]{"full_name", "birthday", "gender", "height", "weight", "work_experience_min", "highest_degree"}) {
            if (resume == null || resume.get(key) == null || String.valueOf(resume.get(key)).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The token's resume photos, as the resume previews answer them (photoList). */
    List<Map<String, Object>> photoList(String token) {
        List<Map<String, Object>> photoList = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> photo : photos.getOrDefault(String.valueOf(token), new ArrayList<Map<String, Object>>())) {
            photoList.add(json("content", photo.get("url")));
        }
        return photoList;
    }

    /** Keeps a photo uploaded to the resume of the request's token. */
    void addPhoto(Map<String, String> p, String file) {
        listOf(photos, p).add(json("photo_id", "" + ids.incrementAndGet(), "url", file));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String id) {
        synchronized (list) {
            for (Map<String, Object> entry : list) {
                if (String.valueOf(entry.get(key)).equals(id)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static List<Map<String, Object>> listOf(Map<String, List<Map<String, Object>>> store, Map<String, String> p) {
        return store.computeIfAbsent(token(p), t -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    private static void copy(Map<String, String> p, Map<String, Object> to) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!NOT_FIELDS.contains(e.getKey())) {
                to.put(e.getKey(), e.getValue());
            }
        }
    }

    private static String token(Map<String, String> p) {
        return String.valueOf(p.get("token"));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
