package dy.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/** About us links, help questions, feedback, recommended apps and the circle's topics. */
public class InfoRoutes {

    /** The about-us links: maps of title and url. */
    public final List<Map<String, Object>> links = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Help questions: maps of title and answer. */
    public final List<Map<String, Object>> questions = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Every feedback posted, with all its parameters. */
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Recommended apps by id, in the operator's order: maps of the AppsItem fields. */
    public final Map<String, Map<String, Object>> apps = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>());
    /** Topics in posting order: topic_id, content, nickname, address, add_time, group_id, images. */
    public final List<Map<String, Object>> topics = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    InfoRoutes(BackendServer server) {
        server.route("/Index/aboutUsLinks", p -> json("list", links));
        server.route("/Index/helpQuestions", p -> json("success", 1, "list", json("question_list", questions)));
        server.route("/User/addFeedback", p -> {
            feedbacks.add(p);
            return json("success", 1);
        });
        server.route("/jp/app/v1/app/appDetail", p -> {
            // no app_id: the app the operator recommends first
            String id = p.get("app_id") == null || p.get("app_id").isEmpty() ? (apps.isEmpty() ? "" : apps.keySet().iterator().next()) : p.get("app_id");
            Map<String, Object> app = apps.get(id);
            return app == null ? json("code", 0, "msg", "应用不存在") : json("code", 1, "data", app);
        });
        server.route("/UserV2/addCircleTopicV2", p -> {
            String content = p.get("content");
            if (content == null || content.trim().isEmpty()) {
                return error("内容不能为空");
            }
            int images = 0;
            while (p.containsKey(String.valueOf(images))) {
                images++;
            }
            topics.add(json("topic_id", "t" + (topics.size() + 1), "content", content,
                    "nickname", server.login.nameOf(p.get("token")), "address", p.get("address"),
                    "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                    "group_id", p.get("group_id"), "images", images));
            return json("success", 1);
        });
        server.route("/UserV2/getCircleTopicList", p -> {
            List<Map<String, Object>> newest = new ArrayList<Map<String, Object>>(topics);
            Collections.reverse(newest);
            return json("success", 1, "list", newest);
        });
        server.route("/UserV2/getCircleTopicDetail", p -> {
            synchronized (topics) {
                for (Map<String, Object> topic : topics) {
                    if (topic.get("topic_id").equals(p.get("topic_id"))) {
                        return json("success", 1, "list", topic);
                    }
                }
            }
            return error("话题不存在");
        });
    }
}
