/*
 * Base presenter that holds a non-null view from construction until onDestroy. onDestroy emits a
 * destroy event on the lifecycle subject and then drops the view, so code that finishes later
 * should check ensureViewValid before using it.
 */
package cn.telrator.qds.host.base;

import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP模式的基类
 */

public class MVPPresenter<V extends MVPView> {

    /**
     *  传输失败文字
     */
    protected static final String NETWORK_ERROR = "网络错误，请稍后再试";

    /**
     * 表示生命周期已停止
     */
    private static final int EVENT_ON_DESTROY = 1;
    /**
     * 生命周期
     */
    private final BehaviorSubject<Integer> lifecycleSubject = BehaviorSubject.create();
    /**
     * MVPView
     */
    protected V view;

    public MVPPresenter(V view) {
        // Rejecting null here means the view can only be null after onDestroy.
        if (view == null) {
            throw new IllegalArgumentException("View must not be null");
        }
        this.view = view;
    }

    public void onDestroy() {
        // BehaviorSubject replays its latest value, so a subscriber that arrives after destroy
        // still receives EVENT_ON_DESTROY.
        lifecycleSubject.onNext(EVENT_ON_DESTROY);
        // From here on getView returns null and ensureViewValid returns false.
        view = null;
    }

    protected V getView() {
        return view;
    }

    /**
     * 判断是否有view
     */
    protected boolean ensureViewValid() {
        return view != null;
    }

}
