/*
 * Shows a centered coupon-expired dialog whose only wired button, goHome, forwards its click to
 * the MyListener given at construction. The dialog stays open after that click unless the listener
 * closes it. Content size comes from the screen, and every dismiss() call, including back press
 * and outside touch, then runs the optional OnDismiss hook.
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

public class ZxingExpireDialog extends Dialog {
    LinearLayout llAllLayout;
    TextView goHome;
    TextView goOn;
    MyListener mMyListener;

    Context activity;


    /**
     * Optional close hook; dismiss() checks it for null before calling it.
     */
    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDismiss {
        void onDismiss();
    }

    public ZxingExpireDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);

        this.activity =context;
        this.mMyListener =myListener;


        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.zxing_expire);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int wdith = CustomUtility.getWindowWidth(context);
        //获得屏幕宽度，横屏时取屏幕高度
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
        // Live layout parameters of llAllLayout, so the width and height assigned below apply on
        // its next layout pass.
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // The result keeps integer-division rounding, e.g. 1440/10*7 = 1008. The height below uses
        // four fifths of getShorterSide.
        params.width = (wdith/10*7);
        //对话框宽度为屏幕宽度的十分之七

        params.height = height * 4 / 5;


        goHome = (TextView)findViewById(R.id.goHome);
        goHome.setMovementMethod(ScrollingMovementMethod.getInstance());
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                返回首页
                myListener.onClick(view);
            }
        });

    }

    @Override
    public void dismiss() {
        // Closes first, then notifies. Dialog.cancel() from back press or an outside touch also
        // lands here.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * 监听
     */
    public  interface  MyListener{

        /**
         * 点击
         */
        void onClick(View view);
    }

    //    设置返回首页
    public void setOnClickDialogGoHome(View.OnClickListener onClickListener){
        // Overwrites the constructor's handler, so the MyListener passed in no longer receives
        // goHome clicks.
        goHome.setOnClickListener(onClickListener);
    }

}
