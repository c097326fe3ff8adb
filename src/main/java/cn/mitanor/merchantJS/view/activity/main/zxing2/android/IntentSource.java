/*
 * Names four possible origins of an incoming intent, with NONE meaning no origin.
 */
package cn.mitanor.merchantJS.view.activity.main.zxing2.android;

/**
 * ClassName 区分来源
 */

public enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
