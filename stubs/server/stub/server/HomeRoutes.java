package stub.server;

/** Home page. */
class HomeRoutes {

    static void register(StubServer s) {
    }
}
