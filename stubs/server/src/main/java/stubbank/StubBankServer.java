// Stub bank server: a small stand-in for the bank's backend, for tests and local runs only. It
// listens on 127.0.0.1 alone, speaks the JSON protocol of the app's network layer (the envelope
// Status/Error/Messages/MetaInfo/Result, the ITSAPP-* headers, the ITS_MTS_SESSION_ID session
// cookie) and computes every answer from the request and from its in-memory state (Bank). A few
// routes answer with other content (pages, the news feed, pictures: see content()).
//
//   java -Dbt.stub.settings=stubs/settings.properties -cp <classes>:<gson>:<bcprov> stubbank.StubBankServer
//
// Tests use start(Path) and stop().
package stubbank;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubBankServer {

    static final String SESSION_COOKIE = "ITS_MTS_SESSION_ID";
    private static final int MAX_BODY = 1 << 20;

    private static StubBankServer running;

    final Properties settings;
    final Bank bank;
    final BankApi api;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Function<Call, Content>> contents = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long sessionMillis;
    private HttpServer http;
    private ExecutorService executor;

    /** One client's conversation, named by the session cookie. */
    static final class Session {
        String id;
        long lastSeen;
        JsonObject customer;
        String deviceId;
        String token;
        JsonObject profile;
        /** Signed in with a password while a second factor (an SMS code, a first-login password change) is still owed. */
        boolean factorOwed;
    }

    /** An answer of another type than JSON: a page, a feed, a picture; or one with another status. */
    static final class Content {
        final String type;
        final byte[] bytes;
        final int status;

        Content(String type, byte[] bytes) {
            this(type, bytes, 200);
        }

        Content(String type, byte[] bytes, int status) {
            this.type = type;
            this.bytes = bytes;
            this.status = status;
        }

        static Content text(String type, String text) {
            return new Content(type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** What a handler sees of a request. */
    static final class Call {
        String method;
        String path;
        JsonObject body;
        Map<String, String> headers = new HashMap<>();
        /** The caller's IP address. */
        String address;
        Session session;
        private StubBankServer server;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The caller's session, made when it has none (or an expired one). */
        Session session() {
            if (session == null) {
                session = server.newSession();
            }
            return session;
        }

        /** Gives the session a new id (after sign-in), so an id seen before it is worth nothing. */
        void renameSession() {
            server.rename(session());
        }

        void endSession() {
            if (session != null) {
                server.drop(session);
                session = null;
            }
        }
    }

    private StubBankServer(Path settingsFile) throws IOException {
        settings = new Properties();
        try (Reader in = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        Path folder = settingsFile.toAbsolutePath().getParent();
        bank = new Bank(folder.resolve(settings.getProperty("server.seed", "server/seed.json")));
        // The bank's core version, when the settings choose one; else the seed's.
        if (!settings.getProperty("server.coreVersion", "").isEmpty()) {
            bank.catalog.addProperty("CoreVersion", settings.getProperty("server.coreVersion"));
        }
        api = new BankApi(this);
        sessionMillis = Long.parseLong(settings.getProperty("server.sessionMinutes", "15")) * 60_000L;
    }

    /** Starts the server the settings file describes; returns its base URL. */
    public static synchronized String start(Path settingsFile) throws IOException {
        if (running != null) {
            throw new IllegalStateException("The stub bank server is already running at " + running.url());
        }
        StubBankServer server = new StubBankServer(settingsFile);
        int port = Integer.parseInt(server.settings.getProperty("server.port", "18089"));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        running = server;
        return server.url();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /**
     * The running bank's shared tables (the seed's top level, live), for a test whose bank is in a
     * state of its own that the app cannot bring about (e.g. under maintenance).
     */
    public static synchronized JsonObject catalog() {
        return running.bank.catalog;
    }

    /** A copy of a customer of the running bank as it stands now (e.g. the texts sent to its phone). */
    public static synchronized JsonObject customer(String userName) {
        synchronized (running.bank) {
            return running.bank.customer(userName).deepCopy();
        }
    }

    /**
     * A payment from another bank into the account with this IBAN, as the bank books one while the
     * customer's app is open: the balance grows and the account's operations list it.
     */
    public static synchronized void payIn(String iban, String amount, String description) {
        synchronized (running.bank) {
            JsonObject[] owner = running.bank.accountByIban(iban);
            owner[1].addProperty("Balance", Bank.amount(owner[1], "Balance").add(new BigDecimal(amount)).toPlainString());
            TransfersApi.recorded(owner[0], BankApi.obj("Account", Bank.str(owner[1], "Number"), "Description", description,
                    "Amount", amount, "Currency", Bank.str(owner[1], "Currency")), null, null);
        }
    }

    public static void main(String[] args) throws IOException {
        Path settingsFile = Paths.get(System.getProperty("bt.stub.settings", "stubs/settings.properties"));
        String url = start(settingsFile);
        System.out.println("Stub bank server listening at " + url + " (settings " + settingsFile + ")");
    }

    /**
     * Serves paths with a handler that answers other content than JSON (null: not found); a path
     * ending in '/' serves each path directly under it.
     */
    void content(Function<Call, Content> handler, String... paths) {
        for (String path : paths) {
            contents.put(path.toLowerCase(Locale.ROOT), handler);
        }
    }

    String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- sessions ----

    private synchronized Session newSession() {
        Session s = new Session();
        s.id = newId();
        s.lastSeen = System.currentTimeMillis();
        sessions.put(s.id, s);
        return s;
    }

    private synchronized void rename(Session s) {
        sessions.remove(s.id);
        s.id = newId();
        sessions.put(s.id, s);
    }

    private synchronized void drop(Session s) {
        sessions.remove(s.id);
    }

    private synchronized Session findSession(String id) {
        long now = System.currentTimeMillis();
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (now - it.next().lastSeen > sessionMillis) {
                it.remove();
            }
        }
        Session s = id == null ? null : sessions.get(id);
        if (s != null) {
            s.lastSeen = now;
        }
        return s;
    }

    // Hex only: the app takes the cookie value up to the first ';' after splitting on '='.
    private String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            call.server = this;
            call.method = exchange.getRequestMethod();
            call.address = exchange.getRemoteAddress().getAddress().getHostAddress();
            call.path = exchange.getRequestURI().getPath().replaceAll("^/+", "").trim();
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            call.session = findSession(cookie(call.header("Cookie")));
            byte[] raw = readBody(exchange.getRequestBody());
            if (raw == null) {
                respond(exchange, call, 413, null);
                return;
            }
            call.body = parse(new String(raw, StandardCharsets.UTF_8));
            addQuery(call.body, exchange.getRequestURI().getRawQuery());
            // A page's form (a browser's POST) arrives as the same name=value pairs.
            if (String.valueOf(call.header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                addQuery(call.body, new String(raw, StandardCharsets.UTF_8));
            }
            String path = call.path.toLowerCase(Locale.ROOT);
            Function<Call, Content> content = contents.getOrDefault(path, contents.get(path.substring(0, path.lastIndexOf('/') + 1)));
            Content answer;
            synchronized (bank) {
                answer = content != null ? content.apply(call) : json(api.answer(call));
            }
            respond(exchange, call, answer == null ? 404 : answer.status, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, null, 500, null);
        } finally {
            exchange.close();
        }
    }

    /** Lenient JSON (the app's aggregation query has an unquoted key); an empty object when none. */
    static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    /** A GET's query parameters, as string members of the request object (the body's win). */
    private static void addQuery(JsonObject body, String query) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String name = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            if (!name.isEmpty() && !body.has(name)) {
                body.addProperty(name, kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    private static String cookie(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                return kv[1].trim();
            }
        }
        return null;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_BODY) {
                return null;
            }
        }
        return out.toByteArray();
    }

    static Content json(JsonObject answer) {
        return answer == null ? null : Content.text("application/json", new Gson().toJson(answer));
    }

    private static void respond(HttpExchange exchange, Call call, int status, Content answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : answer.bytes;
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "application/json; charset=utf-8" : answer.type);
        // Sent with every answer that has a session: the app keeps the value as its interaction id.
        if (call != null && call.session != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.session.id + "; Path=/; HttpOnly");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
