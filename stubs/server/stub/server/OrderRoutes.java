package stub.server;

/** Orders. */
class OrderRoutes {

    static void register(StubServer s) {
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
