// Stand-in for JsBridge (not served): the answer of a native handler, sent back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
