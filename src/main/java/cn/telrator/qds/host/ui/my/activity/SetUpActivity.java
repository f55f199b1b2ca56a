/*
 * Runs the account settings screen. It shows the cached user's avatar and name, then fills in the
 * phone, WeChat and Alipay binding and shop certification from a server request made on each
 * resume. Its rows open the password, phone and certification screens, start WeChat or Alipay
 * authorization to bind an account, ask the server to unbind one, or log out. Changing the avatar
 * takes several steps that share state: the upload path is fetched at start, a timestamp names the
 * camera's output file, and the same timestamp rebuilds that path when the camera returns so the
 * file can be uploaded. A flag suppresses the refresh on resume while the upload runs.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.alipay.AliPayUtils;
import cn.telrator.qds.host.alipay.IAlipayListener;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.HeadPhonePathBean;
import cn.telrator.qds.host.bean.my.LoginOutBean;
import cn.telrator.qds.host.bean.my.SetMyMsgBean;
import cn.telrator.qds.host.bean.my.UpLoadFileBean;
import cn.telrator.qds.host.constant.StringKeyConstant;
import cn.telrator.qds.host.helper.LoginOutHelper;
import cn.telrator.qds.host.helper.userinfo.QdsSpHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.net.IOnRequestListener;
import cn.telrator.qds.host.net.UpLoadFileUtils;
import cn.telrator.qds.host.uitls.ChannelUtil;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.FileUtils;
import cn.telrator.qds.host.uitls.GlideUtils;
import cn.telrator.qds.host.uitls.PermissionUtil;
import cn.telrator.qds.host.uitls.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetUpActivity extends BaseQdsActivity {

    @BindView(R.id.im_head_picture)
    ImageView imHeadPicture;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_shop_authentication)
    TextView tvShopAuthentication;
    @BindView(R.id.lin_head_picture)
    LinearLayout linHeadPicture;
    @BindView(R.id.lin_login_pwd)
    LinearLayout linLoginPwd;
    @BindView(R.id.lin_shop_authentication)
    LinearLayout linShopAuthentication;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.lin_zfb)
    LinearLayout linZfb;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.tv_count_set)
    TextView tvCountSet;
    @BindView(R.id.lin_phone_num)
    LinearLayout linPhoneNum;


    /**
     * Storage read/write and camera are requested together in onClickHead, and the camera only
     * opens once all of them are granted.
     */
    private String[] PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Holds the account data from the last requestMyMsg reply. It stays null until a reply carries
     * data with a non-empty phone. The WeChat, Alipay and certification rows show an error toast
     * and do nothing while it is null.
     */
    private SetMyMsgBean.DataBean mSetMyMsgBean;

    /**
     * Timestamp taken when the camera is launched. onActivityResult passes the same value back to
     * FileUtils.getSaveFile to find the photo, so it must not change between launch and result.
     */
    private long currentTime;

    /**
     * Cleared only in onActivityResult just before an avatar upload, and set back once the upload
     * succeeds or fails.
     */
    boolean isRefreshMsg = true; //是否请求 我的页面信息
    /**
     * Server upload target fetched by requestHeadPathFile. While it is empty, onActivityResult
     * refuses to upload.
     */
    private String mUpLoadFilePath;
    /**
     * Assigned only when logout is confirmed, and read by loginOut for the token and user id.
     */
    private UserInfo userInfo;

    /**
     * Counts taps on the count-set label. A long press after exactly three taps shows the channel
     * name, and any long press resets the count to 0.
     */
    private int debug;

    @Override
    protected String getTitleName() {
        return "账号设置";
    }

    @Override
    protected void initView() {
        super.initView();

        setImmersionBar(R.color.colorFFFFFF, true);
        // The avatar, name and phone all come from the locally cached user info, so the header
        // shows before any network reply.
        GlideUtils.LoadImageWithPathCircle(this, QdsUserHelper.getInstance().getUserInfo(this).avatarUrl, imHeadPicture);
        String userName = QdsUserHelper.getInstance().getUserInfo(this).userName;
        String phone = QdsUserHelper.getInstance().getUserInfo(this).phone;
        String doPhoneNum = doPhoneNum(phone);

        // With no user name, the masked phone is shown instead. If the phone is not 11 characters,
        // that mask is the empty string.
        tvUserName.setText(TextUtils.isEmpty(userName) ? doPhoneNum : userName);

        tvLoginPwd.setText("已设置");

        // Fetched at start-up so the upload path is ready by the time the camera returns a photo.
        requestHeadPathFile();//请求 头像上传路径


        tvCountSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debug++;
            }
        });
        tvCountSet.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Example: tap, tap, tap, then long press gives debug == 3 and the toast. Two taps
                // and a long press only reset the count.
                if (debug == 3) {
                    String channelName = ChannelUtil.getChannelName(SetUpActivity.this, "dgg");

                    showToast(channelName);
                }
                debug = 0;
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, for example after returning from
        // the password, phone or certification screens. requestMyMsg returns at once while
        // isRefreshMsg is false.
        requestMyMsg();
    }

    /**
     * 请求 我的信息
     */
    private void requestMyMsg() {
        // Skipped during an avatar upload. The camera result arrives before onResume, so clearing
        // the flag in onActivityResult stops this refresh.
        if (!isRefreshMsg) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        showProgressDialog();
        ApiHelper.getMyApi().postSetMyMsg(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        dismissProgressDialog();
                        if (StringUtils.isJson(jsonData)) {
                            SetMyMsgBean setMyMsgBean = FastJsonUtils.parseObject(jsonData, SetMyMsgBean.class);
                            if (setMyMsgBean != null) {
                                // A reply whose data has no phone counts as a failure: the server
                                // message is toasted and mSetMyMsgBean keeps its previous value.
                                if (setMyMsgBean.getData() != null && !TextUtils.isEmpty(setMyMsgBean.getData().getPhone())) {
                                    mSetMyMsgBean = setMyMsgBean.getData();
                                    setTextWithEmpty(mSetMyMsgBean.getPhone(), tvPhoneNum);

                                    // A sign of "0" means bound. Any other value clears the label,
                                    // so that row offers binding when clicked.
                                    if (mSetMyMsgBean.getWechatOpenSign().equals("0")) {
                                        tvWx.setText("已绑定");
                                    } else {
                                        tvWx.setText("");
                                    }
                                    if (mSetMyMsgBean.getAliPayOpenSign().equals("0")) {
                                        tvZfb.setText("已绑定");
                                    } else {
                                        tvZfb.setText("");
                                    }
                                    // Only status 1 shows the certified label and accent colour.
                                    // Other values leave the label blank, but the click handler
                                    // treats only 0 as uncertified.
                                    if (mSetMyMsgBean.getCertificationStatus() == 1) {
                                        tvShopAuthentication.setText("已认证");
                                        tvShopAuthentication.setTextColor(getResources().getColor(R.color.colorAccent));
                                    } else {
                                        tvShopAuthentication.setText("");
                                    }
                                } else {
                                    showToast(setMyMsgBean.getMessage());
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
     * @param releaseType wx:微信  zfb : 支付宝
     */
    private void requestUnbindWXorPay(String releaseType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("releaseType", releaseType);
        showProgressDialog(false);
        ApiHelper.getMyApi().postUnBindWXorAlipay(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        dismissProgressDialog();
                        PostResultBean resultBean = FastJsonUtils.parseObject(jsonData, PostResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                showToast("操作成功");
                                requestMyMsg();
                            } else {
                                showToast(resultBean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    /**
     * 请求 给后台 绑定 支付宝
     */
    private void requestBindZfb(String ailOpenId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("type", "alipay");
        map.put("otherCount", ailOpenId);
        showProgressDialog(false);
        ApiHelper.getMyApi().postBindWXorAlipay(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        dismissProgressDialog();
                        PostResultBean resultBean = FastJsonUtils.parseObject(jsonData, PostResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.getCode() == 200) {
                                showToast("操作成功");
                                requestMyMsg();
                            } else {
                                showToast(resultBean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }


    /**
     * 请求 头像上传 路径
     */
    private void requestHeadPathFile() {
        showProgressDialog();
        ApiHelper.getShopApi().getHeadFilePath(QdsUserHelper.getInstance().getUserInfo(this).userId)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        dismissProgressDialog();
                        if (StringUtils.isJson(jsonData)) {
                            HeadPhonePathBean headPhonePathBean = FastJsonUtils.parseObject(jsonData, HeadPhonePathBean.class);
                            if (headPhonePathBean != null) {
                                if (headPhonePathBean.getData() != null) {

                                    mUpLoadFilePath = headPhonePathBean.getData();
                                } else {
                                    showToast(headPhonePathBean.getMessage());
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
     * 请求 上传图片
     *
     * @param path     服务器 返回的 上传路径
     * @param filePath 图片路径
     */
    private void requestUpLoadFile(String path, String filePath) {
        showProgressDialog(false);

        UpLoadFileUtils.requestUpLoadFile(path, filePath, new IOnRequestListener() {
            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    // A failed upload shows no toast. It only closes the dialog and re-enables the
                    // refresh on resume.
                    isRefreshMsg = true;
                });
            }

            @Override
            public void onSuccess(String body) {

                runOnUiThread(() -> {
                    if (StringUtils.isJson(body)) {
                        UpLoadFileBean upLoadFileBean = FastJsonUtils.parseObject(body, UpLoadFileBean.class);
                        if (upLoadFileBean != null) {
                            if (upLoadFileBean.getData() != null) {
                                GlideUtils.LoadImageWithPathCircle(SetUpActivity.this, upLoadFileBean.getData().getFilepath(), imHeadPicture);

                                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(SetUpActivity.this);
                                // The returned file path replaces the avatar in the cached user
                                // info. That info is then serialized with fastjson and stored
                                // through QdsSpHelper, so the new avatar is used the next time the
                                // screen opens.
                                userInfo.avatarUrl = upLoadFileBean.getData().getFilepath();
                                String userInfoJson = JSON.toJSONString(userInfo);
                                QdsSpHelper.setUserInfoJson(SetUpActivity.this, userInfoJson);
                            } else {
                                showToast(upLoadFileBean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    } else {
                        showToastNetError();
                    }
                    dismissProgressDialog();
                    isRefreshMsg = true;
                });
            }
        });
    }


    /**
     * Masks an 11-character phone as its first three and last two characters around six asterisks.
     * For example, 13812345678 becomes 138******78. Null, empty or other lengths give the empty
     * string.
     */
    private String doPhoneNum(String phone) {
        String doPhoneNum = "";
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String head = phone.substring(0, 3);
            String tail = phone.substring(phone.length() - 2);
            doPhoneNum = head + "******" + tail;
        }
        return doPhoneNum;
    }


    /**
     * Leaves the view unchanged when the content is empty. A non-empty value that is not 11
     * characters long still sets the text to the empty string, through doPhoneNum.
     */
    private void setTextWithEmpty(String content, TextView textView) {
        if (!TextUtils.isEmpty(content)) {
            textView.setText(doPhoneNum(content));
        }
    }


    @OnClick({R.id.lin_head_picture, R.id.lin_login_pwd, R.id.lin_shop_authentication, R.id.lin_wx, R.id.lin_zfb, R.id.tv_exit_login, R.id.lin_phone_num})
    public void onClickView(View view) {
        // Drops the click when ClickUtil reports a fast double click.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_head_picture:
                onClickHead();
                break;
            case R.id.lin_login_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.lin_shop_authentication:
                if (mSetMyMsgBean == null) {
                    showToast("账户信息获取异常");
                    return;
                }
                // Status 0 opens the name authentication screen. Any other status opens the
                // certification data page through JumpToJs.
                if (mSetMyMsgBean.getCertificationStatus() == 0) {
                    startActivity(new Intent(this, AuthenticationNameActivity.class));
                } else {
                    String mallUrl = "pages/personalCenter/personalSettings/certificationData/certificationData";
                    JumpToJs.jumpToJsPage(this, mallUrl, "认证资料");

                }


                break;
            case R.id.lin_wx:
                //微信 绑定、 解绑
                if (mSetMyMsgBean == null) {
                    showToast("账户信息获取异常");
                    return;
                }
                // Uses the same "0" means bound rule as requestMyMsg. A bound account is offered
                // unbinding after a confirm dialog, and an unbound one starts WeChat
                // authorization.
                if (mSetMyMsgBean.getWechatOpenSign().equals("0")) {
                    DialogUtils.showYesOrNo(this, "解除绑定", "确定要解除账号与微信的关联吗？", "确定解绑", "取消", new DialogUtils.OnSelectSureOrCancel() {
                        @Override
                        public void onSure() {
                            requestUnbindWXorPay("wx");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    if (api.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);
                        // The flag is set only after the auth request is sent, and only when
                        // WeChat is installed. Here the class just sends the request and sets the
                        // flag.
                        StringKeyConstant.WX_USE_TYPE = "binding";
                    } else {
                        showToast("您还没有安装微信");
                    }
                }
                break;

            case R.id.lin_zfb:
                //支付宝 绑定、 解绑
                if (mSetMyMsgBean == null) {
                    showToast("账户信息获取异常");
                    return;
                }
                // Same rule for Alipay: a sign of "0" offers unbinding with type "zfb", anything
                // else starts authorization through aliLogin.
                if (mSetMyMsgBean.getAliPayOpenSign().equals("0")) {
                    DialogUtils.showYesOrNo(this, "解除绑定", "确定要解除账号与支付宝的关联吗？", "确定解绑", "取消", new DialogUtils.OnSelectSureOrCancel() {
                        @Override
                        public void onSure() {
                            requestUnbindWXorPay("zfb");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    aliLogin();
                }
                break;
            case R.id.tv_exit_login:
                DialogUtils.showYesOrNo(this, "提示", "请确认是否退出登录", new DialogUtils.OnSelectSureOrCancel() {
                    @Override
                    public void onSure() {
                        // Re-reads the cached user into the field that loginOut uses. If it is
                        // null, the dialog closes and nothing else happens.
                        userInfo = QdsUserHelper.getInstance().getUserInfo(SetUpActivity.this);
                        if (userInfo != null) {
                            // loginOut builds its parameters right away, before clearUserInfo
                            // runs, so the token and user id are still present. The server reply
                            // is ignored, and the login screen opens and the other activities
                            // close without waiting for it.
                            loginOut();
                            QdsUserHelper.getInstance().clearUserInfo(SetUpActivity.this);
                            ARouter.getInstance().build("/ui/home/LogInActivity").navigation();
                            QdsApplication.getInstance().exitAllAct();
                            LoginOutHelper.getInstance().setShow(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.lin_phone_num:
                onClickChangePhoneNum();
                break;
            default:
                break;
        }
    }

    /**
     * Fire-and-forget logout call. Both the error and success callbacks are empty, so local logout
     * goes ahead whatever the server answers.
     */
    private void loginOut() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tokenId", userInfo.tokenId);
        params.put("userId", userInfo.userId);
        ApiHelper.getMyApi().loginOut(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<LoginOutBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(LoginOutBean data) {
                    }
                });
    }

    /**
     * Starts Alipay authorization and handles the result map on the main thread. The map's values
     * are copied into a list, and only a list of exactly three values is treated as a reply. The
     * first value is the status, and "9000" is the success case. The second value is a query
     * string that holds the result code and the open id.
     */
    private void aliLogin() {
        AliPayUtils.authV2(this, new IAlipayListener() {
            @Override
            public void onPayResult() {

            }

            @Override
            public void onAuthorizeResult(Map<String, String> map) {
                SetUpActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        // An empty result closes the dialog silently, with no toast.
                        if (map.isEmpty()) {
                            dismissProgressDialog();
                            return;
                        }
                        List<String> listData = new ArrayList<>(map.values());
                        if (listData.size() == 3) {
                            if (listData.get(0).equals("9000")) { //授权成功
                                // requestBindZfb shows the dialog again while it binds.
                                dismissProgressDialog();
                                // 形如 result_code=200&alipay_open_id=xxx
                                String param = listData.get(1);
                                // Example: "result_code=200&alipay_open_id=abc" splits into two
                                // pairs. The loop keeps the text after the first "=" of each pair,
                                // giving resultStatus "200" and aliOpenId "abc", so
                                // requestBindZfb("abc") is called.
                                if (!TextUtils.isEmpty(param) && param.contains("&")) {
                                    String[] split = param.split("&");
                                    if (split.length > 0) {
                                        String aliOpenId = "";
                                        String resultStatus = "";
                                        for (String pair : split) {
                                            if (pair.contains("alipay_open_id")) {
                                                aliOpenId = pair.substring(pair.indexOf("=") + 1);
                                            }
                                            if (pair.contains("result_code")) {
                                                resultStatus = pair.substring(pair.indexOf("=") + 1);
                                            }
                                        }
                                        // resultStatus 200 表示成功
                                        if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("200") && !TextUtils.isEmpty(aliOpenId)) {
                                            requestBindZfb(aliOpenId);
                                        } else {
                                            showToast("授权失败");
                                        }
                                    }
                                }
                            } else {
                                dismissProgressDialog();
                                // On a non-success status, the map's "memo" entry is shown when
                                // present, otherwise a generic failure toast.
                                String info = map.get("memo");
                                if (TextUtils.isEmpty(info)) {
                                    showToast("授权失败");
                                } else {
                                    showToast(info);
                                }

                            }
                        } else {
                            dismissProgressDialog();
                            // Same fallback when the map does not hold exactly three values.
                            String info = map.get("memo");
                            if (TextUtils.isEmpty(info)) {
                                showToast("授权失败");
                            } else {
                                showToast(info);
                            }
                        }
                    }
                });
            }
        });
    }

    private void onClickChangePhoneNum() {
        Intent intent = new Intent(this, ModifyPhoneOneActivity.class);
        startActivity(intent);
    }

    private void onClickHead() {
        // The camera opens only once all three permissions are granted. On denial, the empty
        // onFailed leaves the screen unchanged.
        PermissionUtil.requestPermission(this, PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {

                currentTime = System.currentTimeMillis();

                Intent intent = new Intent(SetUpActivity.this, CameraActivity.class);
                // The output file is named from currentTime. The camera writes the photo there,
                // and onActivityResult rebuilds the same path from the stored timestamp.
                intent.putExtra("outputFilePath", FileUtils.getSaveFile(getApplicationContext(), currentTime).getAbsolutePath());
                intent.putExtra("contentType", "general");
                // Request code 0 is the only one this screen starts.
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissionList) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so any activity result that is OK and carries data
        // starts an upload of the file at the stored timestamp.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String saveFile = FileUtils.getSaveFile(
                    getApplicationContext(),
                    currentTime
            ).getAbsolutePath();

            // Without an upload path it returns before clearing isRefreshMsg, so the refresh on
            // resume still happens.
            if (TextUtils.isEmpty(mUpLoadFilePath)) {
                showToast("上传地址获取失败");
                return;
            }
            isRefreshMsg = false;
            //根据上传路径  上传图片并展示
            requestUpLoadFile(mUpLoadFilePath, saveFile);

        }
    }


}
