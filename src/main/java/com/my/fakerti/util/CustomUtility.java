package com.my.fakerti.util;

import android.content.Context;

public class CustomUtility {

    /**
     * The screen width in pixels.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The shorter of the screen's width and height in pixels: the width in portrait, the height
     * in landscape.
     */
    public static int getShorterSide(Context context) {
        return Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }
}
