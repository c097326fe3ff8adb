/*
 * Collects free text from one edit text and sends it unchanged to the caller's MyListener when the
 * submit button is pressed. The button leaves the dialog open, so the listener, the back key or a
 * touch outside closes it. The root layout is sized from the window width and getShorterSide, and
 * the overridden dismiss() runs the optional OnDismiss callback after closing.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class SalesmanDialog extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    EditText salesmen_reason;
    Button salesmen_reason_btn;
    MyListener mMyListener;

    public void setOnDismiss(SalesmanDialog.OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    OnDismiss onDismiss;

    /**
     * 隐藏回调
     */
    public interface OnDismiss {

        void onDismiss();
    }

    /**
     * myListener must be non-null; the click handler calls it with no check.
     */
    public SalesmanDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        this.mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.salesem_dialog);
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
        // Width divides first, so 1085 gives 756; height for 1080 is 1080 * 4 / 5 = 864.
        layoutParams.height = (windowheight * 4 / 5);


        salesmen_reason = (EditText) findViewById(R.id.salesmen_reason);
        salesmen_reason_btn = (Button) findViewById(R.id.salesmen_reason_btn);

        // Nothing is trimmed here, so spaces typed at either end reach the listener, and an empty
        // field delivers "".
        salesmen_reason_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the text typed into salesmen_reason.
                mMyListener.onClick(view, salesmen_reason.getText().toString());
            }
        });



    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window closes on every dismiss call, whether it comes from the listener,
        // the back key or an outside touch.
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    public interface MyListener {
        void onClick(View view, String complaint);
    }

}
