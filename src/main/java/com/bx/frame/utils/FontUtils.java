/*
 * Walks a view tree depth-first and sets the default typeface on every TextView it finds,
 * including subclasses such as Button and EditText. Views that are neither TextViews nor groups
 * are left alone.
 */
package com.bx.frame.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 给一个控件树里的 TextView 统一字体。
 */
public class FontUtils {
    private static final Typeface TYPEFACE = Typeface.DEFAULT;

    public static void logingViewFont(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(TYPEFACE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                logingViewFont(group.getChildAt(i));
            }
        }
    }
}
