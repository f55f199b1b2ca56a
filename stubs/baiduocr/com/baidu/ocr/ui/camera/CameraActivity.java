// Stand-in for Baidu OCR UI's CameraActivity (a camera is a device, not served): writes the picture in
// nextPicture (set by a user/test), or a plain generated one, to the "outputFilePath" extra and returns RESULT_OK
// with the "contentType" extra.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    /** 下一次“拍到”的图片文件；用一次后清空 */
    public static File nextPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String out = getIntent().getStringExtra("outputFilePath");
        String contentType = getIntent().getStringExtra("contentType");
        File picture = nextPicture;
        nextPicture = null;
        try (OutputStream os = new FileOutputStream(out)) {
            if (picture != null) {
                try (InputStream in = new FileInputStream(picture)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
            } else {
                Bitmap bm = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bm);
                c.drawColor(Color.LTGRAY);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setTextSize(40);
                c.drawText(String.valueOf(contentType), 40, 200, p);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra("contentType", contentType));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
