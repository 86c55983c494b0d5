// Stand-in for the app's GraphQL backend: handlers for matches and squads, pools and private pools, teams,
// joining (wallet check and debit), swaps, leaderboards, joined matches/pools and player and user stats.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Store.Entry;
import static standin.server.Store.Fail;
import static standin.server.Store.Pool;
import static standin.server.Store.Team;
import static standin.server.Store.integer;
import static standin.server.Store.money;
import static standin.server.Store.moneyText;
import static standin.server.Store.need;
import static standin.server.Store.num;
import static standin.server.Store.status;
import static standin.server.Store.str;

class PlayOps {
    private final Store s;

    PlayOps(Store s) { this.s = s; }

    void register(Map<String, BackendServer.Op> ops) {
        ops.put("getUpcomingMatches", a -> {
            String st = str(a, "matchStatus") == null ? "upcoming" : str(a, "matchStatus");
            int limit = str(a, "limit") == null ? 100 : integer(a, "limit");
            JsonArray l = new JsonArray();
            for (JsonObject m : sorted(game(a), st, null)) if (l.size() < limit) l.add(s.matchJson(m, uid(a)));
            return l;
        });
        ops.put("getMatchDetails", a -> {
            JsonObject m = s.match(integer(a, "matchFeedID"));
            JsonObject o = s.matchJson(m, uid(a));
            JsonArray squads = new JsonArray();
            for (String side : new String[]{"home", "away"}) {
                JsonObject q = new JsonObject();
                q.addProperty("matchFeedID", m.get("id").getAsInt());
                q.addProperty("clubName", s.club(str(m, side)).get("name").getAsString());
                JsonArray l = new JsonArray();
                for (String pid : s.squad(m)) if (s.players.get(pid).get("club").getAsString().equals(str(m, side))) l.add(s.playerJson(m, pid));
                q.add("playersArray", l);
                squads.add(q);
            }
            o.add("matchSquad", squads);
            return o;
        });
        ops.put("userJoinedMatches", a -> {
            String uid = s.user(a).get("_id").getAsString();
            JsonObject counts = joinedCounts(uid, game(a));
            JsonArray l = new JsonArray();
            for (JsonObject m : sorted(game(a), need(a, "status"), uid)) {
                JsonObject o = s.matchJson(m, uid);
                o.addProperty("totalUpcoming", counts.get("upcoming").getAsInt());
                o.addProperty("totalLive", counts.get("live").getAsInt());
                o.addProperty("totalCompleted", counts.get("completed").getAsInt());
                l.add(o);
            }
            return l;
        });
        ops.put("getJoinedMatchesCount", a -> joinedCounts(s.user(a).get("_id").getAsString(), game(a)));
        ops.put("getPoolsForMatch", a -> {
            JsonArray l = new JsonArray();
            for (Pool p : publicPools(integer(a, "matchFeedID"), null)) l.add(s.poolJson(p, uid(a)));
            return l;
        });
        ops.put("poolsListingByCategories", a -> {
            JsonArray l = new JsonArray();
            for (JsonElement c : s.seed.getAsJsonArray("categories")) {
                JsonObject o = category(a, c.getAsJsonObject());
                if (o.getAsJsonObject("poolCategory").get("count").getAsInt() > 0) l.add(o);
            }
            return l;
        });
        ops.put("poolsForSingleCategory", a -> {
            for (JsonElement c : s.seed.getAsJsonArray("categories"))
                if (str(c.getAsJsonObject(), "id").equals(need(a, "categoryID"))) return category(a, c.getAsJsonObject());
            throw new Fail("Category not found");
        });
        ops.put("getPoolDetails", a -> s.poolJson(s.pool(str(a, "poolID")), uid(a)));
        ops.put("getPrivatePoolDetails", a -> {
            for (Pool p : s.pools.values()) if (!p.code.isEmpty() && p.code.equalsIgnoreCase(need(a, "poolCode"))) return s.poolJson(p, uid(a));
            throw new Fail("Invalid contest code");
        });
        ops.put("createPrivatePool", this::createPrivatePool);
        ops.put("createUserTeam", a -> {
            JsonObject u = s.user(a);
            JsonObject m = s.match(integer(a, "poolMatchFeedID"));
            Team t = new Team();
            t.id = s.id();
            t.user = str(u, "_id");
            t.match = m.get("id").getAsInt();
            pick(t, m, a);
            t.name = blank(str(a, "poolTeamName")) ? "Team " + (s.teamsOf(t.user, t.match).size() + 1) : str(a, "poolTeamName").trim();
            t.created = t.updated = Store.date(System.currentTimeMillis());
            s.teams.put(t.id, t);
            return s.teamJson(t, null);
        });
        ops.put("editUserTeam", a -> {
            Team t = own(a, need(a, "teamID"));
            pick(t, s.match(t.match), a);
            if (!blank(str(a, "poolTeamName"))) t.name = str(a, "poolTeamName").trim();
            t.updated = Store.date(System.currentTimeMillis());
            return s.teamJson(t, null);
        });
        ops.put("cloneUserTeam", a -> {
            Team from = own(a, need(a, "teamID"));
            upcoming(s.match(from.match));
            Team t = new Team();
            t.id = s.id();
            t.user = from.user;
            t.match = from.match;
            t.players.addAll(from.players);
            t.c = from.c;
            t.vc = from.vc;
            t.name = "Team " + (s.teamsOf(t.user, t.match).size() + 1);
            t.created = t.updated = Store.date(System.currentTimeMillis());
            s.teams.put(t.id, t);
            return s.teamJson(t, null);
        });
        ops.put("userTeamsForMatch", a -> {
            JsonArray l = new JsonArray();
            for (Team t : s.teamsOf(str(s.user(a), "_id"), integer(a, "matchFeedID"))) l.add(s.teamJson(t, null));
            return l;
        });
        ops.put("userTeamsForMatchPool", a -> {
            Pool p = s.pool(need(a, "poolID"));
            JsonArray l = new JsonArray();
            for (Team t : s.teamsOf(str(s.user(a), "_id"), p.match)) {
                JsonObject o = s.teamJson(t, p.id);
                o.addProperty("poolTeamPoints", Math.round(s.teamPoints(t)));
                l.add(o);
            }
            return l;
        });
        ops.put("userTeamWithID", a -> {
            Team t = s.teams.get(need(a, "teamID"));
            if (t == null) throw new Fail("Team not found");
            if (!t.user.equals(uid(a)) && status(s.matches.get(t.match)).equals("upcoming"))
                throw new Fail("You can view other teams after the match starts");
            return s.teamJson(t, null);
        });
        ops.put("checkWallet", a -> {
            JsonObject u = s.user(a);
            Pool p = s.pool(need(a, "poolID"));
            canJoin(u, p, null);
            double[] d = deduct(u, p);
            JsonObject o = new JsonObject();
            o.add("bonD", money(d[0]));
            o.add("tnxD", money(d[1]));
            o.add("winD", money(d[2]));
            o.addProperty("isAbleToJoin", d[3] <= 0);
            o.addProperty("howMuchToAdd", moneyText(Math.ceil(d[3])));
            o.add("entryFee", money(p.fee));
            return o;
        });
        ops.put("joinPool", a -> {
            JsonObject u = s.user(a);
            Pool p = s.pool(need(a, "poolID"));
            Team t = own(a, need(a, "teamID"));
            canJoin(u, p, t);
            double[] d = deduct(u, p);
            if (d[3] > 0) throw new Fail("Insufficient Funds. Add Rs " + moneyText(Math.ceil(d[3])) + " to join this contest.");
            Store.add(u, "bonus", -d[0]);
            Store.add(u, "deposit", -d[1]);
            Store.add(u, "winnings", -d[2]);
            s.enter(p, t);
            JsonObject m = s.matches.get(p.match);
            String vs = str(m, "home") + " vs " + str(m, "away");
            if (p.fee > 0) s.history(u, "join", "Joined A Contest", -p.fee, p.name + " (" + vs + ")");
            s.message(u, "You joined " + p.name + " for " + vs + " with " + t.name + ".");
            return s.poolJson(p, t.user);
        });
        ops.put("swapUserTeam", a -> {
            JsonObject u = s.user(a);
            Pool p = s.pool(need(a, "poolID"));
            upcoming(s.matches.get(p.match));
            Team t = own(a, need(a, "newTeamID"));
            if (t.match != p.match) throw new Fail("Team does not belong to this match");
            Entry old = null;
            for (Entry e : s.entriesOf(p)) {
                if (e.team.equals(t.id)) throw new Fail("This team has already joined this contest");
                if (e.team.equals(need(a, "oldTeamID")) && e.user.equals(str(u, "_id"))) old = e;
            }
            if (old == null) throw new Fail("Team has not joined this contest");
            old.team = t.id;
            JsonObject o = new JsonObject();
            o.addProperty("teamID", t.id);
            o.addProperty("poolID", p.id);
            return o;
        });
        ops.put("getAllTeamsInPool", a -> {
            Pool p = s.pool(need(a, "poolID"));
            int page = str(a, "page") == null ? 0 : integer(a, "page"), size = 20;
            String uid = uid(a);
            JsonArray all = new JsonArray(), mine = new JsonArray();
            List<Object[]> rows = s.leaderboard(p);
            for (int i = 0; i < rows.size(); i++) {
                Object[] r = rows.get(i);
                Entry e = (Entry) r[0];
                Team t = s.teams.get(e.team);
                JsonObject o = new JsonObject();
                o.addProperty("_id", e.user);
                o.addProperty("poolID", p.id);
                o.addProperty("teamID", t.id);
                o.addProperty("userID", e.user);
                o.addProperty("userName", str(s.users.get(e.user), "name"));
                o.addProperty("teamName", t.name);
                o.addProperty("teamPoints", moneyText((Double) r[1]));
                o.addProperty("teamRank", String.valueOf(r[2]));
                o.addProperty("teamWinnings", moneyText((Double) r[3]));
                if (e.user.equals(uid)) mine.add(o);
                if (i >= page * size && i < (page + 1) * size) all.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("poolID", p.id);
            o.addProperty("totalCount", rows.size());
            o.add("meTeamsForPool", mine);
            o.add("teamsArray", all);
            return o;
        });
        ops.put("userJoinedPools", a -> {
            JsonObject u = s.user(a);
            String uid = str(u, "_id");
            int match = integer(a, "matchFeedID");
            JsonArray l = new JsonArray();
            for (Pool p : s.pools.values()) {
                if (p.match != match) continue;
                JsonArray mine = new JsonArray();
                for (Object[] r : s.leaderboard(p)) {
                    Entry e = (Entry) r[0];
                    if (!e.user.equals(uid)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", e.id);
                    o.addProperty("teamID", e.team);
                    o.addProperty("userID", uid);
                    o.addProperty("poolTeamName", s.teams.get(e.team).name);
                    o.add("poolTeamPoints", money((Double) r[1]));
                    o.addProperty("poolTeamRank", (Integer) r[2]);
                    o.add("winnings", money((Double) r[3]));
                    JsonObject name = new JsonObject();
                    name.add("name", u.get("name"));
                    o.add("userDetails", name);
                    mine.add(o);
                }
                if (mine.size() == 0) continue;
                JsonObject o = s.poolJson(p, uid);
                o.addProperty("meId", uid);
                o.add("meTeamsForPool", mine);
                o.add("otherTeamsInPool", new JsonArray());
                l.add(o);
            }
            return l;
        });
        ops.put("allPlayerStatsForMatch", a -> {
            JsonObject m = s.match(integer(a, "matchFeedID"));
            List<JsonObject> l = new ArrayList<>();
            for (String pid : s.squad(m)) l.add(playerStats(m, pid, uid(a)));
            JsonObject sort = a.has("sort") && a.get("sort").isJsonObject() ? a.getAsJsonObject("sort") : null;
            int dir = sort != null && sort.has("direction") ? sort.get("direction").getAsInt() : -1;
            l.sort((x, y) -> dir * Double.compare(Double.parseDouble(str(x, "playerMatchPoints")), Double.parseDouble(str(y, "playerMatchPoints"))));
            JsonArray r = new JsonArray();
            for (JsonObject o : l) r.add(o);
            return r;
        });
        ops.put("singlePlayerStats", a -> {
            JsonObject m = s.match(integer(a, "matchFeedID"));
            String pid = need(a, "playerFeedID");
            if (!s.squad(m).contains(pid)) throw new Fail("Player not found");
            JsonObject o = playerStats(m, pid, uid(a));
            JsonArray sys = s.seed.getAsJsonObject("pointSystem").getAsJsonArray(str(m, "sport"));
            JsonObject all = m.getAsJsonObject("stats");
            JsonArray st = all != null && all.has(pid) ? all.getAsJsonArray(pid) : new JsonArray();
            JsonArray l = new JsonArray();
            for (int i = 0; i < sys.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("name", sys.get(i).getAsJsonArray().get(0).getAsString());
                double v = i < st.size() ? st.get(i).getAsDouble() : 0;
                row.addProperty("value", moneyText(v));
                row.addProperty("points", moneyText(v * sys.get(i).getAsJsonArray().get(1).getAsDouble()));
                l.add(row);
            }
            o.add("playerStats", l);
            return o;
        });
        ops.put("userData", a -> {
            JsonObject u = s.user(a);
            JsonObject o = new JsonObject();
            o.add("meStats", stats(str(u, "_id"), game(a)));
            JsonArray refers = new JsonArray();
            for (JsonObject r : s.users.values()) {
                if (!str(u, "code").equals(str(r, "referBy"))) continue;
                int n = 0;
                for (JsonObject x : s.users.values()) if (str(r, "code").equals(str(x, "referBy"))) n++;
                JsonObject row = new JsonObject();
                row.add("name", r.get("name"));
                row.add("avatar", r.get("avatar"));
                row.addProperty("totalRefers", String.valueOf(n));
                refers.add(row);
            }
            o.add("meRefers", refers);
            return o;
        });
        ops.put("comparePlayerStats", a -> {
            String me = str(s.user(a), "_id");
            JsonObject other = s.users.get(need(a, "userID"));
            if (other == null) throw new Fail("User not found");
            JsonObject st = stats(str(other, "_id"), game(a));
            JsonObject info = new JsonObject();
            info.add("name", other.get("name"));
            info.add("avatar", other.get("avatar"));
            st.add("userInfo", info);
            JsonArray recent = new JsonArray();
            for (JsonObject m : sorted(game(a), "completed", str(other, "_id"))) {
                JsonObject r = new JsonObject();
                r.addProperty("matchFeedID", m.get("id").getAsInt());
                r.add("userPoints", money(best(str(other, "_id"), m)[0]));
                r.add("mePoints", money(best(me, m)[0]));
                r.add("matchInfo", s.matchJson(m, me));
                recent.add(r);
            }
            st.add("recentPerformances", recent);
            JsonObject o = new JsonObject();
            o.add("userStats", st);
            return o;
        });
    }

    // ---- helpers ----

    private String uid(JsonObject a) {
        String token = str(a, "token");
        return token == null ? null : s.sessions.get(token);
    }

    private static String game(JsonObject a) { return str(a, "gameType") == null ? "cricket" : str(a, "gameType").toLowerCase(); }

    private static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    private static void upcoming(JsonObject m) {
        if (!status(m).equals("upcoming")) throw new Fail("The Deadline has passed.");
    }

    /** Matches of a sport and status (only those the user joined when uid is given): upcoming soonest first, others latest first. */
    private List<JsonObject> sorted(String game, String st, String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.matches.values())
            if (str(m, "sport").equals(game) && status(m).equals(st) && (uid == null || joined(uid, m.get("id").getAsInt()))) l.add(m);
        l.sort((x, y) -> (st.equals("upcoming") ? 1 : -1) * Long.compare(x.get("at").getAsLong(), y.get("at").getAsLong()));
        return l;
    }

    private boolean joined(String uid, int match) {
        for (Entry e : s.entries) if (e.user.equals(uid) && s.pools.get(e.pool).match == match) return true;
        return false;
    }

    private JsonObject joinedCounts(String uid, String game) {
        JsonObject o = new JsonObject();
        for (String st : new String[]{"upcoming", "live", "completed"}) o.addProperty(st, sorted(game, st, uid).size());
        return o;
    }

    private List<Pool> publicPools(int match, String cat) {
        s.match(match);
        List<Pool> l = new ArrayList<>();
        for (Pool p : s.pools.values()) if (p.match == match && p.code.isEmpty() && (cat == null || p.cat.equals(cat))) l.add(p);
        return l;
    }

    /** The match's private (coded) pools that the user created or joined. */
    private List<Pool> privatePools(int match, String uid) {
        s.match(match);
        List<Pool> l = new ArrayList<>();
        for (Pool p : s.pools.values())
            if (p.match == match && !p.code.isEmpty() && uid != null && (uid.equals(p.creator) || entered(uid, p.id))) l.add(p);
        return l;
    }

    private boolean entered(String uid, String pool) {
        for (Entry e : s.entries) if (e.user.equals(uid) && e.pool.equals(pool)) return true;
        return false;
    }

    private JsonObject category(JsonObject a, JsonObject c) {
        int match = integer(a, "matchFeedID");
        JsonArray l = new JsonArray();
        for (Pool p : str(c, "id").equals("private") ? privatePools(match, uid(a)) : publicPools(match, str(c, "id"))) l.add(s.poolJson(p, uid(a)));
        JsonObject pc = new JsonObject();
        pc.add("categoryName", c.get("name"));
        pc.add("categoryTag", c.get("tag"));
        pc.add("categoryIcon", c.get("icon"));
        pc.addProperty("count", l.size());
        pc.add("pools", l);
        JsonObject o = new JsonObject();
        o.add("categoryID", c.get("id"));
        o.addProperty("matchFeedID", String.valueOf(match));
        o.addProperty("gameType", game(a));
        o.add("poolCategory", pc);
        return o;
    }

    private JsonElement createPrivatePool(JsonObject a) {
        JsonObject u = s.user(a);
        JsonObject m = s.match(integer(a, "poolMatchFeedID"));
        upcoming(m);
        String name = need(a, "poolName");
        int size = integer(a, "poolTotalUsersCount");
        int fee = integer(a, "poolEntryFee");
        if (size < 4) throw new Fail("Participants cannot be less than 4");
        if (fee < 1) throw new Fail("Entry fee must be at least Rs 1");
        double prize = fee * size * 0.9;
        double[] split = size == 4 ? new double[]{0.8, 0.2} : size < 10 ? new double[]{0.5, 0.3, 0.2} : new double[]{0.4, 0.25, 0.2, 0.1, 0.05};
        if (prize * split[0] > 9999) throw new Fail("Max winning amount cannot be more than Rs. 10,000");
        Pool p = new Pool();
        p.ranks = new JsonArray();
        for (int i = 0; i < split.length; i++) {
            JsonArray r = new JsonArray();
            r.add(String.valueOf(i + 1));
            r.add(Math.round(prize * split[i] * 100) / 100.0);
            p.ranks.add(r);
        }
        p.id = s.id();
        p.match = m.get("id").getAsInt();
        p.name = name;
        p.cat = "private";
        p.fee = fee;
        p.size = size;
        p.type = "single_team_unconfirmed";
        p.split = "rank";
        p.bonus = 0;
        do p.code = Store.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); while (codeTaken(p.code));
        p.creator = str(u, "_id");
        p.created = Store.date(System.currentTimeMillis());
        s.pools.put(p.id, p);
        return s.poolJson(p, p.creator);
    }

