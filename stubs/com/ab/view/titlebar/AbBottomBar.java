// Stand-in for the com.ab Android UI library's bottom bar, which no registry serves: a bar that
// shows the one view it is given.
package com.ab.view.titlebar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class AbBottomBar extends LinearLayout {
    public AbBottomBar(Context context) {
        super(context);
    }

    public void setBottomView(View view) {
        removeAllViews();
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
