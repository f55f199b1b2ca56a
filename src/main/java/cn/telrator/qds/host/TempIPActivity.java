/*
 * A test screen that edits the three request base addresses at runtime. initView fills the edit
 * boxes from the static NetConstant fields. Tapping save writes the box contents straight back
 * into those fields and closes the screen.
 */
package cn.telrator.qds.host;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.net.NetConstant;

/**
 * 临时修改网络请求地址界面
 */
public class TempIPActivity extends BaseQdsActivity {
    @BindView(R.id.edt_my)
    EditText edtMy;
    @BindView(R.id.edt_order)
    EditText edtOrder;
    @BindView(R.id.edt_shop)
    EditText edtShop;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int getLayoutResID() {
        return R.layout.acticity_change_ip;
    }

    @Override
    protected String getTitleName() {
        return "修改测试IP";
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF,true);
        tvSure.setEnabled(true);
        tvSure.setText("保存修改");
        //获取真实的地址
        requestMyRealMsg();
    }

    private void requestMyRealMsg(){
        // Shows the values currently held in memory, so edits from an earlier visit in the same
        // process appear here.
        edtMy.setText(NetConstant.URL_MY);
        edtOrder.setText(NetConstant.URL_ORDER);
        edtShop.setText(NetConstant.URL_SHOP);
    }

    @OnClick(R.id.tv_sure)
    public void onClickSure() {
        // No checks are made, so an empty box stores an empty string as the address.
        NetConstant.URL_MY=edtMy.getText().toString();
        NetConstant.URL_ORDER=edtOrder.getText().toString();
        NetConstant.URL_SHOP=edtShop.getText().toString();
        finish();
    }
}
