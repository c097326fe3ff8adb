/*
 * Shows a centred two-choice dialog whose removal and cancel text views both close it by default;
 * the back key or a touch outside also closes it. The constructor sizes the root layout from the
 * window width and getShorterSide, then wires both views to dismiss(). setOnClickDialog lets a
 * caller take over the removal view's click, while cancel keeps dismissing. Every dismiss call
 * then runs the optional OnDismiss callback.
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

public class RemovalMessageDialog extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    TextView removal, cancel;

    public void setOnDismiss(RemovalMessageDialog.OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    RemovalMessageDialog.OnDismiss onDismiss;

    /**
     * 隐藏回调
     */
    public interface OnDismiss {

        void onDismiss();
    }

    public RemovalMessageDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.activity_removal);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        //窗口宽度
        int windowWidth = CustomUtility.getWindowWidth(context);
        int windowheight = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);

        ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);

        //设置Dialog宽度为（窗口宽度的0.7）
        layoutParams.width = (windowWidth / 10 * 7);
        // Height is two fifths of getShorterSide: 1080 * 2 / 5 = 432. Width uses the divide-first
        // form, so a width of 1080 gives 756.
        layoutParams.height = (windowheight * 2 / 5);


        removal = (TextView) findViewById(R.id.removal);

        //文本域可滚动
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());

        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        cancel = (TextView) findViewById(R.id.cancel);

        //文本域可滚动
        cancel.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    @Override
    public void dismiss() {
        // Dialog.cancel() also ends in dismiss(), so the callback covers the back key and outside
        // touches as well as the two views.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * Replaces the default dismiss handler on the removal view, which then closes the dialog only
     * if the new listener calls dismiss(); the cancel view still closes it.
     */
    public void setOnClickDialog(View.OnClickListener lisenter) {
        removal.setOnClickListener(lisenter);
    }
}
