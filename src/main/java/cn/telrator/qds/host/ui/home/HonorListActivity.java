/*
 * Hosts a two-tab honor list: a CustomViewPager fed by HonorListAdapter with the two titles, and a
 * pair of header layouts above it. Header taps and page swipes both go through setSelect, which
 * highlights one header (colour, underline image, fake bold) and moves the pager. Keeping the
 * headers in step with the pager depends on every page change passing through setSelect.
 */
package cn.telrator.qds.host.ui.home;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.HonorListAdapter;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.widget.CustomViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other screens open it by the path string.
 */
@Route(path = "/ui/my/HonorListActivity")
public class HonorListActivity extends BaseQdsActivity {

    @BindView(R.id.tv_order_receiving)
    TextView tvOrderReceiving;
    @BindView(R.id.iv_order_receiving)
    ImageView ivOrderReceiving;
    @BindView(R.id.ll_order_receiving)
    LinearLayout llOrderReceiving;
    @BindView(R.id.tv_percentage_complete)
    TextView tvPercentageComplete;
    @BindView(R.id.iv_percentage_complete)
    ImageView ivPercentageComplete;
    @BindView(R.id.ll_percentage_complete)
    LinearLayout llPercentageComplete;
    @BindView(R.id.cvp)
    CustomViewPager cvp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles in pager order; indices 0 and 1 are the only positions setSelect restyles, so a
     * third title would need a matching case there.
     */
    private final String[] mTitles = {
            "接单量"
            , "完成率"
    };
    private HonorListAdapter honorListAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_honor_list;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        honorListAdapter = new HonorListAdapter(getSupportFragmentManager());
        honorListAdapter.setData(mTitles);
        cvp.setAdapter(honorListAdapter);
        cvp.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so setSelect does not run for the
        // first page and the headers keep their layout styling until the first swipe or tap.
        cvp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Its own setCurrentItem call then targets the page already shown, which ViewPager
                // does not report again, so the two callbacks do not loop.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        cvp.setPagingEnabled(true);
    }


    @Override
    protected String getTitleName() {
        return "荣誉榜";
    }

    /**
     * The first header maps to page 0 and the second to page 1; setSelect also moves the pager,
     * which calls back into setSelect through onPageSelected.
     */
    @OnClick({R.id.ll_order_receiving, R.id.ll_percentage_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_receiving:
                setSelect(0);
                break;
            case R.id.ll_percentage_complete:
                setSelect(1);
                break;

        }
    }

    /**
     * 设置选中
     */
    private void setSelect(int position) {
        TextPaint receivingPaint = tvOrderReceiving.getPaint();
        TextPaint completePaint = tvPercentageComplete.getPaint();
        // Any position other than 0 or 1 matches no case and leaves the headers unchanged, but is
        // still passed to the pager below.
        switch (position) {

            case 0:
                tvOrderReceiving.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvPercentageComplete.setTextColor(getResources().getColor(R.color.color26000000));
                ivOrderReceiving.setVisibility(View.VISIBLE);
                ivPercentageComplete.setVisibility(View.GONE);
                // Fake bold is set on each TextView's paint; it appears on the next draw, which
                // the colour changes above request.
                receivingPaint.setFakeBoldText(true);
                completePaint.setFakeBoldText(false);
                break;
            case 1:
                tvOrderReceiving.setTextColor(getResources().getColor(R.color.color26000000));
                tvPercentageComplete.setTextColor(getResources().getColor(R.color.color10BBB8));
                ivOrderReceiving.setVisibility(View.GONE);
                ivPercentageComplete.setVisibility(View.VISIBLE);
                receivingPaint.setFakeBoldText(false);
                completePaint.setFakeBoldText(true);
                break;
        }
        cvp.setCurrentItem(position);
    }


}
