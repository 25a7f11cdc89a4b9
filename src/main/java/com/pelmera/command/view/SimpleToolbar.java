/*
 * A horizontal bar that builds its three TextViews in code: a left one preset to the back text, a
 * weighted middle title and a right one. All three are white on the primary dark colour. Callers
 * can set the title, hide either side and attach a listener to the left view.
 */
package com.pelmera.command.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmera.command.R;

/**
 * 标题栏：左侧返回、中间标题、右侧文字
 */
public class SimpleToolbar extends LinearLayout {
    private TextView leftTitle;
    private TextView mainTitle;
    private TextView rightTitle;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.colorPrimaryDark);
        leftTitle = addTitle(R.id.toolbar_left, "返回", 0);
        mainTitle = addTitle(R.id.toolbar_title, "", 1);
        rightTitle = addTitle(R.id.toolbar_right, "", 0);
    }

    private TextView addTitle(int id, String text, int weight) {
        TextView title = new TextView(getContext());
        title.setId(id);
        title.setText(text);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(24, 24, 24, 24);
        // Weight 0 gives a wrap-content view. Weight 1 gets width 0, so LinearLayout hands it all
        // the leftover space.
        addView(title, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return title;
    }

    public void setMainTitle(String text) {
        mainTitle.setText(text);
    }

    public void setHideRightTitle() {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the title does not shift.
        rightTitle.setVisibility(View.INVISIBLE);
    }

    public void setHideLeftTitle() {
        leftTitle.setVisibility(View.INVISIBLE);
    }

    public void setLeftTitleClickListener(OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }
}
