/*
 * Builds, in code, a horizontal row of a spinner and a message; setText fills the message after
 * construction.
 */
package com.my.fakerti.widget.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs.
 */
public class MProgressDiolog extends Dialog {

    private TextView text;

    public MProgressDiolog(Context context, boolean cancelable) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Paddings are raw pixels, not dp, so they look smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // The one flag governs both the back key and a touch outside.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setText(String message) {
        text.setText(message);
    }
}