    private boolean codeTaken(String code) {
        for (Pool p : s.pools.values()) if (p.code.equals(code)) return true;
        return false;
    }

    private Team own(JsonObject a, String teamID) {
        Team t = s.teams.get(teamID);
        if (t == null || !t.user.equals(str(s.user(a), "_id"))) throw new Fail("Team not found");
        return t;
    }

    /** Reads poolTeamDetails into the team after checking the match's team rules. */
    private void pick(Team t, JsonObject m, JsonObject a) {
        upcoming(m);
        JsonElement d = a.get("poolTeamDetails");
        if (d != null && d.isJsonPrimitive()) d = new com.google.gson.JsonParser().parse(d.getAsString());
        if (d == null || !d.isJsonArray()) throw new Fail("poolTeamDetails is required");
        JsonObject rules = s.rules(m);
        List<String> squad = s.squad(m), picked = new ArrayList<>();
        String c = null, vc = null;
        for (JsonElement e : d.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String pid = need(p, "playerFeedID");
            if (!squad.contains(pid) || picked.contains(pid)) throw new Fail("Invalid player " + pid);
            picked.add(pid);
            if (Store.bool(p, "playerCaptain")) c = pid;
            if (Store.bool(p, "playerViceCaptain")) vc = pid;
        }
        int size = Integer.parseInt(str(m, "format"));
        if (picked.size() != size) throw new Fail("Please select " + size + " players");
        if (c == null) throw new Fail("Select Captain");
        if (vc == null || vc.equals(c)) throw new Fail("Select Vice-Captain");
        double credits = 0;
        Map<String, Integer> clubs = new java.util.HashMap<>(), roles = new java.util.HashMap<>();
        for (String pid : picked) {
            JsonObject p = s.players.get(pid);
            credits += num(p, "credits");
            clubs.merge(str(p, "club"), 1, Integer::sum);
            roles.merge(str(p, "role"), 1, Integer::sum);
        }
        if (credits > rules.get("credits").getAsDouble()) throw new Fail("Maximum credit limit exceeded");
        for (int n : clubs.values())
            if (n > rules.get("perClub").getAsInt()) throw new Fail("You cannot select more than " + rules.get("perClub").getAsInt() + " players from a team");
        for (Map.Entry<String, JsonElement> r : rules.getAsJsonObject("roles").entrySet()) {
            int n = roles.getOrDefault(r.getKey(), 0), min = r.getValue().getAsJsonArray().get(0).getAsInt(), max = r.getValue().getAsJsonArray().get(1).getAsInt();
            if (n < min || n > max) throw new Fail("Select " + (min == max ? "" + min : min + " to " + max) + " " + r.getKey().toLowerCase().replace('_', ' '));
        }
        t.players = picked;
        t.c = c;
        t.vc = vc;
    }

