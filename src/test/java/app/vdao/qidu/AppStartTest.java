/*
 * Launches CordovaHomeActivity under the app's Application class and checks the wiring done at
 * start. The network base URL points at localhost, FranchiseesPlugin is registered on the web view
 * with references to that activity and view, and a home presenter exists.
 */
package app.vdao.qidu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.vdao.qidu.activity.CordovaHomeActivity;
import app.vdao.qidu.plugin.FranchiseesPlugin;

import com.net.rx_retrofit_network.location.NetWorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchCreatesWebViewPluginsAndPresenter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        CordovaHomeActivity activity = Robolectric.setupActivity(CordovaHomeActivity.class);
        assertTrue(NetWorkManager.getBaseUrl().startsWith("http://localhost:"));
        // The plugin is looked up by name on the web view, so this name must match its
        // registration.
        FranchiseesPlugin plugin = (FranchiseesPlugin) activity.appView.getPlugin("FranchiseesPlugin");
        assertSame(activity, plugin.activity);
        assertSame(activity.appView, plugin.appView);
        assertNotNull(activity.homePresenter);
    }
}
