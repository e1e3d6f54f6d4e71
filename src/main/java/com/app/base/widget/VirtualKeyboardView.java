/*
 * Builds a vertical number pad in code: a collapse label, a one-pixel divider, then a three-column
 * grid of twelve keys. The views and the key list are exposed through getters, so the host can
 * attach click handling and read the key for a grid position from valueList.
 */
package com.app.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数字键盘：0-8为"1"-"9"，9为"."，10为"0"，11为退格
 */
public class VirtualKeyboardView extends LinearLayout {
    private TextView layoutBack;
    private View line;
    private GridView gridView;
    private ArrayList<Map<String, String>> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        layoutBack = new TextView(context);
        layoutBack.setText("收起");
        layoutBack.setGravity(Gravity.CENTER);
        addView(layoutBack);

        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // Height 1 is in raw pixels, as LayoutParams take pixels.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // The order fixes grid positions: with three columns the last row is ".", "0" and "删除".
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};
        for (String key : keys) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setAdapter(new SimpleAdapter(context, valueList, android.R.layout.simple_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1}));
        addView(gridView);
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public View getLine() {
        return line;
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returns the list backing the grid; each map holds the key text under "name".
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }
}
