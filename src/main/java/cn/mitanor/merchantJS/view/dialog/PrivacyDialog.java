/*
 * Shows a centred privacy-consent dialog that Back and outside taps cannot close, so the user must
 * choose through its buttons. The agree and exit buttons report to MyListener with an empty result
 * string and do not close the dialog themselves. The service-agreement and privacy-policy links
 * open web pages through InvitationCodeActivity with a page title. The overridden dismiss notifies
 * an optional OnDismiss callback after closing.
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
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;

import com.my.fakerti.util.CustomUtility;

public class PrivacyDialog extends Dialog {

   Button tuichu;//退出
   Button tongyi;//同意
   TextView fuwuxieyi;//服务协议
   TextView yinsizhengce;//隐私政策
   TextView tvContentShow;//内容
   LinearLayout llAllLayout;
   MyListener mMyListener;

   Context activity;

    public interface OnDismiss {
        public void onDismiss();
    }

    OnDismiss onDismiss;

    /**
     * 点击监听接口
     */
    public interface MyListener {
        void onClicktongyi(View v, String result);
        void onClicktuochu(View v, String result);
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * listener must be non-null, because both button handlers call it without a check.
     */
    public PrivacyDialog(final Context context,MyListener listener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        this.mMyListener=listener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.privacy_dialog);
        // With both flags false, Back and outside taps leave the dialog open. Only an explicit
        // dismiss call closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        int width = com.my.fakerti.util.CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getShorterSide(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams Params = llAllLayout
                .getLayoutParams();

        this.getWindow().setGravity(Gravity.CENTER);
        // This box is wider than the 7/10 used elsewhere: a 1080 px window gives 108 * 8 = 864 px,
        // and a 1080 px shorter side gives 1080 * 4 / 5 = 864 px tall.
        Params.width = (width / 10) * 8;
        Params.height = height * 4 / 5;

        tvContentShow = (TextView) this.findViewById(R.id.tvContentShow);

        tongyi = (Button) findViewById(R.id.tongyi);
        tuichu = (Button) findViewById(R.id.tuichu);

        fuwuxieyi = (TextView) findViewById(R.id.fuwuxieyi);//服务协议
        //点击跳转到服务协议网页
        fuwuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is RequestUrl.myurl followed by port 27001 and the page path. myurl
                // must therefore end at the host, with no port or trailing slash.
                String urls = cn.mitanor.merchantJS.configure.RequestUrl.myurl + ":27001/share/page/service/agreement/merchant";
                InvitationCodeActivity.newIntent(context,urls,"服务协议");
            }
        });

        yinsizhengce = (TextView) findViewById(R.id.yinsizhengce);//隐私政策
        //点击跳转到隐私政策网页
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the service-agreement address, with the privacy-policy
                // path and its own page title.
                String urls = cn.mitanor.merchantJS.configure.RequestUrl.myurl + ":27001/share/page/privacy/policy";
                InvitationCodeActivity.newIntent(context,urls,"隐私政策");
            }
        });

        /**
         * 退出
         */
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is always an empty string. Whether to exit the app or dismiss is left
                // to the listener.
                mMyListener.onClicktuochu(view,"");
            }
        });
        // Lets the content text scroll inside its fixed-height box.
        tvContentShow.setMovementMethod(ScrollingMovementMethod.getInstance());
        /**
         * 同意
         */
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is reported with an empty result. The dialog stays open until the
                // listener dismisses it.
                mMyListener.onClicktongyi(v,"");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback runs after super.dismiss and is skipped when null.
        if (null != onDismiss) {
            onDismiss.onDismiss();
        }
    }
}
