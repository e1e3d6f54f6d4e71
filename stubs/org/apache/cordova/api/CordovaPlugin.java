/*
 * Stand-in for the Cordova 2.x plug-in base class (org.apache.cordova.api.CordovaPlugin), which
 * no registry serves: the web view creates each plug-in named in res/xml/config.xml, initialises
 * it with the host and hands it the page's calls.
 */
package org.apache.cordova.api;

import android.content.Intent;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /**
     * Runs the page's action; the result goes back to the page through callbackContext.
     */
    public abstract boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException;

    /**
     * Hook for a plug-in whose host is going away.
     */
    public void onDestroy() {
    }

    /**
     * Hook for the result of an activity that a plug-in started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
