/*
 * Lets the user pick how many coupons to redeem, with a stepper that keeps the quantity between 1
 * and the number shown in zxingT5. showPublicNoticeDialog fills in the limit and the coupon text.
 * The minus and plus buttons read activity_text, adjust it, and mirror a changed value into
 * zxingT2. Confirm passes the current quantity text to MyListener.onClick, and cancel calls
 * MyListener.onClickDismiss. The content takes seven tenths of the screen width and four fifths of
 * getShorterSide in height.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class ZxingConsumerDialog extends Dialog {
    LinearLayout llAllLayout;
    TextView activity_jian;//－－
    TextView activity_add;//＋＋＋
    Context activity;
    /**
     * The quantity most recently parsed by decrease or increase; it is re-read from activity_text
     * on every click, so this starting value is not used for the checks.
     */
    int num1 = 1;
    TextView zxingT2;
    TextView zxingT5;
    /**
     * Space-free copy of the zxingT5 limit, made in increase.
     */
    String number;
    TextView zxingT6;
    TextView zxingT7;
    RelativeLayout quxiao;
    RelativeLayout confirm;
    MyListener mMyListener;
    TextView activity_text;

    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }


    /**
     * Neither cancel nor confirm closes the dialog here. Closing is left to myListener.
     */
    public ZxingConsumerDialog(Context context,MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);

        this.activity =context;
        this.mMyListener =myListener;

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.zxing_consumer);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int wdith = CustomUtility.getWindowWidth(context);
        //获得屏幕宽度，横屏时取屏幕高度
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);
        // Integer division runs first, e.g. 1080/10*7 = 756. The height below is four fifths of
        // getShorterSide, e.g. 1080*4/5 = 864.
        params.width = (wdith/10*7);
        //对话框宽度为屏幕宽度的十分之七

        params.height = height * 4 / 5;

        zxingT2 = (TextView)findViewById(R.id.zxingT2);
        zxingT5 = (TextView)findViewById(R.id.zxingT5);
        activity_text = (TextView)findViewById(R.id.activity_text);
        activity_jian = (TextView)findViewById(R.id.activity_jian);
        activity_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decrease();
            }
        });
        activity_add = (TextView)findViewById(R.id.activity_add);
        activity_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                increase();
            }
        });

        zxingT6 = (TextView)findViewById(R.id.zxingT6);
        zxingT7 = (TextView)findViewById(R.id.zxingT7);

        quxiao = (RelativeLayout) findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                myListener.onClickDismiss(view);
            }
        });
        confirm = (RelativeLayout) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                确认
                myListener.onClick(view,activity_text.getText().toString());
            }
        });

    }

    /**
     * @param couponName  券名称
     * @param couponNumber 张券
     * @param description 券描述
     * @param orderId  订单Id
     */
    public void showPublicNoticeDialog(String couponName,String couponNumber,String description,String orderId){
        // increase parses zxingT5 as the upper limit, so couponNumber must be a whole number.
        // Spaces inside it are allowed.
        zxingT5.setText(couponNumber);
        // The name and description are joined with a full-width comma.
        zxingT6.setText(couponName+"，"+description);


    }

    public void decrease() {
        //减
        num1 = Integer.parseInt(activity_text.getText().toString());
        // The floor is 1. Text "3" becomes 2, and "1" stays 1 without touching zxingT2.
        if(num1> 1)
        {
            num1--;
            zxingT2.setText(Integer.toString(num1));
        }
        // Written back even when unchanged, which normalizes text such as "03" to "3".
        activity_text.setText(Integer.toString(num1));

    }
    public void increase() {//加

        num1 = Integer.parseInt(activity_text.getText().toString());
        // Spaces are removed before parsing, so a limit of "1 0" reads as 10.
        number = zxingT5.getText().toString().replace(" ", "");
        // Strict less-than caps the count at the limit. With limit 5, "4" becomes 5, and "5" stays
        // 5 with zxingT2 untouched.
        if (num1 < Integer.parseInt(number))
        //判断增加后的值是否大于库存
        {
            num1++;
            //数量增加到文本框
            zxingT2.setText(Integer.toString(num1));
        }
        activity_text.setText(Integer.toString(num1));

    }

    @Override
    public void dismiss() {
        // The window closes before the hook runs, and back press or an outside touch also ends
        // here, through Dialog.cancel().
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }


    public interface OnDismiss {
        void onDismiss();
    }

    /**
     * 监听
     */
    public  interface  MyListener{

        /**
         * 点击
         */
        void onClick(View view, String number);
        /**
         * 点击
         */
        void onClickDismiss(View view);

    }

    /**
     * This replaces the cancel handler, so myListener.onClickDismiss is no longer called for
     * that button.
     */
    public void setOnClickDialogQuxiao(View.OnClickListener onClickListener){
        quxiao .setOnClickListener(onClickListener);
    }



}
