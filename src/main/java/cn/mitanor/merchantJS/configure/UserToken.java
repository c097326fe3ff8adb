package cn.mitanor.merchantJS.configure;

import android.app.Activity;
import android.content.Context;

import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.view.activity.AppStartActivity;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.utils.T;

/**
 * A sign-in the server no longer accepts: the saved ids are cleared and the merchant is sent
 * back to sign in. Called from OkHttp's thread.
 */
public class UserToken {

    public static void getUserToken(final Activity activity, int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.show(activity, message);
                activity.getSharedPreferences("merchant_Id", Context.MODE_PRIVATE).edit()
                        .putString("userId", "").putString("merchantId", "").commit();
                AppStartActivity.userId = "";
                AppStartActivity.merchantId = "";
                MerchantId.userId = null;
                MerchantId.merchantIdBing = null;
                CodeLogonActivity.newIntent(activity);
                activity.finish();
            }
        });
    }
}
