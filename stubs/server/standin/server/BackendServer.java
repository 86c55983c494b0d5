// Stand-in for the app's GraphQL backend server: takes POST {query, variables} on any path on 127.0.0.1, picks the
// handler by each root field of the query and answers {"data":{...}} or {"errors":[{"message":...}]}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    interface Op {
        JsonElement run(JsonObject args);
    }

    private final Store store = new Store();
    private final UserOps userOps = new UserOps(store);
    private final Map<String, Op> ops = new HashMap<>();
    private final Map<String, Integer> asked = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer() {
        userOps.register(ops);
        new PlayOps(store).register(ops);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and loads /seed.json from the class path. */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.http.setExecutor(b.pool);
        b.http.createContext("/", ex -> {
            byte[] out;
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
                String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                out = ("POST".equals(ex.getRequestMethod()) ? b.answer(body) : error("POST {query, variables} here")).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and never keeps a JVM alive.
        Thread starter = new Thread(b.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        b.store.base = b.url();
        return b;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** How many times a root field (getUpcomingMatches, me, ...) has been asked for. */
    public synchronized int asked(String root) { return asked.getOrDefault(root, 0); }

    /** The OTP last "sent" to this mobile number (any form: "+91..." or the 10 digits), or null. */
    public synchronized String lastOtp(String mobile) { return store.otps.get(Store.digits10(mobile)); }

    /** The token in the last link "mailed" to this address (password reset or email verification), or null. */
    public synchronized String lastMailToken(String email) { return store.lastMail.get(email.toLowerCase()); }

    /** Moves a match's start (ms since the epoch), as a reschedule would; its status stays. Returns the start before. */
    public synchronized long setMatchStart(int matchFeedID, long at) {
        JsonObject m = store.match(matchFeedID);
        long before = m.get("at").getAsLong();
        m.addProperty("at", at);
        return before;
    }

    /** Publishes another latest Android version (getVersions.android); returns the one before. */
    public synchronized String setAppVersion(String android) {
        JsonObject v = store.seed.getAsJsonObject("versions");
        String before = v.get("android").getAsString();
        v.addProperty("android", android);
        return before;
    }

    /** Sends the user of a token an unread message, as the server's own notices do. */
    public synchronized void message(String token, String text) { store.message(user(token), text); }

    /** A new session token for an existing user (email or mobile), as a login would give. */
    public synchronized String tokenFor(String identity) {
        JsonObject u = identity.contains("@") ? store.userBy("email", identity) : store.userBy("mobile", identity);
        if (u == null) throw new IllegalArgumentException("No user " + identity);
        return store.login(u);
    }

    /** The wallet of the user of a token: {deposit, winnings, bonus}. */
    public synchronized double[] wallet(String token) {
        JsonObject u = user(token);
        return new double[]{Store.num(u, "deposit"), Store.num(u, "winnings"), Store.num(u, "bonus")};
    }

    public synchronized void setWallet(String token, double deposit, double winnings, double bonus) {
        JsonObject u = user(token);
        u.addProperty("deposit", deposit);
        u.addProperty("totalDeposit", Math.max(Store.num(u, "totalDeposit"), deposit));
        u.addProperty("winnings", winnings);
        u.addProperty("bonus", bonus);
    }

    /** The user's teams as the app reads them (userTeamsForMatch items), all matches. */
    public synchronized JsonArray teams(String token) {
        String uid = user(token).get("_id").getAsString();
        JsonArray l = new JsonArray();
        for (Store.Team t : store.teams.values()) if (t.user.equals(uid)) l.add(store.teamJson(t, null));
        return l;
    }

    /** Enters the user's first team of a match again in that match's pool of that name, as that many more teams. */
    public synchronized void enterCopies(String email, int match, String poolName, int copies) {
        String uid = store.userBy("email", email).get("_id").getAsString();
        Store.Team from = store.teamsOf(uid, match).get(0);
        for (Store.Pool p : store.pools.values()) {
            if (p.match != match || !p.name.equals(poolName) || !p.code.isEmpty()) continue;
            for (int i = 0; i < copies; i++) {
                Store.Team t = new Store.Team();
                t.id = store.id();
                t.user = uid;
                t.match = match;
                t.name = "Team " + (store.teamsOf(uid, match).size() + 1);
                t.players.addAll(from.players);
                t.c = from.c;
                t.vc = from.vc;
                t.created = t.updated = from.created;
                store.teams.put(t.id, t);
                store.enter(p, t);
            }
        }
    }

    /** The id of the user's last payment order (txnWithToken), or null. */
    public synchronized String lastOrderId(String token) {
        String uid = user(token).get("_id").getAsString(), last = null;
        for (JsonObject o : store.orders.values()) if (o.get("userID").getAsString().equals(uid)) last = o.get("order_id").getAsString();
        return last;
    }

    /** The gateway's confirmation of an order: credits the deposit (and the coupon bonus). */
    public synchronized void payOrder(String orderId) { userOps.settle(orderId); }

    /** The review of a user's KYC submission: its status becomes "approved" or "rejected". */
    public synchronized void reviewKyc(String email, String status) {
        store.userBy("email", email).getAsJsonObject("kyc").addProperty("kycStatus", status);
    }

    /** Turns the joining and invite bonuses (getBonusPercentages, the bonuses given on sign-up) on or off. */
    public synchronized void setBonuses(boolean joining, boolean invite) {
        JsonObject b = store.seed.getAsJsonObject("bonus");
        b.addProperty("INITIAL_JOINING_BONUS_STATUS", joining);
        b.addProperty("INVITE_TO_USER_BONUS_STATUS", invite);
    }

    private JsonObject user(String token) {
        String uid = token == null ? null : store.sessions.get(token);
        if (uid == null) throw new IllegalArgumentException("Unknown token " + token);
        return store.users.get(uid);
    }

    synchronized String answer(String body) {
        try {
            JsonObject req = new JsonParser().parse(body).getAsJsonObject();
            JsonElement v = req.get("variables");
            if (v != null && v.isJsonPrimitive()) v = new JsonParser().parse(v.getAsString());
            JsonObject vars = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            if (req.get("query") == null || req.get("query").isJsonNull()) throw new Store.Fail("query is required");
            JsonObject data = new JsonObject();
            for (Object[] root : new Query(req.get("query").getAsString(), vars).roots()) {
                Op op = ops.get((String) root[1]);
                if (op == null) throw new Store.Fail("Unknown operation " + root[1]);
                asked.merge((String) root[1], 1, Integer::sum);
                // Every request variable reaches each root field as an argument, even one the
                // field never names, whereas in GraphQL a field gets only the arguments written in
                // its own parentheses.
                JsonObject args = vars.deepCopy();
                for (Map.Entry<String, JsonElement> e : ((JsonObject) root[2]).entrySet()) args.add(e.getKey(), e.getValue());
                JsonElement r = op.run(args);
                data.add((String) root[0], r == null ? JsonNull.INSTANCE : r);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Store.GSON.toJson(out);
        } catch (Store.Fail f) {
            // A failure in any root field drops the whole data object, including the results of
            // fields that already ran, whereas a GraphQL server keeps the other fields' data, with
            // the failed field null, next to the errors.
            return error(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error("Bad request: " + e);
        }
    }

    private static String error(String message) {
        JsonObject m = new JsonObject(), out = new JsonObject();
        m.addProperty("message", message);
        JsonArray l = new JsonArray();
        l.add(m);
        out.add("errors", l);
        return Store.GSON.toJson(out);
    }

    /** Reads the root fields of a GraphQL document: {alias, field, inline arguments with $variables resolved}. */
    static final class Query {
        private final String s;
        private final JsonObject vars;
        private int i;

        Query(String s, JsonObject vars) {
            this.s = s;
            this.vars = vars;
        }

        List<Object[]> roots() {
            ws();
            if (!peek('{')) {
                // Only the first operation in the document is read and operationName is never
                // looked at, whereas a GraphQL server runs the operation that operationName names
                // when the document holds several.
                name();
                ws();
                if (i < s.length() && Character.isLetter(s.charAt(i))) name();
                ws();
                // Variable definitions are skipped unchecked, whereas a GraphQL server rejects a
                // request whose variables miss a required one or have the wrong type; here an
                // absent variable simply becomes null.
                if (peek('(')) skip('(', ')');
                ws();
            }
            expect('{');
            List<Object[]> l = new ArrayList<>();
            while (true) {
                ws();
                if (peek('}')) return l;
                String alias = name(), field = alias;
                ws();
                if (peek(':')) {
                    i++;
                    ws();
                    field = name();
                    ws();
                }
                JsonObject args = new JsonObject();
                if (peek('(')) {
                    i++;
                    args = fields(')');
                }
                ws();
                // The selection set is skipped, so each handler's whole result is sent back,
                // whereas a GraphQL server returns only the fields the query selects.
                if (peek('{')) skip('{', '}');
                l.add(new Object[]{alias, field, args});
            }
        }

        private void ws() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (Character.isWhitespace(c) || c == ',') i++;
                else if (c == '#') while (i < s.length() && s.charAt(i) != '\n') i++;
                else break;
            }
        }

        private boolean peek(char c) { return i < s.length() && s.charAt(i) == c; }

        private void expect(char c) {
            ws();
            if (!peek(c)) throw new Store.Fail("Syntax Error: expected '" + c + "' at " + i);
            i++;
        }

        private String name() {
            int b = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (b == i) throw new Store.Fail("Syntax Error: expected a name at " + i);
            return s.substring(b, i);
        }

        private void skip(char open, char close) {
            int depth = 0;
            do {
                if (i >= s.length()) throw new Store.Fail("Syntax Error: missing '" + close + "'");
                char c = s.charAt(i);
                if (c == '"') {
                    string();
                    continue;
                }
                if (c == open) depth++;
                else if (c == close) depth--;
                i++;
            } while (depth > 0);
        }

        private JsonObject fields(char close) {
            JsonObject o = new JsonObject();
            while (true) {
                ws();
                if (peek(close)) {
                    i++;
                    return o;
                }
                String k = name();
                expect(':');
                o.add(k, value());
            }
        }

        private JsonElement value() {
            ws();
            if (i >= s.length()) throw new Store.Fail("Syntax Error: expected a value");
            char c = s.charAt(i);
            if (c == '$') {
                i++;
                JsonElement v = vars.get(name());
                return v == null ? JsonNull.INSTANCE : v;
            }
            if (c == '"') return new JsonPrimitive(string());
            if (c == '{') {
                i++;
                return fields('}');
            }
            if (c == '[') {
                i++;
                JsonArray a = new JsonArray();
                while (true) {
                    ws();
                    if (peek(']')) {
                        i++;
                        return a;
                    }
                    a.add(value());
                }
            }
            if (c == '-' || Character.isDigit(c)) {
                int b = i++;
                while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
                String t = s.substring(b, i);
                return new JsonPrimitive(t.matches("-?\\d+") ? (Number) Long.parseLong(t) : (Number) Double.parseDouble(t));
            }
            String w = name();
            if (w.equals("true") || w.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(w));
            return w.equals("null") ? JsonNull.INSTANCE : new JsonPrimitive(w);
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (i < s.length() && s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char n = s.charAt(i++);
                if (n == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                    i += 4;
                } else {
                    b.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
                }
            }
            i++;
            return b.toString();
        }
    }
}
