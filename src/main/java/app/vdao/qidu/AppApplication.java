/*
 * Runs the base application setup first, then points the network layer at the API base URL taken
 * from resources.
 */
package app.vdao.qidu;

import com.common.lib.base.BaseApplication;
import com.net.rx_retrofit_network.location.NetWorkManager;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkManager.setBaseUrl(getString(R.string.api_base_url));
    }
}
