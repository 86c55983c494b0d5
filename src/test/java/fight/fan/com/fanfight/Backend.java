/*
 * Keeps one BackendServer for the whole test JVM, started on first use, and publishes its URL in
 * the server.url system property so the app under test reaches it. Tests arrange and read backend
 * state over HTTP through post, which wraps a GraphQL query and its variables in a JSON body and
 * parses the JSON reply. gql builds on post and turns any reply with errors into a failed
 * assertion, so callers only see the data object.
 */
package fight.fan.com.fanfight;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.BackendServer;

import static org.junit.Assert.assertFalse;

/** One backend stand-in for the whole test JVM: ServerURL reads server.url once, when it loads. */
final class Backend {
    /**
     * Null until the first get call; only read and written inside the synchronized get, so
     * concurrent callers share a single instance.
     */
    private static BackendServer server;

    private Backend() {
    }

    static synchronized BackendServer get() {
        if (server == null) {
            try {
                // Port 0 lets the operating system pick a free port; url() reports the address
                // actually bound.
                server = BackendServer.start(0);
            } catch (IOException e) {
                // Rethrown unchecked, so get needs no throws clause and can be called inside the
                // test lambdas.
                throw new UncheckedIOException(e);
            }
            // Set only when the server is first started; later calls return the same server and
            // leave the property alone.
            System.setProperty("server.url", server.url());
        }
        return server;
    }

    /** Posts a GraphQL request (variables as name, value pairs) to the stand-in, as another client would; returns the reply. */
    static JsonObject post(String path, String query, Object... vars) throws IOException {
        JsonObject body = new JsonObject(), v = new JsonObject();
        // Arguments are read in pairs, a String name at an even index and its value at the next;
        // an odd count throws ArrayIndexOutOfBoundsException. For example ("token", t,
        // "poolMatchFeedID", 1001) gives {"token": t, "poolMatchFeedID": 1001}.
        for (int i = 0; i < vars.length; i += 2) v.add((String) vars[i], new Gson().toJsonTree(vars[i + 1]));
        body.addProperty("query", query);
        body.add("variables", v);
        // The path is appended to the server URL as given, for example "teams/" or "join/".
        HttpURLConnection c = (HttpURLConnection) new URL(get().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here for an HTTP error status, so such a reply
        // arrives as an exception, not as parsed JSON.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The reply's data, failing on errors. */
    static JsonObject gql(String path, String query, Object... vars) throws IOException {
        JsonObject reply = post(path, query, vars);
        // The whole reply is the failure message; the AssertionError it throws is what
        // ContestRulesTest catches when a contest is already full.
        assertFalse(reply.toString(), reply.has("errors"));
        return reply.getAsJsonObject("data");
    }
}
