// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** App start: version check (J1). */
class AppRoutes {

    static void register(StubServer s) {
        s.get("qdsoperate/api/white/operate/version/app_version_record/v1/get_app_version_info.do", r -> {
            Data.Version v = Data.version;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appType", v.appType);
            data.put("versionSn", v.versionSn);
            data.put("isForceUpdate", v.isForceUpdate);
            data.put("downloadUrl", v.downloadUrl);
            return StubServer.ok(data);
        });
    }
}
