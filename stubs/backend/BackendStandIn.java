/*
 * Stand-in for the app's backend API server, which can't be had: a small HTTP server on
 * 127.0.0.1 that serves the paths BuzzBreak calls (accounts and tokens, account profile, FCM
 * token, country, clear-data, events, offer-wall info) and, when tests reroute those hosts here,
 * the ad-config and push-event paths of the ad and push roots. It keeps accounts in memory and
 * reads the ad configs and the offer-wall object from stubs/backend/backend-data.json.
 * Runs and tests point the app at it through the custom-server setting (custom_server_api).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {

    public static final Path DEFAULT_DATA_FILE = Path.of("stubs/backend/backend-data.json");

    private static final String[] PROFILE_KEYS = {"country_code", "tab_mode", "gender", "birthday"};

    /** A recorded event or push event: the account id header it came with and its parsed body. */
    public record Call(long accountId, JSONObject body) {
    }

    private record Reply(int status, JSONObject body) {
    }

    private static final class Account {
        final long id;
        final String email;
        String token;
        String fcmToken;
        final JSONObject profile = new JSONObject();

        Account(long id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    private final HttpServer server;
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new HashMap<>();
    private final Map<Long, Integer> adConfigRequests = new HashMap<>();
    private final List<Call> events = new ArrayList<>();
    private final List<Call> pushEvents = new ArrayList<>();

    private BackendStandIn(Path dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(Files.readString(dataFile));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start() throws IOException, JSONException {
        return start(DEFAULT_DATA_FILE, 0);
    }

    public static BackendStandIn start(Path dataFile, int port) throws IOException, JSONException {
        return new BackendStandIn(dataFile, port);
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start(DEFAULT_DATA_FILE, args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + backend.hostAndPort());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Call> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<Call> pushEvents() {
        return new ArrayList<>(pushEvents);
    }

    /** The account's profile as account-profile GET answers it, or null for an unknown account. */
    public synchronized JSONObject profile(long accountId) throws JSONException {
        Account account = accounts.get(accountId);
        return account == null ? null : profileOf(account);
    }

    public synchronized String fcmToken(long accountId) {
        Account account = accounts.get(accountId);
        return account == null ? null : account.fcmToken;
    }

    public synchronized String token(long accountId) {
        Account account = accounts.get(accountId);
        return account == null ? null : account.token;
    }

    /** How many ad-config requests came for the account since its last clear-data. */
    public synchronized int adConfigRequests(long accountId) {
        return adConfigRequests.getOrDefault(accountId, 0);
    }

    /** is_admin is the server's to grant: clients can't set it through account-profile POST. */
    public synchronized void setAdmin(long accountId, boolean admin) throws JSONException {
        accounts.get(accountId).profile.put("is_admin", admin);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (JSONException e) {
            reply = error(400, "bad JSON: " + e.getMessage());
        }
        byte[] bytes = reply.body().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Reply route(HttpExchange exchange, JSONObject body) throws JSONException {
        String path = exchange.getRequestURI().getPath();
        String route = exchange.getRequestMethod() + " " + path;
        long accountId = parseLong(header(exchange, "-account-id"));

        switch (route) {
            case "POST /user/create-google":
                return createAccount(body);
            case "GET /voyager/ad/v2/ad-config":
                return adConfig(accountId, query(exchange.getRequestURI().getRawQuery()));
            case "POST /api/v1/push/notification-events":
                pushEvents.add(new Call(accountId, body));
                return ok(null);
        }

        boolean needsAuth = path.startsWith("/user/") || path.equals("/events") || path.equals("/config/offerwall-info");
        if (!needsAuth) return error(404, "not found: " + route);
        Account account = accounts.get(accountId);
        String token = header(exchange, "-token");
        if (account == null || !account.token.equals(token)) return error(401, "invalid token");

        switch (route) {
            case "POST /user/refresh-token":
                account.token = newToken();
                return ok(new JSONObject().put("token", account.token));
            case "GET /user/account-profile":
                return ok(profileOf(account));
            case "POST /user/account-profile":
                for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("is_admin")) account.profile.put(key, body.get(key));
                }
                return ok(null);
            case "POST /user/fcm-token":
                account.fcmToken = body.isNull("fcm_token") ? null : body.getString("fcm_token");
                return ok(null);
            case "PUT /user/country":
                account.profile.put("country_code", body.opt("country_code"));
                return ok(null);
            case "POST /user/clear-data":
                adConfigRequests.remove(account.id);
                return ok(null);
            case "POST /events":
                events.add(new Call(account.id, body));
                return ok(null);
            case "GET /config/offerwall-info":
                return ok(data.getJSONObject("offerwall"));
            default:
                return error(404, "not found: " + route);
        }
    }

    /** Finds the account for the email, or creates one, and issues it a fresh token. */
    private Reply createAccount(JSONObject body) throws JSONException {
        String email = body.isNull("email") ? null : body.getString("email");
        Account account = null;
        for (Account existing : accounts.values()) {
            if (email != null && email.equals(existing.email)) account = existing;
        }
        if (account == null) {
            account = new Account(accounts.size() + 1, email);
            accounts.put(account.id, account);
        }
        account.token = newToken();
        return ok(new JSONObject()
                .put("account", new JSONObject().put("id", account.id))
                .put("token", account.token));
    }

    private Reply adConfig(long accountId, Map<String, String> query) throws JSONException {
        adConfigRequests.merge(accountId, 1, Integer::sum);
        JSONArray configs = data.getJSONArray("ad_configs");
        for (int i = 0; i < configs.length(); i++) {
            JSONObject config = configs.getJSONObject(i);
            if (config.getString("placement").equals(query.get("placement"))
                    && config.getString("format").equals(query.get("format"))) {
                return new Reply(200, new JSONObject().put("code", 0).put("result", config.toString()));
            }
        }
        return new Reply(200, new JSONObject().put("code", 1).put("message", "no ad config"));
    }

    /** The stored profile with is_admin (false when unset) and the known fields (null when unset). */
    private static JSONObject profileOf(Account account) throws JSONException {
        JSONObject profile = new JSONObject(account.profile.toString());
        profile.put("is_admin", account.profile.optBoolean("is_admin"));
        for (String key : PROFILE_KEYS) {
            if (!profile.has(key)) profile.put(key, JSONObject.NULL);
        }
        return profile;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    /** The value of the first header whose name ends in the suffix, ignoring case and the app's prefix. */
    private static String header(HttpExchange exchange, String suffix) {
        for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
            if (entry.getKey().toLowerCase().endsWith(suffix) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply ok(JSONObject data) throws JSONException {
        JSONObject body = new JSONObject().put("code", 0);
        if (data != null) body.put("data", data);
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        try {
            return new Reply(status, new JSONObject().put("code", status).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
