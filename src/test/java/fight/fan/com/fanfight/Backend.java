package fight.fan.com.fanfight;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.server.BackendServer;

/** One backend stand-in for the whole test JVM: ServerURL reads server.url once, when it loads. */
final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("server.url", server.url());
        }
        return server;
    }
}
