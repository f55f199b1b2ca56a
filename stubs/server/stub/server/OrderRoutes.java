package stub.server;

/** Orders. */
class OrderRoutes {

    static void register(StubServer s) {
    }
}
