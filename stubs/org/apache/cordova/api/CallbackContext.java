/*
 * Stand-in for the Cordova 2.x CallbackContext (org.apache.cordova.api.CallbackContext), which no
 * registry serves: it sends a plug-in's result back to the page that made the call.
 */
package org.apache.cordova.api;

import org.apache.cordova.CordovaWebView;

public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success(String message) {
        webView.sendPluginResult(callbackId, message);
    }
}
