package stub.server;

/** File server: serves Data.files (upload endpoints go here too). */
class FileRoutes {

    static void register(StubServer s) {
        s.prefix("GET", "files/", r -> {
            byte[] bytes = Data.files.get(r.path);
            if (bytes == null) {
                return new StubServer.Raw(404, "text/plain", "not found".getBytes("UTF-8"));
            }
            String type = r.path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : r.path.endsWith(".png") ? "image/png"
                    : r.path.endsWith(".jpg") || r.path.endsWith(".jpeg") ? "image/jpeg"
                    : r.path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            return new StubServer.Raw(200, type, bytes);
        });
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
    }
}
