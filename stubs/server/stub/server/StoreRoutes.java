package stub.server;

/** Stores, products, cities. */
class StoreRoutes {

    static void register(StubServer s) {
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
