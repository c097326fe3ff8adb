package cn.mitanor.merchantJS.bean.result;

import android.app.Activity;

/**
 * MainActivity.initViews creates one with the activity and keeps no reference; the code asks
 * nothing more of it.
 */
public class MyView {

    public MyView(Activity activity) {
    }
}
