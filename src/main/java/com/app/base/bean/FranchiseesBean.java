/*
 * Pairs an id with a display name; the picker view shows only the name, through getPickerViewText.
 */
package com.app.base.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 加盟选项：客户数量、楼层
 */
public class FranchiseesBean implements IPickerViewData {
    private int id;
    private String name;

    public FranchiseesBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
