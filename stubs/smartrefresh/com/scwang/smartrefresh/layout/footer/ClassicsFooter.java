// Stand-in for SmartRefreshLayout 1.0.x (not served): a plain text footer shown while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        // Text stays fixed in this stub, unlike the library footer, which updates it with each
        // loading state.
        setText("正在加载...");
    }

    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public View getView() {
        return this;
    }
}
