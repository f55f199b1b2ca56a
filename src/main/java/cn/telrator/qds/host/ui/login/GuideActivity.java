/*
 * Shows a swipeable first-run guide of three images, records that the guide was shown, and offers
 * a button on the last page that leads to home or login. initView builds one ImageView per
 * drawable up front; SplashPagerAdapter serves those same instances to the pager, and
 * ViewPagerListener shows or hides the button as pages change.
 */
package cn.telrator.qds.host.ui.login;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.uitls.QdsSPTools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/guide/GuideActivity")
public class GuideActivity extends BaseQdsActivity {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.guide_bn)
    Button guideBn;
    /**
     * Filled once in initView; the adapter's page count and pages come from this list.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Page images in display order; the array length also fixes the last-page index that shows the
     * button.
     */
    private int[] ivId = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3,};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setLogoLayout();
        setTitleBarGone();
        // Stored as soon as the screen is built, so the flag is set even if the user leaves before
        // reaching the button.
        QdsSPTools.saveBooleanData(this, "is_fist_enter", true);
        for (int i = 0; i < ivId.length; i++) {
            ImageView currentImageView = new ImageView(this);
            // These params are replaced when instantiateItem adds the view with MATCH_PARENT in
            // both directions.
            currentImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            currentImageView.setImageResource(ivId[i]);
            mViewList.add(currentImageView);
        }
        SplashPagerAdapter splashPagerAdapter = new SplashPagerAdapter();
        vpGuide.setAdapter(splashPagerAdapter);
        // Page changes drive the button's visibility through ViewPagerListener.
        vpGuide.setOnPageChangeListener(new ViewPagerListener());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.guide_bn)
    public void onClick() {
        // Goes home when saved user info exists, otherwise to login, and closes this screen.
        if(QdsUserHelper.getInstance().getUserInfo(this) !=null){
            ARouter.getInstance().build("/ui/home/HomeActivity").navigation();

        }else {
            ARouter.getInstance().build("/ui/home/LogInActivity").navigation();

        }
        finish();
    }

    /**
     * Pages are never recreated: instantiateItem adds the prebuilt view for a position and returns
     * it as the key, destroyItem removes it, and isViewFromObject compares by identity, which
     * matches because view and key are the same object.
     */
    private class SplashPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams
                    .MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    private class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With three images the button shows only at position 2 and hides on every other page.
            if (position == ivId.length - 1) {
                guideBn.setVisibility(View.VISIBLE);
            } else {
                guideBn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
