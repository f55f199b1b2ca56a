// Stand-in for JsBridge (not served): handles page messages that name no registered handler by answering the
// message back.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(data);
    }
}
