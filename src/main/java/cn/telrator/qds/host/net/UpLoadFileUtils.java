/*
 * Uploads one local image as a multipart POST. The file is first re-encoded in place as a JPEG,
 * then sent asynchronously with OkHttp to NetConstant.UPLOAD_FILE, and the outcome goes to an
 * IOnRequestListener.
 */
package cn.telrator.qds.host.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.telrator.qds.host.uitls.LogUitls;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传
 */
public class UpLoadFileUtils {
    /**
     * fileId    文件id
     * filePath  本地图片路径（压缩后上传，并删除原文件）
     * listener  回调
     */
    public static void requestUpLoadFile(String fileId, final String filePath, final IOnRequestListener listener) {
        // An empty path or file id returns at once without calling the listener, so the caller
        // gets no reply.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // Overwrites the file at filePath with the compressed copy before sending, so the original
        // bytes are gone even if the upload fails.
        File file = saveBitmapFile(filePath);
        LogUitls.logE("TTTTFF", file.length() + "");
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("file", file.getName(), imageBody)
                .addFormDataPart("fileId", fileId)
                .addFormDataPart("isDeleteOriginalFile", "true")
                .build();

        Request request = new Request.Builder().url(NetConstant.UPLOAD_FILE).post(requestBody).addHeader("Content-Type", "multipart/form-data").build();
        OkHttpClient okHttpClient = new OkHttpClient();

        // enqueue returns at once and OkHttp runs the callbacks on its own worker thread, so a
        // listener that touches views must switch to the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    // Any HTTP status reaches onSuccess, error codes included; if reading the body
                    // fails, result stays null and onSuccess still runs.
                    if (null != response.body()) {
                        result = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                listener.onSuccess(result);
            }
        });
    }



    /**
     * Decodes the whole picture into memory, then writes it back over the same path as JPEG at
     * quality 50; a write error is only printed and the file is returned anyway.
     */
    private static File saveBitmapFile(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        File file = new File(path);
        // A file that is no picture is left as it is.
        if (bitmap == null) {
            return file;
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);//把bitmap写入file
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

}
