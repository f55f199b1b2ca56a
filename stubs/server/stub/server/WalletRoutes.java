package stub.server;

/** Wallet, bank cards, pay password. */
class WalletRoutes {

    static void register(StubServer s) {
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
