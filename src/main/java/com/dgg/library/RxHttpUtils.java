/*
 * Singleton that holds the Application, a default base URL and one OkHttpClient, and builds
 * Retrofit service proxies from them. Retrofits are cached per normalized base URL. Changing the
 * base URL or the client clears that cache, so later services pick up the new settings.
 * setOkClient has to run before createApi or downloadFile, since both use the stored client.
 */
package com.dgg.library;

import android.app.Application;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求入口：保存 Application、默认 BaseUrl 和 OkHttpClient，按地址创建 Retrofit 接口
 */
public class RxHttpUtils {

    private static RxHttpUtils instance;

    /**
     * Static, so getContext works without reaching the instance.
     */
    private static Application context;

    private String baseUrl;

    private OkHttpClient okClient;

    //每个地址对应的 Retrofit
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized RxHttpUtils getInstance() {
        if (instance == null) {
            instance = new RxHttpUtils();
        }
        return instance;
    }

    public RxHttpUtils init(Application application) {
        context = application;
        return this;
    }

    public static Application getContext() {
        return context;
    }

    public RxHttpUtils config() {
        return this;
    }

    public synchronized RxHttpUtils setBaseUrl(String url) {
        baseUrl = url;
        // Clearing drops Retrofits built for the old URL or client; services created before keep
        // using their old ones.
        retrofits.clear();
        return this;
    }

    public synchronized RxHttpUtils setOkClient(OkHttpClient client) {
        okClient = client;
        retrofits.clear();
        return this;
    }

    //默认 BaseUrl
    public static <T> T createApi(Class<T> cls) {
        // Needs setBaseUrl to have been called, since retrofit() reads the URL.
        return getInstance().retrofit(getInstance().baseUrl).create(cls);
    }

    //key 只是名字：按传入的地址取（或新建）Retrofit，地址在运行时修改也无妨
    public static <T> T createApi(String key, String baseUrl, Class<T> cls) {
        // Services for the same address share one Retrofit, whatever key is passed.
        return getInstance().retrofit(baseUrl).create(cls);
    }

    /**
     * 下载文件，在 io 线程返回响应体，交给 DownloadObserver 写入文件
     */
    public static Observable<ResponseBody> downloadFile(final String url) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                // Runs synchronously on the io scheduler; a non-2xx response is closed and becomes
                // an IOException whose message carries the status, for example 404.
                Response response = getInstance().okClient.newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("下载失败(" + response.code() + ")");
                }
                // The body is returned open, and whoever consumes it must close it.
                return response.body();
            }
        }).subscribeOn(Schedulers.io());
    }

    private synchronized Retrofit retrofit(String url) {
        //Retrofit 要求 BaseUrl 以 / 结尾
        if (!url.endsWith("/")) {
            // An address with and without its trailing slash maps to one cache entry.
            url = url + "/";
        }
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            // The Scalars converter is added first, so String bodies are passed as raw text; other
            // types fall through to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }
}
