/*
 * Builds a transformer that subscribes upstream on the RxJava io scheduler and delivers every
 * event on the Android main thread; the parameter is never read.
 */
package com.dgg.library.interceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io 线程请求，主线程回调
 */
public class Transformer {

    /**
     * @param loadingView 加载框，本项目调用处都传 null，不使用
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(Object loadingView) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn picks where the request starts, observeOn where onNext, onError and
                // onComplete arrive.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
