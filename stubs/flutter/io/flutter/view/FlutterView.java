// Stand-in for Flutter's FlutterView (engine, not served): a plain text view showing the initial route; it holds
// the page's method channels and reports its first frame once it is on screen.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterView extends TextView implements BinaryMessenger {
    private final Map<String, MethodChannel> channels = new HashMap<>();
    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();
    private String initialRoute;

    /** nativeView: 此处没有原生引擎，传 null */
    public FlutterView(Context context, AttributeSet attrs, Object nativeView) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setInitialRoute(String route) {
        initialRoute = route;
        setText(route);
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            for (FirstFrameListener l : firstFrameListeners) l.onFirstFrame();
        });
    }

    @Override
    public void setMethodChannel(String name, MethodChannel channel) {
        channels.put(name, channel);
    }

    @Override
    public MethodChannel getMethodChannel(String name) {
        return channels.get(name);
    }

    public interface FirstFrameListener {
        void onFirstFrame();
    }
}
