package cn.telrator.qds.host.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric as a user would: waits on the main looper, follows started screens. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper (and lets background work and real timers go on) until cond holds or ms pass. */
    public static boolean waitFor(Callable<Boolean> cond, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    public static void idle() throws Exception {
        waitFor(() -> false, 300);
    }

    /** The next Intent the app started, waiting up to ms for it. */
    public static Intent nextStarted(long ms) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return found[0];
    }

    /** Opens the screen an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Signs the user with this phone in on the server and keeps the profile in the app, as after a login. */
    public static cn.telrator.qds.host.helper.userinfo.UserInfo signIn(String phone) {
        cn.telrator.qds.host.helper.userinfo.UserInfo user = com.alibaba.fastjson.JSON.parseObject(
                com.alibaba.fastjson.JSON.toJSONString(stub.server.Data.signIn(phone)),
                cn.telrator.qds.host.helper.userinfo.UserInfo.class);
        cn.telrator.qds.host.helper.userinfo.QdsUserHelper.getInstance().setUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The first visible TextView under root showing exactly text. */
    public static android.widget.TextView findText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps a view as a user would, well after the last tap (ClickUtil drops taps closer than a second). */
    public static void tap(View v) throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.telrator.qds.host.uitls.ClickUtil.class, "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.telrator.qds.host.uitls.ClickUtil.class, "lastClickTime2", 0L);
        if (!v.performClick()) {
            throw new AssertionError("not clickable: " + v);
        }
        idle();
    }

    /** The root view of the dialog shown last, or null. */
    public static View dialogView() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    public static File screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
