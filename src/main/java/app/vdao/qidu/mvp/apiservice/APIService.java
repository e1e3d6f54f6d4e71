/*
 * Declares the Retrofit endpoints the app calls, each returning either an RxJava Observable to
 * subscribe to or a Call to run directly. Paths without a leading slash, such as vdaoupdate.txt
 * and store_api-020, resolve against the base URL of the Retrofit instance that creates the
 * interface. Methods taking @Url use a full or relative address given per call, and @Path methods
 * put the string into the relative path. Query maps go into the query string, including for
 * executePost, which declares no body. Streaming downloads return the response body unbuffered, so
 * the caller must read and close it.
 */
package app.vdao.qidu.mvp.apiservice;

import com.app.base.bean.AppInfo;
import com.app.base.bean.Store;
import com.net.rx_retrofit_network.location.model.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {
    /**
     * 示例：APP更新检测
     */
    @GET("vdaoupdate.txt")
    Observable<BaseResponse<AppInfo>> checkAppVersion(@QueryMap HashMap<String, String> params);

    /**
     * 示例：登录
     */
    @GET("store_api-020")
    Observable<BaseResponse<List<Store>>> login(@QueryMap HashMap<String, String> params);


    /**
     * 示例：根据url地址进行网络请求
     */
    @GET
    Observable<BaseResponse<List<Store>>> getNearStoreList(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * 根据地址，获取webview中的信息
     */
    @GET
    Observable<BaseResponse<String>> loadWebViewData(@Url String url, @QueryMap HashMap<String, Object> params);

    /**
     * 上传文件（支持多种文件类型）
     */

    @Multipart
    @POST("{url}")
    Observable<ResponseBody> uploadFiles(@Path("url") String url, @PartMap Map<String, RequestBody> params);

    /**
     * Same target as the overload above, plus a part named description sent before the map's
     * parts.
     */
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> uploadFiles(@Path("url") String url, @Part("description") String description, @PartMap Map<String, RequestBody> maps);

    @Multipart
    @POST
    Call<BaseResponse> uploadImgPhoto(@Url String url, @Part("description") String description, @PartMap Map<String, RequestBody> maps);

    /**
     * url动态下载（异步）
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * url动态下载（同步）
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * 通用POST请求
     *
     * @param url
     * @param params 参数
     */
    @POST("{url}")
    Observable<ResponseBody> executePost(@Path("url") String url, @QueryMap Map<String, String> params);
}
