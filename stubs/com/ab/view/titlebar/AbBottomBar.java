package com.ab.view.titlebar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * SKELETON: to be filled under issue 5.
 */
public class AbBottomBar extends LinearLayout {
    public AbBottomBar(Context context) {
        super(context);
    }

    public void setBottomView(View view) {
    }
}
