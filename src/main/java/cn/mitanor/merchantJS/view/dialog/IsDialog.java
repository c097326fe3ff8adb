/*
 * Shows a centred, cancelable confirm dialog built from the is_dialog layout, with a removal
 * button and a cancel button. By default both buttons only dismiss it. Callers can swap the
 * removal button's action through setOnClickDialog. The overridden dismiss reports each close to
 * an optional OnDismiss callback.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class IsDialog extends Dialog {

    TextView removal;//删除
    TextView cancel;//取消
    LinearLayout llAllLayout;

    Context activity;

    public interface OnDismiss {
        public void onDismiss();
    }

    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public IsDialog(final Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.is_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Width comes from the window width and height from the shorter screen side, both as
        // CustomUtility reports them.
        int width = com.my.fakerti.util.CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        // The root layout's params are edited in place before the dialog is shown, so its first
        // layout pass uses the new size.
        ViewGroup.LayoutParams Params = llAllLayout
                .getLayoutParams();

        this.getWindow().setGravity(Gravity.CENTER);
        // Dividing before multiplying truncates. A 1080 or 1085 px width both give 108 * 7 = 756
        // px. A 1080 px shorter side gives 1080 * 2 / 5 = 432 px of height.
        Params.width = (width / 10) * 7;
        Params.height = height * 2 / 5;

        removal = (TextView) this.findViewById(R.id.removal);
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This is the default action. After setOnClickDialog replaces it, a removal tap closes the
        // dialog only if the new listener calls dismiss.
        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel = (TextView) this.findViewById(R.id.cancel);
        cancel.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the window is already closing when the callback fires. A
        // null callback is skipped.
        super.dismiss();
        if (null != onDismiss) {
            onDismiss.onDismiss();
        }
    }

    public void setOnClickDialog(android.view.View.OnClickListener onClickListener) {
        removal.setOnClickListener(onClickListener);
        }

}
