// Stand-in for the app's API server, which can't be had (see ApiStandIn).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the app's API server, which can't be had. A small working server on 127.0.0.1
 * (a free port), started in-process by the tests and by the start. It serves every call of
 * RetrofitApiInterface from in-memory state seeded from stubs/data/standin/*.json and computes
 * each answer from the request: login issues a token that later calls must bring (401 otherwise),
 * lists page by per_page and filter, and what the app stores is kept and read back. Billing stays
 * unpaid: only a test's own call on this Java API sets a subscription or credits a wallet.
 */
public class ApiStandIn {

    /** One endpoint: computes the answer to a request. */
    public interface Route {
        MockResponse handle(Request request) throws Exception;
    }

    /** One endpoint that needs a session: computes the answer for the user the request logs in as. */
    public interface UserRoute {
        MockResponse handle(Request request, User user) throws Exception;
    }

    /** A request and its query and form values. */
    public static final class Request {
        public final RecordedRequest raw;
        private final Map<String, String> params;

        Request(RecordedRequest raw, Map<String, String> params) {
            this.raw = raw;
            this.params = params;
        }

        /** The value, or "" when the request has none. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A user of the app and what the server keeps for them. */
    public static final class User {
        public final String uuid;
        public final String mobile;
        final String password;
        public String name;
        public String family;
        public int gender;
        public String avatar = "";
        public String reagentCode;
        /** Days of subscription left; 0 means none. Only a test sets it. */
        public int subscriptionDays;
        /** Wallet balance in toman; starts at 0, only a test credits it. */
        public long wallet;

        User(JsonObject seed) {
            uuid = seed.get("uuid").getAsString();
            mobile = seed.get("mobile").getAsString();
            password = seed.get("password").getAsString();
            name = seed.get("name").getAsString();
            family = seed.get("family").getAsString();
            gender = seed.get("gender").getAsInt();
            reagentCode = seed.get("reagent_code").getAsString();
        }
    }

    /** Kept so that the quieter level stays set: every request is otherwise logged. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final JsonObject core = seed("core");

    private ApiStandIn() {
        for (JsonElement user : core.getAsJsonArray("users")) {
            User u = new User(user.getAsJsonObject());
            users.put(u.uuid, u);
        }
        route("settings", r -> {
            JsonObject settings = settings();
            settings.getAsJsonObject("general").addProperty("file_url", settings.get("file_url").getAsString());
            JsonObject body = new JsonObject();
            body.add("settings", settings);
            return json(200, body);
        });
        route("login", this::login);
        // A session that is already gone is logged out too, so a logout after a 401 ends there.
        route("logout", r -> {
            User user = auth(r);
            if (user != null) sessions.remove(user.uuid);
            return json(201, status(true, "خارج شدید"));
        });
        MainApi.register(this);
        SubscriptionApi.register(this);
        MarketApi.register(this);
        NewsApi.register(this);
        ChannelApi.register(this);
        ListsApi.register(this);
        ProfileApi.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static ApiStandIn start() throws IOException {
        ApiStandIn standIn = new ApiStandIn();
        standIn.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return standIn.dispatch(request);
            }
        });
        standIn.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return standIn;
    }

    /** The base URL the app's API setting is pointed at. */
    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that answers 401 unless the request brings a session, and otherwise its user's answer. */
    public void routeForUser(String path, UserRoute route) {
        route(path, r -> {
            User user = auth(r);
            return user == null ? unauthorized() : route.handle(r, user);
        });
    }

    // ---- Java API for tests and the start ----

    public User user(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** Logs the user in as the login call would and returns the new api token. */
    public String sessionFor(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(user.uuid, token);
        return token;
    }

    /** The next request to the path answers with the given HTTP code and an error body. */
    public synchronized void failNext(String path, int code) {
        failures.put(path, code);
    }

    // ---- helpers for the area routes ----

    /** The user whose uuid and api_token match a session, or null. */
    public User auth(Request r) {
        String token = sessions.get(r.get("uuid"));
        return token != null && token.equals(r.get("api_token")) ? users.get(r.get("uuid")) : null;
    }

    public User userByUuid(String uuid) {
        return users.get(uuid);
    }

    public MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** A copy of the app's settings with file_url, the address the app loads files from. */
    JsonObject settings() {
        JsonObject settings = core.getAsJsonObject("settings").deepCopy();
        settings.addProperty("file_url", url() + "files/");
        return settings;
    }

    public MockResponse unauthorized() {
        return json(401, status(false, "unauthorized"));
    }

    public static JsonObject status(boolean status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    /** One page of the items and its meta: per_page items from (page - 1) * per_page. */
    public static JsonObject page(JsonArray items, int page, int perPage) {
        JsonArray data = new JsonArray();
        int from = Math.max(0, (page - 1) * perPage);
        for (int i = from; i < Math.min(items.size(), from + perPage); i++) data.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", items.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return body;
    }

    /** The item of the list with the uuid, or null. */
    public static JsonObject byUuid(JsonArray items, String uuid) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The seed data of an area, read from standin/AREA.json on the class path. */
    public static JsonObject seed(String area) {
        try (Reader reader = new InputStreamReader(
                ApiStandIn.class.getResourceAsStream("/standin/" + area + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- dispatching ----

    private MockResponse login(Request r) {
        User user = user(r.get("mobile"));
        if (user == null || !user.password.equals(r.get("password"))) {
            return json(200, status(false, "شماره موبایل یا رمز عبور اشتباه است"));
        }
        JsonObject body = status(true, "خوش آمدید");
        body.addProperty("uuid", user.uuid);
        body.addProperty("api_token", sessionFor(user));
        return json(200, body);
    }

    private synchronized MockResponse dispatch(RecordedRequest raw) {
        HttpUrl url = raw.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/", "");
        Integer failure = failures.remove(path);
        if (failure != null) return json(failure, status(false, "server error"));
        Route route = routes.get(path);
        if (route == null) return json(404, status(false, "not found"));
        Map<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        String type = raw.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : raw.getBody().clone().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        try {
            return route.handle(new Request(raw, params));
        } catch (Exception e) {
            return json(500, status(false, String.valueOf(e)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
