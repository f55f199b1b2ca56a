/*
 * Runs the real-name verification screen for a seller. The user photographs both sides of an ID
 * card, and each photo goes to a server OCR service. If the photo is recognised, it is uploaded to
 * a remote path fetched at start-up. initView fetches those paths. A tap on a card frame asks for
 * permissions and opens CameraActivity, onActivityResult hands the saved photo to requestNetOcr,
 * and OCR success leads to requestUpLoadFile. Four flags shared by these callbacks drive
 * isShowBtn. Submitting checks the phone, name and ID number before requestRealName posts them.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.GetIdCardPathBean;
import cn.telrator.qds.host.bean.ocr.IdCardBack;
import cn.telrator.qds.host.bean.ocr.IdCardFront;
import cn.telrator.qds.host.constant.RequestCodeContant;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.net.IOnRequestListener;
import cn.telrator.qds.host.net.UpLoadFileUtils;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.FileUtils;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.PermissionUtil;
import cn.telrator.qds.host.uitls.StringUtils;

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

/**
 * 类    名：AuthenticationNameActivity
 * 功能描述：卖家 门店实名填写
 */

public class AuthenticationNameActivity extends BaseQdsActivity {

    @BindView(R.id.im_positive)
    ImageView imPositive;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.fm_positive)
    FrameLayout fmPositive;
    @BindView(R.id.im_other_side)
    ImageView imOtherSide;
    @BindView(R.id.tv_other_side)
    TextView tvOtherSide;
    @BindView(R.id.fm_other_side)
    FrameLayout fmOtherSide;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_num)
    EditText etUserNum;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Set only by onGetPhotoResult: true once OCR recognised that side, false after a failed
     * attempt. They are read only by isShowBtn.
     */
    private boolean mIsHaveFront = false, mIsHaveBack = false;


    /**
     * Set by the requestUpLoadFile callbacks, using userType 1 for the front and any other value
     * for the back. A later failed OCR of the same side does not reset them, but isShowBtn also
     * needs the matching recognition flag.
     */
    boolean mIsUploadFront = false;
    boolean mIsUploadBack = false;


    /**
     * Stays null until requestIdCardFile receives data. While it is null, recognised photos are
     * shown but never uploaded, so isShowBtn keeps the submit button disabled.
     */
    private GetIdCardPathBean.DataBean mGetIdCardPathBean; //获取到的 上传地址
    /**
     * Captured at submit time and passed to AddShopMsgActivity as user_phone after a successful
     * submit.
     */
    private String mPhoneNum;


    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        // The phone field is prefilled from the stored user info, but it stays editable and is
        // checked again on submit.
        edtPhoneNum.setText(QdsUserHelper.getInstance().getUserInfo(this).phone);
        tvSure.setText("实名认证");
        // Upload paths are requested as soon as the screen opens, so they can be ready before a
        // photo is recognised.
        requestIdCardFile();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_authentication_name;
    }

    @Override
    protected String getTitleName() {
        return "实名认证";
    }


    @OnClick({R.id.fm_positive, R.id.fm_other_side, R.id.tv_sure})
    public void onClickView(View view) {
        // Taps that ClickUtil reports as fast double clicks are ignored for all three clickable
        // views.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fm_positive:
                // CARD_SCAN_FRONT and CARD_SCAN_BACK are the request codes for the two sides.
                // requestPhoto uses them to choose the contentType, and onActivityResult accepts
                // only these two.
                requestPhoto(RequestCodeContant.CARD_SCAN_FRONT);
                break;
            case R.id.fm_other_side:
                requestPhoto(RequestCodeContant.CARD_SCAN_BACK);
                break;
            case R.id.tv_sure:
                // Checks run in the order phone, name, ID number. The first failure shows its
                // toast and leaves the switch, so nothing is posted.
                mPhoneNum = edtPhoneNum.getText().toString().trim();
                if (!EfficacyUitls.isTelPhoneNumber(mPhoneNum)) {
                    showToast("请输入正确的手机号码");
                    break;
                }
                String idCardNo = etUserNum.getText().toString().trim();
                String idCardName = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(idCardName)) {
                    showToast("用户姓名不能为空");
                    break;
                }

                if (!EfficacyUitls.isLegalId(idCardNo)) {
                    showToast("证件号码有误");
                    break;
                }

                requestRealName(idCardNo, idCardName);
                break;
        }
    }

    /**
     * 类    名：requestRealName
     * 功能描述：实名认证
     */
    private void requestRealName(String idCardNo, String idCardName) {
        // The body carries the stored userId plus the typed ID number and name rather than the OCR
        // reply. Any edits the user made after recognition are what get submitted.
        HashMap map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("idCardNo", idCardNo);
        map.put("idCardName", idCardName);
        showProgressDialog(false);
        ApiHelper.getMyApi().postRealName(map)
                .compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                dismissProgressDialog();
                // Only a JSON reply that parses and has code 200 counts as success. Any other code
                // shows the server's message, and a non-JSON or unparseable reply shows the
                // generic network error.
                if (StringUtils.isJson(data)) {
                    PostResultBean resultBean = FastJsonUtils.parseObject(data, PostResultBean.class);
                    if (resultBean != null) {
                        if (resultBean.getCode() == 200) {
                            //成功
                            Intent intent = new Intent(AuthenticationNameActivity.this, AddShopMsgActivity.class);
                            intent.putExtra("user_phone", mPhoneNum);
                            startActivity(intent);
                            finish();
                            QdsUserHelper.getInstance().setCertificationStatus(1, AuthenticationNameActivity.this);
                        } else {
                            showToast(resultBean.getMessage());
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
     * 类    名：requestIdCardFile
     * 功能描述：请求 请求上传图片的 地址
     */
    private void requestIdCardFile() {
        showProgressDialog();
        ApiHelper.getShopApi().getIdCardPath(QdsUserHelper.getInstance().getUserInfo(this).userId)
                .compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String data) {
                dismissProgressDialog();
                if (StringUtils.isJson(data)) {
                    GetIdCardPathBean pathBean = FastJsonUtils.parseObject(data, GetIdCardPathBean.class);
                    if (pathBean != null) {
                        // A reply without data shows the server's message, and mGetIdCardPathBean
                        // keeps its previous value.
                        if (pathBean.getData() != null) {
                            mGetIdCardPathBean = pathBean.getData();
                        } else {
                            showToast(pathBean.getMessage());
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
     * Storage and camera permissions are requested together. The camera is opened only from
     * onGranted.
     */
    private String[] PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,};

    /**
     * 类    名：requestPhoto
     * 功能描述：申请权限后 打开 身份证 拍照 页面
     */
    private void requestPhoto(int code) {

        PermissionUtil.requestPermission(this, PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AuthenticationNameActivity.this, CameraActivity.class);
                // The output file path is derived from currentTime. onActivityResult rebuilds the
                // same path from it, so the value must not change between launching the camera and
                // handling its result.
                currentTime = System.currentTimeMillis();
                //保存的文件地址
                intent.putExtra("outputFilePath", FileUtils.getSaveFile(getApplicationContext(), currentTime)
                        .getAbsolutePath());
                //设置正反面类型
                if (code == RequestCodeContant.CARD_SCAN_FRONT) {
                    intent.putExtra("contentType", "IDCardFront");
                } else {
                    intent.putExtra("contentType", "IDCardBack");
                }
                startActivityForResult(intent, code);
            }

            @Override
            public void onFailed(ArrayList<String> arrayList) {

            }
        });
    }

    /**
     * Timestamp of the latest camera launch, shared by both sides. Only the file of the most
     * recent launch can be rebuilt.
     */
    private long currentTime;


    /**
     * 类    名：onActivityResult
     * 功能描述：返回拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the camera returned RESULT_OK with data for one of the two
        // card request codes.
        if (Activity.RESULT_OK == resultCode && data != null && (requestCode == RequestCodeContant.CARD_SCAN_FRONT || requestCode == RequestCodeContant.CARD_SCAN_BACK)) {
            //判断是否是正反面
            String contentType = data.getStringExtra("contentType");
            final String filePath = FileUtils.getSaveFile(getApplicationContext(), currentTime).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    requestNetOcr("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    requestNetOcr("back", filePath);
                }
            }

        }
    }


    /**
     * 类    名：requestNetOcr
     * 功能描述：进行 服务器 Ocr识别
     */
    private void requestNetOcr(String type, String filePath) {
        // create RequestBody instance from file
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The photo is sent as the file form part, together with the detect_type and id_card_side
        // fields. Only the list of parts is passed to the OCR API, not the built body.
        File file = new File(filePath);
        //先创建requestFile，表单类型为multipart/form-data
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        builder.addFormDataPart("detect_type", "DETECT_ID_CARD");
        builder.addFormDataPart("id_card_side", type);
        //拿到builder创建的请求体
        List<MultipartBody.Part> parts = builder.build().parts();

        showProgressDialog();
        // type selects both the endpoint and the checks applied to the reply. onActivityResult
        // only ever passes front or back.
        if ("front".equals(type)) {
            ApiHelper.getOcrApi().postIdCardFront(parts)
                    .compose(Transformer.switchSchedulers(null))
                    .subscribe(new CommonObserver<IdCardFront>() {
                        @Override
                        protected void onError(String errorMsg) {
                            dismissProgressDialog();
                            // Every kind of front failure goes through onORCFail, which also
                            // empties the name and number fields.
                            onORCFail(filePath);
                        }

                        @Override
                        protected void onSuccess(IdCardFront idCardFront) {
                            dismissProgressDialog();
                            if (idCardFront != null) {
                                // A front result counts only if its first entry has both a name
                                // and an ID number. Both values fill the form before the upload
                                // starts, so the user can check or correct them.
                                if (idCardFront.getData() != null && idCardFront.getData().size() > 0
                                        && !TextUtils.isEmpty(idCardFront.getData().get(0).getName())
                                        && !TextUtils.isEmpty(idCardFront.getData().get(0).getId_card())
                                ) {

                                    onGetPhotoResult("front", filePath, true);
                                    etUserName.setText(idCardFront.getData().get(0).getName());
                                    etUserNum.setText(idCardFront.getData().get(0).getId_card());
                                    //上传图片
                                    if (mGetIdCardPathBean != null && !TextUtils.isEmpty(mGetIdCardPathBean.getLeft())) {
                                        // The front image goes to the left path with userType 1.
                                        // Without loaded paths, or with an empty left path, no
                                        // upload happens and mIsUploadFront keeps its value.
                                        requestUpLoadFile(mGetIdCardPathBean.getLeft(), filePath, 1);
                                    }
                                } else {
                                    onORCFail(filePath);
                                }
                            } else {
                                onORCFail(filePath);
                            }
                        }
                    });
        } else if ("back".equals(type)) {
            ApiHelper.getOcrApi().postIdCardBack(parts)
                    .compose(Transformer.switchSchedulers(null))
                    .subscribe(new CommonObserver<IdCardBack>() {
                        @Override
                        protected void onError(String errorMsg) {
                            dismissProgressDialog();
                            // Back failures show the toast and the placeholder here directly,
                            // because onORCFail always reports the front side.
                            showToast("图片识别失败");
                            onGetPhotoResult("back", filePath, false);

                        }

                        @Override
                        protected void onSuccess(IdCardBack idCardBack) {
                            dismissProgressDialog();
                            if (idCardBack != null) {
                                // A back result counts only if its first entry has both an expiry
                                // date and an issue date. The form fields are left as they are.
                                if (idCardBack.getData() != null && idCardBack.getData().size() > 0
                                        && !TextUtils.isEmpty(idCardBack.getData().get(0).getExpiry_date())
                                        && !TextUtils.isEmpty(idCardBack.getData().get(0).getIssue_date())
                                ) {

                                    onGetPhotoResult("back", filePath, true);
                                    //上传图片
                                    if (mGetIdCardPathBean != null && !TextUtils.isEmpty(mGetIdCardPathBean.getRight())) {
                                        // The back image goes to the right path with userType 2.
                                        // It is skipped in the same cases as the front upload.
                                        requestUpLoadFile(mGetIdCardPathBean.getRight(), filePath, 2);
                                    }
                                } else {
                                    showToast("图片识别失败");
                                    onGetPhotoResult("back", filePath, false);
                                }
                            } else {
                                showToast("图片识别失败");
                                onGetPhotoResult("back", filePath, false);
                            }
                        }
                    });

        }
    }

    /**
     * 类    名：onORCFail
     * 功能描述： 正面的 识别失败
     */
    private void onORCFail(String filePath) {
        showToast("图片识别失败");
        // Emptying the fields stops values from an earlier successful front scan from being
        // submitted alongside a failed image.
        etUserName.setText("");
        etUserNum.setText("");
        // Always reports the front side, so it suits only front-side failures.
        onGetPhotoResult("front", filePath, false);
    }

    /**
     * 类    名：requestUpLoadFile
     * 功能描述：上传文件
     */
    private void requestUpLoadFile(String remotePath, String path, final int userType) {
        showProgressDialog();
        UpLoadFileUtils.requestUpLoadFile(remotePath, path, new IOnRequestListener() {
            @Override
            public void onFailure() {
                // Both callbacks switch to the UI thread before touching the dialog, the toast and
                // the button state.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showToastNetError();
                    if (userType == 1) {
                        mIsUploadFront = false;
                    } else {
                        mIsUploadBack = false;
                    }
                    isShowBtn();
                });

            }

            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // Success needs a JSON reply. Any other body counts as a failed upload and
                    // sets the flag back to false.
                    if (StringUtils.isJson(result)) {
                        // userType 1 is the front. Every other value, 2 in this class, is the
                        // back.
                        if (userType == 1) {
                            mIsUploadFront = true;
                        } else {
                            mIsUploadBack = true;
                        }
                    } else {
                        showToast("上传失败");
                        if (userType == 1) {
                            mIsUploadFront = false;
                        } else {
                            mIsUploadBack = false;
                        }
                    }
                    // isShowBtn runs after every upload outcome, so the button always reflects the
                    // newest flag.
                    isShowBtn();
                });

            }
        });
    }

    /**
     * 类    名：onGetPhotoResult
     * 功能描述：拍照的返回结果 显示相关的 布局
     */
    private void onGetPhotoResult(String type, String filePath, boolean isSuccess) {
        // The hint text is hidden whether or not recognition worked. On failure, the no_data image
        // replaces the photo.
        switch (type) {
            case "front":
                tvPositive.setVisibility(View.GONE);
                if (isSuccess) {
                    mIsHaveFront = true;
                    GlideUtils.LoadImage(this, filePath, imPositive);
                } else {
                    mIsHaveFront = false;
                    GlideUtils.LoadImage(this, R.mipmap.no_data, imPositive);
                }
                isShowBtn();
                break;
            case "back":
                tvOtherSide.setVisibility(View.GONE);
                if (isSuccess) {
                    mIsHaveBack = true;
                    GlideUtils.LoadImage(this, filePath, imOtherSide);
                } else {
                    mIsHaveBack = false;
                    GlideUtils.LoadImage(this, R.mipmap.no_data, imOtherSide);
                }
                isShowBtn();
                break;
        }
    }


    /**
     * 类    名：isShowBtn
     * 功能描述：判断 是否 启用 提交 按钮
     */
    final void isShowBtn() {
        // Example: the front is recognised and uploaded, and the back is recognised but its upload
        // returns non-JSON. mIsUploadBack is then false, so the button stays disabled until the
        // back is scanned and uploaded again.
        if (mIsHaveBack && mIsHaveFront && mIsUploadFront && mIsUploadBack) {
            tvSure.setEnabled(true);
        } else {
            tvSure.setEnabled(false);
        }
    }


}
