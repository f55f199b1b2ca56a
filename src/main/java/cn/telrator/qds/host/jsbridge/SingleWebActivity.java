/*
 * Shows an H5 page in a BridgeWebView and lets the page call native code. loadJsPage runs from
 * onCreate after the views are bound and reads the URL and title extras written by JumpToJs. Image
 * URLs are shown in an HTML wrapper; other URLs get chrome and web clients and load normally. Once
 * a page reaches full progress, registerHandler exposes network requests, user info, back
 * navigation and toasts to the page, each answering through the bridge callback. onPageFinished
 * records finished URLs in loadHistoryUrls, which onBackClicked and onKeyDown use to step back.
 */
package cn.telrator.qds.host.jsbridge;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseActivity;
import cn.telrator.qds.host.bean.JsResultBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.LogUitls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 加载js默认webview
 */
public class SingleWebActivity extends BaseActivity {
    /**
     * These views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.bridgeView)
    BridgeWebView bridgeView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.fl_left)
    LinearLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.re_title_bar)
    RelativeLayout reTitleBar;
    private String url;
    private String title;

    /**
     * Distinct URLs in the order their first load finished; a URL already present is not added
     * again, so visiting A, B, then A leaves [A, B] rather than [A, B, A].
     */
    private List<String> loadHistoryUrls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before loadJsPage, which uses reTitleBar, tvTitle and bridgeView.
        ButterKnife.bind(this);
        setImmersionBar(R.color.transparent, true, false);
        loadJsPage();
    }

    protected void loadJsPage() {

        // Any exception ends the method quietly with nothing loaded; for example, a missing URL
        // extra leaves url null, and url.endsWith then throws.
        try {
            url = getIntent().getStringExtra(JsConstant.JUMP_URL);
            title = getIntent().getStringExtra(JsConstant.JUMP_TITLE);
            // A missing or empty title hides the whole title bar; onReceivedTitle can still
            // replace the tvTitle text later.
            if (!TextUtils.isEmpty(title)) {
                reTitleBar.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                reTitleBar.setVisibility(View.GONE);
            }
            LogUitls.logI("SingleWebActivity", "url>>" + url);

            // Only the URL's ending is checked, case-sensitively, so "x.PNG" or "x.png?v=1" takes
            // the normal page branch.
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")
                    || url.endsWith(".gif") || url.endsWith(".webp")) {
                // The image sits full-width on a dark background. This branch sets no clients and
                // registers no handlers, so the bridge is not available for images.
                String html = "<html><head><meta name=\"viewport\" " +
                        "content=\"width=device-width, minimum-scale=0.1\"><title></title></head><body " +
                        "style=\"margin: 0px; background: rgb(14, 14, 14);\"><img " +
                        "style=\"-webkit-user-select: none;margin: auto;cursor: zoom-in;\" src=\"" + url + "\"" +
                        " width=\"100%\" height=\"auto\"></body></html>";
                bridgeView.loadData(html, "text/html; charset=UTF-8", null);
            } else {
                bridgeView.setDefaultHandler(new DefaultHandler());

                bridgeView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Handlers are registered whenever a load reaches 100, including every
                        // later page load; failures are ignored.
                        if (newProgress == 100) {
                            try {
                                registerHandler();
                            } catch (Exception e) {

                            }
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        try {
                            // The page's reported title overwrites the title that came with the
                            // intent.
                            tvTitle.setText(title);
                        } catch (Exception e) {

                        }
                    }

                    // Shows the page's alert message in a native dialog that can only be closed
                    // with OK, which confirms the JsResult so the page's alert call returns.
                    // Returning true keeps the WebView from showing its own dialog.
                    @Override
                    public boolean onJsAlert(WebView view, String url, final String message, final JsResult jsResult) {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(SingleWebActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage(message);
                            builder.setPositiveButton(android.R.string.ok,
                                    new AlertDialog.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create().show();
                        } catch (Exception ex) {

                        }

                        Log.e("onJsAlert", url + "\n" + message + "\n" + jsResult);
                        return true;
                    }

                });
                bridgeView.setWebViewClient(new BridgeWebViewClient(bridgeView) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        boolean isNewUrl = true;
                        for (String loadedUrl :
                                loadHistoryUrls) {
                            if (loadedUrl.equals(url)) {
                                isNewUrl = false;
                                break;
                            }
                        }
                        if (isNewUrl) {
                            loadHistoryUrls.add(url);
                            LogUitls.logE("loadHistoryUrls", "loadHistoryUrls===" + loadHistoryUrls.size());
                        }
                    }
                });
                bridgeView.loadUrl(url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handlers reply through function.onCallBack with a string; those wrapped in try reply with
     * getErrRet() when an exception occurs.
     */
    private void registerHandler() {
        bridgeView.registerHandler(JsConstant.native_net_get, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                LogUitls.logI("SingleWebActivity", "get请求参数==" + data);

                try {
                    // The data must be a JSON object carrying "url" and a "data" object; an empty
                    // url or a missing data object returns without any callback.
                    JSONObject jsonObject = JSON.parseObject(data);
                    final String url = jsonObject.getString("url");
                    if (TextUtils.isEmpty(url)) return;
                    String isShowLoading = jsonObject.getString("isShowLoading");
                    if ("0".equals(isShowLoading)) {
                    }
                    URL requestUrl = new URL(url);
                    final String baseUrl = "https://" + requestUrl.getAuthority() + "/";
                    String path = requestUrl.getPath();
                    JSONObject params = jsonObject.getJSONObject("data");
                    if (params == null) return;
                    // The error message or the success string is passed back to the page
                    // unchanged.
                    ApiHelper.getJsApi(baseUrl).getJsRequest(path, params)
                            .compose(Transformer.switchSchedulers(null))
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                    LogUitls.logE("SingleWebActivity", "get请求结果error==" + errorMsg);
                                    function.onCallBack(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String s) {
                                    LogUitls.logE("SingleWebActivity", "get请求结果success==" + s);
                                    function.onCallBack(s);
                                }
                            });
                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                }
            }
        });
        bridgeView.registerHandler(JsConstant.native_net_post, new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                LogUitls.logI("SingleWebActivity", "post请求参数==" + data);
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String url = jsonObject.getString("url");
                    if (TextUtils.isEmpty(url)) return;
                    String isShowLoading = jsonObject.getString("isShowLoading");
                    if ("0".equals(isShowLoading)) {
                    }
                    URL requestUrl = new URL(url);
                    final String baseUrl = "https://" + requestUrl.getAuthority() + "/";
                    String path = requestUrl.getPath();
                    // "data" is read as text and flattened by jsonToMap; if the key is missing,
                    // jsonToMap throws on trim, and the catch below turns that into an error
                    // reply.
                    String params = jsonObject.getString("data");

                    Map<String, Object> dataMap = jsonToMap(params);

                    ApiHelper.getJsApi(baseUrl).postJsRequest(path, dataMap).compose(Transformer.switchSchedulers(null))
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onError(String errorMsg) {
                                    LogUitls.logE("SingleWebActivity", "post请求结果error==" + errorMsg);
                                    function.onCallBack(errorMsg);
                                }

                                @Override
                                protected void onSuccess(String s) {
                                    LogUitls.logE("SingleWebActivity", "post请求结果success==" + s);
                                    function.onCallBack(s);
                                }
                            });
                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                    // Besides the error reply, the exception message is shown to the user as a
                    // toast.
                    showToast(e.getMessage());
                }
            }
        });
        bridgeView.registerHandler(JsConstant.native_userinfo, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(JsConstant.native_userinfo, "" + data);
                // Only the app's own H5 pages get the user's data.
                Uri page = Uri.parse(String.valueOf(bridgeView.getUrl()));
                Uri own = Uri.parse(JsConstant.JS_SERVER_URL);
                // Both the scheme and the host:port must equal JS_SERVER_URL's, so the same host
                // over another scheme or port is refused with getErrRet().
                if (!TextUtils.equals(page.getScheme(), own.getScheme()) || !TextUtils.equals(page.getAuthority(), own.getAuthority())) {
                    function.onCallBack(getErrRet());
                    return;
                }
                // Wraps the stored user info with code "200" and message "成功", then serialises it
                // with fastjson.
                JsResultBean jsResultBean = new JsResultBean();
                jsResultBean.setCode("200");
                jsResultBean.setData(QdsUserHelper.getInstance().getUserInfo(SingleWebActivity.this));
                jsResultBean.setMessage("成功");
                LogUitls.logI("个人信息", JSON.toJSONString(jsResultBean));
                function.onCallBack(JSON.toJSONString(jsResultBean));
            }
        });
        bridgeView.registerHandler(JsConstant.native_back, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(JsConstant.native_back, "" + data);
                try {
                    // onBackClicked may load an earlier URL or finish the activity; the callback
                    // is sent afterwards either way.
                    onBackClicked();
                    function.onCallBack(getDefRet(""));
                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                }
            }
        });
        //错误提示
        bridgeView.registerHandler(JsConstant.DGG_ERRORTIP, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(JsConstant.native_back, "" + data);
                try {
                    // Expects {"msg": ...}. A successful toast sends no callback; only a parse
                    // failure replies, with getErrRet().
                    org.json.JSONObject object = new org.json.JSONObject(data);
                    showToast(object.optString("msg"));
                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                }
            }
        });
    }

    /**
     * Also reached through the native_back bridge handler. With [A, B, C] recorded, it loads B and
     * removes C and then B; when B finishes loading, it is appended again, giving [A, B]. If the
     * WebView cannot go back, or fewer than two URLs are recorded, the activity finishes.
     */
    @OnClick(R.id.fl_left)
    public void onBackClicked() {
        if (bridgeView.canGoBack()) {
            LogUitls.logE("loadHistoryUrls", "loadHistoryUrls===" + loadHistoryUrls.size());
            if (loadHistoryUrls.size() > 1) {
                String url = loadHistoryUrls.get(loadHistoryUrls.size() - 2);
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                if (loadHistoryUrls.size() > 0) {
                    loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                }
                bridgeView.loadUrl(url);
                return;
            }
        }
        finish();
    }

    /**
     * Uses the same history step as onBackClicked, but only for the back key while the WebView can
     * go back; other keys, or fewer than two recorded URLs, fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && bridgeView.canGoBack()) {
            if (loadHistoryUrls.size() > 1) {

                String url = loadHistoryUrls.get(loadHistoryUrls.size() - 2);
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                if (loadHistoryUrls.size() > 0) {
                    loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                }
                bridgeView.loadUrl(url);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * fastjson serialises a bare String as a quoted JSON string, so the page receives "失败" with
     * its quotes; getDefRet("") likewise yields a pair of quotes.
     */
    public String getErrRet() {
        return JSON.toJSONString("失败");
    }

    public String getDefRet(String msg) {
        return JSON.toJSONString(msg);
    }

    /**
     * Flattens JSON text into nested maps: objects keep their keys, arrays use indexes "0", "1"
     * and so on as keys, and leaves become strings, trimmed only in objects. For example,
     * {"a":[1,{"b":2}]} gives {a={0="1", 1={b="2"}}}. A JSONException returns null; empty text
     * throws from charAt and null text from trim, both reaching the caller.
     */
    private Map<String, Object> jsonToMap(String content) {
        content = content.trim();
        Map<String, Object> result = new HashMap<String, Object>();
        try {
            if (content.charAt(0) == '[') {//JSONArray
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof org.json.JSONObject) {
                        result.put(i + "", jsonToMap(value.toString().trim()));
                    } else {
                        result.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (content.charAt(0) == '{') {
                org.json.JSONObject jsonObject = new org.json.JSONObject(content);
                for (Iterator iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof JSONArray || value instanceof org.json.JSONObject) {
                        result.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        result.put(key, value.toString().trim());
                    }
                }
            } else {
                // Text that starts with neither bracket is only logged and yields an empty map.
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return result;
    }

}
