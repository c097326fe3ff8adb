/*
 * Displays five strings in the text views of a centred dialog that the back key or a touch outside
 * can close. The constructor sizes the root layout and makes each text view scrollable; it sets no
 * text. Callers fill the views through showPublicNoticeDialog, which groups the first string in
 * threes, and then call show(). dismiss() runs the optional OnDismiss callback after closing.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class VerifyDetailsDialog extends Dialog {
    Context activity;

    LinearLayout llAllLayout;

    TextView coupon_number, coupon_time, poupon_money, verify_store, verify_merchant;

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

    public VerifyDetailsDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.activity_verify_details);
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
        // For 1080 pixels, width is 1080 / 10 * 7 = 756 and height is 1080 * 4 / 5 = 864.
        layoutParams.height = (windowheight * 4 / 5);

        // Each view gets its own scrolling, so text longer than the view can be scrolled within
        // it.
        coupon_number = (TextView) findViewById(R.id.coupon_number);

        //文本域可滚动
        coupon_number.setMovementMethod(ScrollingMovementMethod.getInstance());

        coupon_time = (TextView) findViewById(R.id.coupon_time);

        //文本域可滚动
        coupon_time.setMovementMethod(ScrollingMovementMethod.getInstance());

        poupon_money = (TextView) findViewById(R.id.poupon_money);

        //文本域可滚动
        poupon_money.setMovementMethod(ScrollingMovementMethod.getInstance());

        verify_store = (TextView) findViewById(R.id.verify_store);

        //文本域可滚动
        verify_store.setMovementMethod(ScrollingMovementMethod.getInstance());

        verify_merchant = (TextView) findViewById(R.id.verify_merchant);

        //文本域可滚动
        verify_merchant.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    public void dismiss() {
        // The callback follows every dismiss, including cancels by the back key or an outside
        // touch.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    /**
     * Arguments fill coupon_number, coupon_time, poupon_money, verify_store and verify_merchant in
     * that order, and couponCode must not be null. The lookahead skips the final group, so no space
     * trails: "12345678" shows as "123 456 78" and "123456" as "123 456".
     */
    public void showPublicNoticeDialog(String couponCode,String verifyTime,String money,String storeName,String registerNo) {
        // 券号每三位插入一个空格
        coupon_number.setText(couponCode.replaceAll(".{3}(?!$)", "$0 "));
        // A code of three or fewer characters stays unchanged, and "ABCDEFG" becomes "ABC DEF G".
        // The other four values are shown as given, with no formatting.
        coupon_time.setText(verifyTime);
        poupon_money.setText(money);
        verify_store.setText(storeName);
        verify_merchant.setText(registerNo);
    }
}
