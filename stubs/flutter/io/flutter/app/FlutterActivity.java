// Stand-in for Flutter's v1 io.flutter.app.FlutterActivity (engine, not served): an Activity showing a FlutterView
// (from createFlutterView, or a plain one at the intent's "route" extra); its registrar's messenger is that view.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity implements PluginRegistry {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = createFlutterView(this);
        if (flutterView == null) {
            flutterView = new FlutterView(this, null, null);
            flutterView.setInitialRoute(getIntent().getStringExtra("route"));
            setContentView(flutterView);
        }
    }

    /** 子类可自建 FlutterView（并自行 setContentView）；返回 null 用默认的 */
    public FlutterView createFlutterView(Context context) {
        return null;
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return () -> flutterView;
    }
}
