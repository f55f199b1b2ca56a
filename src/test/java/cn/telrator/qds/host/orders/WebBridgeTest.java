/*
 * Robolectric tests that drive the H5 page opened from the balance screen and answer the bridge
 * calls its script would make. open() signs in, taps the detail row, takes the started
 * SingleWebActivity and fakes a full page load. call() then injects a message as if it came from
 * JavaScript, and waits until the handler's callback fires. Requests carry the stub server's URL,
 * so the handlers fetch real HTTP answers from it. Most tests rely on the web and view fields that
 * open() fills; the picture test sets them itself.
 */
package cn.telrator.qds.host.orders;

import android.content.Intent;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.jsbridge.JsConstant;
import cn.telrator.qds.host.jsbridge.SingleWebActivity;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.wallet.BalanceActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50: the H5 page (SingleWebActivity) and the native handlers its page calls through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Version endpoint on the stub server; the getRequest checks expect versionSn 1.1.1 from it.
     */
    static final String VERSION = "/qdsoperate/api/white/operate/version/app_version_record/v1/get_app_version_info.do";
    /**
     * Task-page endpoint; with the filter these tests send, the stub reports a total of two.
     */
    static final String TASKS = "/qdsgssc/api/portal/gssc/gs_template_task/v1/select_task_handler_page.do";
    /**
     * Kept so tearDown can take the balance screen through pause, stop and destroy; it stays null
     * when a test never calls open().
     */
    ActivityController<BalanceActivity> balance;
    SingleWebActivity web;
    BridgeWebView view;

    @After
    public void tearDown() {
        // The null check matters for pictureAddressIsShownAsAPicture, which opens the web page
        // directly and never builds the balance screen.
        if (balance != null) {
            balance.pause().stop().destroy();
        }
    }

    /** The balance screen's "明细" opens its H5 page; the page finishes loading. */
    void open() throws Exception {
        Host.signIn(OrderMainTest.OWNER);
        balance = Robolectric.buildActivity(BalanceActivity.class).setup();
        Host.tap(balance.get().findViewById(R.id.tv_detail));
        // nextStarted waits up to 1000 ms for the intent the tap started, and Host.open turns that
        // intent into the running web activity.
        web = Host.open(Host.nextStarted(1000));
        view = web.findViewById(R.id.bridgeView);
        // The shadow view loads nothing, so the test fires both load callbacks by hand: 100
        // percent progress, then page finished.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        finished(shadowOf(view).getLastLoadedUrl());
    }

    /** The web view has loaded url (kept in its history) and tells the page's client. */
    void finished(String url) {
        // The URL goes into the shadow's history before onPageFinished, so that dgg_popvc later
        // has an earlier entry to go back to.
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    /** The page calls a native handler and waits for its answer. */
    String call(String handler, String data) throws Exception {
        // A one-slot array is used because the lambda can only write through an effectively final
        // local. If no answer comes within 5 s, null is returned and the caller's assertion fails.
        String[] answer = new String[1];
        view.handleMessageFromJs(handler, data, r -> answer[0] = r);
        Host.waitFor(() -> answer[0] != null, 5000);
        return answer[0];
    }

    /**
     * Builds the bridge payload from an absolute url, isShowLoading "1", and data spliced in raw,
     * so data must already be JSON text. For example, request(VERSION,
     * "{\"appType\":\"ANDROID\"}") gives
     * {"url":"<stub>/qdsoperate/...","isShowLoading":"1","data":{"appType":"ANDROID"}}.
     */
    static String request(String path, String data) {
        return "{\"url\":\"" + StubServer.get().url() + path + "\",\"isShowLoading\":\"1\",\"data\":" + data + "}";
    }

    @Test
    public void pageCallsEachNativeHandler() throws Exception {
        open();
        // The detail row is expected to load the stub's /h5/index.html with the wallet-info route
        // as its fragment.
        String first = StubServer.get().url() + "/h5/index.html#" + JsConstant.js_wallet_info;
        assertEquals(first, shadowOf(view).getLastLoadedUrl());

        JSONObject user = JSON.parseObject(call("dgg_getUserInfo", ""));
        assertEquals("200", user.getString("code"));
        assertEquals("10001", user.getJSONObject("data").getString("userId"));

        String version = call("getRequest", request(VERSION, "{\"appType\":\"ANDROID\"}"));
        assertEquals("1.1.1", JSON.parseObject(version).getJSONObject("data").getString("versionSn"));
        String tasks = call("postRequest", request(TASKS, "{\"orderTaskStatus\":\"QDS_SC_TASK_OVER\",\"currentPage\":\"1\",\"pageSize\":\"10\",\"isOwn\":\"1\"}"));
        assertEquals(2, JSON.parseObject(tasks).getJSONObject("data").getIntValue("total"));

        // The callback is null because the error tip is not awaited, so the toast is checked
        // straight after the call.
        view.handleMessageFromJs("dgg_errorTip", "{\"msg\":\"订单已关闭\"}", null);
        assertEquals("订单已关闭", Host.toast());

        String second = StubServer.get().url() + "/h5/index.html#" + JsConstant.js_bill_info;
        view.loadUrl(second);
        finished(second);
        // With a history entry behind the current page, popvc answers with an empty JSON string
        // and goes back instead of closing.
        assertEquals("\"\"", call("dgg_popvc", ""));
        assertEquals("back to the previous page", first, shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        // Reporting the first URL as finished again leaves the view at the start of its history.
        // The next popvc therefore finishes the activity.
        finished(first);
        call("dgg_popvc", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void requestTheServerCannotAnswerGivesTheErrorToThePage() throws Exception {
        open();
        // This path has no route on the stub, so the handler answers with the status text instead
        // of JSON.
        assertEquals("服务器异常(404)", call("getRequest", request("/qdsoperate/api/white/operate/no_such.do", "{}")));
    }

    @Test
    public void requestsWithoutTheLoadingFlagAreSent() throws Exception {
        open();
        // These are the same two requests as in pageCallsEachNativeHandler, built by hand without
        // the isShowLoading flag that request() always adds.
        String get = "{\"url\":\"" + StubServer.get().url() + VERSION + "\",\"data\":{\"appType\":\"ANDROID\"}}";
        assertEquals("1.1.1", JSON.parseObject(call("getRequest", get)).getJSONObject("data").getString("versionSn"));
        String post = "{\"url\":\"" + StubServer.get().url() + TASKS + "\",\"data\":{\"orderTaskStatus\":\"QDS_SC_TASK_OVER\",\"currentPage\":\"1\",\"pageSize\":\"10\",\"isOwn\":\"1\"}}";
        assertEquals(2, JSON.parseObject(call("postRequest", post)).getJSONObject("data").getIntValue("total"));
    }

    @Test
    public void pageOfAnotherSiteGetsNoUserInfo() throws Exception {
        open();
        // Once the loaded page is on a host other than the stub server, user info is withheld.
        String other = "https://elsewhere.example/page.html";
        view.loadUrl(other);
        finished(other);
        assertEquals("\"失败\"", call("dgg_getUserInfo", ""));
    }

    @Test
    public void malformedCallsAnswerFailure() throws Exception {
        open();
        // Each of the three handlers answers a payload that is not JSON with the JSON string for
        // failure.
        assertEquals("\"失败\"", call("getRequest", "not json"));
        assertEquals("\"失败\"", call("postRequest", "not json"));
        assertEquals("\"失败\"", call("dgg_errorTip", "not json"));
    }

    @Test
    public void pictureAddressIsShownAsAPicture() throws Exception {
        String picture = StubServer.get().url() + "/files/banner/spring.png";
        // The activity is started directly with a picture URL as its jump target. The view is
        // expected to show it through loadData with an img tag, not through loadUrl.
        web = Host.open(new Intent(RuntimeEnvironment.getApplication(), SingleWebActivity.class).putExtra(JsConstant.JUMP_URL, picture));
        view = web.findViewById(R.id.bridgeView);
        assertTrue(shadowOf(view).getLastLoadData().data.contains("<img style=\"-webkit-user-select: none;margin: auto;cursor: zoom-in;\" src=\"" + picture));
    }
}
