// Stand-in for Flutter (engine, not served): no Dart engine runs here; this only lets plugins be registered on it.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {
    }

    public void destroy() {
    }
}
