/*
 * Horizontally scrolling tab strip fed by a ViewPager. setViewPager builds one text tab per
 * adapter page inside a single LinearLayout, and a page-change listener keeps currentTab in step
 * with the pager. updateTabs is the one place that moves currentTab, recolors titles, scrolls the
 * chosen tab toward the center and requests a redraw. dispatchDraw then paints the indicator under
 * that tab. Taps go through the pager, so tab state follows the page.
 */
package cn.telrator.qds.host.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.widget.tablayout.listener.OnTabSelectListener;

/**
 * 可横向滚动的标签栏：标签取自ViewPager适配器的页面标题，跟随页面切换高亮并画下划线指示器
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The sole child of the scroll view; a tab's index equals its child index here.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int currentTab;
    /**
     * When true, the indicator spans only the title text; otherwise it spans the whole tab width.
     */
    private boolean indicatorWidthEqualTitle;
    private OnTabSelectListener onTabSelectListener;

    /**
     * Kept in a field so the same instance can be removed before it is added again.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabs(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the view width when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(0xFF10BBB8);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 按适配器重建标签，可重复调用
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        // Removing before adding keeps repeated calls from registering the listener twice.
        vp.removeOnPageChangeListener(pageChangeListener);
        vp.addOnPageChangeListener(pageChangeListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // The pager's adapter must already be set; its count fixes how many tabs exist.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(pad, 0, pad, 0);
            // A tap on another tab only moves the pager; the pager's selection callback then
            // recolors and scrolls.
            tab.setOnClickListener(v -> {
                // PlatformOrdersActivity不设监听
                if (position == currentTab) {
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabReselect(position);
                    }
                } else {
                    viewPager.setCurrentItem(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // 换适配器后ViewPager回到第0页，当前标签保留：调用方再 setCurrentTab(getCurrentTab()) 回到原页
        updateTabs(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        // updateTabs is also called directly, because a pager already on this item fires no
        // selection callback.
        viewPager.setCurrentItem(currentTab);
        updateTabs(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 把该位置的标题设为粗体，其余为常规
     */
    public void setTextBold(int position) {
        // Only the typeface changes, and updateTabs touches only color, so the bold tab stays bold
        // until this is called again.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? 0xFF10BBB8 : 0xFF666666);
        }
        // getChildAt returns null for an index outside the children, so an out-of-range position
        // only recolors.
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        if (tab != null) {
            // Puts the tab's center at the view's center; for example, view width 400 with tab
            // left 500 and width 100 gives 500 - 150 = 350, and the scroll view clamps values past
            // either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the indicator lands on top of them.
        super.dispatchDraw(canvas);
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // For example, tab left 100, width 120 and text 80 wide give an indicator from 120 to 200;
        // without the flag it spans 100 to 220.
        float width = indicatorWidthEqualTitle ? tab.getPaint().measureText(tab.getText().toString()) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        // A 2dp bar along the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), indicatorPaint);
    }
}
