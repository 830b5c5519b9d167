/*
 * Value held by MenuListAdapter, with both fields final and set only in the constructor.
 */
package com.app.ahlan.menu;

import android.graphics.drawable.Drawable;

/** One drawer row: its label and icon */
public class Menu {
    private final String text;
    private final Drawable icon;

    public Menu(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public Drawable getIcon() {
        return icon;
    }
}