    private void canJoin(JsonObject u, Pool p, Team t) {
        upcoming(s.matches.get(p.match));
        List<Entry> in = s.entriesOf(p);
        if (in.size() >= p.size) throw new Fail("Contest is full");
        for (Entry e : in) {
            if (t != null && e.team.equals(t.id)) throw new Fail("This team has already joined this contest");
            if (p.type.startsWith("single") && e.user.equals(str(u, "_id"))) throw new Fail("You have already joined this contest");
        }
        if (t != null && t.match != p.match) throw new Fail("Team does not belong to this match");
    }

    /** {bonus, deposit, winnings, still missing}: bonus up to the pool's bonus percentage, then deposit, then winnings. */
    private double[] deduct(JsonObject u, Pool p) {
        double bon = Math.min(num(u, "bonus"), p.fee * p.bonus / 100.0);
        double rest = p.fee - bon;
        double tnx = Math.min(num(u, "deposit"), rest);
        rest -= tnx;
        double win = Math.min(num(u, "winnings"), rest);
        rest -= win;
        return new double[]{bon, tnx, win, Math.round(rest * 100) / 100.0};
    }

    private JsonObject playerStats(JsonObject m, String pid, String uid) {
        JsonObject o = s.playerJson(m, pid);
        boolean selected = false;
        if (uid != null) for (Team t : s.teamsOf(uid, m.get("id").getAsInt())) selected |= t.players.contains(pid);
        o.addProperty("playerIsSelected", selected);
        return o;
    }

