/*
 * Stand-in for baoyz's swipe menu list, which is not served here: one item of a row's menu, with
 * the members that its callers use.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {

    private final Context context;
    private String title;
    private int titleColor = Color.WHITE;
    private int iconResource;
    private int backgroundResource;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    /** The icon, a drawable resource. */
    public void setIcon(int resource) {
        iconResource = resource;
    }

    /** The background, a drawable or colour resource. */
    public void setBackground(int resource) {
        backgroundResource = resource;
    }

    /** The width in pixels. */
    public void setWidth(int pixels) {
        width = pixels;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setText(title);
        view.setTextColor(titleColor);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconResource, 0, 0);
        if (backgroundResource != 0) {
            view.setBackgroundResource(backgroundResource);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
