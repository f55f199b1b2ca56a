// Stand-in for Flutter (engine, not served): a named channel; the Dart side's calls arrive through invokeFromDart
// (no Dart runs here: tests and the host drive it) and go to the native handler.
package io.flutter.plugin.common;

public class MethodChannel {
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        messenger.setMethodChannel(name, this);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    /** 模拟 Dart 一侧调用本通道的方法；无处理器时答复 notImplemented */
    public void invokeFromDart(String method, Object arguments, Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
