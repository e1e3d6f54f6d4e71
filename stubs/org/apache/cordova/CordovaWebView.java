/*
 * Stand-in for the Cordova 2.x web view (org.apache.cordova.CordovaWebView), which no registry
 * serves. It reads the plug-ins from res/xml/config.xml
 * (<plugins><plugin name="Service" value="plug-in class"/></plugins>), creates and initialises
 * each with the host, hands the page's calls (service, action, callback id, JSON arguments) to the
 * plug-in's execute through the JavaScript interface "_cordovaNative", and sends results back to
 * the page as JavaScript: cordova.callbackFromNative(callbackId, true, 1, [message], false).
 */
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class CordovaWebView extends WebView {
    private final CordovaInterface cordova;
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();

    /**
     * @param context the host activity, which implements CordovaInterface
     */
    public CordovaWebView(Context context) {
        super(context);
        cordova = (CordovaInterface) context;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_cordovaNative");
        loadPlugins();
    }

    private void loadPlugins() {
        int id = getResources().getIdentifier("config", "xml", getContext().getPackageName());
        try (XmlResourceParser xml = getResources().getXml(id)) {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "plugin".equals(xml.getName())) {
                    CordovaPlugin plugin = (CordovaPlugin) Class.forName(xml.getAttributeValue(null, "value"))
                            .getDeclaredConstructor().newInstance();
                    plugin.initialize(cordova, this);
                    plugins.put(xml.getAttributeValue(null, "name"), plugin);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the plug-ins of res/xml/config.xml", e);
        }
    }

    public CordovaPlugin getPlugin(String service) {
        return plugins.get(service);
    }

    /**
     * The page's call of a plug-in action.
     */
    @JavascriptInterface
    public boolean exec(String service, String action, String callbackId, String arguments) throws JSONException {
        return getPlugin(service).execute(action, new JSONArray(arguments), new CallbackContext(callbackId, this));
    }

    public void sendPluginResult(String callbackId, String message) {
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ", true, 1, ["
                + JSONObject.quote(message) + "], false);";
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }
}
