// Stand-in for JsBridge (not served): a WebView whose pages call native handlers through
// window.WebViewJavascriptBridge.callHandler(name, data, callback) and get the handler's answer in callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    // 页面一侧：callHandler 把调用交给 Java 对象 QdsJsBridge，答复经 _reply 回到页面的回调
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='cb'+(++n);if(cb)cbs[id]=cb;"
            + "QdsJsBridge.send(name||'',typeof data=='string'?data:JSON.stringify(data===undefined?null:data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},init:function(){},"
            + "_reply:function(id,res){var cb=cbs[id];delete cbs[id];if(cb)cb(res);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null until setDefaultHandler, unlike JsBridge, which starts with a DefaultHandler; here an
     * unmatched message then gets no answer.
     */
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "QdsJsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** 页面发来的调用（JS 线程）：转到主线程交给处理器，答复送回页面的回调 */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        main.post(() -> handleMessageFromJs(handlerName, data, res -> main.post(() -> evaluateJavascript(
                "WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(res) + ")", null))));
    }

    /** 把页面的一次调用交给按名注册的处理器（无名或未注册的交给默认处理器） */
    public void handleMessageFromJs(String handlerName, String data, CallBackFunction function) {
        BridgeHandler h = TextUtils.isEmpty(handlerName) ? null : handlers.get(handlerName);
        if (h == null) h = defaultHandler;
        if (h != null) h.handler(data, function);
    }
}
