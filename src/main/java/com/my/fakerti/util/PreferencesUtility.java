package com.my.fakerti.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.mitanor.merchantJS.MerchantApplication;

/**
 * App-wide int settings, kept in one preferences file. A missing key reads as 0.
 */
public class PreferencesUtility {

    private static SharedPreferences preferences() {
        return MerchantApplication.getContext().getSharedPreferences("fakerti", Context.MODE_PRIVATE);
    }

    public static int getPreferencesAsInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void setPreferencesField(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }
}
