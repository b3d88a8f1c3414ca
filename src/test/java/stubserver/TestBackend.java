package stubserver;

/** One replacement backend for the whole test run, outside Robolectric's sandboxes (see AppRunner). */
public final class TestBackend {
    private static Server server;

    public static synchronized Server get() {
        if (server == null) {
            server = new Server(0);
            server.start();
            System.setProperty("calvivik.server", server.baseUrl());
        }
        return server;
    }
}
