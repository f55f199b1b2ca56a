package cn.telrator.qds.host.testing;

import java.security.Permission;

/** Turns the app's System.exit into an exception a test can see, so the test JVM lives on. */
public final class ExitTrap extends SecurityManager {
    public static final class Exit extends SecurityException {
        public final int status;

        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    public static void install() {
        System.setSecurityManager(new ExitTrap());
    }

    public static void remove() {
        System.setSecurityManager(null);
    }

    /** The Exit in t's cause chain, or null. */
    public static Exit of(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof Exit) {
                return (Exit) t;
            }
        }
        return null;
    }

    @Override
    public void checkExit(int status) {
        throw new Exit(status);
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
