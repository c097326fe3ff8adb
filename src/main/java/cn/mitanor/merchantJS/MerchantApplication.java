package cn.mitanor.merchantJS;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. Static helpers that are called without a Context
 * (PreferencesUtility, ToastUtility) read it from here.
 */
public class MerchantApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
