/*
 * Shows a fixed-size, centred notice whose text scrolls, and only its two buttons close it,
 * because the back key and outside touches are turned off. The constructor inflates the layout,
 * sizes the root layout from values returned by CustomUtility, and wires both buttons to
 * dismiss(). Callers set the text through showPublicNoticeDialog and then call show() themselves.
 * The overridden dismiss() closes the window and then runs the optional OnDismiss callback.
 * ssetOnClickDialog swaps out the second button's handler.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class PublictwoNoticeDialog2 extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    TextView tvContentShow;
    Button btKnowNotice, bttoNotice;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * Stays null until setOnDismiss is called; dismiss() skips the callback while it is null.
     */
    OnDismiss onDismiss;

    /**
     * 隐藏回调
     */
    public interface OnDismiss {

        void onDismiss();
    }

    public PublictwoNoticeDialog2(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_public_twonotice2);
        // With both switched off, neither the back key nor a touch outside closes the dialog, so
        // the buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //窗口宽度
        int windowWidth = CustomUtility.getWindowWidth(context);
        int windowheight = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);

        // The root layout's params are changed in place. Width divides before it multiplies, so a
        // 1085-pixel window gives 108 * 7 = 756 rather than 759. Height is four fifths of
        // getShorterSide: 1080 * 4 / 5 = 864.
        ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);

        //设置Dialog宽度为（窗口宽度的0.7）
        layoutParams.width = (windowWidth / 10 * 7);
        layoutParams.height = (windowheight * 4 / 5);


        tvContentShow = (TextView) findViewById(R.id.tvContentShow);
        btKnowNotice = (Button) findViewById(R.id.btKnowNotice);
        bttoNotice = (Button) findViewById(R.id.bttoNotice);
        bttoNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //文本域可滚动
        tvContentShow.setMovementMethod(ScrollingMovementMethod.getInstance());

        //知道并同意
        btKnowNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every call, including those from the button handlers, and fires after the window
        // closes even if the dialog was not showing.
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * This only sets the text; it does not show the dialog. content must not be null. An empty string
     * keeps whatever text was set before.
     */
    public void showPublicNoticeDialog(String content) {
        if (!content.equals("")) {
            tvContentShow.setText(content);
        }
    }

    /**
     * A view keeps one click listener, so this replaces the dismiss handler set in the
     * constructor; the button then closes the dialog only if the new listener calls dismiss().
     */
    public void ssetOnClickDialog(View.OnClickListener lisenter) {
        bttoNotice.setOnClickListener(lisenter);
    }
}
