/*
 * Stand-in for the Cordova 2.x host API (org.apache.cordova.api.CordovaInterface), which no
 * registry serves: only the member this app calls.
 */
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {
    /**
     * The activity that hosts the web view and its plug-ins.
     */
    Activity getActivity();
}
