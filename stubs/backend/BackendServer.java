// Stand-in for the app's backend (cannot be had): a small working HTTP server on loopback that
// serves every endpoint of api/ApiService from in-memory state (BackendState), as read in
// /work/shared/inventory/api.md. Plain JDK HttpServer + Gson.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code BackendServer s = BackendServer.start();} (port chosen by the system) or
 * {@code start(port)}; the app's base URL is {@code s.baseUrl()}; {@code s.stop()} ends it.
 * Every request must carry {@code MobSkin-Auth} equal to the system property {@code mobskin.auth}
 * (else 401). Failures are a non-2xx status with a bare integer body, as api/model/ApiErrors reads them.
 */
public final class BackendServer {
    public static final String AUTH_HEADER = "MobSkin-Auth", SESSION_COOKIE = "SID";
    public static final String DEFAULT_DATA = "stubs/backend/start-data.json";

    /** One request: its parameters (query + form), headers, caller address and the response cookie. */
    final class Call {
        final Map<String, String> params;
        final HttpExchange ex;
        String setCookie;

        Call(HttpExchange ex, Map<String, String> params) { this.ex = ex; this.params = params; }

        String param(String name) { return params.get(name); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String ip() { return ex.getRemoteAddress().getAddress().getHostAddress(); }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new BackendState.Fail(400, 1);
            return v;
        }

        long needLong(String name) {
            try { return Long.parseLong(need(name).trim()); } catch (NumberFormatException e) { throw new BackendState.Fail(400, 1); }
        }

        boolean needFlag(String name) { return needLong(name) != 0; }

        /** The user of the session cookie (each Cookie header may be a raw Set-Cookie string). */
        BackendState.User user() {
            List<String> sids = new ArrayList<>();
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList()))
                for (String part : header.split("[;,]")) {
                    String p = part.trim();
                    if (p.startsWith(SESSION_COOKIE + "=")) sids.add(p.substring(SESSION_COOKIE.length() + 1));
                }
            return state.sessionUser(sids);
        }
    }

    interface Route { Object handle(Call c); }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final BackendState state;
    private final String auth;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port, String auth, String startData) throws IOException {
        this.auth = auth;
        this.state = new BackendState(startData);
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free port. Needs -Dmobskin.auth; start data from -Dmobskin.startData or stubs/backend/start-data.json. */
    public static BackendServer start() { return start(0); }

    public static BackendServer start(int port) {
        String auth = System.getProperty("mobskin.auth");
        if (auth == null || auth.isEmpty()) throw new IllegalStateException("set the system property mobskin.auth");
        try {
            return new BackendServer(port, auth, readStartData());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** The file named by -Dmobskin.startData, else stubs/backend/start-data.json under the working directory, else the classpath. */
    static String readStartData() throws IOException {
        File f = new File(System.getProperty("mobskin.startData", DEFAULT_DATA));
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/start-data.json")) {
            if (in == null) throw new IOException("start data not found: " + f.getAbsolutePath());
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:40123/ (with the trailing slash Retrofit wants). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The state, for tests: credit(...), setTransactionStatus(...), ban(...), setClock(...). */
    public BackendState state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Manual use: java -Dmobskin.auth=... backend.BackendServer [port, default 4567] */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 4567);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    // ---- routes (paths of api/ApiService; /admin/* is the operator's part, never called by the app)

    private void defineRoutes() {
        BackendState st = state;
        get("version", c -> st.version());
        post("login5", c -> {
            Object[] r = st.login(c.header("Google-OAuth"), c.params, c.ip());
            c.setCookie = SESSION_COOKIE + "=" + r[0] + "; Path=/; HttpOnly";
            return r[1];
        });
        post("register4", c -> st.register(c.header("Google-OAuth"), c.params, c.ip()));
        get("user/info", c -> st.userInfo(c.user()));
        get("user/daily_check_in", c -> st.dailyCheckIn(c.user()));
        get("user/transactions", c -> st.transactions(c.user()));
        post("user/transactions/refund", c -> st.refund(c.user(), c.need("id")));
        get("user/earnings", c -> st.earnings(c.user()));
        get("user/values", c -> { c.user(); return st.userValues(); });
        get("user/products", c -> { c.user(); return st.products(); });
        get("user/billing/ready", c -> { c.user(); return st.billingReady(); });
        get("user/billing", c -> st.verifyPurchase(c.user(), c.param("productId"), c.param("purchaseToken")));
        get("user/app_tour", c -> st.appTour(c.user()));
        post("user/email_subscription", c -> st.setEmailSubscription(c.user(), c.needFlag("subscribe")));
        post("user/hide_data", c -> st.setHideData(c.user(), c.needFlag("hide")));
        get("messages", c -> { c.user(); return st.messages(); });
        get("vpn", c -> { c.user(); return st.vpn(); });
        get("items", c -> { c.user(); return st.items(); });
        post("items/exchange", c -> st.exchange(c.user(), c.param("tradeUrl"), c.need("itemId")));
        get("giveaway/available", c -> { c.user(); return st.giveawaysAvailable(); });
        get("giveaway/my", c -> st.giveawaysMine(c.user()));
        get("giveaway/info", c -> { c.user(); return st.giveawayInfo(c.needLong("giveawayId")); });
        post("giveaway/join", c -> st.joinGiveaway(c.user(), c.needLong("giveawayId"), c.param("tradeUrl")));
        get("game/roulette/available", c -> { c.user(); return st.roulettesAvailable(); });
        get("game/roulette/my", c -> st.roulettesMine(c.user()));
        post("game/roulette/info", c -> { c.user(); return st.rouletteInfo(c.needLong("rouletteId")); });
        post("game/roulette/join", c -> st.joinRoulette(c.user(), c.needLong("rouletteId")));
        get("top/today", c -> { c.user(); return st.top(false); });
        get("top/week", c -> { c.user(); return st.top(true); });
        get("transactions", c -> { c.user(); return st.feed(); });

        post("admin/credit", c -> st.credit(c.need("email"), c.need("provider"), c.needLong("value")));
        post("admin/transaction", c -> st.setTransactionStatus(c.needLong("id"), (int) c.needLong("status"), c.param("message")));
        post("admin/ban", c -> st.ban(c.need("email"), !"0".equals(c.param("banned"))));
        post("admin/message", c -> st.addMessage(c.need("message")));
    }

    private void get(String path, Route r) { routes.put("GET /" + path, r); }
    private void post(String path, Route r) { routes.put("POST /" + path, r); }

    // ---- HTTP -------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            int status = 200;
            String body;
            Call call = null;
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (!auth.equals(ex.getRequestHeaders().getFirst(AUTH_HEADER))) {
                status = 401; body = "401";
            } else if (route == null) {
                boolean other = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
                status = other ? 405 : 404; body = String.valueOf(status);
            } else {
                call = new Call(ex, params(ex));
                try {
                    body = gson.toJson(route.handle(call));
                } catch (BackendState.Fail f) {
                    status = f.status; body = String.valueOf(f.code);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500; body = "-1";
                }
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            if (call != null && call.setCookie != null && status == 200) ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    /** Query parameters plus an application/x-www-form-urlencoded body (Retrofit omits null values). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded")))
            parse(new String(body, StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
