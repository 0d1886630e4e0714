/*
 * Stand-in for the company's authentication server (QRTS), which can't be had here: a small
 * working server on a port of this machine, holding real state. It answers under any base path
 * (http://localhost:PORT/qrts works) with the app's JSON shapes and ZZError bodies, and prints
 * each request and its answer.
 *
 * The data file (see qrts-data.json) gives the pending registration IDs with the user each one
 * becomes, the authorization tokens, the lowest app version accepted and the auth types reported
 * as disabled. Registered users and their devices are kept in memory.
 *
 * Start: java qrts.QrtsServer <port> <data file>  (the README gives the Maven command)
 */
package qrts;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QrtsServer {
    static final int USER_NOT_VALID = 467;
    static final int VERSION_NOT_VALID = 471;
    static final int NOT_FOUND = 404;
    static final int DEVICE_NOT_REGISTERED = 403;

    private final Map<String, JsonObject> pendingRegistrations = new HashMap<>();
    private final Set<String> pendingTokens = new HashSet<>();
    private final String lowestAppVersion;
    private final JsonArray disabledAuthTypes;
    /** Users registered here, by uid. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** IDs of the devices that registered here. */
    private final Set<String> devices = new HashSet<>();
    /** The answers given to push authorizations, in order: "ACCEPT <token>" or "DENY <token>". */
    public final List<String> pushAnswers = new ArrayList<>();
    private HttpServer server;

    public QrtsServer(Reader data) {
        JsonObject root = JsonParser.parseReader(data).getAsJsonObject();
        root.getAsJsonObject("registrations").entrySet()
                .forEach(entry -> pendingRegistrations.put(entry.getKey(), entry.getValue().getAsJsonObject()));
        root.getAsJsonArray("tokens").forEach(token -> pendingTokens.add(token.getAsString()));
        lowestAppVersion = root.get("lowestAppVersion").getAsString();
        disabledAuthTypes = root.getAsJsonArray("disabledAuthTypes");
    }

    /** Listens on the port (0: any free one) and returns the port taken. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException notJson) {
            body = new JsonObject();
        }
        String device = exchange.getRequestHeaders().getFirst("HDevice-ID");
        Answer answer;
        synchronized (this) {
            answer = answer(path, body, device, exchange.getRequestHeaders().getFirst("HApp-Version"),
                    "http://" + exchange.getRequestHeaders().getFirst("Host"));
        }
        System.out.println("QRTS " + exchange.getRequestMethod() + " " + path + " device=" + device + " " + body
                + " -> " + answer.status + " " + answer.body);
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer answer(String path, JsonObject body, String device, String appVersion, String host) {
        if (path.endsWith("/registra")) {
            return register(text(body, "UIDRegistrazione"), device,
                    host + path.substring(0, path.length() - "/registra".length()));
        }
        if (path.endsWith("/autentica-qrcode")) {
            return authorize(text(body, "token"), device, null);
        }
        if (path.endsWith("/autentica-notification-accept")) {
            return authorize(text(body, "token"), device, "ACCEPT");
        }
        if (path.endsWith("/autentica-notification-deny")) {
            return authorize(text(body, "token"), device, "DENY");
        }
        if (path.endsWith("/ping")) {
            if (compareVersions(appVersion, lowestAppVersion) < 0) {
                return error(VERSION_NOT_VALID, "Versione dell'app non più supportata: aggiornare l'app");
            }
            JsonObject ping = new JsonObject();
            ping.add("authType", disabledAuthTypes);
            return new Answer(200, ping);
        }
        if (path.endsWith("/aggiorna-token-push")) {
            String uid = text(body, "UIDOperatore");
            if (!users.containsKey(uid)) {
                return error(USER_NOT_VALID, "Utente non valido");
            }
            return new Answer(200, new JsonObject());
        }
        return error(NOT_FOUND, "Servizio sconosciuto: " + path);
    }

    private Answer register(String registrationID, String device, String baseUrl) {
        JsonObject pending = pendingRegistrations.remove(registrationID);
        if (pending == null) {
            return error(NOT_FOUND, "Codice di registrazione non valido o già usato");
        }
        JsonObject user = pending.deepCopy();
        String uid = "U" + (users.size() + 1);
        user.addProperty("uid", uid);
        user.addProperty("ambienteUrlApi", baseUrl);
        user.addProperty("trustTLS", false);
        users.put(uid, user);
        devices.add(device);
        JsonObject registration = new JsonObject();
        registration.add("utente", user);
        return new Answer(200, registration);
    }

    private Answer authorize(String token, String device, String choice) {
        if (!devices.contains(device)) {
            return error(DEVICE_NOT_REGISTERED, "Dispositivo non registrato");
        }
        if (!pendingTokens.remove(token)) {
            return error(NOT_FOUND, "Richiesta di autorizzazione non valida o scaduta");
        }
        if (choice != null) {
            pushAnswers.add(choice + " " + token);
        }
        return new Answer(200, new JsonObject());
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Compares dotted versions number by number; a missing version is the lowest. */
    static int compareVersions(String left, String right) {
        String[] a = left == null ? new String[0] : left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return left == null ? -1 : 0;
    }

    private static Answer error(int code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorText", text);
        return new Answer(code, error);
    }

    private static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: QrtsServer <port> <data file>");
            System.exit(2);
        }
        QrtsServer server = new QrtsServer(Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8));
        int port = server.start(Integer.parseInt(args[0]));
        System.out.println("QRTS stand-in listening on http://localhost:" + port + "/qrts");
    }
}
