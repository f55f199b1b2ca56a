/*
 * Checks the server for a newer Android release and drives the update flow. requestCheckoutVersion
 * fetches version JSON, compares its versionSn with the installed version name through
 * appVersionToInt, and then either calls onCheckComplete to let the app continue or shows an
 * update dialog. An optional update is offered at most once per calendar day, using a date stored
 * in QdsSPTools. A forced update gives a choice between updating and exiting the process.
 * Accepting downloads the APK into the app's external files directory and launches the installer.
 * A failed download calls the callback stored from the latest check.
 */
package cn.telrator.qds.host.uitls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.telrator.qds.host.base.BaseActivity;
import cn.telrator.qds.host.bean.my.CheckoutVersionBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.ICheckVersionResult;

import com.dgg.library.download.DownloadObserver;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.io.File;

public class UpdateUtils {

    private static UpdateUtils instance;

    /**
     * The instance is created lazily, and the lock is taken only while instance is still null.
     */
    public static UpdateUtils getInstance() {

        if(instance == null){
            synchronized (UpdateUtils.class){
                if(instance == null){
                    instance = new UpdateUtils();
                }
            }
        }

        return instance;
    }

    private UpdateUtils(){}

    /**
     * Start time in milliseconds of the latest download, used as the APK file name.
     */
    private long currentTime;

    /**
     * Callback of the most recent check, kept in a field because the download observer needs it. A
     * new check replaces it.
     */
    private ICheckVersionResult checkComplete;

    public void requestCheckoutVersion(final BaseActivity activity, final ICheckVersionResult callback){

        this.checkComplete  = callback;

        ApiHelper.getShopApi()
                .getVersion()
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A network error is handled like "no update", so the app continues.
                        callback.onCheckComplete();
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        if(StringUtils.isJson(jsonData)){

                            CheckoutVersionBean bean = FastJsonUtils.parseObject(jsonData, CheckoutVersionBean.class);

                            // Only a record whose appType is exactly "ANDROID" and whose versionSn
                            // is non-empty is considered; anything else continues.
                            if(bean!=null && bean.getData()!=null && !TextUtils.isEmpty(bean.getData().getAppType())
                                    && bean.getData().getAppType().equals("ANDROID") && !TextUtils.isEmpty(bean.getData().getVersionSn())){

                                final CheckoutVersionBean.DataBean dataBean = bean.getData();

                                //判断是否要更新----以网络获得为准
                                String currentVersion = DeviceUtil.getVerName(activity);

                                // For example, server "1.3.0" (66304) against installed "1.2.9"
                                // (66057) prompts, while equal or older versions continue.
                                if(StringUtils.appVersionToInt(dataBean.getVersionSn()) > StringUtils.appVersionToInt(currentVersion)){

                                    // 0 marks an optional update; any other value is treated as
                                    // forced.
                                    if(dataBean.getIsForceUpdate() == 0){//NO

                                        String saveSuccessTime = QdsSPTools.getStringData(activity, QdsSPTools.updateVersion);

                                        String currentTime = DateUtils.getTodayDateTime("yyyy-MM-dd");

                                        // The prompt appears when no date is stored or the stored
                                        // day differs from today. The date is saved before the
                                        // dialog shows, so a second launch on the same day
                                        // continues without asking, whatever was chosen.
                                        if(TextUtils.isEmpty(saveSuccessTime) || !saveSuccessTime.equals(currentTime)){

                                            QdsSPTools.saveStringData(activity, QdsSPTools.updateVersion, currentTime);

                                            //根据下发 决定是否提示 弹出提示框
                                            DialogUtils.showYesOrNo(activity, "更新提示",
                                                    "检测到有新版本"+dataBean.getVersionSn()+",请尽快更新", "立即更新", "暂不更新", new DialogUtils.OnSelectSureOrCancel() {
                                                        @Override
                                                        public void onCancel() {
                                                            //继续进入app
                                                            callback.onCheckComplete();
                                                        }

                                                        @Override
                                                        public void onSure() {
                                                            // onCheckComplete is not called here; the flow
                                                            // continues in the download observer.
                                                            requestDownloadFile(activity, dataBean.getDownloadUrl(), false);
                                                        }
                                                    }
                                            );

                                        }else{
                                            callback.onCheckComplete();
                                        }
                                    }else {
                                        DialogUtils.showYesOrNo(activity, "更新提示",
                                                "检测到有新版本" + dataBean.getVersionSn() + ",请尽快更新", "立即更新", "退出", new DialogUtils.OnSelectSureOrCancel() {
                                                    @Override
                                                    public void onCancel() {
                                                        // Declining a forced update ends the whole process.
                                                        System.exit(0);
                                                    }

                                                    @Override
                                                    public void onSure() {
                                                        //立即更新
                                                        requestDownloadFile(activity, dataBean.getDownloadUrl(),true);
                                                    }
                                                }
                                        );
                                    }

                                }else{
                                    callback.onCheckComplete();
                                }


                            }else{
                                callback.onCheckComplete();
                            }

                        }else{
                            callback.onCheckComplete();
                        }
                    }
                });

    }

    //下载
    private void requestDownloadFile(final BaseActivity activity, final String downloadUrl, boolean isForce) {

        currentTime = System.currentTimeMillis();

        final ProgressDialog progressDialog = DialogUtils.downloadProgress(activity);

        progressDialog.show();

        // getExternalFilesDir("download") already ends in "download", so the APK lands in a nested
        // download folder named after the millisecond start time.
        final String saveFilePath = activity.getExternalFilesDir("download") + "/download/" + currentTime+".apk";

        com.dgg.library.RxHttpUtils
                .downloadFile(downloadUrl)
                .subscribe(new DownloadObserver(currentTime+".apk", saveFilePath) {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a failed download the dialog closes and the stored callback lets the
                        // app continue.
                        progressDialog.dismiss();
                        checkComplete.onCheckComplete();
                    }

                    @Override
                    protected void onSuccess(long total,long current, float fraction, boolean success , String path) {
                        //下载进度
                        progressDialog.setProgress((int)fraction);

                        //下载成功
                        if(success){
                            progressDialog.dismiss();
                            installApk(activity, path);
                        }
                    }

                });

    }

    private void installApk(BaseActivity activity ,String path) {
        Intent it = new Intent(Intent.ACTION_VIEW);

        File file = new File(path);

        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(activity, "cn.telrator.qds.host.fileprovider", file);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        activity.startActivityForResult(it, 0);

        // The process exits right after the installer starts, so no result from
        // startActivityForResult is ever delivered.
        System.exit(0);
    }
}
