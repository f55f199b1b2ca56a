/*
 * Hosts a Flutter screen inside an Android activity and answers the calls Flutter sends over one
 * method channel. The calls cover picking a photo from the gallery or camera, signing out, passing
 * back search text, and placing a phone call. A picture request first checks camera permission,
 * then opens a picker; the result comes back in onActivityResult, and camera shots are compressed
 * with Luban before replying. Each reply goes through mResult, the handle of the most recent
 * channel call. cameraType and callNumber carry a pending request across the permission dialog, so
 * onRequestPermissionsResult can resume it.
 */
package cn.telrator.qds.host.ui.order.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.net.ErrorCode;
import cn.telrator.qds.host.uitls.CallIphoneUtilis;
import cn.telrator.qds.host.uitls.ChoosePictureUtils;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.dgg.library.utils.ErrorCodeEvent;
import com.zhihu.matisse.Matisse;

import io.flutter.app.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.flutter.view.FlutterView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the permission callback so that grants for both picture and phone requests arrive in
 * onRequestPermissionsResult below.
 */
public class MyFlutterActivity extends FlutterActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Intent extra key; its string value becomes the Flutter initial route in createFlutterView.
     */
    public static final String ROUTE = "flutter_route";

    /**
     * Reply handle of the latest channel call. The picker and compression callbacks answer through
     * it later, so a newer call replaces any reply still pending.
     */
    private MethodChannel.Result mResult;

    // flutter跳原生方法名
    private static final String mChannelName = "dggMerchant.flutter";
    private long currentTime;

    // 权限申请
    private String[] PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Request code for the picture permission request, which onRequestPermissionsResult uses to
     * tell it apart from the phone permission request.
     */
    private static int REQUEST_STORAGE_PERMISSION = 225;
    /**
     * Last type sent by dggGetCamera, kept so that a permission grant can reopen the same picker.
     */
    private String cameraType;
    // 待拨打的号码，电话权限授予后拨出
    private String callNumber;
    private FlutterEngine flutterEngine;
    /**
     * Type values sent from Flutter: "0" opens the camera and "1" the gallery; any other value
     * opens nothing.
     */
    private String camera = "0";
    private String gallery = "1";
    // 请求图库
    private int requestGalleryNumber = 101;
    // 请求摄像头
    private int requestCameraNumber = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins are registered on this engine, and onDestroy destroys it.
        flutterEngine = new FlutterEngine(this);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        PluginRegistry.Registrar registrarFor = registrarFor(getPackageName());
        // The Flutter side must use the same channel name for its calls to reach this handler.
        MethodChannel methodChannel = new MethodChannel(registrarFor.messenger(), mChannelName);
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
                // Stored before dispatch because the camera and gallery replies are sent
                // asynchronously from other callbacks.
                mResult = result;
                if ("AlertMessage".equals(methodCall.method)) {
                    // Replies at once with a fixed string.
                    mResult.success("安卓回复格式待写");
                } else if ("dggGetCamera".equals(methodCall.method)) {
                    // Arguments are expected to be a map holding a "type" string, either "0" or
                    // "1".
                    HashMap map = (HashMap) methodCall.arguments;
                    cameraType = (String) map.get("type");
                    // 相机权限
                    checkReadPermission(cameraType);
                } else if ("flutterLoginOut".equals(methodCall.method)) {
                    ErrorCodeEvent message = new ErrorCodeEvent();
                    message.setCode(ErrorCode.ERROR_5223);
                    // Posted sticky so that a subscriber registering after this post still
                    // receives the sign-out code.
                    EventBus.getDefault().postSticky(message);
                } else if ("dggBackSearchInfo".equals(methodCall.method)) {
                    String searchMsg = methodCall.argument("searchMsg");
                    Event e = new Event();
                    e.setType(EventType.FLUTTER_SEARCH_MSG);
                    e.setObj(searchMsg);
                    EventBus.getDefault().post(e);
                    // Closes the Flutter screen once the search text has been posted as an event.
                    finish();
                } else if ("callIphone".equals(methodCall.method)) {
                    String phoneNumber = methodCall.argument("iphoneNumber");
                    // A null or empty number shows a toast instead of the confirm dialog.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        DialogUtils.showCallIphong(MyFlutterActivity.this, phoneNumber, new DialogUtils.OnSelectSureOrCancel() {
                            @Override
                            public void onSure() {
                                // Kept so that if the call has to wait for phone permission, the
                                // grant handler can dial this number.
                                callNumber = phoneNumber;
                                CallIphoneUtilis.callPermissionIphone(MyFlutterActivity.this, phoneNumber);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        ToastUtil.showToast(MyFlutterActivity.this, "电话号码为空");
                    }
                }
            }
        });
    }

    @Override
    public FlutterView createFlutterView(Context context) {
        // The loading dialog covers the view until the first Flutter frame, whose listener
        // dismisses it.
        showProgressDialog();
        String route = getIntent().getStringExtra(ROUTE);
        final FlutterView flutterView = new FlutterView(this, null, null);
        flutterView.setInitialRoute(route);
        // White stays the background until the first frame is drawn, then it switches to
        // transparent.
        flutterView.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));//默认背景颜色
        setContentView(flutterView);
        MyFlutterActivity activity = this;
        flutterView.addFirstFrameListener(() -> {
            flutterView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));//透明背景
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        });
        return flutterView;
    }

    private Dialog mProgressDialog;

    public void showProgressDialog() {
        // The dialog is created once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.showLoadingDialog(this);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    //检测相机权限
    private void checkReadPermission(String cameraType) {
        // Only CAMERA is checked, but when it is missing all three permissions in PERMISSION are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onClickHead(cameraType);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            // Both branches make the same request; the outcome arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PERMISSION, REQUEST_STORAGE_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION, REQUEST_STORAGE_PERMISSION);
        }
    }

    // 选择图库或拍照
    private void onClickHead(String cameraType) {
        currentTime = System.currentTimeMillis();
        if (gallery.equals(cameraType)) {
            // Asks for a single image, with requestGalleryNumber as the request code.
            ChoosePictureUtils.ChoosePicture(MyFlutterActivity.this, 1, requestGalleryNumber);
        } else if (camera.equals(cameraType)) {
            // 拍照
            ChoosePictureUtils.openCamera(this, requestCameraNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the ones set in onClickHead. A result other than RESULT_OK, such as
        // a cancel, sends no reply to Flutter.
        if (requestCode == requestGalleryNumber && resultCode == RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            // An empty selection sends no reply.
            if (selected.size() != 0) {
                Log.e("MMM ", selected.get(0));
                // 不经鲁班压缩，直接返回路径
                mResult.success(selected.get(0));
            }
        } else if (requestCode == requestCameraNumber && resultCode == RESULT_OK) {//拍照返回
            // On Android Q the photo is read from the camera URI's path; on earlier versions the
            // stored file path is used.
            if (ChoosePictureUtils.isAndroidQ) {
                luBan(ChoosePictureUtils.mCameraUri.getPath());
            } else {
                luBan(ChoosePictureUtils.mCameraImagePath);
            }
        }
    }

    /**
     * Compresses the captured photo and replies to Flutter with the output path, or with an error
     * if compression fails.
     */
    private void luBan(String paths) {
        Luban.with(this)
                .load(paths)
                .ignoreBy(80)//忽略小于多少k的图（单位:k）
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file.exists()) {
                            System.out.println("大小==》》" + (file.length() / 1204));
                            mResult.success(file.getPath());
                        } else {
                            // A missing output file shows a toast and sends no reply.
                            ToastUtil.showToast(MyFlutterActivity.this, "上传异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩出现问题时调用
                        mResult.error("compress", e.getMessage(), null);
                    }
                }).launch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request counts as granted only when every entry is granted. An interrupted request
        // delivers empty arrays and counts as denied.
        boolean granted = grantResults.length > 0;
        // Each entry must be granted for the result to stay true: grantResults [GRANTED, DENIED]
        // gives true then false.
        for (int grantResult : grantResults) {
            granted = granted && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        // Denials are checked before grants, so a denied request of either kind only shows its
        // toast.
        if (requestCode == REQUEST_STORAGE_PERMISSION && !granted) {
            ToastUtil.showToast(this, "打开相册失败，请允许存储和相机权限后再试");
        } else if (requestCode == CallIphoneUtilis.CALL_PHONE_PERMISSION && !granted) {
            ToastUtil.showToast(this, "拨打电话失败，请允许电话权限后再试");
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A granted picture request reruns the picker with the last requested type (a phone
            // permission grant opens no picker). An empty cameraType opens nothing.
            if (!TextUtils.isEmpty(cameraType))
                onClickHead(cameraType);
        } else if (requestCode == CallIphoneUtilis.CALL_PHONE_PERMISSION) {
            // A granted phone permission places the call the user confirmed.
            CallIphoneUtilis.callPermissionIphone(this, callNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // The engine is destroyed before the superclass teardown.
        flutterEngine.destroy();
        super.onDestroy();
    }

}
