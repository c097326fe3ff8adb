/*
 * Shows a centred dialog whose confirm button runs a click listener supplied by the caller. The
 * dialog never dismisses itself on that click, so the listener decides whether to close it. The
 * back key can cancel it, and the root layout is sized to seven tenths of the window width.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class RealNameDialog extends Dialog {
    Button btConfirmNow;
    Context context;
    LinearLayout llAllLayout;

    public RealNameDialog(Context context, View.OnClickListener lisenter) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_real_name);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);

        btConfirmNow = (Button) findViewById(R.id.btConfirmNow);

        this.context = context;
        //窗口宽度
        int windowWidth = CustomUtility.getWindowWidth(context);
        // Width is computed in floating point and then truncated: 1085 * 0.7 = 759.5 becomes 759.
        ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();
        //设置Dialog宽度为（窗口宽度的0.7）
        layoutParams.width = (int) (windowWidth * 0.7);

        btConfirmNow.setOnClickListener(lisenter);

    }


}
