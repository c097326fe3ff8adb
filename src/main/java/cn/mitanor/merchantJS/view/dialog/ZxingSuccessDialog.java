/*
 * Shows a centered payment-success dialog with a continue button, goOn, and a home button, goHome.
 * By default both just close it. Callers replace either action through setOnClickDialogGoon or
 * setOnClickDialogGoHome. Each close passes through the dismiss override, which then calls the
 * optional OnDismiss callback, so a caller can react no matter how the dialog was closed.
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

public class ZxingSuccessDialog extends Dialog {
    LinearLayout llAllLayout;
    TextView goHome;
    TextView goOn;

    Context activity;


    /**
     * Remains null unless setOnDismiss runs; in that case dismiss only closes the window.
     */
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }

    public ZxingSuccessDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity =context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.zxing_success);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int wdith = CustomUtility.getWindowWidth(context);
        //获得屏幕宽度，横屏时取屏幕高度
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
        // The layout's own parameter object, so the values below resize llAllLayout when it is
        // laid out.
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // Divides before multiplying, e.g. 1080/10*7 = 756. The height below is four fifths of
        // getShorterSide, e.g. 1920*4/5 = 1536.
        params.width = (wdith/10*7);
        //对话框宽度为屏幕宽度的十分之七

        params.height = height * 4 / 5;


        goOn = (TextView)findViewById(R.id.goOn);
        // Lets the button label scroll if its text overflows.
        goOn.setMovementMethod(ScrollingMovementMethod.getInstance());
        goOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                继续收款

                ZxingSuccessDialog.this.dismiss();
            }
        });

        goHome = (TextView)findViewById(R.id.goHome);
        goHome.setMovementMethod(ScrollingMovementMethod.getInstance());
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                返回首页
                ZxingSuccessDialog.this.dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // The window closes, then the hook runs. Back press and an outside touch call this too,
        // via Dialog.cancel().
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }



//    设置继续收款
    public void setOnClickDialogGoon(View.OnClickListener onClickListener){
        // The new listener replaces the default close, so goOn keeps the dialog open unless the
        // listener dismisses it.
        goOn .setOnClickListener(onClickListener);
    }

    //    设置返回首页
    public void setOnClickDialogGoHome(View.OnClickListener onClickListener){
        // Same replacement for goHome: the dialog closes only if the supplied listener calls
        // dismiss().
        goHome .setOnClickListener(onClickListener);
    }


}
