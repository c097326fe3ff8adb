/*
 * Shows a centered confirmation dialog built from the withdrawal_dialog layout, with two text
 * buttons, removal and cancel, that both close it by default. The constructor sizes the content
 * from the screen. Every close, whether from a button or a direct dismiss() call, goes through the
 * dismiss override, which then calls the optional OnDismiss callback. A caller can give removal
 * its own action through setOnClickDialog.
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

public class WithdrawalDialog extends Dialog {
    LinearLayout llAllLayout;
    TextView removal;
    TextView cancel;
    Context activity;


    /**
     * Optional callback; while it is null, dismiss() only closes the window.
     */
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }

    public WithdrawalDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity =context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.withdrawal_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int wdith = CustomUtility.getWindowWidth(context);
        //获得屏幕宽度，横屏时取屏幕高度
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
        // params is the layout's own LayoutParams object, so the width and height set below apply
        // when llAllLayout is laid out.
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // Division runs before multiplication, so a 1080-pixel width gives 108*7 = 756 and any
        // remainder below 10 is dropped. The height below takes two fifths of getShorterSide, e.g.
        // 1080*2/5 = 432.
        params.width = (wdith/10*7);
        //对话框宽度为屏幕宽度的十分之七

        params.height = height * 2 / 5;


        removal = (TextView)findViewById(R.id.removal);
        // Lets the button text scroll if it overflows its box.
        removal.setMovementMethod(ScrollingMovementMethod.getInstance());
        removal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawalDialog.this.dismiss();
            }
        });
        cancel = (TextView)findViewById(R.id.cancel);
        cancel.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                取消
                WithdrawalDialog.this.dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // The window closes first and the callback runs after it. This happens on every call,
        // including back press and outside touch, because Dialog.cancel() ends by calling
        // dismiss().
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }



//    设置删除
    public void setOnClickDialog(View.OnClickListener onClickListener){
        // Replaces the listener set in the constructor, so removal stops closing the dialog unless
        // the new listener calls dismiss() itself.
        removal .setOnClickListener(onClickListener);
    }


}
