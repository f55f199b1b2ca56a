package cn.telrator.qds.host.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;
import cn.telrator.qds.host.ui.my.fragment.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the store tests: the My tab, dialogs, toasts, lists, the server. */
final class Screens {
    static ActivityController<HomeActivity> home;

    private Screens() {
    }

    /** Signs the user in, opens Home and switches to the My tab (tab 2); returns the page My shows. */
    static Fragment myTab(String phone) throws Exception {
        Host.signIn(phone);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.tap(((ViewGroup) home.get().findViewById(R.id.ctl_home)).getChildAt(2));
        Host.waitFor(() -> StubServer.LOG.contains("GET qdsoperate/api/system/operate/common/v1/get_server_tell.do"), 5000);
        settle();
        return page();
    }

    /** Runs the screens until no new request has gone out for a while (replies handled). */
    static void settle() throws Exception {
        int n;
        do {
            n = StubServer.LOG.size();
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            Host.idle();
            Host.idle();
        } while (n != StubServer.LOG.size());
    }

    static Fragment page() {
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getChildFragmentManager().getFragments().get(0);
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Opens the next screen the app started, of this class. */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        T a = Host.open(next(cls));
        settle();
        return a;
    }

    /** Taps the view showing this text under root, once it is laid out. */
    static void tapText(View root, String text) throws Exception {
        View[] v = new View[1];
        Host.waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return (v[0] = Host.findText(root, text)) != null;
        }, 3000);
        assertNotNull("shown: " + text, v[0]);
        Host.tap(v[0]);
    }

    /** The next screen the app started, of this class. */
    static Intent next(Class<?> cls) throws Exception {
        Intent i = Host.nextStarted(3000);
        while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
            i = Host.nextStarted(300);
        }
        assertNotNull("opens " + cls.getSimpleName(), i);
        return i;
    }

    /** The showing dialog that holds this text, waiting for it. */
    static View dialog(String text) throws Exception {
        View[] found = new View[1];
        Host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && Host.findText(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        }, 3000);
        assertNotNull("dialog with " + text, found[0]);
        return found[0];
    }

    /** Picks the row of a list (ListView, GridView) whose view shows this text. */
    static void pick(AdapterView<?> list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (holds(row, text)) {
                list.performItemClick(row, i, i);
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Types key into the screen's search box (edt_select) and presses the search key. */
    static void search(Activity a, String key) throws Exception {
        EditText box = a.findViewById(R.id.edt_select);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** True if v or a view under it shows this text (laid out or not). */
    static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Texts of every toast shown so far (the app's toasts carry their text in tv_deal_message). */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_deal_message);
            texts.add(v == null ? null : v.getText().toString());
        }
        return texts;
    }

    static boolean toasted(String text) throws Exception {
        return Host.waitFor(() -> toasts().contains(text), 3000);
    }

    /** Asks the server as the signed-in user (JSON body, or a query for GET) and returns its reply. */
    static String server(String method, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(StubServer.get().url() + "/" + path)
                .header("X-Auth-Token", QdsUserHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).tokenId);
        if (method.equals("POST")) {
            b.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }
}
