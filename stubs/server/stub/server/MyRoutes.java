package stub.server;

/** My pages (profile, settings, staff). */
class MyRoutes {

    static void register(StubServer s) {
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
