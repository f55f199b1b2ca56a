/*
 * Shows a bottom dialog for picking a three-level address one level at a time, then hands the
 * picks to an IChooseAddressListener. The caller supplies the level-one list. Each pick at level
 * one or two fetches the next level by the picked code through getAllCity, fills a reused list and
 * advances to the next tab. mCurIndex drives the three tabs, their underline views and the single
 * ListView through onSelectIndex. onClickDelete builds a ChooseResultBean from the stored picks,
 * notifies the listener and closes the dialog.
 */
package cn.telrator.qds.host.widget.dialog_address;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.AllCityBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.DensityUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    RelativeLayout reDelete;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    View vOne;
    View vTwo;
    View vThree;
    ListView lvAddress;
    ImageView imDismiss;

    private Context mContext;
    private IChooseAddressListener mListener;
    /**
     * Level whose list is shown, from 1 to 3; the switches in onSelectIndex and onItemClick do
     * nothing for any other value.
     */
    private int mCurIndex = 1;
    /**
     * The level-one list is kept as the reference the caller passed. Lists two and three are
     * created once and refilled in place by requestAllCity.
     */
    private List<AllCityBean.DataBean> mCurListOne;
    private List<AllCityBean.DataBean> mCurListTwo = new ArrayList<>();
    private List<AllCityBean.DataBean> mCurListThree = new ArrayList<>();
    private ChooseAddressAdapterOne mAdapterOne;
    private ChooseAddressAdapterTwo mAdapterTwo;
    private ChooseAddressAdapterThree mAdapterThree;

    /**
     * Current pick per level. A new pick at one level sets the picks below it back to null.
     */
    private AllCityBean.DataBean mCurSelectOne;
    private AllCityBean.DataBean mCurSelectTwo;
    private AllCityBean.DataBean mCurSelectThree;


    public ChooseAddressDialog(Context context, List<AllCityBean.DataBean> mList, IChooseAddressListener listener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mListener = listener;
        mCurListOne = mList;
        // init runs from the constructor, so gravity, animation and window size are set before the
        // dialog is first shown.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        initView();
    }

    private void init() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        // With zero decor padding, the content can reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and half the height that DensityUtil reports; for example, 1920 px gives 960
        // px.
        layoutParams.height = DensityUtil.getMobileHeight(mContext) / 2;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        reDelete = (RelativeLayout) findViewById(R.id.re_delete);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvThree = (TextView) findViewById(R.id.tv_three);
        vOne = findViewById(R.id.v_one);
        vTwo = findViewById(R.id.v_two);
        vThree = findViewById(R.id.v_three);
        lvAddress = (ListView) findViewById(R.id.lv_address);
        imDismiss = (ImageView) findViewById(R.id.im_dismiss);

        reDelete.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        lvAddress.setOnItemClickListener(this);

        mAdapterOne = new ChooseAddressAdapterOne(mContext);
        mAdapterTwo = new ChooseAddressAdapterTwo(mContext);
        mAdapterThree = new ChooseAddressAdapterThree(mContext);

        // The adapters must exist before this call; with mCurIndex at 1 it shows the level-one
        // list.
        onSelectIndex();
        // The close icon only dismisses the dialog and never calls the listener.
        imDismiss.setOnClickListener((v) -> ChooseAddressDialog.this.dismiss());
    }

    /**
     * Fetches the children of the area with code id. It loads them into list two when index is 2
     * and into list three for any other value. The adapter is refreshed even if another tab is
     * showing.
     */
    private void requestAllCity(String id, final int index) {
        ApiHelper.getShopApi().getAllCity(id)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // A non-JSON body is ignored, as is onError, so the dialog stays on the
                        // advanced level with whatever that list held.
                        if (StringUtils.isJson(data)) {
                            AllCityBean cityBean = FastJsonUtils.parseObject(data, AllCityBean.class);
                            if (cityBean != null && cityBean.getData() != null && cityBean.getData().size() > 0) {
                                if (index == 2) {
                                    mCurListTwo.clear();
                                    mCurListTwo.addAll(cityBean.getData());
                                    mAdapterTwo.setListData(mCurListTwo);
                                    mAdapterTwo.notifyDataSetChanged();
                                } else {
                                    mCurListThree.clear();
                                    mCurListThree.addAll(cityBean.getData());
                                    mAdapterThree.setListData(mCurListThree);
                                    mAdapterThree.notifyDataSetChanged();
                                }
                            } else {
                                // An empty or missing child list means the picked area has no
                                // deeper level, so the selection finishes with the picks so far; a
                                // level-one pick without children delivers only the province
                                // fields.
                                onClickDelete();
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {

                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_delete:
                onClickDelete();
                break;
            case R.id.tv_one:
                onClickTv(1);
                break;
            case R.id.tv_two:
                onClickTv(2);
                break;
            case R.id.tv_three:
                onClickTv(3);
                break;
        }
    }

    /**
     * Needs a level-one pick; without one it shows a toast and the dialog stays open. City and
     * area fields are set only when those picks exist.
     */
    private void onClickDelete() {
        ChooseResultBean bean = new ChooseResultBean();
        if (mCurSelectOne == null) {
            ToastUtil.showToast(mContext, "请选择城市区域");
            return;
        } else {
            bean.setProvince(mCurSelectOne.getName());
            bean.setProvinceCode(mCurSelectOne.getCode());
        }
        if (mCurSelectTwo != null) {
            bean.setCity(mCurSelectTwo.getName());
            bean.setCityCode(mCurSelectTwo.getCode());
        }
        if (mCurSelectThree != null) {
            bean.setArea(mCurSelectThree.getName());
            bean.setAreaCode(mCurSelectThree.getCode());
        }
        // mListener is not checked for null, so the constructor needs a non-null listener.
        mListener.onChooseResult(bean);
        this.dismiss();

    }

    /**
     * Switching tabs only changes what is shown. Picks already stored for deeper levels are kept
     * until another pick is made at a level above them.
     */
    private void onClickTv(int index) {
        mCurIndex = index;
        onSelectIndex();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking at level one or two drops the picks below it, advances the level and requests
        // the next one. Until the response arrives, that level shows whatever its list held before.
        if (mCurIndex == 1) {
            mCurSelectOne = mAdapterOne.getItem(position);
            mCurSelectTwo = null;
            mCurSelectThree = null;
            // Only tab one's text is set here. The onSelectIndex call below moves to level two,
            // where onSelectView resets the texts of tabs two and three to the placeholder.
            tvOne.setText(mCurSelectOne.getName());
            mCurIndex = 2;
            requestAllCity(mCurSelectOne.getCode(), 2);
        } else if (mCurIndex == 2) {
            mCurSelectTwo = mAdapterTwo.getItem(position);
            mCurSelectThree = null;
            tvTwo.setText(mCurSelectTwo.getName());
            mCurIndex = 3;
            requestAllCity(mCurSelectTwo.getCode(), 3);
        } else if (mCurIndex == 3) {
            // Level three is the last. Its pick finishes the selection and closes the dialog, and
            // mCurIndex stays 3.
            mCurSelectThree = mAdapterThree.getItem(position);
            tvThree.setText(mCurSelectThree.getName());
            onClickDelete();
        }
        // Redraws the tabs and puts the adapter for mCurIndex on the ListView.
        onSelectIndex();
    }

    /**
     * Hands the current level's list to its adapter and sets that adapter on the one shared
     * ListView.
     */
    private void onSelectIndex() {
        onSelectView(mCurIndex);
        switch (mCurIndex) {
            case 1:
                mAdapterOne.setListData(mCurListOne);
                lvAddress.setAdapter(mAdapterOne);
                break;
            case 2:
                mAdapterTwo.setListData(mCurListTwo);
                lvAddress.setAdapter(mAdapterTwo);
                break;
            case 3:
                mAdapterThree.setListData(mCurListThree);
                lvAddress.setAdapter(mAdapterThree);
                break;
        }
    }

    /**
     * Selects the tab for index and shows only its underline view. Level 1 hides tabs two and
     * three. Level 2 resets their text to the placeholder, even if a level-two pick is stored.
     * Level 3 leaves the text unchanged, so the names set in onItemClick stay visible.
     */
    private void onSelectView(int index) {
        switch (index) {
            case 1:
                vOne.setVisibility(View.VISIBLE);
                vTwo.setVisibility(View.INVISIBLE);
                vThree.setVisibility(View.INVISIBLE);
                tvOne.setSelected(true);
                tvTwo.setSelected(false);
                tvThree.setSelected(false);
                tvTwo.setVisibility(View.INVISIBLE);
                tvThree.setVisibility(View.INVISIBLE);
                break;
            case 2:
                vOne.setVisibility(View.INVISIBLE);
                vTwo.setVisibility(View.VISIBLE);
                vThree.setVisibility(View.INVISIBLE);
                tvOne.setSelected(false);
                tvTwo.setSelected(true);
                tvThree.setSelected(false);
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText("请选择");
                tvThree.setVisibility(View.INVISIBLE);
                tvThree.setText("请选择");
                break;
            case 3:
                vOne.setVisibility(View.INVISIBLE);
                vTwo.setVisibility(View.INVISIBLE);
                vThree.setVisibility(View.VISIBLE);
                tvOne.setSelected(false);
                tvTwo.setSelected(false);
                tvThree.setSelected(true);
                tvTwo.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.VISIBLE);

                break;
        }
    }

}
