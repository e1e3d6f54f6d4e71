/*
 * Robolectric tests for the credentials screen opened from the home page. The page calls
 * HomePlugin.credentialsUpload, and the intent that starts becomes the CredentialsUploadActivity
 * under test. Each image slot is filled by choosing a source from an action sheet, playing the
 * crop step and uploading to a mock server. The tests check crop ratios, toasts, images, the
 * sample tip dialog and the URLs returned to the page after submit. Each test starts its own
 * server, which is shut down after the test.
 */
package app.vdao.qidu;

import static app.vdao.qidu.TestSupport.idleUntil;
import static app.vdao.qidu.TestSupport.nextStarted;
import static app.vdao.qidu.TestSupport.pageResult;
import static app.vdao.qidu.TestSupport.playCrop;
import static app.vdao.qidu.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.vdao.qidu.activity.CordovaHomeActivity;
import app.vdao.qidu.activity.CredentialsUploadActivity;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CredentialsUploadTest {
    private CordovaHomeActivity home;
    private Intent request;
    private CredentialsUploadActivity screen;
    private MockWebServer server;

    @Before
    public void openScreen() throws Exception {
        // Shared file-provider state is reset and external storage reported as mounted. The photo
        // flow checks for mounted storage before starting the camera, as the home tests show.
        TestSupport.clearFileProviderCache();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = Robolectric.setupActivity(CordovaHomeActivity.class);
        // These arguments open the screen with the licence slot hidden and the given licence URL
        // kept, as the first test asserts and the final result shows.
        home.appView.exec("HomePlugin", "credentialsUpload", "cred", "[2, \"http://img/license.jpg\", \"\", \"\"]");
        request = nextStarted(home);
        screen = Robolectric.buildActivity(CredentialsUploadActivity.class, request).setup().get();
    }

    @After
    public void stop() throws Exception {
        // Every test assigns server, so shutting it down here needs no null check.
        server.shutdown();
    }

    /**
     * Taps the slot, picks the action sheet's item (0 camera, 1 gallery) and plays the apps.
     */
    private Intent upload(final ImageView slot, int item, Intent pickResult) throws Exception {
        slot.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(item).performClick();
        Intent crop = playCrop(screen, nextStarted(screen), pickResult);
        // The upload finishes off the main thread, so the main looper is idled until the success
        // or failure toast appears.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return crop;
    }

    @Test
    public void uploadedIdentityReachesPage() throws Exception {
        server = serve("/uploadCredentials", "{\"code\":200,\"msg\":\"上传成功\",\"data\":\"http://img/front.jpg\"}",
                "/uploadCredentials", "{\"code\":200,\"msg\":\"上传成功\",\"data\":\"http://img/back.jpg\"}");
        assertFalse(screen.findViewById(R.id.iv_business_license).isShown());
        ImageView front = screen.findViewById(R.id.iv_identity_positive);
        // The front identity slot uses the camera, and its crop intent asks for a 16:9 ratio.
        Intent crop = upload(front, 0, null);
        assertEquals(16, crop.getIntExtra("aspectX", 0));
        assertEquals(9, crop.getIntExtra("aspectY", 0));
        // Resetting toasts makes the wait inside upload see the back slot's toast, not the one
        // left by the front slot.
        ShadowToast.reset();
        ImageView back = screen.findViewById(R.id.iv_identity_native);
        // The back slot uses the gallery with a picked-image result. It gets the server's second
        // queued answer for the same path, back.jpg.
        upload(back, 1, TestSupport.galleryResult());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(front.getDrawable());
        assertNotNull(back.getDrawable());

        // The tip dialog shows the identity sample image and closes on its dismiss button.
        screen.findViewById(R.id.tv_upload_tip).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ImageView sample = tip.findViewById(R.id.bg_simple);
        assertEquals(R.drawable.bg_identity_sample, shadowOf(sample.getDrawable()).getCreatedFromResId());
        tip.findViewById(R.id.dismiss_btn).performClick();
        assertFalse(tip.isShowing());

        // Submit sets the result code. The test hands the result to the home activity itself
        // through receiveResult.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(CredentialsUploadActivity.CREDENTIALS_RESULT_CODE, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The page receives all three URLs: the licence from the original arguments and the two
        // identities from the upload answers.
        JSONObject urls = new JSONObject(pageResult(home.appView));
        assertEquals("http://img/license.jpg", urls.getString("licenseUrl"));
        assertEquals("http://img/front.jpg", urls.getString("identityPositiveUrl"));
        assertEquals("http://img/back.jpg", urls.getString("identityNativeUrl"));
    }

    @Test
    public void failedUploadLeavesSlot() throws Exception {
        // A code 500 answer counts as failure. The toast reads 上传失败 and the slot stays empty.
        server = serve("/uploadCredentials", "{\"code\":500,\"msg\":\"error\"}");
        ImageView front = screen.findViewById(R.id.iv_identity_positive);
        upload(front, 0, null);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertNull(front.getDrawable());
    }
}
