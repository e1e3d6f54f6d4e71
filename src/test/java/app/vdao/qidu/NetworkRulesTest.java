/*
 * Checks the network library's rules through its static entry points: the response filter that
 * unwraps data or raises APIException, the error text chosen by exception class, encoding that
 * depends on the key, the upload service method, and how downloads name files by content type.
 * NetWorkManager keeps the exception callback and key in static state, so resetSettings puts them
 * back after each test. Observables finish on the main looper, so run idles that looper until the
 * observer ends.
 */
package app.vdao.qidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.vdao.qidu.mvp.apiservice.ApiServcieImpl;

import com.google.gson.Gson;
import com.net.rx_retrofit_network.factory.EncodeDecodeFactory;
import com.net.rx_retrofit_network.factory.NetWorkErrorFactory;
import com.net.rx_retrofit_network.location.APIException;
import com.net.rx_retrofit_network.location.NetWorkManager;
import com.net.rx_retrofit_network.location.callback.APIExceptionCallBack;
import com.net.rx_retrofit_network.location.callback.APISuccessCallback;
import com.net.rx_retrofit_network.location.callback.CallBack;
import com.net.rx_retrofit_network.location.download.DownLoadManager;
import com.net.rx_retrofit_network.location.model.BaseResponse;
import com.net.rx_retrofit_network.location.rxandroid.ModelFilterFactory;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @After
    public void resetSettings() {
        // Static settings outlive a test, so one that swaps the callback or key would otherwise
        // change every later test in the process.
        NetWorkManager.setApiExceptionCallBack(APISuccessCallback.INSTANCE);
        // Puts back a key with no encoding key, which desEncodesOnlyWithAnEncodingKey shows leaves
        // text unencoded.
        NetWorkManager.setKey(new NetWorkManager.Key(null, false, true));
    }

    @SuppressWarnings("unchecked")
    private static Observable<BaseResponse<String>> response(String json) {
        // Gson reads the raw BaseResponse class, so data keeps its JSON type; a JSON string such
        // as "ok" becomes a String, which is what the unchecked cast relies on.
        return Observable.just((BaseResponse<String>) new Gson().fromJson(json, BaseResponse.class));
    }

    private static TestObserver<String> run(Observable<String> observable) throws Exception {
        // test() subscribes at once; the events arrive only as the main looper is idled below.
        final TestObserver<String> observer = observable.test();
        // Idles until complete or error; idleUntil fails the test after about ten seconds.
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return observer.isTerminated();
            }
        });
        return observer;
    }

    @Test
    public void responseFilterGivesDataOrApiException() throws Exception {
        // Code 200 gives the data field as the only value.
        run(ModelFilterFactory.compose(response("{\"code\":200,\"data\":\"ok\"}"))).assertValue("ok");
        ModelFilterFactory.setTransformer(null);
        // Code 500 becomes an APIException whose message is the response's msg.
        run(ModelFilterFactory.filter(response("{\"code\":500,\"msg\":\"服务器错误\"}")))
                .assertError(APIException.class).assertErrorMessage("服务器错误");
        // A callback that returns text turns even the code 200 response below into an error
        // carrying that text.
        NetWorkManager.setApiExceptionCallBack(new APIExceptionCallBack() {
            public String callback(BaseResponse response) {
                return "登录已过期";
            }
        });
        run(ModelFilterFactory.compose(response("{\"code\":200,\"data\":\"ok\"}"))).assertErrorMessage("登录已过期");
    }

    @Test
    public void errorTextFollowsExceptionClass() {
        // An APIException's own message is passed through unchanged.
        assertEquals("余额不足", NetWorkErrorFactory.disposeError(new APIException("余额不足")));
        assertEquals(NetWorkManager.getErrorMsg(SocketTimeoutException.class),
                NetWorkErrorFactory.disposeError(new SocketTimeoutException()));
        // Without this check the timeout assertion above would also pass if every class fell back
        // to the generic text.
        assertNotEquals(NetWorkManager.getErrorMsg(SocketTimeoutException.class), NetWorkManager.getErrorMsg(Exception.class));
        // An exception class with no text of its own falls back to the text set for Exception.
        assertEquals(NetWorkManager.getErrorMsg(Exception.class), NetWorkErrorFactory.disposeError(new IllegalStateException()));
    }

    @Test
    public void desEncodesOnlyWithAnEncodingKey() {
        // Under the key from resetSettings, encode returns its input as it is.
        assertEquals("{\"id\":1}", EncodeDecodeFactory.encode("{\"id\":1}"));
        // An eight-character key, the size a DES key takes.
        NetWorkManager.setKey(new NetWorkManager.Key("k3y-of-8", false, false));
        String encoded = EncodeDecodeFactory.encode("{\"id\":1}");
        assertNotEquals("{\"id\":1}", encoded);
        // decode with the same key gives back the original text.
        assertEquals("{\"id\":1}", EncodeDecodeFactory.decode(encoded));
    }

    @Test
    public void genericUploadIsAServiceMethod() {
        // Building the call with an empty part map still gives a non-null result.
        assertNotNull(ApiServcieImpl.getInstance().uploadFiles("upload", new HashMap<String, RequestBody>()));
    }

    @Test
    public void downloadNamesFileByContentType() {
        // No callback here, so writes are checked only through their return value and the files
        // left behind.
        DownLoadManager manager = DownLoadManager.getInstance(null);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        assertTrue(manager.writeResponseBodyToDisk(RuntimeEnvironment.getApplication(),
                ResponseBody.create(MediaType.parse("application/octet-stream"), "apk".getBytes())));
        // An octet-stream body is saved under the fixed name vdao.apk in the app's external files
        // folder.
        assertTrue(new File(dir, "vdao.apk").isFile());
        manager.writeResponseBodyToDisk(RuntimeEnvironment.getApplication(), ResponseBody.create(MediaType.parse("image/png"), "png".getBytes()));
        // Two files show the PNG did not overwrite the APK.
        assertEquals(2, dir.list().length);
        // The PNG name is digits followed by .png.
        assertTrue(String.join(" ", dir.list()).matches(".*\\d+\\.png.*"));

        // Another type is saved under a name of its own, which reaches a later caller's callback.
        final String[] name = new String[1];
        assertTrue(DownLoadManager.getInstance(new CallBack() {
            public void onSuccess(String path, String fileName, long fileSize) {
                name[0] = fileName;
            }

            public void onError(Throwable e) {
            }
        }).writeResponseBodyToDisk(RuntimeEnvironment.getApplication(), ResponseBody.create(MediaType.parse("application/pdf"), "pdf".getBytes())));
        // Idling lets the posted onSuccess run before name[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(dir, name[0]).isFile());
        // A body with no media type is still written and reported as success.
        assertTrue(manager.writeResponseBodyToDisk(RuntimeEnvironment.getApplication(), ResponseBody.create((MediaType) null, "raw".getBytes())));
    }
}
