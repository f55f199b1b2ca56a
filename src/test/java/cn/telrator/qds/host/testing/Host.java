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

    public static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    /** Taps the view with this id under root. */
    public static void tap(View root, int id) throws Exception {
        tap(root.findViewById(id));
    }

    /** Types into the field as a user does. */
    public static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the toast shown last: the app's toasts carry it in their own view (tv_deal_message). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        View v = t == null || t.getView() == null ? null : t.getView().findViewById(cn.telrator.qds.host.R.id.tv_deal_message);
        return v != null ? ((android.widget.TextView) v).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The SMS code the server stand-in sent for (phone, type), once it has been sent. */
    public static String sms(String phone, String type) throws Exception {
        org.junit.Assert.assertTrue("code sent", waitFor(() -> stub.server.Data.lastSms(phone, type) != null, 5000));
        return stub.server.Data.lastSms(phone, type);
    }

    /** The Intent the app started next, which must be for this screen. */
    public static Intent started(Class<?> cls) throws Exception {
        Intent i = nextStarted(5000);
        org.junit.Assert.assertNotNull(cls.getSimpleName() + " opens", i);
        org.junit.Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the screen the app started next, which must be of this class. */
    public static <T extends Activity> T next(Class<T> cls) throws Exception {
        return open(started(cls));
    }

    /** Waits until the server got a request whose "METHOD path" ends with this. */
    public static void asked(String request) throws Exception {
        org.junit.Assert.assertTrue("asked " + request,
                waitFor(() -> stub.server.StubServer.LOG.stream().anyMatch(l -> l.endsWith(request)), 5000));
    }

    /** A JPEG whose comment carries these "key=value" lines (what the OCR stand-in reads), as the camera stand-in's next picture. */
    public static void picture(String fields) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        byte[] jpg = out.toByteArray(), text = fields.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream pic = new java.io.ByteArrayOutputStream();
        pic.write(jpg, 0, 2);
        pic.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        pic.write(text);
        pic.write(jpg, 2, jpg.length - 2);
        File f = File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(f.toPath(), pic.toByteArray());
        com.baidu.ocr.ui.camera.CameraActivity.nextPicture = f;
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
