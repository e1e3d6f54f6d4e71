/*
 * Receives the WeChat SDK's result intent. On a successful auth response it trades the code for an
 * access token, then fetches the user's data with that token and openid. The user data JSON is
 * broadcast under the shared action and key for another component to pick up. The activity
 * finishes right after onResp, so the network calls complete after it is gone and the broadcast
 * uses the application context, which outlives the activity.
 */
package app.vdao.qidu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.vdao.qidu.R;
import app.vdao.qidu.mvp.apiservice.WXLoginService;

import com.app.base.utils.IntentParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 微信授权登录的回调：用code换取access_token，再获取用户信息，广播给首页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    private WXLoginService wxLoginService;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        // Builds a Retrofit client with no converter, so calls return a raw ResponseBody that
        // WXCallback parses.
        wxLoginService = new Retrofit.Builder()
                .baseUrl(getString(R.string.wx_api_base_url))
                .build()
                .create(WXLoginService.class);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Lets the SDK read the incoming intent and call onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, cancels and denials skip the requests and just finish.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            // The last argument is the OAuth grant type the token endpoint expects.
            wxLoginService.getAccessTokenData(APP_ID, APP_SECRET, code, "authorization_code").enqueue(new WXCallback() {
                @Override
                void onJson(JSONObject json) throws JSONException {
                    // Needs both access_token and openid from the token reply; a missing one
                    // throws JSONException, which WXCallback catches, so no user request runs.
                    wxLoginService.getUserData(json.getString("access_token"), json.getString("openid")).enqueue(new WXCallback() {
                        @Override
                        void onJson(JSONObject userInfo) {
                            Intent intent = new Intent(IntentParams.ACTION_GET_USER_INFO_BY_WX_LOGIN);
                            intent.putExtra(IntentParams.KEY_USER_INFO_BY_WX_LOGIN, userInfo.toString());
                            appContext.sendBroadcast(intent);
                        }
                    });
                }
            });
        }
        finish();
    }

    /**
     * 微信接口返回的JSON，出错时不再继续
     */
    private abstract static class WXCallback implements Callback<ResponseBody> {
        /**
         * Called only for a successful HTTP reply whose body parses as JSON.
         */
        abstract void onJson(JSONObject json) throws JSONException;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Non-2xx replies are dropped without calling onJson.
                if (response.isSuccessful()) {
                    onJson(new JSONObject(response.body().string()));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
        }
    }
}
