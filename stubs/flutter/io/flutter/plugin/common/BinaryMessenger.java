// Stand-in for Flutter (engine, not served): where the page side finds the native channels by name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodChannel(String name, MethodChannel channel);

    MethodChannel getMethodChannel(String name);
}
