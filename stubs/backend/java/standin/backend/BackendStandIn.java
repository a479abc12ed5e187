/*
 * Stand-in for the app's backend, which can't be had here: the OData gateway (login, CSRF, the second factor's
 * session id, the business services) and the server of configuration bundles. It keeps its data in memory,
 * seeded from stubs/backend/data.json, checks what the app sends and answers from that state. It speaks HTTPS on
 * 127.0.0.1 with a certificate made for the run; the JVM trusts it through javax.net.ssl.trustStore (see start()).
 * The app's own endpoints name the backend's host (BACKEND_HOST); the JVM reaches this stand-in for them through
 * its proxy setting (https.proxyHost/https.proxyPort), which start() points at a tunnel on 127.0.0.1.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {
    private static final Pattern SEGMENT = Pattern.compile("^([A-Za-z_][\\w]*)(?:\\((.*)\\))?$");
    private static final Pattern KEY_PART = Pattern.compile("(?:(\\w+)=)?(?:guid)?'((?:[^']|'')*)'");
    private static final Pattern FILTER = Pattern.compile(
            "(\\w+)\\s+(eq|ne|ge|gt|le|lt)\\b\\s*(?:(?:datetime|guid)?'((?:[^']|'')*)'|([\\w.-]+))");
    private static final long TOKEN_SECONDS = 3600;

    private final JsonObject data;
    private final Path root;
    private final byte[] jwtSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Set<String> csrfTokens = new HashSet<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Device codes issued by createGeraetCode, by user; and the devices activated with one of them (their code). */
    private final Map<String, String> deviceCodes = new HashMap<>();
    private final Map<Integer, String> activatedDevices = new HashMap<>();
    /** What the backend sends out (text messages, e-mails, letters), oldest first: what the member receives. */
    public final List<String> sent = new ArrayList<>();
    private final Map<String, String> mobileCodes = new HashMap<>(); // transmission way -> its six-digit code
    private final Set<String> confirmedWays = new HashSet<>();
    private final Map<String, JsonObject> applications = new HashMap<>(); // confirmation code -> registration
    private final Map<String, String> resetCodes = new HashMap<>(); // forgotten password's code -> user
    /** The host of the app's endpoints (de/torvonia/amg/config/ProductionEndpointProvider), named in the certificate. */
    private static final String BACKEND_HOST = "backend.example";

    private HttpsServer server;
    private ServerSocket proxy;

    private BackendStandIn(Path root) throws IOException {
        this.root = root;
        this.data = JsonParser.parseString(Files.readString(root.resolve("data.json"))).getAsJsonObject();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) and makes this JVM trust its certificate. */
    public static BackendStandIn start(int port) throws Exception {
        Path root = locate();
        BackendStandIn standIn = new BackendStandIn(root);
        File keystore = File.createTempFile("standin", ".p12");
        keystore.delete();
        String password = "standin";
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:localhost,dns:" + BACKEND_HOST, "-storetype", "PKCS12",
                "-keystore", keystore.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool could not make the certificate");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's own engine, which HttpsServer is written for (a test host may put Conscrypt first)
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JDK engine reads its named groups' EC parameters from the first provider, once; Conscrypt (which
        // Robolectric puts first) refuses the binary curves. Let the engine initialise without it.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) java.security.Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
        System.setProperty("javax.net.ssl.trustStore", keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        standIn.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        standIn.startProxy();
        return standIn;
    }

    /**
     * The proxy that the JVM's https.proxyHost/https.proxyPort setting names: it answers each CONNECT with a tunnel
     * to this stand-in, so the app's calls to its own endpoints reach it (127.* is not proxied: http.nonProxyHosts).
     */
    private void startProxy() throws IOException {
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    Thread tunnel = new Thread(() -> tunnel(client), "standin-tunnel");
                    tunnel.setDaemon(true);
                    tunnel.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "standin-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    /**
     * Unlike a general proxy, this tunnels every CONNECT to this server's own port, whatever host
     * the CONNECT names, and any other request gets 405 instead of being forwarded.
     */
    private void tunnel(Socket client) {
        try (client; Socket upstream = new Socket("127.0.0.1", port())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            for (int c; matched < 4 && (c = in.read()) != -1; ) {
                head.write(c);
                matched = c == "\r\n\r\n".charAt(matched) ? matched + 1 : (c == '\r' ? 1 : 0);
            }
            if (!head.toString(StandardCharsets.US_ASCII).startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            client.getOutputStream().flush();
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                    upstream.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed
                }
            }, "standin-tunnel-up");
            up.setDaemon(true);
            up.start();
            upstream.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the connection ended
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop(0);
    }

    private static Path locate() {
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/backend");
            if (Files.exists(candidate.resolve("data.json"))) return candidate;
        }
        throw new IllegalStateException("stubs/backend/data.json not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                route(ex);
            }
        } catch (Exception e) {
            error(ex, 500, "INTERNAL", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/adapter/login/")) {
            login(ex, path.substring("/adapter/login/".length()).replace("/", ""));
        } else if (path.startsWith("/bundles/")) {
            bundles(ex, path, query);
        } else {
            odata(ex, path, query);
        }
    }

    // --- gateway login and tokens ---

    private void login(HttpExchange ex, String applicationId) throws IOException {
        String[] credentials = basic(ex);
        String name = credentials == null ? null : userName(credentials[0]);
        JsonObject user = name == null ? null : obj(data, "users").getAsJsonObject(name);
        if (!"POST".equals(ex.getRequestMethod()) || user == null
                || !user.get("password").getAsString().equals(credentials[1])) {
            error(ex, 401, "UNAUTHORIZED", "Wrong user name or password");
            return;
        }
        JsonObject body = JsonParser.parseString(body(ex)).getAsJsonObject();
        if (!body.has("regionId")) {
            error(ex, 400, "BAD_REQUEST", "regionId missing");
            return;
        }
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", name);
        claims.addProperty("app", applicationId);
        claims.addProperty("region", body.get("regionId").getAsString());
        claims.addProperty("exp", exp);
        JsonObject answer = new JsonObject();
        answer.addProperty("jwtToken", jwt(claims));
        answer.addProperty("userType", user.get("userType").getAsString());
        json(ex, 200, answer);
    }

    /** The gateway's user names are not case-sensitive (the app sends them in capitals): the stored name. */
    private String userName(String given) {
        for (String name : obj(data, "users").keySet()) {
            if (name.equalsIgnoreCase(given)) return name;
        }
        return null;
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + payload + "." + b64.encodeToString(sign(head + "." + payload));
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtSecret, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of a valid, unexpired bearer token, or null. */
    private String bearerUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String[] parts = auth.substring(7).trim().split("\\.");
        if (parts.length != 3) return null;
        String expected = Base64.getUrlEncoder().withoutPadding().encodeToString(sign(parts[0] + "." + parts[1]));
        if (!expected.equals(parts[2])) return null;
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return claims.get("sub").getAsString();
    }

    private static String[] basic(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return null;
        String decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    // --- bundles ---

    private void bundles(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        Matcher m = Pattern.compile("^/bundles/([^/]+)/v1/(configs|datas)$").matcher(path);
        String[] credentials = basic(ex);
        JsonObject bundles = obj(data, "bundles");
        if (!m.matches()) {
            error(ex, 404, "NOT_FOUND", "No such resource");
            return;
        }
        if (credentials == null || !bundles.getAsJsonObject("apiKeys").has(credentials[0])
                || !bundles.getAsJsonObject("apiKeys").get(credentials[0]).getAsString().equals(credentials[1])) {
            error(ex, 401, "UNAUTHORIZED", "Wrong api key");
            return;
        }
        String version = query.getOrDefault("v", "");
        JsonObject bundle = obj(bundles, "active").getAsJsonObject(m.group(1) + "/" + query.get("r"));
        if (bundle == null || !version.equals(bundle.get("version").getAsString())) {
            send(ex, 404, "text/plain", "No active bundle found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (m.group(2).equals("configs")) {
            send(ex, 200, "application/json", bundle.get("config").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path dir = root.resolve(bundle.get("files").getAsString());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip); var files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                out.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(f));
                out.closeEntry();
            }
        }
        send(ex, 200, "application/zip", zip.toByteArray());
    }

    // --- OData ---

    private void odata(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String[] segments = path.replaceAll("^/+", "").split("/");
        JsonObject sets = obj(data, "sets");
        JsonArray anonymous = data.getAsJsonArray("anonymous");
        int at = -1;
        for (int i = 0; i < segments.length; i++) {
            String name = segmentName(segments[i]);
            if (name != null && (sets.has(name) || name.endsWith("Set") || name.equals("$metadata"))) {
                at = i;
                break;
            }
        }
        if (at < 0) {
            error(ex, 404, "NOT_FOUND", "Resource not found for segment '" + path + "'");
            return;
        }
        String method = ex.getRequestMethod();
        String set = segmentName(segments[at]);
        String user = bearerUser(ex);
        if (user == null && ex.getRequestHeaders().containsKey("Authorization")
                && ex.getRequestHeaders().getFirst("Authorization").startsWith("Bearer ")) {
            error(ex, 401, "UNAUTHORIZED", "Token expired or invalid");
            return;
        }
        if (user == null && !anonymous.contains(new com.google.gson.JsonPrimitive(set)) && !set.equals("$metadata")) {
            error(ex, 401, "UNAUTHORIZED", "Not logged in");
            return;
        }
        if ("Fetch".equalsIgnoreCase(ex.getRequestHeaders().getFirst("x-csrf-token"))) {
            String token = UUID.randomUUID().toString();
            csrfTokens.add(token);
            ex.getResponseHeaders().set("x-csrf-token", token);
        }
        if (set.equals("$metadata")) {
            // An OData service's $metadata carries the schema of its entity sets; this answer is
            // an empty Edmx element.
            send(ex, 200, "application/xml", "<edmx:Edmx Version=\"1.0\"/>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!method.equals("GET") && !csrfTokens.contains(ex.getRequestHeaders().getFirst("x-csrf-token"))) {
            ex.getResponseHeaders().set("x-csrf-token", "Required");
            error(ex, 403, "CSRF", "CSRF token validation failed");
            return;
        }
        if (set.equals("SessionIdSet") && method.equals("POST")) {
            sessionId(ex);
            return;
        }
        String session = ex.getRequestHeaders().getFirst("sessionid");
        // Through the gateway the session id travels as the "sessionid" cookie that SessionIdSet sets.
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (session == null && cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("sessionid=")) session = cookie.substring("sessionid=".length());
            }
        }
        if (data.getAsJsonArray("sessionRequired").contains(new com.google.gson.JsonPrimitive(set))
                && (session == null || !sessions.containsKey(session))) {
            // The gateway refuses a missing or stale session id with an OG20 code (HTTP 400), after which the app
            // renews its session id and retries (GatewayRetryInterceptor).
            error(ex, 400, session == null ? "/GKV/OG20-040" : "/GKV/OG20-041", "Session id missing or unknown");
            return;
        }
        JsonArray rows = sets.has(set) ? sets.getAsJsonArray(set) : new JsonArray();
        sets.add(set, rows);
        Map<String, String> key = keys(set, segments[at]);
        switch (method) {
            case "GET": {
                if (key.isEmpty() && at == segments.length - 1) {
                    if ("single".equals(text(obj(data, "functions").get(set)))) {
                        // a function import that answers one entity: the first of its rows for the parameters
                        java.util.List<JsonObject> found = selected(set, rows, query, user);
                        if (found.isEmpty()) error(ex, 404, "NOT_FOUND", "No result for '" + set + "'");
                        else {
                            if (set.equals("createGeraetCode")) issueDeviceCode(user);
                            envelope(ex, 200, found.get(0));
                        }
                        return;
                    }
                    collection(ex, set, rows, query, user);
                    return;
                }
                JsonObject row = find(rows, key, user);
                if (row == null && set.equals("RegPruefFelderSet")) {
                    // an unknown letter code: the backend's refusal, which the app shows
                    error(ex, 400, "FACH-/GKV/OG25_TAN-042", "Der Freischaltcode ist nicht gültig.");
                    return;
                }
                if (row == null) {
                    error(ex, 404, "NOT_FOUND", "Resource not found for segment '" + segments[at] + "'");
                    return;
                }
                JsonElement answer = served(set, row, user);
                String current = set;
                for (int i = at + 1; i < segments.length && answer != null; i++) {
                    String property = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
                    JsonObject relation = obj(obj(data, "relations"), current).getAsJsonObject(property);
                    if (relation != null && answer.isJsonObject()) {
                        // a navigation to the rows of another set (data.json "relations")
                        current = relation.get("set").getAsString();
                        if (i == segments.length - 1) {
                            collection(ex, current, related(relation, answer.getAsJsonObject(), user), query, user);
                            return;
                        }
                        answer = null;
                    } else {
                        answer = answer.isJsonObject() ? answer.getAsJsonObject().get(property) : null;
                    }
                }
                if (answer == null) {
                    error(ex, 404, "NOT_FOUND", "Navigation property not found");
                } else if (answer.isJsonArray()) {
                    JsonObject results = new JsonObject();
                    results.add("results", answer);
                    envelope(ex, 200, results);
                } else {
                    envelope(ex, 200, select(answer, query.get("$select")));
                }
                return;
            }
            case "POST": {
                JsonObject row = JsonParser.parseString(body(ex)).getAsJsonObject();
                JsonArray idFields = obj(data, "generatedIds").getAsJsonArray(set);
                if (idFields != null) {
                    for (JsonElement f : idFields) {
                        if (text(row.get(f.getAsString())) == null || text(row.get(f.getAsString())).isEmpty()) {
                            row.addProperty(f.getAsString(), UUID.randomUUID().toString());
                        }
                    }
                }
                // a row that a logged-in member posts is that member's, whatever owner value the app sends
                if (user != null) row.addProperty("owner", user);
                if (set.equals("PasswortAendernSet")) {
                    // the password change: the old password must be the user's, the new one holds from now on
                    // (the answer's reports say which: a status "S", or "E" for a wrong old password)
                    JsonObject account = obj(data, "users").getAsJsonObject(user);
                    boolean known = account != null && account.get("password").getAsString().equals(text(row.get("altesPasswort")));
                    if (known) account.add("password", row.get("neuesPasswort"));
                    JsonObject status = new JsonObject();
                    status.addProperty("Id", "/GKV/OG20");
                    status.addProperty("Number", known ? "000" : "010");
                    status.addProperty("Type", known ? "S" : "E");
                    status.addProperty("Message", known ? "Ihr Passwort wurde geändert." : "Das bisherige Passwort ist nicht korrekt.");
                    JsonObject report = new JsonObject();
                    report.add("regionId", row.get("regionId"));
                    report.add("statusmeldung", status);
                    JsonObject reports = new JsonObject();
                    reports.add("results", new JsonArray());
                    reports.getAsJsonArray("results").add(report);
                    row.remove("altesPasswort");
                    row.remove("neuesPasswort");
                    row.add("PasswortAendernToPkMeldung", reports);
                }
                if (set.equals("PasswortVergessenSet")) {
                    forgotPassword(ex, row);
                    return;
                }
                if (registration(ex, set, row)) return;
                if (set.equals("AdressCheckSet")) {
                    // the address check: a German address needs a five-digit postcode, a town and a street
                    boolean abroad = text(row.get("land")) != null && !"DE".equalsIgnoreCase(text(row.get("land")));
                    boolean plz = abroad || String.valueOf(text(row.get("PLZ"))).matches("\\d{5}");
                    boolean ort = text(row.get("ort")) != null && !text(row.get("ort")).isBlank();
                    boolean str = text(row.get("strasse")) != null && !text(row.get("strasse")).isBlank();
                    // each flag marks a field that fails the check (the app reads them as isPostCodeWrong, ...)
                    row.addProperty("adrCheckPlz", !plz);
                    row.addProperty("adrCheckOrt", !ort);
                    row.addProperty("adrCheckStr", !str);
                    row.addProperty("resultcode", plz && ort && str ? "S" : "E");
                    envelope(ex, 201, row);
                    return;
                }
                JsonArray copies = obj(data, "copiesTo").getAsJsonArray(set);
                for (JsonElement c : copies == null ? new JsonArray() : copies) {
                    // a new row that the backend also files in another set (data.json "copiesTo")
                    JsonObject fields = c.getAsJsonObject().getAsJsonObject("fields");
                    JsonObject copy = new JsonObject();
                    for (String f : fields.keySet()) if (row.has(f)) copy.add(fields.get(f).getAsString(), row.get(f));
                    JsonObject values = obj(c.getAsJsonObject(), "values");
                    for (String f : values.keySet()) copy.add(f, values.get(f));
                    if (user != null) copy.addProperty("owner", user);
                    rowsOf(c.getAsJsonObject().get("set").getAsString()).add(copy);
                }
                JsonObject applies = obj(data, "appliesTo").getAsJsonObject(set);
                if (applies != null) {
                    // a change that the backend makes in the user's rows of another set (data.json "appliesTo"):
                    // the posted row's fields, and fixed values
                    JsonObject fields = obj(applies, "fields");
                    JsonObject values = obj(applies, "values");
                    for (JsonElement e : rowsOf(applies.get("set").getAsString())) {
                        if (!e.getAsJsonObject().has("owner") || !ownedBy(e.getAsJsonObject(), user)) continue;
                        for (String f : fields.keySet()) {
                            if (row.has(f) && !row.get(f).isJsonNull()) e.getAsJsonObject().add(fields.get(f).getAsString(), row.get(f));
                        }
                        for (String f : values.keySet()) e.getAsJsonObject().add(f, values.get(f));
                    }
                }
                JsonObject changes = obj(data, "changes").getAsJsonObject(set);
                if (changes != null) {
                    // a set whose POST carries changes of its rows, each with its "aktion" (or the set's): I(nsert), U(pdate), D(elete)
                    JsonElement sent = row.get(changes.get("property").getAsString());
                    JsonArray list = sent == null || sent.isJsonNull() ? new JsonArray()
                            : sent.isJsonObject() ? sent.getAsJsonObject().getAsJsonArray("results") : sent.getAsJsonArray();
                    String keyField = changes.get("key").getAsString();
                    for (JsonElement c : list) {
                        JsonObject change = c.getAsJsonObject().deepCopy();
                        String action = change.has("aktion") ? text(change.remove("aktion")) : text(changes.get("aktion"));
                        JsonObject target = find(rows, Map.of(keyField, String.valueOf(text(change.get(keyField)))), user);
                        if ("D".equals(action) && target != null) {
                            rows.remove(target);
                        } else if ("U".equals(action) && target != null) {
                            for (String f : change.keySet()) target.add(f, change.get(f));
                        } else if ("I".equals(action)) {
                            int next = 1;
                            for (JsonElement r : rows) {
                                JsonElement id = r.getAsJsonObject().get(keyField);
                                if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) next = Math.max(next, id.getAsInt() + 1);
                            }
                            change.addProperty(keyField, next);
                            JsonObject defaults = obj(changes, "defaults");
                            for (String f : defaults.keySet()) if (!change.has(f)) change.add(f, defaults.get(f));
                            if (user != null) change.addProperty("owner", user);
                            rows.add(change);
                        }
                    }
                    for (JsonElement name : changes.has("reports") ? changes.getAsJsonArray("reports") : new JsonArray()) {
                        // the reports that the change carries (data.json "changes" "reports"), each answered with its status
                        JsonElement reports = row.get(name.getAsString());
                        if (reports == null || reports.isJsonNull()) continue;
                        for (JsonElement r : reports.isJsonObject() ? reports.getAsJsonObject().getAsJsonArray("results") : reports.getAsJsonArray()) {
                            r.getAsJsonObject().add("statusmeldung", status("/GKV/OG20", "000", "S", "Ihre Änderung wurde übernommen."));
                        }
                    }
                    envelope(ex, 201, row);
                    return;
                }
                Map<String, String> bodyKey = new LinkedHashMap<>();
                JsonArray keyFields = obj(data, "keys").getAsJsonArray(set);
                if (keyFields != null) {
                    for (JsonElement f : keyFields) {
                        String v = text(row.get(f.getAsString()));
                        if (v != null && !v.isEmpty()) bodyKey.put(f.getAsString(), v);
                    }
                }
                JsonObject existing = keyFields != null && bodyKey.size() == keyFields.size() ? find(rows, bodyKey, user) : null;
                if (existing != null) {
                    // a POST for a row that is there already changes it
                    for (String field : row.keySet()) existing.add(field, row.get(field));
                    row = existing;
                    rows.remove(existing);
                }
                JsonObject server = obj(data, "onCreate").getAsJsonObject(set);
                if (server != null) {
                    // the values that the backend itself gives a new row ("$now": the time of the request)
                    for (String f : server.keySet()) {
                        row.add(f, "$now".equals(text(server.get(f)))
                                ? new com.google.gson.JsonPrimitive("/Date(" + System.currentTimeMillis() + ")/") : server.get(f));
                    }
                }
                JsonObject relations = obj(obj(data, "relations"), set);
                for (String property : relations.keySet()) {
                    // a deep insert: the rows sent under a navigation property go to the related set
                    JsonElement sent = row.remove(property);
                    if (sent == null || sent.isJsonNull()) continue;
                    JsonObject relation = relations.getAsJsonObject(property);
                    JsonArray children = sent.isJsonObject() ? sent.getAsJsonObject().getAsJsonArray("results") : sent.getAsJsonArray();
                    JsonArray target = rowsOf(relation.get("set").getAsString());
                    JsonObject where = relation.getAsJsonObject("where");
                    for (JsonElement child : children) {
                        JsonObject c = child.getAsJsonObject();
                        for (String f : where.keySet()) c.add(f, reference(where.get(f), row));
                        if (row.has("owner")) c.add("owner", row.get("owner"));
                        target.add(c);
                    }
                }
                rows.add(row);
                envelope(ex, 201, row);
                return;
            }
            case "PUT":
            case "PATCH":
            case "MERGE": {
                JsonObject row = find(rows, key, user);
                if (row == null) {
                    error(ex, 404, "NOT_FOUND", "Resource not found for segment '" + segments[at] + "'");
                    return;
                }
                JsonObject changes = JsonParser.parseString(body(ex)).getAsJsonObject();
                // PUT is merged field by field, as PATCH and MERGE are, so fields that the body
                // leaves out keep their values; in OData, a PUT replaces the whole entity.
                for (String field : changes.keySet()) row.add(field, changes.get(field));
                send(ex, 204, null, new byte[0]);
                return;
            }
            case "DELETE": {
                JsonObject row = find(rows, key, user);
                if (row == null) {
                    error(ex, 404, "NOT_FOUND", "Resource not found for segment '" + segments[at] + "'");
                    return;
                }
                rows.remove(row);
                send(ex, 204, null, new byte[0]);
                return;
            }
            default:
                error(ex, 405, "METHOD", "Method not allowed");
        }
    }

    /**
     * The forgotten password: the user named by the request (user name, names, insurer and insurance number as kept
     * in VersicherterSet) gets status 129 with the security question, or 313 without one; once the way of delivery is
     * chosen, 198 (the new password goes out) where the answer is right or no question is set, 127 where it is wrong;
     * data that fit no account get an error status.
     */
    private void forgotPassword(HttpExchange ex, JsonObject request) throws IOException {
        String user = null;
        for (String name : obj(data, "users").keySet()) {
            if (name.equalsIgnoreCase(text(request.get("versichertenId")))) user = name;
        }
        JsonObject member = null;
        for (JsonElement e : rowsOf("VersicherterSet")) {
            JsonObject r = e.getAsJsonObject();
            if (user != null && user.equals(text(r.get("owner")))
                    && String.valueOf(text(r.get("nachname"))).equalsIgnoreCase(text(request.get("name")))
                    && String.valueOf(text(r.get("vorname"))).equalsIgnoreCase(text(request.get("vorname")))
                    && String.valueOf(text(r.get("kvnr"))).equalsIgnoreCase(text(request.get("kvNummer")))
                    && String.valueOf(text(r.get("kassenIk"))).equals(text(request.get("kassenIk")))) member = r;
        }
        JsonObject question = null;
        for (JsonElement e : rowsOf("PasswortfrageSet")) {
            if (user != null && user.equals(text(e.getAsJsonObject().get("owner")))) question = e.getAsJsonObject();
        }
        String answer = text(request.get("antwort"));
        boolean firstStep = text(request.get("perPostSenden")) == null; // the first step; then the way of delivery is chosen
        String type = "S";
        String number;
        String message;
        if (member == null) {
            type = "E";
            number = "127";
            message = "Ihre Angaben passen zu keinem Zugang.";
        } else if (firstStep && question != null) {
            number = "129";
            message = "Bitte beantworten Sie Ihre Sicherheitsfrage.";
            request.add("frage", question.get("frage"));
        } else if (firstStep) {
            number = "313";
            message = "Bitte wählen Sie, wie Sie Ihr neues Passwort erhalten.";
        } else if (question == null || answer != null && answer.equalsIgnoreCase(text(question.get("antwort")))) {
            number = "198";
            message = "Ihr neues Passwort wird Ihnen zugesandt.";
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
            resetCodes.put(code, user);
            sent.add("Brief an " + text(member.get("vorname")) + " " + text(member.get("nachname")) + ": Ihr Code lautet " + code);
        } else {
            type = "E";
            number = "127";
            message = "Die Antwort auf die Sicherheitsfrage ist nicht korrekt.";
        }
        JsonObject status = new JsonObject();
        status.addProperty("Id", "/GKV/OG50");
        status.addProperty("Number", number);
        status.addProperty("Type", type);
        status.addProperty("Message", message);
        request.add("statusmeldung", status);
        request.remove("antwort");
        envelope(ex, 201, request);
    }

    /** A new device code for the user (8 letters and digits), delivered to the member; the status then has one. */
    private void issueDeviceCode(String user) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        java.security.SecureRandom random = new java.security.SecureRandom();
        for (int i = 0; i < 8; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        deviceCodes.put(user, code.toString());
        for (JsonElement e : obj(data, "sets").getAsJsonArray("StatusSet")) {
            if (ownedBy(e.getAsJsonObject(), user)) e.getAsJsonObject().addProperty("hatGeraetcode", true);
        }
    }

    /** The device code last issued to the user, as the security app or the letter brings it to the member. */
    public String deviceCode(String user) {
        return deviceCodes.get(user);
    }

    /** The configuration that the active bundle (e.g. "de.torvonia.amg/root") serves, as its operator edits it. */
    public JsonObject bundleConfig(String bundle) {
        return obj(obj(data, "bundles"), "active").getAsJsonObject(bundle).getAsJsonObject("config");
    }

    /**
     * Whether the OTP is the one of a device activated with an issued device code, for this 30-second step or the
     * one before or after: the security SDK's algorithm (HMAC-SHA256 keyed with the code, letters and digits in
     * upper case, over "deviceId:step"; the first four bytes, sign bit cleared, modulo 10^6, six digits).
     * The first match makes the device known with its code.
     */
    private boolean deviceOtp(int device, String otp) throws IOException {
        java.util.Collection<String> keys = activatedDevices.containsKey(device)
                ? java.util.List.of(activatedDevices.get(device)) : deviceCodes.values();
        long step = System.currentTimeMillis() / 30000;
        for (String code : keys) {
            for (long s = step - 1; s <= step + 1; s++) {
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(code.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                    byte[] h = mac.doFinal((device + ":" + s).getBytes(StandardCharsets.UTF_8));
                    int value = ((h[0] & 0x7f) << 24) | ((h[1] & 0xff) << 16) | ((h[2] & 0xff) << 8) | (h[3] & 0xff);
                    if (String.format(java.util.Locale.ROOT, "%06d", value % 1000000).equals(otp)) {
                        activatedDevices.put(device, code);
                        return true;
                    }
                } catch (java.security.GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }
        }
        return false;
    }

    /**
     * The registration: the application's data are checked (RegAntrPruefenSet), a mobile number gets a transmission way and a text message with its six-digit code
     * (RegNeuUewegSet), which confirms it (RegBestUewegSet); the application (RegAntragSet) with a confirmed way and a
     * free user name sends an e-mail with the confirmation link, whose code creates the account: its user, status, member
     * and mailbox rows and its message categories (RegBestaetigenSet).
     * The forgotten password's letter carries a code (forgotPassword), which asks for the user name
     * (PasswortZusatzPrfSet) and, with it, sets the new password (PasswortAendernTaSet). Other sets: false.
     */
    private boolean registration(HttpExchange ex, String set, JsonObject row) throws IOException {
        String way = String.valueOf(text(row.get("UewegId"))).replaceAll("[^0-9a-fA-F]", "").toLowerCase();
        switch (set) {
            case "RegAntrPruefenSet": {
                // the check of an application's data: each report says whether it holds (a user name must be free)
                String name = text(row.get("benutzername"));
                boolean taken = name != null && !name.isEmpty() && userName(name) != null;
                JsonElement sent = row.get("RegPruefToMeldung");
                JsonArray reports = sent != null && sent.isJsonObject() ? sent.getAsJsonObject().getAsJsonArray("results")
                        : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
                if (reports.size() == 0) reports.add(new JsonObject());
                for (JsonElement r : reports) {
                    r.getAsJsonObject().addProperty("feldname", taken ? "BENUTZERNAME" : "");
                    r.getAsJsonObject().add("statusmeldung", taken ? status("/GKV/OG40", "209", "E", "Der Benutzername ist bereits vergeben.")
                            : status("/GKV/OG40", "000", "S", "Ihre Angaben sind vollständig."));
                }
                if (sent == null || !sent.isJsonObject() && !sent.isJsonArray()) row.add("RegPruefToMeldung", reports);
                break;
            }
            case "RegNeuUewegSet": {
                String id = UUID.randomUUID().toString();
                String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
                mobileCodes.put(id.replace("-", ""), code);
                sent.add("SMS an " + text(row.get("LaenderVorwahl")) + " " + text(row.get("Mobilnummer")) + ": Ihr Code lautet " + code);
                row.addProperty("UewegId", id);
                row.add("statusmeldung", status("/GKV/OG41", "116", "S", "Der Code wurde an Ihre Mobilnummer gesendet."));
                break;
            }
            case "RegBestUewegSet": {
                boolean right = text(row.get("mTAN")) != null && text(row.get("mTAN")).equals(mobileCodes.get(way));
                if (right) confirmedWays.add(way);
                row.add("statusmeldung", right ? status("/GKV/OG41", "117", "S", "Ihre Mobilnummer ist bestätigt.")
                        : status("/GKV/OG40", "205", "E", "Der Code ist nicht korrekt."));
                break;
            }
            case "RegAntragSet": {
                String name = text(row.get("benutzername"));
                if (!confirmedWays.contains(way)) {
                    row.add("statusmeldung", status("/GKV/OG41", "205", "E", "Ihre Mobilnummer ist nicht bestätigt."));
                } else if (name == null || userName(name) != null) {
                    row.add("statusmeldung", status("/GKV/OG50", "209", "E", "Der Benutzername ist bereits vergeben."));
                } else {
                    String code = UUID.randomUUID().toString();
                    applications.put(code, row.deepCopy());
                    sent.add("E-Mail an " + text(row.get("email")) + ": https://" + String.valueOf(text(row.get("regionId"))).toLowerCase()
                            + ".torvonia.example/registration-confirmation?code=" + code);
                    row.add("statusmeldung", status("/GKV/OG40", "000", "S", "Ihre Registrierung ist eingegangen."));
                }
                break;
            }
            case "RegBestaetigenSet": {
                JsonObject application = applications.remove(String.valueOf(text(row.get("requestId"))).toLowerCase());
                if (application != null) {
                    String name = text(application.get("benutzername"));
                    JsonObject account = new JsonObject();
                    account.add("password", application.get("password"));
                    account.addProperty("userType", "VERSICHERTER");
                    obj(data, "users").add(name, account);
                    JsonObject status = new JsonObject();
                    status.addProperty("benutzername", name);
                    status.addProperty("owner", name);
                    status.addProperty("hatGeraetcode", false);
                    status.addProperty("hatRegtan", false);
                    status.addProperty("ogsAktiv", false);
                    status.addProperty("hatPasswortfrage", false);
                    status.add("regionId", application.get("regionId"));
                    rowsOf("StatusSet").add(status);
                    // the member's row, from what the application holds; the rest stays empty
                    JsonObject member = new JsonObject();
                    member.addProperty("benutzername", name);
                    member.addProperty("owner", name);
                    member.add("versichertenID", application.get("kvNummer"));
                    member.add("kvnr", application.get("kvNummer"));
                    member.add("kassenIk", application.get("kassennummer"));
                    member.add("regionID", application.get("regionId"));
                    member.add("versicherterToMeldungen", JsonParser.parseString("{\"results\": []}"));
                    member.add("familiendaten", JsonParser.parseString("{\"results\": []}"));
                    rowsOf("VersicherterSet").add(member);
                    // its mailbox, empty
                    JsonObject mailbox = new JsonObject();
                    mailbox.addProperty("benutzername", name);
                    mailbox.addProperty("owner", name);
                    rowsOf("PostfachSet").add(mailbox);
                    // the insurer's message categories, each once, as the other members have them
                    Set<String> categories = new HashSet<>();
                    for (JsonElement c : rowsOf("Nachricht_KatSet").deepCopy()) {
                        if (!categories.add(text(c.getAsJsonObject().get("kategorieID")))) continue;
                        c.getAsJsonObject().addProperty("owner", name);
                        rowsOf("Nachricht_KatSet").add(c);
                    }
                }
                row.add("statusmeldung", application != null ? status("/GKV/OG50", "018", "S", "Ihr Zugang ist freigeschaltet.")
                        : status("/GKV/OG50", "019", "E", "Der Link ist nicht mehr gültig."));
                break;
            }
            case "PasswortZusatzPrfSet":
            case "PasswortAendernTaSet": {
                String user = resetCodes.get(String.valueOf(text(row.get("tanId"))).toUpperCase());
                if (user == null) {
                    error(ex, 400, "FACH-/GKV/OG25_TAN-042", "Der Code ist nicht gültig.");
                    return true;
                }
                if (set.equals("PasswortZusatzPrfSet")) {
                    row.addProperty("reqUserId", true); // the user name goes with the code
                    break;
                }
                boolean known = user.equalsIgnoreCase(text(row.get("userId"))) && text(row.get("passwort")) != null;
                if (known) {
                    obj(data, "users").getAsJsonObject(user).add("password", row.get("passwort"));
                    resetCodes.values().remove(user);
                }
                row.remove("passwort");
                row.add("statusmeldung", known ? status("/GKV/OG50", "000", "S", "Ihr Passwort wurde geändert.")
                        : status("/GKV/OG50", "128", "E", "Der Benutzername passt nicht zum Code."));
                break;
            }
            default:
                return false;
        }
        envelope(ex, 201, row);
        return true;
    }

    private static JsonObject status(String id, String number, String type, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("Id", id);
        status.addProperty("Number", number);
        status.addProperty("Type", type);
        status.addProperty("Message", message);
        return status;
    }

    private void sessionId(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(body(ex)).getAsJsonObject();
        JsonArray devices = data.getAsJsonArray("devices");
        // a seeded device (data.json "devices") with a well-formed OTP, or a device activated with an issued code
        if (!body.has("geraetId") || !body.has("OTP") || !(devices.contains(body.get("geraetId"))
                ? body.get("OTP").getAsString().matches("\\d{6,8}")
                : deviceOtp(body.get("geraetId").getAsInt(), body.get("OTP").getAsString()))) {
            error(ex, 403, "OTP", "Device unknown or one-time password invalid");
            return;
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, body.get("geraetId").getAsInt());
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/; Secure; HttpOnly");
        body.addProperty("sessionId", session);
        envelope(ex, 201, body);
    }

    private String segmentName(String segment) {
        Matcher m = SEGMENT.matcher(URLDecoder.decode(segment, StandardCharsets.UTF_8));
        if (segment.equals("$metadata")) return "$metadata";
        return m.matches() ? m.group(1) : null;
    }

    /** The key of a segment such as Set('a') or Set(x='a',y=guid'b'); an unnamed key takes the set's first key. */
    private Map<String, String> keys(String set, String segment) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher s = SEGMENT.matcher(URLDecoder.decode(segment, StandardCharsets.UTF_8));
        if (!s.matches() || s.group(2) == null || s.group(2).isEmpty()) return out;
        JsonArray declared = obj(data, "keys").getAsJsonArray(set);
        Matcher m = KEY_PART.matcher(s.group(2));
        int i = 0;
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1)
                    : declared != null && i < declared.size() ? declared.get(i).getAsString() : "id";
            out.put(name, m.group(2).replace("''", "'"));
            i++;
        }
        return out;
    }

    private JsonArray rowsOf(String set) {
        JsonObject sets = obj(data, "sets");
        if (!sets.has(set)) sets.add(set, new JsonArray());
        return sets.getAsJsonArray(set);
    }

    /** A value of a relation's "where": "@f" names the field f of the parent row, anything else stands as it is. */
    private static JsonElement reference(JsonElement value, JsonObject parent) {
        String t = text(value);
        return t != null && t.startsWith("@") ? parent.get(t.substring(1)) : value;
    }

    /** The rows of the set that a relation names which match its "where" for the given parent row. */
    private JsonArray related(JsonObject relation, JsonObject parent, String user) {
        JsonArray out = new JsonArray();
        JsonObject where = relation.getAsJsonObject("where");
        for (JsonElement e : rowsOf(relation.get("set").getAsString())) {
            JsonObject row = e.getAsJsonObject();
            boolean all = ownedBy(row, user);
            for (String f : where.keySet()) {
                String want = text(reference(where.get(f), parent));
                all &= want != null && want.equalsIgnoreCase(text(row.get(f)));
            }
            if (all) out.add(row);
        }
        return out;
    }

    /** A row as served: with the counts of its relations (data.json "relations" with "count"). */
    private JsonObject served(String set, JsonObject row, String user) {
        JsonObject relations = obj(obj(data, "relations"), set);
        JsonObject out = row;
        for (String property : relations.keySet()) {
            JsonObject relation = relations.getAsJsonObject(property);
            if (!relation.has("count")) continue;
            if (out == row) out = row.deepCopy();
            out.addProperty(property, related(relation, row, user).size());
        }
        return out;
    }

    /**
     * A collection with the query options that the app sends: $filter, $orderby (one field, asc or desc), $select,
     * and a function import's parameters (a query option named like a field of the rows filters by it; empty: all).
     */
    private void collection(HttpExchange ex, String set, JsonArray rows, Map<String, String> query, String user)
            throws IOException {
        JsonArray results = new JsonArray();
        for (JsonObject row : selected(set, rows, query, user)) results.add(select(row, query.get("$select")));
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        envelope(ex, 200, answer);
    }

    private java.util.List<JsonObject> selected(String set, JsonArray rows, Map<String, String> query, String user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            boolean all = matches(row, query.get("$filter"), user);
            for (Map.Entry<String, String> p : query.entrySet()) {
                String value = p.getValue().replaceAll("^'(.*)'$", "$1");
                if (!p.getKey().startsWith("$") && row.has(p.getKey()) && !value.isEmpty()) {
                    all &= value.equalsIgnoreCase(text(row.get(p.getKey())));
                }
            }
            if (all) out.add(served(set, row, user));
        }
        String orderBy = query.get("$orderby");
        if (orderBy != null && !orderBy.isBlank()) {
            String[] by = orderBy.trim().split("\\s+");
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(
                    r -> sortKey(r.get(by[0])), java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()));
            out.sort(by.length > 1 && by[1].equalsIgnoreCase("desc") ? order.reversed() : order);
        }
        return out;
    }

    /** Only the fields that $select names. */
    private static JsonElement select(JsonElement row, String fields) {
        if (fields == null || fields.isBlank() || !row.isJsonObject()) return row;
        JsonObject out = new JsonObject();
        for (String f : fields.split(",")) {
            JsonElement v = row.getAsJsonObject().get(f.trim());
            if (v != null) out.add(f.trim(), v);
        }
        return out;
    }

    private static final Pattern MS_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}(:\\d{2})?)?");

    /** What a value sorts and compares by: dates (OData's /Date(ms)/ or ISO) as epoch milliseconds, numbers, text. */
    @SuppressWarnings({"rawtypes"})
    private static Comparable sortKey(JsonElement value) {
        String t = text(value);
        if (t == null) return null;
        Matcher ms = MS_DATE.matcher(t);
        if (ms.matches()) return Long.parseLong(ms.group(1));
        if (ISO_DATE.matcher(t).matches()) {
            String full = t.length() == 10 ? t + "T00:00:00" : t.length() == 16 ? t + ":00" : t;
            return java.time.LocalDateTime.parse(full).toInstant(ZoneOffset.UTC).toEpochMilli();
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) return value.getAsBigDecimal();
        return t;
    }

    /** A field's value as text (null for a missing or null field). */
    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonObject find(JsonArray rows, Map<String, String> key, String user) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            boolean all = ownedBy(row, user);
            for (Map.Entry<String, String> k : key.entrySet()) {
                all &= row.has(k.getKey()) && row.get(k.getKey()).getAsString().equalsIgnoreCase(k.getValue());
            }
            if (all) return row;
        }
        return null;
    }

    private static boolean matches(JsonObject row, String filter, String user) {
        if (!ownedBy(row, user)) return false;
        if (filter == null) return true;
        Matcher m = FILTER.matcher(filter);
        // Each comparison found in the filter must hold on its own. The and, or and not between
        // comparisons are not read, so an OData filter joined by or is evaluated here as if it
        // were joined by and.
        while (m.find()) {
            JsonElement v = row.get(m.group(1));
            String literal = m.group(3) != null ? m.group(3).replace("''", "'") : m.group(4);
            @SuppressWarnings({"rawtypes", "unchecked"})
            int c = v == null || v.isJsonNull() ? Integer.MIN_VALUE : compare(sortKey(v), literal);
            boolean ok;
            switch (m.group(2)) {
                case "eq": ok = c == 0; break;
                case "ne": ok = c != 0 && c != Integer.MIN_VALUE; break;
                case "ge": ok = c >= 0 && c != Integer.MIN_VALUE; break;
                case "gt": ok = c > 0; break;
                case "le": ok = c <= 0 && c != Integer.MIN_VALUE; break;
                default: ok = c < 0 && c != Integer.MIN_VALUE;
            }
            if (!ok) return false;
        }
        return true;
    }

    /** A stored value against a filter's literal, as dates or numbers where the value is one, else as text. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static int compare(Comparable value, String literal) {
        Comparable other = sortKey(new com.google.gson.JsonPrimitive(literal));
        if (value instanceof java.math.BigDecimal) {
            try {
                other = new java.math.BigDecimal(literal);
            } catch (NumberFormatException e) {
                return Integer.MIN_VALUE;
            }
        }
        if (value.getClass() != other.getClass()) return value.toString().compareToIgnoreCase(literal) == 0 ? 0 : Integer.MIN_VALUE;
        int c = value instanceof String ? ((String) value).compareToIgnoreCase((String) other) : value.compareTo(other);
        return Integer.signum(c);
    }

    /** A row with an "owner" belongs to that user alone. */
    private static boolean ownedBy(JsonObject row, String user) {
        return !row.has("owner") || row.get("owner").getAsString().equals(user);
    }

    private static JsonObject obj(JsonObject parent, String name) {
        JsonObject o = parent.getAsJsonObject(name);
        return o != null ? o : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return s.isBlank() ? "{}" : s;
    }

    private void envelope(HttpExchange ex, int status, JsonElement d) throws IOException {
        JsonObject out = new JsonObject();
        out.add("d", d);
        json(ex, status, out);
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("lang", "en");
        msg.addProperty("value", message);
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.add("message", msg);
        JsonObject out = new JsonObject();
        out.add("error", err);
        json(ex, status, out);
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Date",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
