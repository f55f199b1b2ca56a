/*
 * A generic pass-through: the caller supplies the whole relative path and its parameters and gets
 * the response back as raw text.
 */
package cn.telrator.qds.host.net.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface JSApi {
    /**
     * encoded = true inserts the url argument without percent-encoding, so its slashes stay path
     * separators.
     */
    @GET("{url}")
    Observable<String> getJsRequest(@Path(value = "url",encoded = true) String url, @QueryMap Map<String, Object> map);

    @POST("{url}")
    Observable<String> postJsRequest(@Path(value = "url",encoded = true) String url, @Body Map<String, Object> map);
}
