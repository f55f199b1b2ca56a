/*
 * Lists the store's bank cards and routes to adding or unbinding one. Each onResume puts the
 * MultiStateView into state 3, builds a new BankCardPersenter and, when user info was found,
 * requests the cards by store id. The presenter answers through the BankCardView callbacks, which
 * pick the content, error or empty state. bankCardIdCount mirrors the adapter's list size and
 * drives the "我的卡(n)" label, so a successful unbind must delete the adapter item and decrement the
 * count together. Tapping a card opens the SMS screen for unbinding it, while the add row and the
 * empty view open AddBankCardActivity.
 */
package cn.telrator.qds.host.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.BankCardAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.BankCardListBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.BankCardPersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.BankCardView;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.MultiStateView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类作用描述:
 * 银行卡
 */
@Route(path = "/ui/home/BankCardActivity")
public class BankCardActivity extends BaseQdsActivity implements BankCardView, BaseRecyclerViewAdapter.OnItemClickListner {


    @BindView(R.id.mrv_bank_card)
    MyRecyclerView mrvBankCard;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.add_bank_card)
    RelativeLayout addBankCard;
    /**
     * Filled in getBankCardListSuccess and trimmed in unBindCardSuccess; positions from the item
     * click listener index its list.
     */
    private BankCardAdapter bankCardAdapter;
    @BindView(R.id.tv_bank_car_count)
    TextView tvBankCarCount;
    @BindView(R.id.msv_bank_list)
    MultiStateView msvBankList;
    /**
     * Card count shown in the label; set from the list size on a non-empty fetch and lowered by
     * one per unbind.
     */
    private int bankCardIdCount;
    private RelativeLayout rlBankListEmpty;
    private BankCardPersenter bankCardPersenter;
    private TextView tvError;
    private UserInfo userInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected String getTitleName() {
        return "银行卡";
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        setImmersionBar(R.color.colorFFFFFF, true);
        bankCardAdapter = new BankCardAdapter(this, R.layout.item_bank_card);
        mrvBankCard.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListner(this);
        // The error and empty views live inside the MultiStateView, so they are looked up from it
        // after binding rather than bound by annotation.
        tvError = msvBankList.findViewById(R.id.tv_error);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry goes through initData, which here only calls the base class; the card
                // list itself is requested in onResume.
                initData();
            }
        });
        rlBankListEmpty = msvBankList.findViewById(R.id.rl_bank_list_empty);
        rlBankListEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/ui/home/AddBankCardActivity").navigation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.add_bank_card, R.id.tv_bank_car_count})
    public void onClick(View view) {

        // tv_bank_car_count is bound to this handler but has no case, so its taps fall to default.
        switch (view.getId()) {
            case R.id.add_bank_card:
                ARouter.getInstance().build("/ui/home/AddBankCardActivity").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading(boolean flag) {

    }

    @Override
    public void getBankCardListError(String errorMsg) {
        msvBankList.setViewState(1);
    }

    @Override
    public void getBankCardListSuccess(List<BankCardListBean.DataBean> bankCardList) {
        // An empty result shows state 2 without touching the adapter or the count, so any
        // previously shown cards and label are left as they were.
        if (bankCardList.size() == 0) {
            msvBankList.setViewState(2);
        } else {
            msvBankList.setViewState(0);
            bankCardAdapter.setDatasList(bankCardList);
            bankCardIdCount = bankCardList.size();
            // For example, three cards give the label 我的卡(3).
            tvBankCarCount.setText("我的卡("+bankCardIdCount+")");
        }
    }

    @Override
    public void unBindCardError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void unBindCardSuccess(String message, int position) {
        ToastUtil.showToast(this, message);
        // position comes from the presenter and must index the adapter's current list. When
        // the count reaches 0, the screen switches to the empty state.
        bankCardAdapter.deleteItem(position);
        // Example: with one card left, a successful unbind drops the count from 1 to 0 and
        // switches to state 2, the same state an empty fetch shows.
        bankCardIdCount -= 1;
        tvBankCarCount.setText("我的卡("+bankCardIdCount+")");
        if (bankCardIdCount == 0) {
            msvBankList.setViewState(2);
        }
    }


    @Override
    public void onItemClickListner(View view, int position) {
        // position is the tapped item's adapter position; the card's id and account number travel
        // to the SMS screen as the bankId and bankNumber extras.
        BankCardListBean.DataBean dataBean = bankCardAdapter.getDatasList().get(position);
        ARouter.getInstance().build("/ui/home/UnBindBankCardSMSVerificationActivity")
                .withString("bankId", dataBean.getBlankId())
                .withString("bankNumber", dataBean.getBlankAccount())
                .navigation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankList(Event messageEvent) {
        int type = messageEvent.getType();
        // Other event types are ignored; a matching event only reruns initData, since the list
        // request lives in onResume.
        if (type == EventType.REFRESH_BANK_LIST) {
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting state 3 before each request means that returning from another screen, such as
        // after adding a card, shows state 3 until the presenter calls back.
        msvBankList.setViewState(3);
        bankCardPersenter = new BankCardPersenter(this);
        // With no user info the request is skipped, leaving the view in state 3.
        if (userInfo != null) {
            bankCardPersenter.getBankCard(userInfo.storeId);
        }
    }
}
