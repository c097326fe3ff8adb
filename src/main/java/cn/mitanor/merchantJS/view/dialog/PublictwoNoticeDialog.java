/*
 * Shows a centred, cancelable dialog with two tappable phone numbers, inflated from the
 * activity_contact_telephone layout. Tapping a number starts a direct call to the text it
 * currently shows. showPublicNoticeDialog sets both numbers, and setOnClickDialog1 and
 * setOnClickDialog2 replace either call action. The overridden dismiss reports each close to an
 * optional OnDismiss callback.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class PublictwoNoticeDialog extends Dialog {

    TextView coupon_phone1;//手机号
    TextView coupon_phone2;//手机号
    LinearLayout llAllLayout;

    Context activity;

    public interface OnDismiss {
        public void onDismiss();
    }

    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * Every view is wired in the constructor, so the setters below can be used right after
     * construction and before show().
     */
    public PublictwoNoticeDialog(final Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.activity_contact_telephone);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        int width = com.my.fakerti.util.CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams Params = llAllLayout
                .getLayoutParams();

        this.getWindow().setGravity(Gravity.CENTER);
        // width / 10 is truncated first: a 1080 px window gives 756 px. A 1080 px shorter side
        // gives 1080 * 4 / 5 = 864 px of height.
        Params.width = (width / 10) * 7;
        Params.height = height * 4 / 5;

        coupon_phone1 = (TextView) this.findViewById(R.id.coupon_phone1);
        coupon_phone2 = (TextView) this.findViewById(R.id.coupon_phone2);

        coupon_phone1.setMovementMethod(ScrollingMovementMethod.getInstance());
        coupon_phone2.setMovementMethod(ScrollingMovementMethod.getInstance());

        // ACTION_CALL places the call directly and needs the CALL_PHONE permission. The number
        // comes from the view's text at tap time, so an empty text gives a bare "tel:" address.
        coupon_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + coupon_phone1.getText());
                intent.setData(data);
                activity.startActivity(intent);
            }
        });
        coupon_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + coupon_phone2.getText());
                intent.setData(data);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void dismiss() {
        // The window starts closing before the optional callback runs.
        super.dismiss();
        if (null != onDismiss) {
            onDismiss.onDismiss();
        }
    }

    /**
     * 提示对话框
     */
    public void showPublicNoticeDialog(String phone1, String phone2) {
        // This only sets the numbers the tap handlers will dial. Showing the dialog is a separate
        // show() call.
        coupon_phone1.setText(phone1);
        coupon_phone2.setText(phone2);
    }

    /**
     * The given listener replaces the dialing listener on the first number, so that tap no longer
     * calls unless the new listener does.
     */
    public void setOnClickDialog1(android.view.View.OnClickListener onClickListener) {
        coupon_phone1.setOnClickListener(onClickListener);
    }

    public void setOnClickDialog2(View.OnClickListener onClickListener) {
        coupon_phone2.setOnClickListener(onClickListener);
    }
}
