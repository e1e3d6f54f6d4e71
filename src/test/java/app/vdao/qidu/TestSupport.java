package app.vdao.qidu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers for the tests: the local server at the app's setting, waiting on the main looper, the
 * page's last result, and the camera, gallery and crop apps.
 */
public final class TestSupport {

    /**
     * Serves at the base URL's own address: path, response (a JSON string or a MockResponse),
     * path, response...; a path given twice answers in turn; other paths get 404.
     */
    public static MockWebServer serve(Object... pathsAndResponses) throws Exception {
        final Map<String, Deque<MockResponse>> responses = new HashMap<>();
        for (int i = 0; i < pathsAndResponses.length; i += 2) {
            Object response = pathsAndResponses[i + 1];
            if (!responses.containsKey(pathsAndResponses[i])) {
                responses.put((String) pathsAndResponses[i], new ArrayDeque<MockResponse>());
            }
            responses.get(pathsAndResponses[i]).add(response instanceof MockResponse
                    ? (MockResponse) response : new MockResponse().setBody((String) response));
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Deque<MockResponse> queue = responses.get(request.getRequestUrl().encodedPath());
                if (queue == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return queue.size() > 1 ? queue.poll() : queue.peek();
            }
        });
        HttpUrl url = HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        server.start(InetAddress.getByName(url.host()), url.port());
        return server;
    }

    /**
     * The next request the server got whose path starts with prefix, or null within a second.
     */
    public static RecordedRequest requestTo(MockWebServer server, String prefix) throws Exception {
        RecordedRequest request;
        do {
            request = server.takeRequest(1, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(prefix));
        return request;
    }

    /**
     * Runs the main looper until the condition holds; network threads post their results to it.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The message of the last plug-in result that the web view sent to the page.
     */
    public static String pageResult(WebView webView) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return js == null ? null : new JSONArray(js.substring(js.indexOf('['), js.lastIndexOf(']') + 1)).getString(0);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Plays the camera (writing through its output Uri) or gallery answering source, then the crop
     * app reading its source Uri and writing a picture to its output file, answering with no Intent as
     * apps given an output Uri do; returns the crop request.
     */
    public static Intent playCrop(Activity activity, Intent source, Intent sourceResult) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        Uri photo = source.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (photo != null) {
            try (OutputStream out = resolver.openOutputStream(photo)) {
                out.write("photo".getBytes());
            }
        }
        shadowOf(activity).receiveResult(source, Activity.RESULT_OK, sourceResult);
        Intent crop = nextStarted(activity);
        try (InputStream in = resolver.openInputStream(crop.getData())) {
            if (in.read() == -1) {
                fail("the crop app read no picture");
            }
        }
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        return crop;
    }

    /**
     * A picture that the gallery answers with.
     */
    public static Intent galleryResult() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.jpg");
        Files.write(picture.toPath(), "picked".getBytes());
        return new Intent().setData(Uri.fromFile(picture));
    }

    /**
     * FileProvider keeps its roots across tests while each test gets new folders.
     */
    public static void clearFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
