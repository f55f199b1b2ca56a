package stub.server;

/** Wallet, bank cards, pay password. */
class WalletRoutes {

    static void register(StubServer s) {
    }
}
