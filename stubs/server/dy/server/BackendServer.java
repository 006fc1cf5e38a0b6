/*
 * Serves HTTP on a loopback port picked by the system and finds each Route by exact path in a map.
 * Every request is appended to the shared requests list before it is answered, and last searches
 * that list from its newest entry. The route classes are built in the constructor before start.
 * BindRoutes reads server.login while it is being built, so LoginRoutes must be created first.
 */
package dy.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP backend (test scope): a server on 127.0.0.1 that routes by URL path
 * only, keeps what the app posts in memory and answers from it in the JSON shape the beans read.
 * Form fields and multipart parts are both read into one parameter map (an uploaded file's value
 * is the address on this server, /upload/N/its file name, that serves its bytes). A route answering
 * bytes (a file) sends them as they are. Each area's routes are
 * registered by its own class below.
 */
public class BackendServer {

    public interface Route {
        Object answer(Map<String, String> params) throws Exception;
    }

    /** One request the app made: its path and parameters. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final Gson gson = new Gson();
    private final AtomicInteger uploads = new AtomicInteger();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    public final SystemRoutes system;
    public final MessageRoutes message;
    public final CandidateRoutes candidate;
    public final EmployerRoutes employer;
    public final LoginRoutes login;
    public final BindRoutes bind;
    public final JobRoutes job;
    public final SigninRoutes signin;
    public final SeekerRoutes seeker;
    public final ResumeRoutes resume;
    public final ProfileRoutes profile;
    public final MoneyRoutes money;
    public final InfoRoutes info;
    public final PostingRoutes posting;
    public final StoreRoutes store;
    public final CityRoutes city;
    public final PinRoutes pin;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        system = new SystemRoutes(this);
        employer = new EmployerRoutes(this);
        login = new LoginRoutes(this);
        bind = new BindRoutes(this);
        job = new JobRoutes(this);
        signin = new SigninRoutes(this);
        seeker = new SeekerRoutes(this);
        resume = new ResumeRoutes(this);
        profile = new ProfileRoutes(this);
        money = new MoneyRoutes(this);
        info = new InfoRoutes(this);
        posting = new PostingRoutes(this);
        store = new StoreRoutes(this);
        city = new CityRoutes(this);
        pin = new PinRoutes(this);
        message = new MessageRoutes(this);
        candidate = new CandidateRoutes(this);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The parameters of the last request to the path, or null. */
    public Map<String, String> last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) {
                    return requests.get(i).params;
                }
            }
        }
        return null;
    }

    public static Map<String, Object> json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> error(String message) {
        return json("success", 0, "code", 0, "error", message, "msg", message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
        requests.add(new Request(path, params));
        Route route = routes.get(path);
        int status = 200;
        Object answer;
        try {
            answer = route == null ? null : route.answer(params);
            if (route == null) {
                status = 404;
                answer = error("no such path: " + path);
            }
        } catch (Exception e) {
            status = 500;
            answer = error(String.valueOf(e));
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Map<String, String> parse(String contentType, byte[] body) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            Pattern header = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = header.matcher(split < 0 ? "" : part.substring(0, split));
                if (m.find()) {
                    String value = m.group(2) != null ? m.group(2) : part.substring(split + 4, part.length() - 2);
                    value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (m.group(2) != null) {
                        byte[] file = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                        String path = "/upload/" + uploads.incrementAndGet() + "/" + value;
                        route(path, q -> file);
                        value = base() + path;
                    }
                    params.put(m.group(1), value);
                }
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
