/*
 * Uploads images as multipart requests to a single ocr/detect endpoint. The three methods differ
 * only in the bean the response is parsed into, so the caller must pick the one that matches the
 * document being scanned.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.ocr.BusinessLicense;
import cn.telrator.qds.host.bean.ocr.IdCardBack;
import cn.telrator.qds.host.bean.ocr.IdCardFront;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OcrApi {
    @Multipart
    @POST("ocr/detect")
    Observable<IdCardFront> postIdCardFront(@Part List<MultipartBody.Part> map);
    @Multipart
    @POST("ocr/detect")
    Observable<BusinessLicense> postBusinessLicense(@Part List<MultipartBody.Part> map);
    @Multipart
    @POST("ocr/detect")
    Observable<IdCardBack> postIdCardBack(@Part List<MultipartBody.Part> map);


}
