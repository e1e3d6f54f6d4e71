/*
 * Two GET calls, both returned as Calls for the caller to run: one trades an app id, secret and
 * code for an access token, and the other fetches user data with that token and an openid.
 */
package app.vdao.qidu.mvp.apiservice;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WXLoginService {
    @GET("/sns/oauth2/access_token")
    Call<ResponseBody> getAccessTokenData(@Query("appid") String appid,
                                          @Query("secret") String secret,
                                          @Query("code") String code,
                                          @Query("grant_type") String grant_type);

    @GET("/sns/userinfo")
    Call<ResponseBody> getUserData(@Query("access_token") String access_token, @Query("openid") String openid);
}
