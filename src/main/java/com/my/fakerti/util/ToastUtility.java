package com.my.fakerti.util;

import cn.mitanor.merchantJS.MerchantApplication;
import cn.mitanor.utils.T;

/**
 * Toasts without a Context: the application's is used.
 */
public class ToastUtility {

    public static void showToast(String message) {
        T.show(MerchantApplication.getContext(), message);
    }
}
