/*
 * Shows an invitation to join a store and sends the user's answer. initBundle reads two extras:
 * extendParams is sent as storeId to load the inviter's details, and relateId is sent with the
 * accept or decline request. On a response code of 200, initData fills in the description, a
 * circular avatar and the store name. Either button posts a state string; code 200 shows the
 * message and closes the screen, and any other code shows the message and stays open.
 */
package cn.telrator.qds.host.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.home.JoinInvitationInfoBean;
import cn.telrator.qds.host.bean.home.NowJoinInvitation;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

/**
 * Opened through ARouter by this path; the caller supplies extendParams and relateId as intent
 * extras.
 */
@Route(path = "/ui/my/JoinTheInvitationActivity")
public class JoinInvitationActivity extends BaseQdsActivity {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_inviter_icon)
    ImageView ivInviterIcon;
    @BindView(R.id.tv_name_inviter)
    TextView tvNameInviter;
    @BindView(R.id.tv_unjoin_inviter)
    TextView tvUnjoinInviter;
    @BindView(R.id.tv_join_inviter)
    TextView tvJoinInviter;
    private String extendParams;
    private String relateId;

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        // With no intent both fields stay null, and the requests below send null values.
        if (intent != null) {
            extendParams = intent.getStringExtra("extendParams");
            relateId = intent.getStringExtra("relateId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, Object> map = new HashMap<>();
        // initData relies on initBundle having stored extendParams already; otherwise storeId is
        // sent as null.
        map.put("storeId", extendParams);
        ApiHelper.getHomeApi().getJoinInvitationInfo(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<JoinInvitationInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failures only show a toast; the inviter fields keep their layout
                        // defaults.
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(JoinInvitationInfoBean data) {
                        if (data != null) {
                            // Any code other than 200 is ignored without a message.
                            if (data.getCode() == 200) {
                                JoinInvitationInfoBean.DataBean datas = data.getData();
                                if (data.getData() != null) {
                                    // The owner name is joined in front of the fixed invitation
                                    // text.
                                    tvDes.setText(datas.getOwnerName() + "邀请你加入他的店铺");
                                    GlideUtils.LoadImageWithPathCircle(JoinInvitationActivity.this, datas.getPhotoUrl(), ivInviterIcon);
                                    tvNameInviter.setText(datas.getStoreName());
                                }
                            }
                        }
                    }

                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_join_invitation;
    }

    @Override
    protected String getTitleName() {
        return "加入邀请";
    }

    @OnClick({R.id.tv_unjoin_inviter, R.id.tv_join_inviter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unjoin_inviter:
                // Decline and accept share one request and differ only in the state string sent.
                joinOrUnjoin("EMPLOYEE_STATUS_4",relateId);
                break;
            case R.id.tv_join_inviter:
                joinOrUnjoin("EMPLOYEE_STATUS_1",relateId);
                break;
        }
    }

    private void joinOrUnjoin(String status, String relateId) {
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        // Without a logged-in user no request is sent and the taps do nothing; userInfo is
        // otherwise unused.
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("relateId", relateId);
        map.put("state", status);


        ApiHelper.getHomeApi().joinInvitation(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<NowJoinInvitation>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(NowJoinInvitation data) {
                        if (data != null) {
                            if (data.getCode() == 200) {
                                showToast(data.getMessage());
                                // Only a 200 response closes the screen, so after a failure the
                                // user can tap again.
                                finish();
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }

                });
    }
}
