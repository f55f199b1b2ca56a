/*
 * Robolectric tests open MyFlutterActivity as the app does, then act as its Dart side by invoking
 * methods on the "dggMerchant.flutter" channel and capturing each answer in a Reply. The native
 * screens the page starts in response, such as permission requests, the camera, the gallery picker
 * and phone calls, are answered by hand through the activity shadow. answerPermissions fills in
 * grant or deny results, and camera or gallery results are fed back with receiveResult. Pages are
 * opened through open, or from the orders tab borrowed from OrderMainTest, whose tearDown runs
 * after every test so any Home it built is destroyed.
 */
package cn.telrator.qds.host.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.testing.Host;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.ui.order.activity.MyFlutterActivity;
import cn.telrator.qds.host.uitls.ChoosePictureUtils;
import cn.telrator.qds.host.uitls.JumpFlutterPage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J49: the Flutter page (MyFlutterActivity) and what it answers on the "dggMerchant.flutter" channel. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageTest {
    /**
     * Storage and camera permissions, granted in advance in the gallery test so the picker opens
     * without a permission screen.
     */
    static final String[] PICTURE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Extras of the platform's permission request intent: the names asked for, and the int results
     * sent back.
     */
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    MyFlutterActivity page;
    /**
     * Supplies the orders-tab setup used by the logout test and the tearDown that destroys its
     * Home.
     */
    OrderMainTest orders = new OrderMainTest();

    /** The page's answer to one call. */
    static class Reply implements MethodChannel.Result {
        /**
         * Set by success; stays null on error.
         */
        Object value;
        String error;
        /**
         * Tells an unanswered call apart from one answered with null.
         */
        boolean done;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode;
            done = true;
        }

        @Override
        public void notImplemented() {
            // An unknown method fails the test at once instead of leaving the reply unanswered.
            throw new AssertionError("not implemented");
        }
    }

    @After
    public void tearDown() {
        orders.tearDown();
    }

    /** Opens the Flutter page at route for the owner, as the app's JumpFlutterPage does. */
    void open(String route) throws Exception {
        // The signed-in owner's data goes to jumpPage, and the intent it starts is opened as the
        // page under test.
        JumpFlutterPage.jumpPage(RuntimeEnvironment.getApplication(), route, Host.signIn(OrderMainTest.OWNER));
        page = Host.open(Host.nextStarted(1000));
    }

    /** The page's Dart side calls method with key/value arguments. */
    Reply call(String method, String... args) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < args.length; i += 2) {
            map.put(args[i], args[i + 1]);
        }
        Reply reply = new Reply();
        // The call arrives as if sent from Dart; idling afterwards lets answers posted to the main
        // looper reach the reply before it is returned.
        page.getFlutterView().getMethodChannel("dggMerchant.flutter").invokeFromDart(method, map, reply);
        Host.idle();
        return reply;
    }

    /** The system's permission screen, which the page opened, answers it. */
    List<String> answerPermissions(boolean grant) throws Exception {
        // null grants everything, since no name equals null; "" denies everything.
        return answerPermissions(grant ? null : "");
    }

    /** As above, granting every permission but denied ("" denies all). */
    List<String> answerPermissions(String denied) throws Exception {
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] names = ask.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Denied names get PERMISSION_DENIED. Granted names keep the array's default 0, which
            // is PERMISSION_GRANTED, and are also granted on the application shadow so later
            // permission checks pass.
            if ("".equals(denied) || names[i].equals(denied)) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            }
        }
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        Host.idle();
        // Returns the names asked for, so tests can check which permissions the page requested.
        return Arrays.asList(names);
    }

    /** Writes a photo-sized JPEG (well above Luban's 80 KB floor). */
    static void writePicture(OutputStream out) throws Exception {
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same noise every run, and random pixels compress poorly, which
        // keeps the JPEG large.
        Random random = new Random(7);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(image, "jpg", out);
        out.close();
    }

    void tapCall() throws Exception {
        Host.tap(Host.findText(Host.dialogView(), "呼叫"));
    }

    @Test
    public void pageAtItsRouteTakesAPhotoAndCalls() throws Exception {
        open("/orderHanding");
        // The initial route is a JSON string carrying the route path and the signed-in user's
        // details.
        JSONObject route = JSON.parseObject(page.getFlutterView().getInitialRoute());
        assertEquals("/orderHanding", route.getString("routePath"));
        assertEquals("13800138000", route.getJSONObject("userInfo").getString("phone"));
        assertNotNull(route.getJSONObject("userInfo").getString("tokenId"));
        assertEquals("安卓回复格式待写", call("AlertMessage").value);

        // Type "0" makes the page request permissions and then the camera; the gallery test uses
        // "1".
        Reply photo = call("dggGetCamera", "type", "0");
        assertTrue(answerPermissions(true).contains(Manifest.permission.CAMERA));
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the picture itself to the output Uri the page gave the camera intent.
        writePicture(page.getContentResolver().openOutputStream(output));
        // That Uri's file is at ChoosePictureUtils.mCameraImagePath and must exceed 80 × 1024 =
        // 81920 bytes.
        long taken = new File(ChoosePictureUtils.mCameraImagePath).length();
        assertTrue(taken > 80 * 1024);
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Host.idle();
        // The answer is the path of a compressed copy in a "luban" folder, smaller than what was
        // taken.
        File sent = new File((String) photo.value);
        assertEquals("luban", sent.getParentFile().getName());
        assertTrue(sent.isFile() && sent.length() < taken);

        call("callIphone", "iphoneNumber", "13900139000");
        assertNotNull(Host.findText(Host.dialogView(), "13900139000"));
        tapCall();
        // Only CALL_PHONE is requested, and once it is granted the page dials directly with
        // ACTION_CALL.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), answerPermissions(true));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals("the call, no picker, after the phone permission", Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());
        // With the permission now held, a second call dials without a permission screen.
        call("callIphone", "iphoneNumber", "13900139000");
        tapCall();
        dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());
    }

    @Test
    public void photoThatCannotBeCompressedAnswersWithAnError() throws Exception {
        open("/orderHanding");
        Reply photo = call("dggGetCamera", "type", "0");
        answerPermissions(true);
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reports OK but nothing was written to the output Uri, so the reply carries
        // the "compress" error code.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Host.idle();
        assertEquals("the camera saved no picture", "compress", photo.error);
    }

    @Test
    public void cameraNotGrantedOpensNoCamera() throws Exception {
        open("/orderHanding");
        Reply photo = call("dggGetCamera", "type", "0");
        Intent ask = shadowOf(page).getNextStartedActivity();
        // A cancelled permission screen sends back no result arrays, and the page must start
        // nothing.
        shadowOf(page).receiveResult(ask, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertNull("an interrupted request opens nothing", shadowOf(page).getNextStartedActivity());
        call("dggGetCamera", "type", "0");
        // The second request denies only CAMERA, which is enough for the refusal toast.
        answerPermissions(Manifest.permission.CAMERA);
        assertEquals("打开相册失败，请允许存储和相机权限后再试", Host.toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        // Neither refusal answers the first Dart call.
        assertFalse(photo.done);
    }

    @Test
    public void galleryPickAnswersThePage() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A real JPEG in the public Pictures folder gives the picker one item to show.
        dir.mkdirs();
        File picture = new File(dir, "licence.jpg");
        writePicture(new FileOutputStream(picture));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PICTURE);
        open("/orderUpdateProgress");
        Reply pick = call("dggGetCamera", "type", "1");
        Intent request = shadowOf(page).getNextStartedActivity();
        // The picker intent runs as its own activity. Its first row is selected and the done
        // button tapped, then its result code and intent are fed back to the page.
        MatisseActivity gallery = Robolectric.buildActivity(MatisseActivity.class, request).setup().get();
        ListView list = gallery.getListView();
        OrderMainTest.tapItem(list, 0);
        Host.tap(Host.findText(list, "完成(1/1)"));
        assertTrue(gallery.isFinishing());
        shadowOf(page).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The page answers with the chosen file's absolute path.
        assertEquals(picture.getAbsolutePath(), pick.value);
    }

    @Test
    public void logOutOnThePageAsksToSignInAgain() throws Exception {
        // This page is reached from the orders tab, as in the app, instead of through open.
        orders.ordersTab(OrderMainTest.OWNER);
        OrderMainTest.tapItem(orders.tab.findViewById(R.id.gv_order), 0);
        page = Host.open(Host.nextStarted(1000));
        call("flutterLoginOut");
        Host.tap(Host.findText(Host.dialogView(), "确定"));
        // Confirming the dialog clears the stored user and starts the login screen.
        assertNull(QdsUserHelper.getInstance().getUserInfo(page));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void deniedCameraPermissionIsExplained() throws Exception {
        open("/orderHanding");
        Reply photo = call("dggGetCamera", "type", "0");
        answerPermissions(false);
        assertEquals("打开相册失败，请允许存储和相机权限后再试", Host.toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(photo.done);
    }

    @Test
    public void callWithoutNumberIsRefused() throws Exception {
        open("/orderHanding");
        call("callIphone", "iphoneNumber", "");
        assertEquals("电话号码为空", Host.toast());
        // Either no dialog is showing, or it has no call button.
        assertNull(Host.dialogView() == null ? null : Host.findText(Host.dialogView(), "呼叫"));
    }

    @Test
    public void deniedPhonePermissionIsExplained() throws Exception {
        open("/orderHanding");
        call("callIphone", "iphoneNumber", "13900139000");
        tapCall();
        // Denying CALL_PHONE brings the refusal toast and no dial intent.
        answerPermissions(false);
        assertEquals("拨打电话失败，请允许电话权限后再试", Host.toast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
