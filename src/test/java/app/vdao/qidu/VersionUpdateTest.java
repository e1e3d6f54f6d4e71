/*
 * Drives the update flow against a MockWebServer bound at the app's base URL: starting the home
 * screen fetches vdaoupdate.txt, shows a dialog with the update text, and its positive button
 * downloads the APK and starts an install Intent. The other tests cover a result that is not
 * newer, which toasts only when the manager's flag is false, and a download that fails with a
 * toast. Every test starts its own server, and stop shuts it down after each one.
 */
package app.vdao.qidu;

import static app.vdao.qidu.TestSupport.idleUntil;
import static app.vdao.qidu.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.vdao.qidu.activity.CordovaHomeActivity;
import app.vdao.qidu.mvp.presenter.DownLoadPresenterImpl;
import app.vdao.qidu.utils.VersionUpdateManager;

import com.app.base.bean.AppInfo;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Each test must assign this before anything else, because stop shuts it down unconditionally.
     */
    private MockWebServer server;

    /**
     * A home screen that counts the downloads ending in it.
     */
    public static class CountingHome extends CordovaHomeActivity {
        /**
         * The override does not call super, so a download ending here changes only this count and
         * starts no install.
         */
        int downloads;

        @Override
        public void downloadFileSuccess() {
            downloads++;
        }
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // The install Uri goes through FileProvider, whose cached roots could still point at an
        // earlier test's folders.
        TestSupport.clearFileProviderCache();
        // versionCode 2 is above the installed version (the next test treats 1 as the same), and
        // downloadUrl is relative, so it is fetched from the same server at /vdao-1.1.apk.
        server = serve("/vdaoupdate.txt", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"versionCode\":2,\"versionName\":\"1.1\","
                        + "\"updateContent\":\"修复问题\",\"downloadUrl\":\"vdao-1.1.apk\"}}",
                "/vdao-1.1.apk", new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody("APK"));
        // Starting the activity runs the version check on network threads; its result reaches the
        // main looper only while idleUntil idles it.
        final CordovaHomeActivity activity = Robolectric.setupActivity(CordovaHomeActivity.class);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // updateContent is shown as the dialog message.
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The download and install start are posted back to the main looper, so wait until an
        // activity has been started.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package-archive type is also saved under the name vdao.apk.
        assertTrue(install.getData().getPath().endsWith("/vdao.apk"));
        // Reading through the content Uri proves the served body reached the file.
        try (InputStream apk = activity.getContentResolver().openInputStream(install.getData())) {
            assertEquals("APK", new String(apk.readAllBytes()));
        }

        // A second download in the same process ends in its own screen.
        final CountingHome second = Robolectric.setupActivity(CountingHome.class);
        DownLoadPresenterImpl presenter = new DownLoadPresenterImpl();
        // The presenter reports to the view attached here, not to the screen that ran the first
        // download.
        presenter.attachView(second);
        presenter.downloadFile("vdao-1.1.apk");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return second.downloads == 1;
            }
        });
        // The first screen started nothing more, so the second result went only to its own screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notNewerVersionToastsOnlyOutsideHomePage() throws Exception {
        // With no paths registered, every request gets a 404.
        server = serve();
        CordovaHomeActivity activity = Robolectric.setupActivity(CordovaHomeActivity.class);
        AppInfo sameVersion = new Gson().fromJson("{\"versionCode\":1}", AppInfo.class);
        // With the flag true, an equal versionCode shows neither a dialog nor a toast.
        new VersionUpdateManager(activity, true).updateVersion(sameVersion);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());
        new VersionUpdateManager(activity, false).updateVersion(sameVersion);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadShowsToast() throws Exception {
        server = serve();
        CordovaHomeActivity activity = Robolectric.setupActivity(CordovaHomeActivity.class);
        DownLoadPresenterImpl presenter = new DownLoadPresenterImpl();
        presenter.attachView(activity);
        // missing.apk gets a 404 from the empty server, which ends the download in error.
        presenter.downloadFile("missing.apk");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The error toast begins with 失败, followed by the error detail.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }
}
