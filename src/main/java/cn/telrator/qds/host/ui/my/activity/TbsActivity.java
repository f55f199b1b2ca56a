/*
 * Previews a file named by the "url" and "name" intent extras. Image URLs load straight into a
 * zoomable PhotoView, and everything else opens in a TbsReaderView. For a document, initDoc opens
 * a same-named copy from the download folder if one exists, and otherwise downloads the file there
 * first. displayFile makes sure the reader's temp folder exists and asks the reader whether it can
 * handle the extension before opening. initData relies on initView having already created the
 * reader and found its container.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.uitls.GlideApp;
import cn.telrator.qds.host.widget.photoview.PhotoView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dgg.library.RxHttpUtils;
import com.dgg.library.download.DownloadObserver;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TbsActivity extends BaseQdsActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.tbsView)
    RelativeLayout tbsView;
    @BindView(R.id.iv_preview)
    PhotoView ivPreview;

    private TbsReaderView mTbsReaderView;
    RelativeLayout mRelativeLayout;


    private String url;
    /**
     * Both folders are fixed paths under the external storage root and are shared by every
     * previewed document.
     */
    private String download = Environment.getExternalStorageDirectory() + "/dgg/qds/download/";
    private String name = "预览";
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    private void initDoc() {
        int slash = url.lastIndexOf("/");
        // Keeps the leading "/", e.g. ".../a/b.pdf" gives "/b.pdf". new File(download, fileName)
        // still resolves inside download.
        String fileName = url.substring(slash, url.length());
        Log.d("print", "---substring---" + fileName);
        String[] split = url.split("\\/");

        String datedName = split[split.length - 4] + split[split.length - 3] + split[split.length - 2] + split[split.length - 1];
        Log.d("print", "截取带时间---" + datedName);
        File des = new File(download, fileName);
        // A local file with the same final segment is opened instead of downloading, whatever the
        // rest of its URL.
        if (des.exists()) {
            Log.d("print", "本地存在");
            displayFile(des.toString(), fileName);
            return;
        }


        RxHttpUtils.downloadFile(url)
                .subscribe(new DownloadObserver(fileName, download) {
                    // A failed download leaves the reader empty and shows no message.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String savePath) {
                        // onSuccess fires repeatedly with progress, and only the call with done
                        // set opens the file. The save path doubles as the name, since only its
                        // extension is read.
                        if (done) {
                            displayFile(savePath, savePath);
                            showToast("下载完成：" + savePath);
                        }
                    }
                });
    }

    private void displayFile(String filePath, String fileName) {
        File temp = new File(tbsReaderTemp);
        if (!temp.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            // mkdir creates only the last folder level. A failure is only logged, and opening
            // still goes ahead.
            if (!temp.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        Bundle bundle = new Bundle();
        Log.d("print", "filePath" + filePath);
        Log.d("print", "tempPath" + tbsReaderTemp);
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tbsReaderTemp);
        // preOpen gets the extension without its dot, so "report.PDF" gives "PDF". When it returns
        // false nothing is opened and the view stays blank.
        boolean result = mTbsReaderView.preOpen(getFileType(fileName), false);
        Log.i("--------->", getFileType(fileName));
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    private String getFileType(String fileName) {
        String type = "";

        if (TextUtils.isEmpty(fileName)) {
            return type;
        }
        // "readme" has no dot and gives "". "a.tar.gz" gives "gz", and "file." gives "".
        int dot = fileName.lastIndexOf('.');
        if (dot <= -1) {
            return type;
        }

        type = fileName.substring(dot + 1);
        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped after the base class's onDestroy has run.
        mTbsReaderView.onStop();
    }

    @Override
    protected String getTitleName() {
        return name;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // When the extra is missing, name becomes null and replaces the default title.
            name = intent.getStringExtra("name");
            // 标题在 initBundle 之前已按默认名设好，这里换成文件名
            getQtbBase().getTvTitleBarName().setText(name);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);

        mTbsReaderView = new TbsReaderView(this, this);
        mRelativeLayout = findViewById(R.id.tbsView);
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    protected void initData() {
        // With a null or empty url nothing is loaded and both views keep their layout visibility.
        if (null == url || url.length() <= 0) {
            return;
        }

        // Images are shown directly; other files go through the TBS reader
        if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("gif") || url.endsWith("jpeg")) {
            // The match is by URL ending and is case-sensitive, so "a.JPG" or a URL ending in a
            // query string goes to the document reader.
            mRelativeLayout.setVisibility(View.GONE);
            ivPreview.setVisibility(View.VISIBLE);
            // With disk caching off, every open fetches the image again.
            GlideApp.with(this)
                    .load(url)
                    .placeholder(R.mipmap.app_home_top_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivPreview);
        } else {
            mRelativeLayout.setVisibility(View.VISIBLE);
            ivPreview.setVisibility(View.GONE);
            initDoc();
        }


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tbs;
    }
}
