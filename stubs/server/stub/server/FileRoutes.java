// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.StubServer.map;

/**
 * File server: serves Data.files; annex/upload.do stores a picture under a file id the gateway handed out
 * (fileId(userId, kind)) and answers its URL. Also the OCR service (ocr/detect): no recogniser can be had, so it
 * reads the text fields a picture carries in itself, as "key=value" lines in a JPEG comment (COM segment) or a PNG
 * tEXt chunk, and answers those of the kind asked for (ID card front: name, id_card...; back: issue_date,
 * expiry_date...; business licence: org_name...), or "unreadable" (empty data) when it carries none.
 */
class FileRoutes {

    /** What a file id is for: its owner, kind (photo, idcard_front, idcard_back, license...) and current file. */
    static class Slot {
        String userId, kind, path;
    }

    static final Map<String, Slot> slots = new LinkedHashMap<>();
    static final String[] FRONT = {"name", "sex", "nation", "birth", "address", "id_card"};
    static final String[] BACK = {"issue_authority", "issue_date", "expiry_date"};
    static final String[] LICENSE = {"org_name", "reg_num", "legal_person", "address", "valid_period"};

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
        s.post("annex/upload.do", r -> {
            Slot slot = slots.get(r.str("fileId"));
            Request.Part file = r.part("file");
            if (slot == null) {
                return StubServer.fail(404, "文件ID不存在", null);      // no data: the callers count any data as uploaded
            }
            if (file == null || file.bytes.length == 0) {
                return StubServer.fail(400, "文件不能为空", null);
            }
            if ("true".equals(r.str("isDeleteOriginalFile")) && slot.path != null) {
                Data.files.remove(slot.path);
            }
            String name = file.filename == null ? "" : file.filename;
            String ext = jpeg(file.bytes) ? ".jpg" : png(file.bytes) ? ".png"
                    : name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            slot.path = "files/annex/" + r.str("fileId") + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
            Data.files.put(slot.path, file.bytes);
            String url = StubServer.get().url() + "/" + slot.path;
            if ("photo".equals(slot.kind)) {
                Data.users.get(slot.userId).avatarUrl = url;
            }
            return StubServer.ok(map("filepath", url));
        });
        s.post("ocr/detect", r -> {
            String type = r.str("detect_type"), side = r.str("id_card_side");
            String[] keys = "DETECT_BUSINESS_LICENSE".equals(type) ? LICENSE
                    : !"DETECT_ID_CARD".equals(type) ? null
                    : "front".equals(side) ? FRONT : "back".equals(side) ? BACK : null;
            if (keys == null) {
                return StubServer.fail(400, "detect_type或id_card_side错误", new ArrayList<>());
            }
            Request.Part file = r.part("file");
            Map<String, String> carried = file == null ? new LinkedHashMap<>() : fields(file.bytes);
            Map<String, String> read = new LinkedHashMap<>();
            for (String k : keys) {
                if (carried.containsKey(k)) {
                    read.put(k, carried.get(k));
                }
            }
            if (read.isEmpty()) {
                return StubServer.fail(216633, "图片无法识别", new ArrayList<>());
            }
            List<Object> data = new ArrayList<>();
            data.add(read);
            return StubServer.ok(data);
        });
    }

    /** The file id of this user's file of this kind, made on first use. */
    static String fileId(String userId, String kind) {
        for (Map.Entry<String, Slot> e : slots.entrySet()) {
            if (e.getValue().userId.equals(userId) && e.getValue().kind.equals(kind)) {
                return e.getKey();
            }
        }
        Slot slot = new Slot();
        slot.userId = userId;
        slot.kind = kind;
        String id = UUID.randomUUID().toString().replace("-", "");
        slots.put(id, slot);
        return id;
    }

    /** The user has a file of this kind on the server. */
    static boolean uploaded(String userId, String kind) {
        Slot slot = slots.get(fileId(userId, kind));
        return slot.path != null && Data.files.containsKey(slot.path);
    }

    static boolean jpeg(byte[] b) {
        return b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
    }

    static boolean png(byte[] b) {
        return b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    /** The "key=value" lines of the picture's JPEG comments or PNG tEXt chunks. */
    static Map<String, String> fields(byte[] b) {
        List<String> texts = new ArrayList<>();
        if (jpeg(b)) {
            for (int i = 2; i + 4 <= b.length && (b[i] & 0xff) == 0xFF; ) {
                int marker = b[i + 1] & 0xff, len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
                if (marker == 0xDA || len < 2 || i + 2 + len > b.length) {
                    break;
                }
                if (marker == 0xFE) {
                    texts.add(new String(b, i + 4, len - 2, StandardCharsets.UTF_8));
                }
                i += 2 + len;
            }
        } else if (png(b)) {
            for (int i = 8; i + 8 <= b.length; ) {
                int len = ByteBuffer.wrap(b, i, 4).getInt();
                if (len < 0 || i + 12 + len > b.length) {
                    break;
                }
                if ("tEXt".equals(new String(b, i + 4, 4, StandardCharsets.ISO_8859_1))) {
                    String t = new String(b, i + 8, len, StandardCharsets.UTF_8);
                    texts.add(t.substring(t.indexOf('\0') + 1));
                }
                i += 12 + len;
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        for (String t : texts) {
            for (String line : t.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.substring(eq + 1).trim().isEmpty()) {
                    m.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return m;
    }

    /** Seeds this module's data (called by Data.seed). */
    static void seed() {
        slots.clear();
    }
}
