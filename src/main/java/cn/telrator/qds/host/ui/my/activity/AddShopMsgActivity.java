/*
 * Collects a new shop's name, region and street address, can fill the shop name from a
 * photographed business license, and hands the gathered data to AddShopChooseActivity. On start it
 * loads a region list and a remote license path in parallel. The region list feeds the address
 * dialog, and the path is where a recognized license photo is uploaded. A photo goes from the
 * camera screen to an OCR request, and the photo is uploaded and the name filled in only when OCR
 * yields an organization name. Three text watchers keep the confirm button enabled only while all
 * three fields hold text, and a server name check must pass before moving on.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.home.NameInspectionShopBean;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.bean.my.AllCityBean;
import cn.telrator.qds.host.bean.my.BusinessLicensePathBean;
import cn.telrator.qds.host.bean.ocr.BusinessLicense;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.net.IOnRequestListener;
import cn.telrator.qds.host.net.UpLoadFileUtils;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.FileUtils;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.PermissionUtil;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.widget.dialog_address.ChooseAddressDialog;
import cn.telrator.qds.host.widget.dialog_address.ChooseResultBean;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddShopMsgActivity extends BaseQdsActivity {
    @BindView(R.id.im_business_license)
    ImageView imBusinessLicense;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.fm_business_license)
    FrameLayout fmBusinessLicense;
    @BindView(R.id.edt_shop_name)
    EditText estShopName;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Region tree from requestAllCity. It stays null when that request fails or returns an empty
     * list, and showChooseCity then refuses to open the dialog.
     */
    private List<AllCityBean.DataBean> mCurCityList;
    /**
     * Region picked in the address dialog. It is set in the same callback that writes the
     * tvChooseAddress label, and it is read when the name check passes to fill the province, city
     * and county fields.
     */
    private ChooseResultBean mCurCityBean;
    /**
     * Remote path returned by requestLicenseFile and later passed as the upload destination for a
     * recognized license photo. It is null until that request succeeds.
     */
    private String mFilePath;
    private boolean mIsAddPhoto = false;
    boolean mIsUpLoadPic = false;

    /**
     * Accumulates the shop data sent to AddShopChooseActivity. The phone from the launching intent
     * is set in initView, and the rest is set after a passing name check.
     */
    private AddShopResult.ShopMsgBean mResultData = new AddShopResult.ShopMsgBean();

    /**
     * Intent extra key under which the caller passes the user's phone number.
     */
    public static final String USER_PHONE = "user_phone";

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra yields null when the extra is absent, and that null is stored as the
        // phone.
        String telPhone = getIntent().getStringExtra(AddShopMsgActivity.USER_PHONE);
        mResultData.setPhone(telPhone);
        setImmersionBar(R.color.colorFFFFFF, true);
        getQtbBase().getTvLeft().setVisibility(View.VISIBLE);
        getQtbBase().getTvLeft().setText("上一步");
        tvSure.setText("下一步");
        // Starts disabled; only isShowBtn, run by the text watchers, turns it on.
        tvSure.setEnabled(false);
        // Both requests are asynchronous, so until they answer the address dialog and the license
        // upload have no data to use.
        requestAllCity();
        requestLicenseFile();
        initEvent();
    }

    /**
     * Fetches the region tree with an empty argument and no progress dialog. An empty list counts
     * as failure and shows the server message instead of being stored.
     */
    private void requestAllCity() {
        ApiHelper.getShopApi().getAllCity("").
                compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // Non-JSON bodies and JSON that parses to null both end in the generic
                        // network error toast.
                        if (StringUtils.isJson(json)) {
                            AllCityBean bean = FastJsonUtils.parseObject(json, AllCityBean.class);
                            if (bean != null) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    mCurCityList = bean.getData();
                                } else {
                                    showToast(bean.getMessage());
                                }
                            } else {
                                showToastNetError();
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    /**
     * Each of the three fields re-runs isShowBtn after every edit. The button state therefore
     * follows typing, the dialog choice written into tvChooseAddress, and the setText calls made
     * after OCR.
     */
    private void initEvent() {
        estShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowBtn();
            }
        });
        tvChooseAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowBtn();
            }
        });
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isShowBtn();
            }
        });
    }

    /**
     * Asks for the license storage path of the current userId, and the progress dialog is
     * dismissed on both outcomes. A null data field leaves mFilePath unchanged and shows the
     * server message.
     */
    private void requestLicenseFile() {
        showProgressDialog();
        ApiHelper.getShopApi().getBusinessLicense(QdsUserHelper.getInstance().
                getUserInfo(this).userId).
                compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        if (StringUtils.isJson(json)) {
                            BusinessLicensePathBean bean =
                                    FastJsonUtils.parseObject(json, BusinessLicensePathBean.class);
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    mFilePath = bean.getData();
                                } else {
                                    showToast(bean.getMessage());
                                }
                            } else {
                                showToastNetError();
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    /**
     * Uploads the local photo to remotePath and records the outcome in mIsUpLoadPic. It also
     * closes the progress dialog opened by requestNetOcr, whose success path leaves it showing.
     * Both callbacks go through runOnUiThread before touching the dialog or fields.
     */
    private void requestUpLoadFile(String remotePath, String localPath) {
        UpLoadFileUtils.requestUpLoadFile(remotePath, localPath, new IOnRequestListener() {
            @Override
            public void onFailure() {
                AddShopMsgActivity.this.runOnUiThread(() -> {
                    dismissProgressDialog();
                    mIsUpLoadPic = false;
                });
            }

            @Override
            public void onSuccess(String json) {
                AddShopMsgActivity.this.runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A JSON response body counts as success; anything else is reported as an
                    // upload failure.
                    if (StringUtils.isJson(json)) {
                        mIsUpLoadPic = true;
                    } else {
                        mIsUpLoadPic = false;
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_add_shop_msg;
    }

    @Override
    protected String getTitleName() {
        return "店铺信息";
    }

    @OnClick({R.id.fm_business_license, R.id.tv_choose_address,
            R.id.tv_sure})
    public void onClickView(View v) {
        // For all three views, a click that ClickUtil reports as a fast double click is dropped.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fm_business_license:
                requestTakePhoto();
                break;
            case R.id.tv_choose_address:
                showChooseCity();
                break;
            case R.id.tv_sure:
                // Fields are trimmed, so whitespace-only input counts as empty. The checks run in
                // the order name, region, detail address, and each stops at the first miss with
                // its own toast.
                String address = edtAddress.getText().toString().trim();
                String shopName = estShopName.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    showToast("请输入店铺名称");
                    return;
                }
                // Checks the picked region object rather than the tvChooseAddress text, because
                // only the dialog callback sets this object.
                if (mCurCityBean == null) {
                    showToast("请选择联系地址");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                    return;
                }
                nameInspectionShop(shopName,address);
                break;
            default:
                break;
        }
    }

    /**
     * Only the store name is sent for checking. shopName and address are the values captured at
     * click time and are not re-read from the fields when the answer arrives.
     */
    private void nameInspectionShop(String shopName, String address) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeName", shopName);
        ApiHelper.getHomeApi().
                nameInspectionShop(hashMap).
                compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<NameInspectionShopBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(NameInspectionShopBean nameInspectionShopBean) {
                        if (nameInspectionShopBean != null) {
                            // Code 200 is the only pass. Any other code shows the server message
                            // and stays on this screen, and a null response does nothing.
                            if (nameInspectionShopBean.getCode() == 200) {
                                mResultData.setShopName(shopName);
                                mResultData.setAddress(address);
                                // mCurCityBean is read when the response arrives, so a region
                                // chosen after the click but before the answer is the one stored.
                                mResultData.setProvinceName(mCurCityBean.getProvince());
                                mResultData.setProvinceCode(mCurCityBean.getProvinceCode());
                                mResultData.setCityName(mCurCityBean.getCity());
                                mResultData.setCityCode(mCurCityBean.getCityCode());
                                mResultData.setCountyName(mCurCityBean.getArea());
                                mResultData.setCountyCode(mCurCityBean.getAreaCode());
                                Intent intent = new Intent(AddShopMsgActivity.this, AddShopChooseActivity.class);
                                intent.putExtra(AddShopChooseActivity.shopType, AddShopChooseActivity.shopAdd);
                                intent.putExtra(AddShopChooseActivity.shopData, mResultData);
                                startActivity(intent);
                            } else {
                                showToast(nameInspectionShopBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Opens the region dialog only after requestAllCity has stored a list. The label joins the
     * non-empty parts with commas, so province A, city B and an empty area give "A,B".
     */
    private void showChooseCity() {
        if (mCurCityList != null) {
            new ChooseAddressDialog(this, mCurCityList, item -> {
                if (item != null) {
                    mCurCityBean = item;
                    StringBuilder address = new StringBuilder();
                    address.append(item.getProvince());
                    if (!TextUtils.isEmpty(item.getCity())) {
                        address.append(",");
                        address.append(item.getCity());
                    }
                    if (!TextUtils.isEmpty(item.getArea())) {
                        address.append(",");
                        address.append(item.getArea());
                    }
                    tvChooseAddress.setText(address.toString());
                }
            }).show();
        } else {
            showToast("没有可用的城市列表");
        }
    }


    /**
     * Enables the confirm button only when the name, the region label and the detail address are
     * all non-empty after trimming. For example, a shop name of three spaces keeps the button
     * disabled.
     */
    private void isShowBtn() {
        String shopName = estShopName.getText().toString().trim();
        String city = tvChooseAddress.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(shopName) ||
                TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            tvSure.setEnabled(false);
        } else {
            tvSure.setEnabled(true);
        }
    }

    /**
     * Storage and camera permissions are requested together before the camera opens.
     */
    private String[] PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * The millisecond timestamp keys the output file. FileUtils.getSaveFile gets the same
     * currentTime here and in onActivityResult, so both resolve the same path. A denied permission
     * does nothing.
     */
    private void requestTakePhoto() {
        PermissionUtil.requestPermission(this, PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                currentTime = System.currentTimeMillis();
                Intent intent = new Intent(AddShopMsgActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtils.getSaveFile(getApplicationContext(), currentTime).getAbsolutePath());
                intent.putExtra("contentType", "general");
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFailed(ArrayList<String> arrayList) {
            }
        });
    }

    /**
     * Timestamp of the last camera launch; onActivityResult uses it to rebuild the photo path.
     */
    private long currentTime;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across a recreation while the camera is open, so the result finds its file.
        outState.putLong("currentTime", currentTime);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getLong yields 0 when the key is absent.
        currentTime = savedInstanceState.getLong("currentTime");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not compared, so any RESULT_OK result that carries an Intent starts
        // recognition of the saved photo. A cancelled result does nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            requestNetOcr(FileUtils.getSaveFile(getApplicationContext(), currentTime).getAbsolutePath());
        }
    }

    /**
     * Sends the photo as a multipart form with a "file" part and a "detect_type" part, then
     * decides from the first recognized entry. The progress dialog opened here is closed by
     * onOCRFail on failure or by the upload callbacks on success.
     */
    private void requestNetOcr(String filePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("detect_type", "DETECT_BUSINESS_LICENSE");
        List<MultipartBody.Part> parts = builder.build().parts();
        showProgressDialog();
        ApiHelper.getOcrApi().postBusinessLicense(parts).
                compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<BusinessLicense>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        onOCRFail(filePath);
                    }

                    @Override
                    protected void onSuccess(BusinessLicense businessLicense) {
                        if (businessLicense != null) {
                            // Success needs a non-empty data list whose first entry has an
                            // org_name that is neither empty nor the literal compared here; later
                            // entries are ignored.
                            if (businessLicense.getData() != null &&
                                    businessLicense.getData().size() > 0 &&
                                    !TextUtils.isEmpty(businessLicense.getData().get(0).getOrg_name()) &&
                                    !businessLicense.getData().get(0).getOrg_name().equals("无")) {
                                // The upload starts before the name is written. setText then fires
                                // the name watcher, which may enable the confirm button.
                                requestUpLoadFile(mFilePath, filePath);
                                estShopName.setText(businessLicense.getData().get(0).getOrg_name());
                                showUi(filePath,true);
                            } else {
                                onOCRFail(filePath);
                            }
                        } else {
                            onOCRFail(filePath);
                        }
                    }
                });
    }

    /**
     * Clearing the name through setText also disables the confirm button through its watcher.
     */
    private void onOCRFail(String filePath) {
        dismissProgressDialog();
        showToast("图片识别失败");
        estShopName.setText("");
        showUi(filePath, false);
    }

    /**
     * isAdd true shows the photo and false shows a fixed placeholder image. Both branches hide
     * tvBusinessLicense, and mIsAddPhoto mirrors isAdd.
     */
    private void showUi(String path, boolean isAdd) {

        if (isAdd) {
            GlideUtils.LoadImage(this, path, imBusinessLicense);
            tvBusinessLicense.setVisibility(View.GONE);
            mIsAddPhoto = true;
        } else {
            GlideUtils.LoadImage(this, R.mipmap.app_home_banner_icon, imBusinessLicense);
            tvBusinessLicense.setVisibility(View.GONE);
            mIsAddPhoto = false;
        }
    }
}
