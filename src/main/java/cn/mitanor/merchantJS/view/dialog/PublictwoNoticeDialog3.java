/*
 * Shows a centred notice with scrollable text and one button that closes it. The back key and
 * outside touches are off, so that button is the only way to end it. Width comes from the window
 * width by integer steps, and height from getShorterSide. showPublicNoticeDialog writes the text
 * without a check and leaves show() to the caller. dismiss() closes the window and then calls the
 * optional OnDismiss callback.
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

public class PublictwoNoticeDialog3 extends Dialog {
    Context activity;

    LinearLayout llAllLayout;
    TextView tvContentShow;
    Button btKnowNotice, bttoNotice;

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

    public PublictwoNoticeDialog3(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_public_twonotice3);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //窗口宽度
        int windowWidth = CustomUtility.getWindowWidth(context);
        int windowheight = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);

        ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);

        //设置Dialog宽度为（窗口宽度的0.7）
        layoutParams.width = (windowWidth / 10 * 7);
        // The early division rounds the width down to a multiple of 7: 720 / 10 * 7 = 504. Height
        // works out as 1280 * 4 / 5 = 1024.
        layoutParams.height = (windowheight * 4 / 5);


        tvContentShow = (TextView) findViewById(R.id.tvContentShow);
        btKnowNotice = (Button) findViewById(R.id.btKnowNotice);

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
        // OnDismiss is null until setOnDismiss is called; after that it runs on every dismiss
        // call.
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * The text goes straight to setText with no empty check, so an empty string blanks the view.
     */
    public void showPublicNoticeDialog(String content) {
        tvContentShow.setText(content);
    }

    /**
     * Replaces the constructor's dismiss handler on btKnowNotice; the new listener must call
     * dismiss() if the button should still close the dialog.
     */
    public void ssetOnClickDialog(View.OnClickListener lisenter) {
        btKnowNotice.setOnClickListener(lisenter);
    }
}
