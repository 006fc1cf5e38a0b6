package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/** Cities (all, hot), a city's districts, and the resume photos uploaded from the album (kept with the resume's, ResumeRoutes.photos). */
public class CityRoutes {

    /** Cities: maps of city_id, city (name), is_hot ("1" for a hot city) and centre ("lat,lng"). */
    public final List<Map<String, String>> cities = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Districts by city_id: maps of district_id and title. */
    public final Map<String, List<Map<String, String>>> districts = Collections.synchronizedMap(new LinkedHashMap<String, List<Map<String, String>>>());

    CityRoutes(BackendServer server) {
        city("110100", "北京", "1", "朝阳区", "海淀区").put("centre", "39.904,116.407");
        city("310100", "上海", "1", "浦东新区", "徐汇区", "静安区").put("centre", "31.230,121.474");
        city("440100", "广州", "1", "天河区").put("centre", "23.129,113.264");
        city("330100", "杭州", "0", "西湖区").put("centre", "30.274,120.155");
        city("510100", "成都", "0", "武侯区").put("centre", "30.573,104.067");
        city("420100", "武汉", "0", "江汉区").put("centre", "30.593,114.306");
        server.route("/User/getHotCityList", p -> json("success", 1, "list", json("list", citiesOf(true))));
        server.route("/User/getAllCityList", p -> json("success", 1, "list",
                new Object[]{json("list", citiesOf(true)), json("list", citiesOf(false))}));
        server.route("/User/getDistrictList", p -> {
            List<Map<String, String>> list = districts.get(p.get("city_id"));
            return list == null ? error("请选择城市") : json("success", 1, "list", list);
        });
        server.route("/User/uploadUserResumePhoto", p -> {
            List<String> files = new ArrayList<String>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().matches("\\d+")) {
                    files.add(e.getValue());
                }
            }
            if (files.isEmpty()) {
                return error("请选择图片");
            }
            for (String file : files) {
                server.resume.addPhoto(p, file);
            }
            return json("success", 1, "data", String.valueOf(files.size()));
        });
    }

    /** Adds a city with its districts (district ids are the city id plus their order); returns the city. */
    public Map<String, String> city(String id, String name, String hot, String... districtNames) {
        Map<String, String> c = new LinkedHashMap<String, String>();
        c.put("city_id", id);
        c.put("city", name);
        c.put("is_hot", hot);
        cities.add(c);
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < districtNames.length; i++) {
            Map<String, String> d = new LinkedHashMap<String, String>();
            d.put("district_id", id + (i + 1));
            d.put("title", districtNames[i]);
            list.add(d);
        }
        districts.put(id, list);
        return c;
    }

    /** The city whose centre ("lat,lng") is nearest the point, or null for no point or no city with a centre. */
    public Map<String, String> nearest(String lat, String lng) {
        Map<String, String> found = null;
        double best = Double.MAX_VALUE;
        try {
            double y = Double.parseDouble(lat), x = Double.parseDouble(lng);
            synchronized (cities) {
                for (Map<String, String> c : cities) {
                    if (c.get("centre") != null) {
                        String[] at = c.get("centre").split(",");
                        double d = Math.hypot(Double.parseDouble(at[0]) - y, Double.parseDouble(at[1]) - x);
                        if (d < best) {
                            best = d;
                            found = c;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return found;
    }

    /** The name of the city with that id, or "". */
    String nameOf(Object cityId) {
        synchronized (cities) {
            for (Map<String, String> c : cities) {
                if (c.get("city_id").equals(String.valueOf(cityId))) {
                    return c.get("city");
                }
            }
        }
        return "";
    }

    private List<Map<String, String>> citiesOf(boolean hotOnly) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        synchronized (cities) {
            for (Map<String, String> c : cities) {
                if (!hotOnly || "1".equals(c.get("is_hot"))) {
                    list.add(c);
                }
            }
        }
        return list;
    }
}
