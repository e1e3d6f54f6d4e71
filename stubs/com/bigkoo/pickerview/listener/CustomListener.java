/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves:
 * binds the views of a picker's custom layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
