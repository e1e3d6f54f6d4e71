/*
 * Tests the HomePlugin actions behind the home page: location updates, user photo capture with
 * crop and upload, and WX login. Each starts through the web view's exec and is answered by
 * simulated system results and a MockWebServer. pageResult reads what was last sent to the page.
 * idleUntil runs looper work until a condition holds, since uploads and token requests finish on
 * other threads. Each test builds a fresh activity with storage marked mounted, and any server
 * started is shut down afterward.
 */
package app.vdao.qidu;

import static app.vdao.qidu.TestSupport.idleUntil;
import static app.vdao.qidu.TestSupport.nextStarted;
import static app.vdao.qidu.TestSupport.pageResult;
import static app.vdao.qidu.TestSupport.playCrop;
import static app.vdao.qidu.TestSupport.requestTo;
import static app.vdao.qidu.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;

import app.vdao.qidu.activity.CordovaHomeActivity;
import app.vdao.qidu.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private ActivityController<CordovaHomeActivity> controller;
    private CordovaHomeActivity activity;
    private MockWebServer server;

    @Before
    public void launch() throws Exception {
        TestSupport.clearFileProviderCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The controller is kept so a test can later pause, stop and destroy the activity.
        controller = Robolectric.buildActivity(CordovaHomeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * The page's call of a HomePlugin action.
     */
    private void exec(String action, String callbackId, String args) throws Exception {
        activity.appView.exec("HomePlugin", action, callbackId, args);
    }

    /**
     * Waits until the page's last result equals the given text.
     */
    private void waitForPage(final String result) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return result.equals(pageResult(activity.appView));
            }
        });
    }

    /**
     * Waits until any toast has been shown.
     */
    private void waitForToast() throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    /**
     * Builds a GPS fix with the given coordinates for the shadow location manager to deliver.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void currentPositionReachesPageUntilDestroyed() throws Exception {
        // The GPS provider is enabled so that location requests receive the simulated fixes.
        ShadowLocationManager gps = shadowOf(activity.getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix reaches the page as JSON holding latitude and longitude for this call.
        exec("startLocationCurrentPosition", "loc1", "[]");
        gps.simulateLocation(location(30.5, 114.25));
        assertEquals("{\"latitude\":30.5,\"longitude\":114.25}", pageResult(activity.appView));

        // A second request gets the next fix, reported under loc2.
        exec("startLocationCurrentPosition", "loc2", "[]");
        gps.simulateLocation(location(31.25, 121.5));
        assertEquals("{\"latitude\":31.25,\"longitude\":121.5}", pageResult(activity.appView));

        // The activity is destroyed before loc3 gets a fix. The later fix sends nothing, so the
        // last script run still names loc2.
        exec("startLocationCurrentPosition", "loc3", "[]");
        controller.pause().stop().destroy();
        gps.simulateLocation(location(1, 2));
        assertTrue(shadowOf(activity.appView).getLastEvaluatedJavascript().contains("loc2"));
    }

    @Test
    public void userPhotoByCameraAndGalleryIsUploaded() throws Exception {
        server = serve("/uploadUserPhoto", "{\"code\":200,\"msg\":\"上传成功\",\"data\":\"http://img/user.jpg\"}");
        // Argument 1 opens the camera with ACTION_IMAGE_CAPTURE. The crop asks for 1:1, and the
        // uploaded URL reaches the page along with a success toast.
        exec("tokePhotoByCamera", "photo1", "[1]");
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent crop = playCrop(activity, camera, null);
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        waitForPage("http://img/user.jpg");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The upload body contains the PNG signature text, so the cropped image is sent as PNG
        // data.
        assertTrue(requestTo(server, "/uploadUserPhoto").getBody().readUtf8().contains("PNG"));

        // Argument 2 opens the gallery with ACTION_PICK, and the crop receives the picked content
        // URI.
        exec("tokePhotoByCamera", "photo2", "[2]");
        Intent gallery = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        crop = playCrop(activity, gallery, TestSupport.galleryResult());
        assertEquals("content", crop.getData().getScheme());
        waitForPage("http://img/user.jpg");
    }

    @Test
    public void userPhotoFailures() throws Exception {
        server = serve("/uploadUserPhoto", "{\"code\":500,\"msg\":\"error\"}");
        exec("tokePhotoByCamera", "photo3", "[1]");
        // Cancelling the camera starts no crop.
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        exec("tokePhotoByCamera", "photo3", "[1]");
        // A camera result followed by a cancelled crop sends no upload request.
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_CANCELED, null);
        assertNull(requestTo(server, "/uploadUserPhoto"));
        exec("tokePhotoByCamera", "photo3", "[1]");
        // A completed crop with a 500 answer toasts 上传失败 and sends nothing to the page.
        playCrop(activity, nextStarted(activity), null);
        waitForToast();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertNull(pageResult(activity.appView));

        // With storage removed, the action toasts 设备没有SD卡！ and starts no activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        exec("tokePhotoByCamera", "photo4", "[1]");
        assertEquals("设备没有SD卡！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Starts WX login from the page, then plays the answer through WXEntryActivity with code CODE1
     * and the given error code. The entry activity finishes itself after handling it.
     */
    private void wxAnswer(int errCode) throws Exception {
        exec("WXLogin", "wx", "[]");
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "CODE1";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wxLoginBringsUserInfoToPage() throws Exception {
        // Token and user-info answers are queued by path.
        server = serve("/sns/oauth2/access_token", "{\"access_token\":\"TOKEN1\",\"openid\":\"OPEN1\"}",
                "/sns/userinfo", "{\"nickname\":\"张三\"}");
        wxAnswer(BaseResp.ErrCode.ERR_OK);
        waitForPage("{\"nickname\":\"张三\"}");
        // The token request carries the answer's code and grant_type authorization_code. The
        // user-info request that follows uses the returned token and openid.
        RecordedRequest token = requestTo(server, "/sns/oauth2");
        assertEquals("CODE1", token.getRequestUrl().queryParameter("code"));
        assertEquals("authorization_code", token.getRequestUrl().queryParameter("grant_type"));
        RecordedRequest user = server.takeRequest();
        assertEquals("TOKEN1", user.getRequestUrl().queryParameter("access_token"));
        assertEquals("OPEN1", user.getRequestUrl().queryParameter("openid"));
    }

    @Test
    public void refusedWxLoginBringsNothing() throws Exception {
        server = serve("/sns/oauth2/access_token", "{\"access_token\":\"TOKEN1\",\"openid\":\"OPEN1\"}",
                "/sns/userinfo", "{\"nickname\":\"张三\"}");
        // A denied answer makes no request under /sns and returns nothing to the page.
        wxAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertNull(requestTo(server, "/sns"));
        assertNull(pageResult(activity.appView));
    }
}
