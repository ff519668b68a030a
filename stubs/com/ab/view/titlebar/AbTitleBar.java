package com.ab.view.titlebar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * SKELETON: to be filled under issue 5.
 */
public class AbTitleBar extends LinearLayout {
    public AbTitleBar(Context context) {
        super(context);
    }

    public void setTitleBarBackground(int resId) {
    }

    public void setTitleText(String text) {
    }

    public void setTitleBarGravity(int gravity1, int gravity2) {
    }
}
