package cn.mitanor.merchantJS.view.activity.my.utils;

import android.content.Context;

/**
 * Unit conversion for sizes set in code.
 */
public class DisplayUtils {

    /**
     * dp to pixels for the screen's density, rounded: 170 dp at density 2.0 gives 340.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
