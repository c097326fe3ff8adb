package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs: a title-less dialog on a transparent window, so only the
 * content layout's background shows. Subclasses set their layout in onCreate and use context
 * for toasts and screens they open.
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        this.context = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
