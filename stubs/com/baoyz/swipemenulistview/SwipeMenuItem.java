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

    /** Sets the title's colour. */
    public void a(int color) {
        titleColor = color;
    }

    /** Sets the icon, a drawable resource. */
    public void b(int resource) {
        iconResource = resource;
    }

    /** Sets the background, a drawable or colour resource. */
    public void c(int resource) {
        backgroundResource = resource;
    }

    /** Sets the width in pixels. */
    public void d(int pixels) {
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
