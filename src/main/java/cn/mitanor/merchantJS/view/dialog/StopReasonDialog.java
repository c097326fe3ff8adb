/*
 * Lets the user pick one of two stop reasons with a pair of check boxes kept mutually exclusive.
 * The choice is reported as "0" or "1" through a ReplyDialog.MyListener when the confirm button is
 * pressed. The check box handlers keep type in step with the ticked box, and the confirm handler
 * only reads it. The button does not close the dialog; the listener, the back key or a touch
 * outside does. dismiss() runs the optional OnDismiss callback.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class StopReasonDialog extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    CheckBox reasonCheck1, reasonCheck2;
    Button reason_btn;
    ReplyDialog.MyListener mMyListener;
    /**
     * Holds "0" for the first box and "1" for the second. It stays null until a box is clicked, so
     * a confirm press before any click sends null.
     */
    String type;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    OnDismiss onDismiss;

    /**
     * 隐藏回调
     */
    public interface OnDismiss {

        void onDismiss();
    }

    public StopReasonDialog(Context context, ReplyDialog.MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        // The listener is the ReplyDialog type, so the chosen value arrives in its reply
        // parameter; it must be non-null because the confirm click calls it without a check.
        this.mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.stop_reason);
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
        layoutParams.height = (windowheight * 4 / 5);


        reasonCheck1 = (CheckBox) findViewById(R.id.reasonCheck1);
        reasonCheck2 = (CheckBox) findViewById(R.id.reasonCheck2);
        // The click has already toggled the box when this runs. A now-ticked box selects reason
        // "0". A now-unticked box, from tapping the ticked one, moves the tick to the second box.
        // Example: box 1 is ticked and the user taps it, so it unticks, the else branch ticks box
        // 2, and type becomes "1". Any click therefore leaves exactly one box ticked.
        reasonCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonCheck1.isChecked()) {
                    reasonCheck1.setChecked(true);
                    reasonCheck2.setChecked(false);
                    type = "0";
                } else {
                    reasonCheck1.setChecked(false);
                    reasonCheck2.setChecked(true);
                    type = "1";
                }
            }
        });

        // Same rule with the roles swapped: ticking box 2 gives "1", and unticking it hands the
        // tick back to box 1 with "0".
        reasonCheck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonCheck2.isChecked()) {
                    reasonCheck2.setChecked(true);
                    reasonCheck1.setChecked(false);
                    type = "1";
                } else {
                    reasonCheck2.setChecked(false);
                    reasonCheck1.setChecked(true);
                    type = "0";
                }
            }
        });



        reason_btn = (Button) findViewById(R.id.reason_btn);

        reason_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever type holds at this moment; pressing again resends the same value.
                mMyListener.onClick(view, type);
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    public interface MyListener {
        void onClick(View view, String type);
    }

}
