/*
 * Shows a top-anchored dialog for picking business intents, with a category list on the left and
 * the selected category's items on the right, both filled by one network request when the dialog
 * is first created. Tapping a category swaps the right list to that category's items. Tapping an
 * item toggles its flag and adds it to or removes it from selectProducts, which keeps picks across
 * category switches. Index 0 of every non-empty item list is an inserted "全部" entry that toggles
 * the whole list and shows whether all other items are on. On confirm, the collected picks go to
 * the OnPoductConfirmClick callback with duplicates and "全部" entries removed.
 */
package cn.telrator.qds.host.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ClassifysAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.uitls.DensityUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.dgg.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选商事活动dialog
 */
public class FiltrateCommercialActivitiesDialog extends Dialog implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListner, ProductsAdapter.OnProductsItemClickListner {
    private final Context context;
    private final View mContentView;
    private LinearLayout flLeft;
    private TextView tvTitleBarName, tvCancel, tvConfirm;
    private MyRecyclerView mrvClassifys, mrvProducts;
    private ClassifysAdapter classifysAdapter;
    private ProductsAdapter productsAdapter;
    /**
     * Picks gathered across all categories; it may hold duplicates and "全部" entries until confirm
     * strips them.
     */
    private List<TradeTypeBean.DataBean.YtListBean> selectProducts = new ArrayList<>();//选中的意图
    private List<TradeTypeBean.DataBean.YtListBean> products = new ArrayList<>();
    private TradeTypeBean.DataBean.YtListBean ytListBean;
    /**
     * 确定回调
     *
     */
    public  interface OnPoductConfirmClick {
        /**
         * Receives the deduplicated picks with the "全部" entries removed; the list passed in is
         * selectProducts itself.
         */
        void poductclickListener(List<TradeTypeBean.DataBean.YtListBean> selectProducts);
    }
    private OnPoductConfirmClick onConfirmClick;

