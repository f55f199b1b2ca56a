/*
 * Observer that passes each item straight to onSuccess and turns any failure into one readable
 * message for the string onError.
 */
package com.dgg.library.observer;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 通用回调：成功 onSuccess，失败 onError(可读的错误信息)
 */
public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Checks run in this order, first match wins: an HTTP 404 becomes "服务器异常(404)", a timeout,
        // a refused connection or an unknown host each map to fixed text, as does a Gson parse
        // error.
        String msg;
        if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            // Any other throwable uses its own message, or the default when that is null.
            msg = e.getMessage() != null ? e.getMessage() : "请求失败";
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
    }
}
