package dy.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static dy.server.BackendServer.json;

/** Device, start-up and update routes: what the splash screen asks at every start. */
public class SystemRoutes {

    /** The newest app version the backend offers, with its notes and whether it is forced ("0"). */
    public volatile String latestVersion = "1.0";
    public volatile String whatsNew = "";
    public volatile String isSupport = "1";
    /** Ads by location type: each a map with logo and url. */
    public final Map<String, List<Map<String, Object>>> ads = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Devices by did, with what was pushed for them. */
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<String, Map<String, String>>();
    /** Companies and users whose profile is complete, by id. */
    public final List<String> completeCompanies = new ArrayList<String>();
    public final List<String> completeUsers = new ArrayList<String>();

    SystemRoutes(final BackendServer server) {
        server.route("/User/getUid", p -> json("success", 1, "uid", UUID.randomUUID().toString().replace("-", "")));
        server.route("/System/getDIDV2", p -> {
            String did = UUID.nameUUIDFromBytes((p.get("dsn") + "|" + p.get("device") + "|" + p.get("os")).getBytes()).toString();
            devices.putIfAbsent(did, p);
            return json("success", 1, "did", did, "logo", "");
        });
        server.route("/System/pushDevice", p -> {
            devices.put(String.valueOf(p.get("openudid")), p);
            return json("success", 1);
        });
        server.route("/FastRecruit/isComplete", p -> {
            String company = p.get("company_id"), user = p.get("user_id");
            if ((company == null || company.isEmpty()) && (user == null || user.isEmpty())) {
                return json("success", 1, "list", json("is_verify", "0", "company_is_complete", "-1", "user_is_complete", "-1"));
            }
            return json("success", 1, "list", json("is_verify", "0",
                    "company_is_complete", completeCompanies.contains(company) ? "1" : "0",
                    "user_is_complete", completeUsers.contains(user) ? "1" : "0"));
        });
        server.route("/FastRecruit/checkUpdate", p -> {
            boolean newer = Double.parseDouble(latestVersion) > Double.parseDouble(p.get("version"));
            return json("success", 1, "list", newer ? json("version", latestVersion, "whatsnew", whatsNew,
                    "is_suport", isSupport, "url", "/download/app-" + latestVersion + ".apk", "size", 0) : null);
        });
        server.route("/jp/app/v1/ad/queryAdByChannelLocationv1", p -> {
            List<Map<String, Object>> list = ads.get(p.get("location_type"));
            return list == null || list.isEmpty() ? json("code", 0, "msg", "no ad") : json("code", 1, "data", list);
        });
    }
}
