// Stand-in for the app's GraphQL backend: the stored state (users, sessions, matches, squads, pools, teams,
// entries, money) loaded from /seed.json, and the JSON shapes the app parses.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Random RND = new Random();

    /** A handler failure: becomes {"errors":[{"message":...}]}. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    static class Team {
        String id, user, name, created, updated;
        int match;
        List<String> players = new ArrayList<>();
        String c, vc;
    }

    static class Pool {
        String id, name, cat, type, split, code, creator, created;
        int match, fee, size, bonus;
        JsonArray ranks;
    }

    static class Entry {
        String id, pool, team, user;
    }

    final JsonObject seed;
    String base = "http://127.0.0.1/";                          // the server's own URL (payment form links)
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();      // token -> user _id
    final Map<String, String> otps = new HashMap<>();          // last 10 mobile digits -> OTP
    final Map<String, String> mailTokens = new HashMap<>();    // token -> "reset:"/"verify:" + email
    final Map<String, String> lastMail = new HashMap<>();      // email -> last mailed token
    final Map<Integer, JsonObject> matches = new LinkedHashMap<>();
    final Map<String, JsonObject> players = new HashMap<>();   // playerFeedID -> seed player
    final Map<String, Pool> pools = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final List<Entry> entries = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> withdrawals = new LinkedHashMap<>();
    final JsonArray installs = new JsonArray();
    private int seq;

    Store() {
        seed = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("/seed.json"),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        int clubNo = 0;
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("clubs").entrySet()) {
            clubNo++;
            JsonArray list = c.getValue().getAsJsonObject().getAsJsonArray("players");
            for (int i = 0; i < list.size(); i++) {
                JsonArray p = list.get(i).getAsJsonArray();
                JsonObject o = new JsonObject();
                String id = String.valueOf(clubNo * 100 + i + 1);
                o.addProperty("id", id);
                o.addProperty("name", p.get(0).getAsString());
                o.addProperty("role", p.get(1).getAsString());
                o.addProperty("credits", p.get(2).getAsDouble());
                o.addProperty("points", p.get(3).getAsDouble());
                o.addProperty("club", c.getKey());
                players.put(id, o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("at", System.currentTimeMillis() + (long) (m.get("hours").getAsDouble() * 3600000L));
            matches.put(m.get("id").getAsInt(), m);
            JsonArray tpl = seed.getAsJsonArray("pools");
            for (int i = 0; i < tpl.size(); i++) {
                JsonObject t = tpl.get(i).getAsJsonObject();
                Pool p = new Pool();
                p.id = "p" + m.get("id").getAsInt() + "_" + i;
                p.match = m.get("id").getAsInt();
                p.name = t.get("name").getAsString();
                p.cat = t.get("cat").getAsString();
                p.fee = t.get("fee").getAsInt();
                p.size = t.get("size").getAsInt();
                p.type = t.get("type").getAsString();
                p.split = t.get("split").getAsString();
                p.bonus = t.get("bonus").getAsInt();
                p.ranks = t.getAsJsonArray("ranks");
                p.code = "";
                p.creator = "admin";
                p.created = date(System.currentTimeMillis() - 86400000L);
                pools.put(p.id, p);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(s.get("name").getAsString(), s.get("email").getAsString(), s.get("mobile").getAsString(), "EMAIL");
            u.addProperty("password", s.get("password").getAsString());
            u.addProperty("code", s.get("code").getAsString());
            u.addProperty("deposit", s.get("deposit").getAsDouble());
            u.addProperty("totalDeposit", s.get("deposit").getAsDouble());
            u.addProperty("winnings", s.get("winnings").getAsDouble());
            u.addProperty("bonus", s.get("bonus").getAsDouble());
            if (s.has("kyc")) {
                JsonObject k = u.getAsJsonObject("kyc");
                u.addProperty("emailVerified", true);
                for (String f : new String[]{"kyc1", "kyc2", "kyc3", "panApproved", "aadharApproved", "bankApproved"}) k.addProperty(f, true);
                k.addProperty("kycStatus", s.get("kyc").getAsString());
                k.addProperty("tdsStatus", s.get("kyc").getAsString());
                k.addProperty("fullName", s.get("name").getAsString());
                k.addProperty("panNumber", "ABCDE1234F");
                k.addProperty("dob", "1990-01-01");
            }
            String[][] rows = {{"deposit", "Deposit", "Cash added"}, {"winnings", "Winnings", "Contest winnings"}, {"bonus", "Bonus", "Bonus credited"}};
            for (String[] r : rows) if (s.get(r[0]).getAsDouble() > 0) history(u, r[0], r[1], s.get(r[0]).getAsDouble(), r[2]);
        }
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = userBy("email", s.get("user").getAsString());
            Team t = new Team();
            t.id = id();
            t.user = u.get("_id").getAsString();
            t.match = s.get("match").getAsInt();
            t.name = "Team " + (teamsOf(t.user, t.match).size() + 1);
            for (JsonElement p : s.getAsJsonArray("players")) t.players.add(p.getAsString());
            t.c = s.get("c").getAsString();
            t.vc = s.get("vc").getAsString();
            t.created = t.updated = date(System.currentTimeMillis() - 2 * 86400000L);
            teams.put(t.id, t);
            for (JsonElement p : s.getAsJsonArray("pools")) enter(pools.get("p" + t.match + "_" + p.getAsInt()), t);
        }
    }

    // ---- small helpers ----

    String id() { return String.format("5c1d%020x", ++seq); }

    static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return b.toString();
    }

    static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return f.format(new Date(ms));
    }

    /** Amounts: whole values as integers ("100"), others rounded to 2 places. */
    static JsonPrimitive money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? new JsonPrimitive((long) r) : new JsonPrimitive(r);
    }

    static String moneyText(double v) { return money(v).getAsString(); }

    static String str(JsonObject a, String k) {
        JsonElement e = a.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject a, String k) {
        String v = str(a, k);
        if (v == null || v.trim().isEmpty()) throw new Fail(k + " is required");
        return v.trim();
    }

    static double dbl(JsonObject a, String k) {
        try {
            return Double.parseDouble(need(a, k));
        } catch (NumberFormatException e) {
            throw new Fail(k + " must be a number");
        }
    }

    static int integer(JsonObject a, String k) { return (int) dbl(a, k); }

    static boolean bool(JsonObject a, String k) {
        String v = str(a, k);
        return v != null && v.equalsIgnoreCase("true");
    }

    /** The mobile number's own digits, without the "+91" country code that the app puts in front. */
    static String digits10(String mobile) {
        return mobile == null ? "" : mobile.replaceFirst("^\\+91", "").replaceAll("[^0-9]", "");
    }

    // ---- users and money ----

    JsonObject newUser(String name, String email, String mobile, String joinedBy) {
        JsonObject u = new JsonObject();
        String uid = id();
        String now = date(System.currentTimeMillis());
        u.addProperty("_id", uid);
        u.addProperty("name", name);
        u.addProperty("username", (email != null ? email.split("@")[0] : name).replaceAll("[^A-Za-z0-9]", "").toLowerCase());
        u.addProperty("email", email);
        u.addProperty("mobile", mobile);
        u.add("password", JsonNull.INSTANCE);
        u.addProperty("avatar", seed.getAsJsonArray("avatars").get(0).getAsString());
        u.add("facebookId", JsonNull.INSTANCE);
        u.add("googleId", JsonNull.INSTANCE);
        u.addProperty("status", true);
        u.addProperty("joinedBy", joinedBy);
        u.addProperty("emailVerified", false);
        u.addProperty("mobileVerified", mobile != null);
        u.add("onesignalID", JsonNull.INSTANCE);
        u.addProperty("code", name.replaceAll("[^A-Za-z]", "").toUpperCase() + random("0123456789", 3));
        u.add("referBy", JsonNull.INSTANCE);
        u.addProperty("createdAt", now);
        u.addProperty("updatedAt", now);
        u.addProperty("deposit", 0.0);
        u.addProperty("totalDeposit", 0.0);
        u.addProperty("winnings", 0.0);
        u.addProperty("bonus", 0.0);
        u.add("history", new JsonArray());
        u.add("messages", new JsonArray());
        u.add("cards", new JsonArray());
        u.add("wallets", new JsonObject());
        JsonObject k = new JsonObject();
        k.addProperty("_id", id());
        k.addProperty("userId", uid);
        k.addProperty("email", email);
        k.addProperty("mobile", mobile);
        for (String f : new String[]{"fullName", "panNumber", "panImage", "dlNumber", "dlImage", "aadharNumber", "aadharImage", "dob",
                "accountNumber", "ifscCode", "accountName", "bankName", "bankImage", "kyc1", "kyc2", "kyc3", "kycStatus", "kycMessage", "tdsStatus"})
            k.add(f, JsonNull.INSTANCE);
        for (String f : new String[]{"panApproved", "aadharApproved", "dlApproved", "bankApproved"}) k.addProperty(f, false);
        k.addProperty("createdAt", now);
        k.addProperty("updatedAt", now);
        u.add("kyc", k);
        users.put(uid, u);
        return u;
    }

    JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            String v = str(u, field);
            if (v == null) continue;
            if (field.equals("mobile") ? digits10(v).equals(digits10(value)) : v.equalsIgnoreCase(value)) return u;
        }
        return null;
    }

    String login(JsonObject u) {
        String token = "tk" + random("abcdef0123456789", 30);
        sessions.put(token, u.get("_id").getAsString());
        return token;
    }

    JsonObject user(JsonObject args) {
        String token = str(args, "token");
        String uid = token == null ? null : sessions.get(token);
        if (uid == null) throw new Fail("Invalid token, please login again.");
        return users.get(uid);
    }

    String sendOtp(String mobile) {
        String otp = random("0123456789", 4);
        otps.put(digits10(mobile), otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        return otp;
    }

    void checkOtp(String mobile, String otp) {
        if (otp == null || !otp.equals(otps.get(digits10(mobile)))) throw new Fail("Invalid OTP");
        otps.remove(digits10(mobile));
    }

    String mail(String kind, String email, String url) {
        String token = random("abcdefghijklmnopqrstuvwxyz0123456789", 32);
        mailTokens.put(token, kind + ":" + email.toLowerCase());
        lastMail.put(email.toLowerCase(), token);
        System.out.println("[backend] " + kind + " link for " + email + ": " + url + "/" + (kind.equals("reset") ? "resetpassword/" : "verifyuseremail/") + token);
        return token;
    }

    static double num(JsonObject u, String k) { return u.get(k).getAsDouble(); }

    static void add(JsonObject u, String k, double v) { u.addProperty(k, Math.round((num(u, k) + v) * 100) / 100.0); }

    /** Appends a wallet history row; amount is signed (debits negative). */
    JsonObject history(JsonObject u, String type, String header, double amount, String description) {
        JsonObject h = new JsonObject();
        String now = date(System.currentTimeMillis());
        h.addProperty("_id", id());
        h.addProperty("userID", u.get("_id").getAsString());
        h.addProperty("transactionID", "TXN" + random("0123456789", 10));
        h.addProperty("amount", moneyText(amount));
        h.addProperty("type", type);
        h.addProperty("header", header);
        h.addProperty("description", description);
        h.addProperty("createdAt", now);
        h.addProperty("updatedAt", now);
        u.getAsJsonArray("history").add(h);
        return h;
    }

    void message(JsonObject u, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", id());
        m.addProperty("messageText", text);
        m.addProperty("messageStatus", "unread");
        m.addProperty("createdAt", date(System.currentTimeMillis()));
        u.getAsJsonArray("messages").add(m);
    }

    double walletTotal(JsonObject u) { return num(u, "deposit") + num(u, "winnings") + num(u, "bonus"); }

    /** The user as the app reads it (me, login, register, ...): every field present, balances computed. */
    JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet())
            if (!e.getKey().matches("password|history|messages|cards|wallets|deposit|totalDeposit|winnings|bonus|referBy"))
                o.add(e.getKey(), e.getValue().deepCopy());
        JsonArray roles = new JsonArray();
        roles.add("user");
        o.add("roles", roles);
        o.addProperty("level", 1);
        o.addProperty("exp", 0);
        o.add("state", JsonNull.INSTANCE);
        o.add("dob", u.getAsJsonObject("kyc").get("dob"));
        o.add("walletTotal", money(walletTotal(u)));
        o.add("userTotalDeposit", money(num(u, "deposit")));
        o.add("userTotalWinnings", money(num(u, "winnings")));
        o.add("userTotalBonus", money(num(u, "bonus")));
        double pending = 0;
        for (JsonObject w : withdrawals.values())
            if (w.get("userID").getAsString().equals(u.get("_id").getAsString()) && w.get("status").getAsString().equals("pending"))
                pending += w.get("amount").getAsDouble();
        o.add("userWinningsPending", money(pending));
        o.addProperty("totalCount", users.size());
        JsonObject limits = seed.getAsJsonObject("withdraw");
        JsonObject wa = new JsonObject();
        wa.addProperty("enableWithdrawal", num(u, "totalDeposit") >= limits.get("minDeposit").getAsDouble());
        wa.add("totalDeposit", money(num(u, "totalDeposit")));
        wa.add("minDeposit", limits.get("minDeposit"));
        wa.addProperty("kyc", "approved".equals(str(u.getAsJsonObject("kyc"), "kycStatus")));
        wa.addProperty("withdrawLimit", limits.get("limit").getAsInt());
        o.add("withdrawalAccess", wa);
        JsonArray hist = new JsonArray();
        JsonArray h = u.getAsJsonArray("history");
        for (int i = h.size() - 1; i >= 0; i--) {
            JsonObject row = h.get(i).getAsJsonObject().deepCopy();
            row.addProperty("totalCount", h.size());
            hist.add(row);
        }
        o.add("walletHistory", hist);
        return o;
    }

    // ---- matches, players, teams, pools ----

    JsonObject match(int id) {
        JsonObject m = matches.get(id);
        if (m == null) throw new Fail("Match not found");
        return m;
    }

    static String status(JsonObject m) { return m.get("status").getAsString(); }

    JsonObject rules(JsonObject m) {
        return seed.getAsJsonObject("rules").getAsJsonObject(m.get("sport").getAsString() + m.get("format").getAsString());
    }

    JsonObject club(String key) { return seed.getAsJsonObject("clubs").getAsJsonObject(key); }

    /** Points of a player in a match, from the match's stats and the sport's point system. */
    double playerPoints(JsonObject m, String pid) {
        JsonObject stats = m.getAsJsonObject("stats");
        if (stats == null || !stats.has(pid)) return 0;
        JsonArray s = stats.getAsJsonArray(pid);
        JsonArray sys = seed.getAsJsonObject("pointSystem").getAsJsonArray(m.get("sport").getAsString());
        double sum = 0;
        for (int i = 0; i < s.size() && i < sys.size(); i++) sum += s.get(i).getAsDouble() * sys.get(i).getAsJsonArray().get(1).getAsDouble();
        return sum;
    }

    double teamPoints(Team t) {
        JsonObject m = matches.get(t.match);
        double sum = 0;
        for (String p : t.players) sum += playerPoints(m, p) * (p.equals(t.c) ? 2 : p.equals(t.vc) ? 1.5 : 1);
        return sum;
    }

    List<String> squad(JsonObject m) {
        List<String> ids = new ArrayList<>();
        for (String side : new String[]{"home", "away"})
            for (JsonObject p : players.values()) if (p.get("club").getAsString().equals(m.get(side).getAsString())) ids.add(p.get("id").getAsString());
        Collections.sort(ids);
        return ids;
    }

    List<Team> teamsOf(String uid, int match) {
        List<Team> l = new ArrayList<>();
        for (Team t : teams.values()) if ((uid == null || t.user.equals(uid)) && t.match == match) l.add(t);
        return l;
    }

    String selection(JsonObject m, String pid) {
        List<Team> all = teamsOf(null, m.get("id").getAsInt());
        int n = 0;
        for (Team t : all) if (t.players.contains(pid)) n++;
        return all.isEmpty() ? "0" : moneyText(100.0 * n / all.size());
    }

    JsonObject playerJson(JsonObject m, String pid) {
        JsonObject p = players.get(pid);
        JsonObject c = club(p.get("club").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("_id", pid);
        o.addProperty("playerFeedID", pid);
        o.addProperty("playerName", p.get("name").getAsString());
        o.addProperty("playerClubName", p.get("club").getAsString());
        o.addProperty("playerTeam", p.get("club").getAsString());
        o.addProperty("clubName", c.get("name").getAsString());
        o.add("playerCredits", money(p.get("credits").getAsDouble()));
        o.add("playerPoints", money(p.get("points").getAsDouble()));
        o.addProperty("playerRole", p.get("role").getAsString());
        o.addProperty("playerImage", "https://img.example/players/" + pid + ".png");
        o.addProperty("flag", c.get("flag").getAsString());
        JsonObject stats = m.getAsJsonObject("stats");
        boolean starting = stats != null ? stats.has(pid) : !pid.endsWith("12");
        o.addProperty("playerInStarting11", String.valueOf(starting));
        o.addProperty("playerSelectionPercentage", selection(m, pid));
        o.addProperty("playerMatchPoints", moneyText(playerPoints(m, pid)));
        return o;
    }

    /** A match as the lists read it; counts are computed for the asking user (uid may be null). */
    JsonObject matchJson(JsonObject m, String uid) {
        int id = m.get("id").getAsInt();
        JsonObject home = club(m.get("home").getAsString()), away = club(m.get("away").getAsString());
        long at = m.get("at").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("_id", "m" + id);
        o.addProperty("matchFeedID", id);
        o.addProperty("gameType", m.get("sport").getAsString());
        o.addProperty("matchTeamHome", home.get("name").getAsString());
        o.addProperty("matchTeamAway", away.get("name").getAsString());
        o.addProperty("matchTeamHomeShort", m.get("home").getAsString());
        o.addProperty("matchTeamAwayShort", m.get("away").getAsString());
        o.addProperty("matchTeamHomeFlag", home.get("flag").getAsString());
        o.addProperty("matchTeamAwayFlag", away.get("flag").getAsString());
        o.addProperty("matchMomentDate", date(at));
        o.addProperty("matchDateTime", date(at));
        o.addProperty("matchTimeStamp", String.valueOf(at));
        o.addProperty("matchSquadAvailable", true);
        o.addProperty("matchSquadAdded", true);
        o.addProperty("matchIsVisible", true);
        o.addProperty("matchStarted", !status(m).equals("upcoming"));
        o.addProperty("matchStatus", status(m));
        o.addProperty("matchType", m.get("type").getAsString());
        o.addProperty("matchDetails", m.get("home").getAsString() + " vs " + m.get("away").getAsString() + ", "
                + m.getAsJsonArray("competition").get(1).getAsString());
        o.addProperty("freeEntry", m.get("freeEntry").getAsBoolean());
        o.addProperty("matchLineUpStatus", m.get("lineup").getAsString());
        o.addProperty("matchSettings", m.get("format").getAsString());
        o.addProperty("matchCompetitionID", m.getAsJsonArray("competition").get(0).getAsString());
        o.addProperty("matchCompetitionName", m.getAsJsonArray("competition").get(1).getAsString());
        o.addProperty("matchPDF", !status(m).equals("upcoming"));
        o.addProperty("matchFeedType", m.get("sport").getAsString());
        o.addProperty("matchFeedFixtureType", m.get("type").getAsString());
        int poolCount = 0;
        for (Pool p : pools.values()) if (p.match == id && p.code.isEmpty()) poolCount++;
        java.util.Set<String> joinedUsers = new java.util.HashSet<>(), myPools = new java.util.HashSet<>();
        for (Entry e : entries)
            if (pools.get(e.pool).match == id) {
                joinedUsers.add(e.user);
                if (e.user.equals(uid)) myPools.add(e.pool);
            }
        o.addProperty("matchPoolsCount", String.valueOf(poolCount));
        o.addProperty("matchUsersCount", String.valueOf(joinedUsers.size()));
        o.addProperty("contestJoined", String.valueOf(myPools.size()));
        o.addProperty("teamsCreated", String.valueOf(uid == null ? 0 : teamsOf(uid, id).size()));
        o.addProperty("totalCount", matches.size());
        return o;
    }

    JsonObject teamJson(Team t, String pool) {
        JsonObject m = matches.get(t.match);
        JsonObject o = new JsonObject();
        o.addProperty("_id", t.id);
        o.addProperty("teamID", t.id);
        o.addProperty("poolUserID", t.user);
        o.addProperty("userID", t.user);
        o.addProperty("poolTeamName", t.name);
        o.add("poolTeamPoints", money(teamPoints(t)));
        o.addProperty("poolMatchFeedID", t.match);
        o.addProperty("createdAt", t.created);
        o.addProperty("updatedAt", t.updated);
        boolean joined = false;
        for (Entry e : entries) if (e.team.equals(t.id) && (pool == null || e.pool.equals(pool))) joined = true;
        o.addProperty("isJoined", joined);
        JsonArray details = new JsonArray();
        for (String pid : t.players) {
            JsonObject p = playerJson(m, pid);
            p.addProperty("poolMatchFeedID", t.match);
            p.addProperty("playerCaptain", pid.equals(t.c));
            p.addProperty("playerViceCaptain", pid.equals(t.vc));
            p.addProperty("capViceMatchPoint", moneyText(playerPoints(m, pid) * (pid.equals(t.c) ? 2 : pid.equals(t.vc) ? 1.5 : 1)));
            details.add(p);
            if (pid.equals(t.c)) o.addProperty("captainName", p.get("playerName").getAsString());
            if (pid.equals(t.vc)) o.addProperty("viceCaptainName", p.get("playerName").getAsString());
        }
        o.add("poolTeamDetails", details);
        return o;
    }

    Pool pool(String id) {
        Pool p = id == null ? null : pools.get(id);
        if (p == null) throw new Fail("Contest not found");
        return p;
    }

    List<Entry> entriesOf(Pool p) {
        List<Entry> l = new ArrayList<>();
        for (Entry e : entries) if (e.pool.equals(p.id)) l.add(e);
        return l;
    }

    Entry enter(Pool p, Team t) {
        Entry e = new Entry();
        e.id = id();
        e.pool = p.id;
        e.team = t.id;
        e.user = t.user;
        entries.add(e);
        return e;
    }

    /** Prize for a rank, from the pool's rank system ("1", "4-10"). */
    static double prize(Pool p, int rank) {
        for (JsonElement r : p.ranks) {
            String[] range = r.getAsJsonArray().get(0).getAsString().split("-");
            int from = Integer.parseInt(range[0].trim()), to = Integer.parseInt(range[range.length - 1].trim());
            if (rank >= from && rank <= to) return r.getAsJsonArray().get(1).getAsDouble();
        }
        return 0;
    }

    static int winners(Pool p) {
        int n = 0;
        for (JsonElement r : p.ranks) {
            String[] range = r.getAsJsonArray().get(0).getAsString().split("-");
            n += Integer.parseInt(range[range.length - 1].trim()) - Integer.parseInt(range[0].trim()) + 1;
        }
        return n;
    }

    /** The pool's entries ranked by team points (ties share a rank); {entry, points, rank, winnings}. */
    List<Object[]> leaderboard(Pool p) {
        List<Object[]> rows = new ArrayList<>();
        boolean upcoming = status(matches.get(p.match)).equals("upcoming");
        for (Entry e : entriesOf(p)) rows.add(new Object[]{e, teamPoints(teams.get(e.team)), 0, 0.0});
        rows.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        for (Object[] r : rows) {
            int rank = 1;
            for (Object[] o : rows) if ((Double) o[1] > (Double) r[1]) rank++;
            r[2] = rank;
            r[3] = upcoming ? 0.0 : prize(p, rank);
        }
        return rows;
    }

    JsonObject poolJson(Pool p, String uid) {
        JsonObject m = matches.get(p.match);
        int count = entriesOf(p).size();
        double amount = 0;
        JsonArray ranks = new JsonArray();
        for (JsonElement r : p.ranks) {
            JsonObject o = new JsonObject();
            o.addProperty("rank", r.getAsJsonArray().get(0).getAsString());
            o.add("winning", money(r.getAsJsonArray().get(1).getAsDouble()));
            ranks.add(o);
        }
        for (int i = 1; i <= winners(p); i++) amount += prize(p, i);
        boolean me = false;
        for (Entry e : entriesOf(p)) if (e.user.equals(uid)) me = true;
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("poolID", p.id);
        o.addProperty("poolName", p.name);
        o.addProperty("categoryID", p.cat);
        o.addProperty("poolMatchFeedID", p.match);
        o.addProperty("poolTotalUsersCount", p.size);
        o.addProperty("poolUsersParticipatingCount", count);
        o.add("poolAmount", money(amount));
        o.addProperty("poolEntryFee", p.fee);
        o.addProperty("poolBonusPercentage", p.bonus);
        o.addProperty("poolNumberOfWinners", winners(p));
        o.addProperty("poolPaymentSplitType", p.split);
        o.addProperty("poolType", p.type);
        o.addProperty("poolStatus", count >= p.size ? "filled" : status(m).equals("upcoming") ? "open" : status(m));
        o.addProperty("poolWalletEntry", p.fee > 0);
        o.addProperty("poolFreeEntry", p.fee == 0);
        o.addProperty("meJoinedPool", me);
        o.addProperty("poolBeginner", false);
        o.addProperty("poolCreatedByUserType", p.code.isEmpty() ? "admin" : "user");
        o.addProperty("poolCreatedByUser", p.creator);
        o.addProperty("poolCode", p.code);
        o.addProperty("poolMatchVsDetails", m.get("home").getAsString() + " vs " + m.get("away").getAsString());
        o.addProperty("poolMatchStartDateTime", date(m.get("at").getAsLong()));
        o.addProperty("poolCreatedDateTime", p.created);
        o.addProperty("poolUpdatedDateTime", p.created);
        o.add("poolCurrentLeaderUser", JsonNull.INSTANCE);
        o.add("adminCommisionOverWrite", JsonNull.INSTANCE);
        o.addProperty("totalCount", pools.size());
        o.add("rankSystem", ranks);
        return o;
    }
}
