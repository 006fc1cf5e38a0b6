package dy.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static dy.server.BackendServer.json;

/** Sign-in records: the days ("2016-02-01") each user signed in, answered for the asked month. */
public class SigninRoutes {

    /** Signed-in days by user id. */
    public final Map<String, List<String>> days = new ConcurrentHashMap<String, List<String>>();

    SigninRoutes(BackendServer server) {
        server.route("/User/getSignInList", p -> {
            int month = Integer.parseInt(p.get("month"));
            String prefix = p.get("year") + "-" + (month < 10 ? "0" : "") + month + "-";
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (String day : days.getOrDefault(String.valueOf(p.get("user_id")), new ArrayList<String>())) {
                if (day.startsWith(prefix)) {
                    list.add(json("date", day));
                }
            }
            return json("success", 1, "list", list);
        });
    }
}
