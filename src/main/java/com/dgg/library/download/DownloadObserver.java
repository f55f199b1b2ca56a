/*
 * Copies a streamed HTTP response body into a file and reports progress or failure to subclasses
 * on the Android main thread. onNext copies the body in 8 KB chunks. It posts onSuccess each time
 * the whole-number percentage changes, then makes one last call with done=true. An IOException
 * goes through onError(Throwable), which posts the string onError, so the subclass's callbacks all
 * run on the main thread.
 */
package com.dgg.library.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 下载回调：把响应写入 destFileDir/fileName，在主线程回调进度（progress 为 0~100），
 * 完成时 done=true，filePath 为文件的完整路径
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {

    private final String fileName;

    private final String destFileDir;

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    //在 io 线程写文件
    @Override
    public void onNext(ResponseBody body) {
        File dir = new File(destFileDir);
        // The result of mkdirs is ignored; if the directory is missing, opening the
        // FileOutputStream below throws and is reported through onError.
        dir.mkdirs();
        File file = new File(dir, fileName);
        String path = file.getAbsolutePath();
        long total = body.contentLength();
        long read = 0;
        // Starts at -1 so the first chunk always posts, even at 0 percent.
        int last = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // An unknown or non-positive length keeps progress at 0, so only the first chunk
                // posts; with total 200000, a first 8192-byte read gives 4.096, posted once as
                // step 4.
                float progress = total > 0 ? read * 100f / total : 0;
                if ((int) progress != last) {
                    last = (int) progress;
                    post(read, total, progress, false, path);
                }
            }
        } catch (IOException e) {
            // Resolves to the Throwable overload; the return skips the final done callback.
            onError(e);
            return;
        }
        // Reports 100 and done=true even when the length was unknown.
        post(read, total, 100f, true, path);
    }

    @Override
    public void onError(final Throwable e) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onError(e.getMessage() != null ? e.getMessage() : "下载失败");
            }
        });
    }

    @Override
    public void onComplete() {
    }

    /**
     * Values are captured at posting time, so each queued callback sees the counts of its own
     * chunk.
     */
    private void post(final long read, final long total, final float progress, final boolean done, final String path) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onSuccess(read, total, progress, done, path);
            }
        });
    }
}