    /** {best team points, best rank, total winnings} of a user in a match (rank 0 when not joined). */
    private double[] best(String uid, JsonObject m) {
        double[] r = {0, 0, 0};
        for (Pool p : s.pools.values()) {
            if (p.match != m.get("id").getAsInt()) continue;
            for (Object[] row : s.leaderboard(p)) {
                if (!((Entry) row[0]).user.equals(uid)) continue;
                r[0] = Math.max(r[0], (Double) row[1]);
                r[1] = r[1] == 0 ? (Integer) row[2] : Math.min(r[1], (Integer) row[2]);
                r[2] += (Double) row[3];
            }
        }
        return r;
    }

    private JsonObject stats(String uid, String game) {
        Set<String> contests = new HashSet<>(), series = new HashSet<>();
        int entries = 0, wins = 0;
        double winnings = 0;
        for (Entry e : s.entries) {
            JsonObject m = s.matches.get(s.pools.get(e.pool).match);
            if (!e.user.equals(uid) || !str(m, "sport").equals(game)) continue;
            contests.add(e.pool);
            series.add(m.getAsJsonArray("competition").get(0).getAsString());
            entries++;
        }
        JsonArray previous = new JsonArray();
        for (JsonObject m : sorted(game, "completed", uid)) {
            for (Pool p : s.pools.values())
                if (p.match == m.get("id").getAsInt())
                    for (Object[] row : s.leaderboard(p))
                        if (((Entry) row[0]).user.equals(uid) && (Double) row[3] > 0) wins++;
            double[] b = best(uid, m);
            winnings += b[2];
            JsonObject md = s.matchJson(m, uid), row = new JsonObject();
            row.add("matchDetails", md);
            row.addProperty("rank", String.valueOf((int) b[1]));
            row.addProperty("points", moneyText(b[0]));
            row.addProperty("winnings", moneyText(b[2]));
            previous.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("contests", String.valueOf(contests.size()));
        o.addProperty("entries", String.valueOf(entries));
        o.addProperty("seriesJoined", String.valueOf(series.size()));
        o.addProperty("wins", String.valueOf(wins));
        o.addProperty("winnings", String.format(java.util.Locale.US, "%.2f", winnings));
        o.add("previousMatches", previous);
        return o;
    }
}
