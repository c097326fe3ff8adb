/*
 * Gathers a reason from an edit text and passes it, cleaned, to the caller's MyListener when the
 * submit button is tapped. The dialog stays open after the tap; closing is left to the listener,
 * the back key or a touch outside. The root layout is sized from the window width and
 * getShorterSide, and dismiss() triggers the optional OnDismiss callback.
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
import android.widget.RelativeLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class ReportDialog extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    EditText reqort_reason;
    Button cat_reason_btn;
    MyListener mMyListener;
    RelativeLayout reportRe;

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

    /**
     * myListener is stored as given and called on every tap, so it has to be non-null; repeated
     * taps deliver the same text again.
     */
    public ReportDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        this.mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.create_termination);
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
        // For a 720-pixel window, width is 720 / 10 * 7 = 504 and height is 720 * 4 / 5 = 576.
        layoutParams.height = (windowheight * 4 / 5);

        reqort_reason = (EditText) findViewById(R.id.reqort_reason);
        cat_reason_btn = (Button) findViewById(R.id.cat_reason_btn);

        cat_reason_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces and hyphens are removed everywhere, not only at the ends: " no - show "
                // becomes "noshow", and an empty field gives "".
                mMyListener.onClick(view, reqort_reason.getText().toString().trim().replace(" ", "").replace("-", ""));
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
        void onClick(View view, String reason);
    }

}
