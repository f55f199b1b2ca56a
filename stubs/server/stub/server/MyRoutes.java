package stub.server;

/** My pages (profile, settings, staff). */
class MyRoutes {

    static void register(StubServer s) {
    }
}
