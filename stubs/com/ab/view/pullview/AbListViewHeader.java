package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * SKELETON: to be filled under issue 5.
 */
public class AbListViewHeader extends LinearLayout {
    public AbListViewHeader(Context context) {
        super(context);
    }

    public void setHeaderProgressBarDrawable(Drawable drawable) {
    }
}
