// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;


import static stub.server.StubServer.map;

/** App start: version check. */
class AppRoutes {

    static void register(StubServer s) {
        s.get("qdsoperate/api/white/operate/version/app_version_record/v1/get_app_version_info.do", r -> {
            Data.Version v = Data.version;
            return StubServer.ok(map("appType", v.appType, "versionSn", v.versionSn, "isForceUpdate", v.isForceUpdate,
                    "downloadUrl", v.downloadUrl));
        });
    }
}
