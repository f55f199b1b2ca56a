package stub.server;

/** Home page. */
class HomeRoutes {

    static void register(StubServer s) {
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
