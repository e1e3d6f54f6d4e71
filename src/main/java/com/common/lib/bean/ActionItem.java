/*
 * Holds the text shown for one sheet row and an int type that the click listener can read back.
 */
package com.common.lib.bean;

/**
 * ActionSheetDialog中的一项
 */
public class ActionItem {
    private String itemName;
    private int itemType;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
