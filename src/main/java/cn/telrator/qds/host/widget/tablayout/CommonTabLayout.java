/*
 * Bottom navigation row that builds one equal-width child per tab entry, each an icon above a
 * title. setTabData rebuilds the children from the list. Clicks compare against currentTab to
 * choose between the select and reselect callbacks. setCurrentTab repaints icons and title colors
 * by matching each child index to the entry at the same index.
 */
package cn.telrator.qds.host.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.widget.tablayout.listener.CustomTabEntity;
import cn.telrator.qds.host.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 底部导航：一排等宽tab(图标+标题)，当前tab显示选中图标和高亮文字
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Holds the caller's list itself; setCurrentTab reads it by child index, so it must stay in
     * step with the children built from it.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener onTabSelectListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabEntities = tabData;
        removeAllViews();
        // Converts a 24dp icon side to pixels.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabData.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // The icon is child 0 and the title is child 1; setCurrentTab casts by these
            // positions, so the order must stay.
            tab.addView(new ImageView(getContext()), new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            title.setText(tabData.get(i).getTabTitle());
            tab.addView(title);
            // Tapping the current tab only reports a reselect; any other tab first moves the
            // highlight, then reports the selection. The listener has to be set before the first
            // tap.
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    onTabSelectListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    onTabSelectListener.onTabSelect(position);
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the kept index to the new children; an index beyond the new list highlights
        // nothing.
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * 只切换高亮，不回调监听
     */
    public void setCurrentTab(int currentTab) {
        // An index with no matching child leaves every tab unselected.
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? 0xFF10BBB8 : 0xFF999999);
        }
    }
}