    //构造方法
    public FiltrateCommercialActivitiesDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        //填充布局
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_filtrate_commercial_activities, null);
        setContentView(mContentView);//为dialog设置布局
        //初始化窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        // Context must be an Activity because of this cast; the height is the screen height
        // reported by DensityUtil less 168 dp converted by dip2px.
        lp.height = DensityUtil.getMobileHeight((Activity) context) - DensityUtil.dip2px(context, 168);//高度
        window.setAttributes(lp);//将属性设置给窗口
        window.setGravity(Gravity.TOP);//设置窗口弹出位置
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景透明
        window.setWindowAnimations(R.style.choiceCitydialogWindowAnim);//设置窗口动画

        // initView must run before initData, because initData attaches listeners to the views that
        // initView looks up.
        initView(context);
        initData(context);
    }



    private void initData(Context context) {
        flLeft.setOnClickListener(this);
        tvTitleBarName.setText("选择分类");
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * 获取所有的业务
     */
    private void getAllTheBusiness() {
        // Called from onCreate, so the request fires when the dialog is first shown; on error only
        // a toast appears and nothing is loaded.
        ApiHelper.getHomeApi().getTradeType()
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String s) {
                        ToastUtils.showToast(s);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        // Only a JSON body with code 200 and a non-empty data list fills the
                        // lists; any other response leaves them as they were.
                        if (StringUtils.isJson(json)) {
                            TradeTypeBean tradeTypeBean = FastJsonUtils.parseObject(json, TradeTypeBean.class);
                            if (tradeTypeBean != null && tradeTypeBean.getCode() == 200) {
                                List<TradeTypeBean.DataBean> list = tradeTypeBean.getData();
                                if (list != null && list.size() > 0) {
                                    // The first category starts selected, which matches the items
                                    // shown on the right below.
                                    list.get(0).setSelect(true);
                                    classifysAdapter.setDatasList(list);
                                    for (int i = 0; i < list.size(); i++) {
                                        List<TradeTypeBean.DataBean.YtListBean> ytList = list.get(i).getYtList();
                                        if (ytList != null && ytList.size() > 0) {
                                            // Prepends a "全部" item to each non-empty item list, so
                                            // position 0 on the right is that entry; null or empty
                                            // lists get none.
                                            TradeTypeBean.DataBean.YtListBean allBean = new TradeTypeBean.DataBean.YtListBean();
                                            allBean.setName("全部");
                                            ytList.add(0, allBean);
                                        }
                                    }

                                    // Shows the first category's items, now headed by "全部".
                                    productsAdapter.setDatasList(list.get(0).getYtList());


                                }
                            }
                        }
                    }
                });
    }

    private void initView(Context context) {
        flLeft = (LinearLayout) mContentView.findViewById(R.id.fl_left);
        tvTitleBarName = (TextView) this.findViewById(R.id.tv_title_bar_name);
        tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        mrvClassifys = (MyRecyclerView) findViewById(R.id.mrv_classifys);
        mrvProducts = (MyRecyclerView) findViewById(R.id.mrv_products);


        classifysAdapter = new ClassifysAdapter(context, R.layout.item_classifys);
        mrvClassifys.setAdapter(classifysAdapter);
        classifysAdapter.setOnItemClickListner(this);

        productsAdapter = new ProductsAdapter(context, R.layout.item_products);
        mrvProducts.setAdapter(productsAdapter);
        productsAdapter.setOnProductsItemClickListner(this);
    }

    @Override
    public void onClick(View v) {
        // The back area and cancel only close the dialog and leave selectProducts as it is, so
        // earlier picks remain for the next show.
        switch (v.getId()) {
            case R.id.fl_left:
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm acts only when the context is a BaseQdsActivity; otherwise the tap does
                // nothing, not even closing the dialog.
                if(context instanceof BaseQdsActivity) {
                    ((BaseQdsActivity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FiltrateCommercialActivitiesDialog.this.dismiss();
                            // removeDuplicate edits and returns the same list, so ytListBeans and
                            // selectProducts are one object, and the removals below change what
                            // the callback receives.
                            List<TradeTypeBean.DataBean.YtListBean> ytListBeans = removeDuplicate(selectProducts);
                            // Walks backwards so that removing an entry does not shift the indexes
                            // still to be visited, dropping each "全部" entry found.
                            for (int i = ytListBeans.size() - 1; i >= 0; i--) {
                                if ("全部".equals(ytListBeans.get(i).getName())) {
                                    selectProducts.remove(ytListBeans.get(i));
                                }
                            }
                            // setOnConfirmClick must have been called before confirm is tapped.
                            onConfirmClick.poductclickListener(ytListBeans);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 去重
     *
     * @param list
     * @return
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public void setOnConfirmClick(OnPoductConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    public void onItemClickListner(View view, int position) {
        // Tapping the category that is already selected does nothing.
        TradeTypeBean.DataBean dataBean = classifysAdapter.getDatasList().get(position);
        if (dataBean.getSelect())return;
        for (int i = 0; i < classifysAdapter.getItemCount(); i++) {
            if (dataBean.equals(classifysAdapter.getDatasList().get(i))) {
                classifysAdapter.getDatasList().get(i).setSelect(true);
                List<TradeTypeBean.DataBean.YtListBean> ytList = classifysAdapter.getDatasList().get(i).getYtList();
                // A category with no items leaves the right list showing the previous category's
                // items.
                if (ytList != null && ytList.size() > 0) {
                    productsAdapter.setDatasList(ytList);
                }
            } else {
                classifysAdapter.getDatasList().get(i).setSelect(false);
            }
        }
        // Both lists redraw here; selectProducts is not touched, so picks from other categories
        // carry over to confirm.
        productsAdapter.notifyDataSetChanged();
        classifysAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductsItemClickListner(int position) {
        shuXin(position);
    }

    /**
     * Called for a tap in the item list; position indexes the list currently shown, where 0 is the
     * "全部" entry.
     */
    private synchronized void shuXin(final int position) {

        final TradeTypeBean.DataBean.YtListBean ytListBean = productsAdapter.getDatasList().get(position);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (position == 0) {//点击全部按钮
                    // Turning "全部" off clears every flag and drops the other items from
                    // selectProducts; the "全部" item itself stays there until confirm removes it.
                    if (ytListBean.getSelct()) {
                        for (int i = 0; i < productsAdapter.getItemCount(); i++) {
                            productsAdapter.getDatasList().get(i).setSelct(false);
                            if (i != 0) {
                                selectProducts.remove(productsAdapter.getDatasList().get(i));
                            }
                        }
                    } else {
                        // Turning "全部" on flags every item, including "全部" itself, and adds any
                        // item not yet in selectProducts.
                        for (int i = 0; i < productsAdapter.getItemCount(); i++) {
                            productsAdapter.getDatasList().get(i).setSelct(true);

                            if (!selectProducts.contains(productsAdapter.getDatasList().get(i))) {
                                selectProducts.add(productsAdapter.getDatasList().get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < productsAdapter.getItemCount(); i++) {
                        if (ytListBean.equals(productsAdapter.getDatasList().get(i))) {
                            if (ytListBean.getSelct()) {
                                productsAdapter.getDatasList().get(i).setSelct(false);
                                // Unticking any single item also unticks "全部".
                                productsAdapter.getDatasList().get(0).setSelct(false);

                                selectProducts.remove(productsAdapter.getDatasList().get(i));
                            } else {
                                productsAdapter.getDatasList().get(i).setSelct(true);
                                selectProducts.add(productsAdapter.getDatasList().get(i));
                                // Ticking an item also ticks "全部" only when every other item is
                                // ticked; for example, with [全部, a on, b off], ticking b makes
                                // isAllTrue return true.
                                if (isAllTrue(productsAdapter.getDatasList())) {
                                    productsAdapter.getDatasList().get(0).setSelct(true);
                                } else {
                                    productsAdapter.getDatasList().get(0).setSelct(false);
                                }
                            }
                        }
                    }
                }
            }
        });
        productsAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores index 0 and returns true when no other item is off, so a null list, an empty list or
     * a list holding only "全部" also yields true.
     */
    private boolean isAllTrue(List<TradeTypeBean.DataBean.YtListBean> list) {
        List<Boolean> booleanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) continue;
                booleanList.add(list.get(i).getSelct());
            }
        }
        return !booleanList.contains(false);
    }

    /**
     * The lists load in onCreate, which runs only on the first show, so a later show keeps the
     * earlier flags and picks.
     */
    public void showDialog() {
        //不需要初始化布局，不需要初始化数据
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAllTheBusiness();
    }
}
