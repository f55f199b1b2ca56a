/*
 * Starts either the Matisse image picker or the camera for a result. For the camera, the photo's
 * future location is recorded in static fields that the caller reads once the result comes back.
 * Each openCamera call therefore overwrites the previous photo's location.
 */
package cn.telrator.qds.host.uitls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;

/**
 * 相册选图（Matisse）与拍照
 */
public class ChoosePictureUtils {
    /**
     * Evaluated once, when the class is loaded.
     */
    public static boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    //拍照文件，Android Q 及以上调用方读它的 path
    public static Uri mCameraUri;
    //拍照文件路径，Android Q 以下调用方读它
    public static String mCameraImagePath;

    /**
     * 结果用 Matisse.obtainPathResult 取
     */
    public static void ChoosePicture(Activity activity, int maxCount, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxCount)
                .imageEngine(new GlideLoadEngine())
                .forResult(requestCode);
    }

    /**
     * The photo goes to the app's own picture folder (no storage permission needed); the camera
     * writes it through the FileProvider uri.
     */
    public static void openCamera(Activity activity, int requestCode) {
        // Named after the current time in milliseconds, giving a new file for each shot.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        mCameraImagePath = file.getAbsolutePath();
        mCameraUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // folder; otherwise getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "cn.telrator.qds.host.fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
