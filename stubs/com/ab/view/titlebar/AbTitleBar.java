// Stand-in for the com.ab Android UI library's title bar, which no registry serves: a horizontal
// bar of a title bar's height holding the title text; callers may add their own views to it,
// which fill that height.
package com.ab.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbTitleBar extends LinearLayout {
    private TextView titleTextView;

    public AbTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(20);
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setTitleBarBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    /**
     * 标题栏内容的对齐方式和标题文字的对齐方式
     */
    public void setTitleBarGravity(int barGravity, int textGravity) {
        setGravity(barGravity);
        titleTextView.setGravity(textGravity);
    }
}
