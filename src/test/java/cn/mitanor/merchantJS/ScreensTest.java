package cn.mitanor.merchantJS;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.view.dialog.PrivacyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest opens and reaches the resumed state; every dialog shows. */
public class ScreensTest extends BackendTestBase {

    @Test
    public void everyActivityOpens() throws Exception {
        // Setting these static ids first lets screens that read the signed-in merchant start
        // without a real sign-in.
        MerchantId.merchantIdBing = "m1001";
        MerchantId.userId = "u2001";
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // A resumed plain activity acts as the caller for newIntent, so intents it starts can be
        // read back from its shadow.
        Activity caller = Robolectric.setupActivity(Activity.class);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                // setup drives the activity through create, start and resume; anything thrown on
                // the way is recorded as a failure.
                Robolectric.buildActivity(type, intentOf(type, caller)).setup();
            } catch (Throwable e) {
                // Follows the cause chain to its innermost exception, so the list names the
                // underlying error rather than a wrapper.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failed.add(info.name + ": " + root);
                System.out.println(info.name);
                e.printStackTrace(System.out);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void everyDialogShows() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        File folder = new File(PrivacyDialog.class.getResource("").toURI());
        List<String> failed = new ArrayList<>();
        for (String file : folder.list()) {
            // Names containing '$' are nested or anonymous classes and are skipped.
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName(PrivacyDialog.class.getPackage().getName() + "." + file.replace(".class", ""));
            try {
                if (DialogFragment.class.isAssignableFrom(type)) {
                    // This branch needs a public no-argument constructor. Running pending
                    // transactions after show creates the dialog before isShowing is read.
                    DialogFragment fragment = (DialogFragment) type.getConstructor().newInstance();
                    fragment.show(host.getSupportFragmentManager(), file);
                    host.getSupportFragmentManager().executePendingTransactions();
                    assertTrue(fragment.getDialog().isShowing());
                } else if (Dialog.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    // Only the first public constructor is tried, with each parameter filled by
                    // sample.
                    Constructor<?> constructor = type.getConstructors()[0];
                    Object[] args = new Object[constructor.getParameterCount()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = sample(constructor.getParameterTypes()[i], host);
                    }
                    Dialog dialog = (Dialog) constructor.newInstance(args);
                    dialog.show();
                    assertTrue(dialog.isShowing());
                    dialog.dismiss();
                }
            } catch (Throwable e) {
                failed.add(type.getName() + ": " + e);
                e.printStackTrace(System.out);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    /**
     * Returns the host for Context, a phone-shaped string for String, and otherwise a dynamic
     * proxy whose methods all return null. Proxy only accepts interfaces, so a constructor with
     * any other parameter type throws, and that dialog is listed as failed.
     */
    private static Object sample(Class<?> type, Activity host) {
        if (type == Context.class) {
            return host;
        }
        if (type == String.class) {
            return "13800138000";
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /** The intent the screen's own newIntent builds, given sample values, or a plain one. */
    private static Intent intentOf(Class<?> type, Activity caller) throws Exception {
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // A match must be static, named newIntent and take a Context first; remaining int
            // parameters get 1, and all others get the sample string.
            if (method.getName().equals("newIntent") && Modifier.isStatic(method.getModifiers())
                    && params.length > 0 && params[0] == Context.class) {
                Object[] args = new Object[params.length];
                args[0] = caller;
                for (int i = 1; i < params.length; i++) {
                    args[i] = params[i] == int.class ? (Object) 1 : "13800138000";
                }
                // The return value is ignored; the intent is read from the caller's next started
                // activity, so a newIntent that starts nothing yields null here.
                method.invoke(null, args);
                return shadowOf(caller).getNextStartedActivity();
            }
        }
        return new Intent();
    }
}
