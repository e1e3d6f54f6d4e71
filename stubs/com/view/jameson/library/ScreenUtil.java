/*
 * Stand-in for ScreenUtil of the card-gallery library com.view.jameson.library, which no registry
 * serves: only the member this app calls.
 */
package com.view.jameson.library;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
