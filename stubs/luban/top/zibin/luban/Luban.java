// Stand-in for Luban (not served): compresses a picture into a JPEG in the app's cache ("luban" dir), with the
// longest side scaled down to at most 1280 px. Runs at once on the caller's thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** 小于 kb 千字节的图不压缩，原样返回 */
        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The Luban library compresses on a worker thread and delivers the callbacks on the main
         * thread; here compress runs inline, so onStart and then onSuccess or onError have all
         * fired before launch returns.
         */
        public void launch() {
            listener.onStart();
            try {
                listener.onSuccess(compress());
            } catch (IOException e) {
                listener.onError(e);
            }
        }

        private File compress() throws IOException {
            File src = new File(path);
            if (!src.isFile()) throw new IOException("no file: " + path);
            if (src.length() <= ignoreKb * 1024L) return src;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(src, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bm = decode(src, o);
            if (bm == null) throw new IOException("not a picture: " + path);
            float scale = (float) MAX_SIDE / Math.max(bm.getWidth(), bm.getHeight());
            if (scale < 1) {
                Bitmap scaled = Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * scale), Math.round(bm.getHeight() * scale), true);
                bm.recycle();
                bm = scaled;
            }
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bm.recycle();
            }
            return out;
        }

        private static Bitmap decode(File f, BitmapFactory.Options o) throws IOException {
            try (InputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in, null, o);
            }
        }
    }
}
