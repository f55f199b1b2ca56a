package cn.telrator.qds.host.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.home.HomeActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Test helpers for the home screens. */
final class Screens {
    private Screens() {
    }

    /** Signs the user in and opens Home as the app does, waiting for its order list. */
    static HomeActivity home(String phone) throws Exception {
        return open(phone, HomeActivity.class, "get_grab_order_page.do");
    }

    /** Signs the user in and opens the screen as the app does, waiting for its first request. */
    static <T extends Activity> T open(String phone, Class<T> cls, String request) throws Exception {
        Host.signIn(phone);
        T a = Robolectric.buildActivity(cls).setup().get();
        Host.asked(request);
        Host.idle();
        return a;
    }

    /** The shown page of a fragment pager. */
    static View page(FragmentActivity a, int pagerId) {
        ViewPager vp = a.findViewById(pagerId);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + vp.getCurrentItem());
        return f.getView();
    }

    /** The row view at this adapter position, scrolled into view. */
    static View row(RecyclerView rv, int pos) throws Exception {
        rv.scrollToPosition(pos);
        Host.idle();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, vh);
        return vh.itemView;
    }

    /** Texts of view id in the rows the list shows. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(Host.text(rv.getChildAt(i), id));
        }
        return list;
    }

    static TextView find(View root, String text) {
        TextView v = Host.findText(root, text);
        assertNotNull("shown: " + text, v);
        return v;
    }

    /** Opens the business filter, waits for the entry named loaded, taps each pick's entry in turn and confirms. */
    static void filter(Activity a, String loaded, String... picks) throws Exception {
        Host.tap(a.findViewById(R.id.tv_filtrate));
        assertTrue(Host.waitFor(() -> Host.findText(Host.dialogView(), loaded) != null, 3000));
        for (String pick : picks) {
            Host.tap((View) find(Host.dialogView(), pick).getParent());
        }
        Host.tap(find(Host.dialogView(), "确定"));
    }

    /** The Flutter route JSON of a started MyFlutterActivity. */
    static JSONObject flutter(Intent i) {
        assertNotNull("a screen opens", i);
        return JSON.parseObject(i.getStringExtra("flutter_route"));
    }
}
