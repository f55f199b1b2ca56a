package stub.server;

/** Stores, products, cities. */
class StoreRoutes {

    static void register(StubServer s) {
    }
}
