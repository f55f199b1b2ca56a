// Stand-in for Flutter (engine, not served): there is no Dart code to load, so initialisation has nothing to do.
package io.flutter.view;

import android.content.Context;

public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
    }
}
