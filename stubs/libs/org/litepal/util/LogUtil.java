// Stand-in for the LitePal library (org.litepal.util): its debug log helper, written to android.util.Log.
package org.litepal.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tagName, String message) {
        Log.d(tagName, message);
    }
}
