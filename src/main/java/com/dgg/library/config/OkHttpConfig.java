/*
 * Builds an OkHttpClient from settings collected on a Builder: timeouts, an optional per-request
 * header interceptor, a response watcher that checks error codes and optionally logs, any extra
 * interceptors, and an optional 10 MiB disk cache. Application interceptors run in the order
 * added. So the header interceptor runs first and everything later sees its headers, while the
 * watcher sees the response after the extra interceptors have handled it. checkErrorCode reads
 * only a copy of the body, so callers still receive it whole.
 */
package com.dgg.library.config;

import android.content.Context;
import android.util.Log;

import com.dgg.library.interfaces.BuildHeadersListener;
import com.dgg.library.utils.ErrorCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttpClient 配置
 */
public class OkHttpConfig {

    public static class Builder {

        private final Context context;
        private BuildHeadersListener headersListener;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private boolean isCache;
        private int netCacheTime;
        /**
         * Timeouts are in seconds, 10 each unless set.
         */
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeaders(BuildHeadersListener listener) {
            headersListener = listener;
            return this;
        }

        public Builder setAddInterceptor(Interceptor... interceptor) {
            // Appended in call order, so several calls accumulate; they join the client after the
            // two built-in interceptors.
            interceptors.addAll(Arrays.asList(interceptor));
            return this;
        }

        public Builder setCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        //有网时的缓存时间（秒）
        public Builder setHasNetCacheTime(int time) {
            // Used only with setCache(true); zero or less adds no cache rewrite.
            netCacheTime = time;
            return this;
        }

        public Builder setReadTimeout(long seconds) {
            readTimeout = seconds;
            return this;
        }

        public Builder setWriteTimeout(long seconds) {
            writeTimeout = seconds;
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);
            if (headersListener != null) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder();
                        // buildHeaders runs for every request, so header values are read fresh
                        // each time; header() replaces any same-named header already on the
                        // request.
                        for (Map.Entry<String, String> header : headersListener.buildHeaders().entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(request.build());
                    }
                });
            }
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    // Runs on every response, before the debug log.
                    checkErrorCode(response);
                    if (debug) {
                        Log.d("RxHttpUtils", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                    }
                    return response;
                }
            });
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (isCache) {
                // 10 * 1024 * 1024 bytes, a 10 MiB cache in the app cache directory.
                builder.cache(new Cache(new File(context.getCacheDir(), "rxhttp_cache"), 10 * 1024 * 1024));
                if (netCacheTime > 0) {
                    builder.addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(chain.request()).newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, max-age=" + netCacheTime)
                                    .build();
                        }
                    });
                }
            }
            return builder.build();
        }
    }

    /**
     * 账号在其他设备登录（5104/5223）：发送粘性 ErrorCodeEvent，由页面弹框处理
     */
    private static void checkErrorCode(Response response) throws IOException {
        // Parses only JSON subtypes or any text type; for example, "application/json;
        // charset=utf-8" passes on its subtype and "text/plain" on its type, while image types
        // return early.
        MediaType type = response.body() == null ? null : response.body().contentType();
        if (type == null || !(type.subtype().contains("json") || type.type().equals("text"))) {
            return;
        }
        try {
            // peekBody copies up to 1 MiB without consuming the body. optInt gives 0 when "code"
            // is missing, which matches neither watched value. A larger body is peeked only as a
            // prefix, which normally fails to parse and is ignored.
            int code = new JSONObject(response.peekBody(1024 * 1024).string()).optInt("code");
            if (code == 5104 || code == 5223) {
                ErrorCodeEvent event = new ErrorCodeEvent();
                event.setCode(code);
                // Sticky, so a page that registers after the post still receives the latest event.
                EventBus.getDefault().postSticky(event);
            }
        } catch (org.json.JSONException ignored) {
            //不是 JSON 对象
        }
    }
}
