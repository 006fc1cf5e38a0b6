package dy.server;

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
    /** The app file the operator published for latestVersion (served at its update address), or null. */
    public volatile byte[] apk;
    private final BackendServer server;

    SystemRoutes(final BackendServer server) {
        this.server = server;
        server.route("/User/getUid", p -> json("success", 1, "uid", UUID.randomUUID().toString().replace("-", "")));
        server.route("/System/getDIDV2", p -> {
            String did = did(p.get("dsn"), p);
            devices.putIfAbsent(did, p);
            return json("success", 1, "did", did, "logo", "");
        });
        server.route("/System/pushDevice", p -> {
            devices.put(String.valueOf(p.get("openudid")), p);
            if ("company".equals(p.get("link_type"))) {
                server.employer.companyOfDevice.put(did(p.get("openudid"), p), p.get("link_id"));
            }
            return json("success", 1);
        });
        server.route("/FastRecruit/isComplete", p -> {
            String company = p.get("company_id"), user = p.get("user_id");
            if ((company == null || company.isEmpty()) && (user == null || user.isEmpty())) {
                return json("success", 1, "list", json("is_verify", "0", "company_is_complete", "-1", "user_is_complete", "-1"));
            }
            return json("success", 1, "list", json("is_verify", "0",
                    "company_is_complete", companyComplete(company) ? "1" : "0",
                    "user_is_complete", userComplete(user) ? "1" : "0"));
        });
        server.route("/FastRecruit/checkUpdate", p -> {
            boolean newer = compareVersions(latestVersion, p.get("version")) > 0;
            return json("success", 1, "list", newer ? json("version", latestVersion, "whatsnew", whatsNew,
                    "is_suport", isSupport, "url", "http://download.recruit.example/download/app.apk", "size", apk == null ? 0 : apk.length) : null);
        });
        server.route("/download/app.apk", p -> apk == null ? BackendServer.error("no app published") : apk);
        server.route("/jp/app/v1/ad/queryAdByChannelLocationv1", p -> {
            List<Map<String, Object>> list = ads.get(p.get("location_type"));
            return list == null || list.isEmpty() ? json("code", 0, "msg", "no ad") : json("code", 1, "data", list);
        });
    }

    /** Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** The device id of the device the request names (its serial, device, os), as getDIDV2 gives it. */
    static String did(String serial, Map<String, String> p) {
        return UUID.nameUUIDFromBytes((serial + "|" + p.get("device") + "|" + p.get("os")).getBytes()).toString();
    }

    /** The company's info is saved (authenticationInfoCompany) with one of its stores, as FinishInfoActivity saves them. */
    boolean companyComplete(String company) {
        if (server.store.of(company).isEmpty()) {
            return false;
        }
        for (Map<String, String> info : server.bind.infos.values()) {
            if (String.valueOf(company).equals(info.get("company_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's first resume is saved (authenticationInfoUser, under the account's token). */
    boolean userComplete(String userId) {
        for (LoginRoutes.Account a : server.login.accounts.values()) {
            if (a.userId.equals(userId)) {
                return server.resume.resumes.containsKey(a.uid);
            }
        }
        return false;
    }
}
