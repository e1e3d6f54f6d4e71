/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves:
 * an item that shows its own text on a wheel.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
