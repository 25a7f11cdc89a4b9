/*
 * Decides whether a touch falls outside the on-screen bounds of a focused EditText; the activity
 * base class uses it to hide the keyboard.
 */
package com.pelmera.command.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TouchUtils {
    /**
     * 判定触摸的坐标是否在当前焦点EditText内或外
     *
     * @param view 被判定的EditText
     * @param event 点击事件
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Null or non-EditText views return false, so no keyboard hiding is triggered.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            // Bounds come from the view's position in its window plus its measured width and
            // height.
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
