/*
 * Shows three editable fields for an activity entry in a centered dialog 70% of the window width
 * and four fifths of the shorter screen side. The constructor binds the fields and makes each
 * scrollable. The fields are package-visible, so code in the same package can read what was typed.
 * Closing runs super.dismiss first and then tells an optional OnDismiss listener.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class CreateActDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	EditText act_context;//活动内容
	EditText act_time;//活动时间
	EditText act_money;//活动金额

	public CreateActDialog(Context context) {
		super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		activity=context;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.careate_act);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width=CustomUtility.getWindowWidth(context);
		int height=CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
	    getWindow().setGravity(Gravity.CENTER);//居中
		// The /10 truncates before the *7, so 725 pixels gives 72*7 = 504, not 507.
		childParam.width=width/10*7;
		// A shorter side of 720 gives 720*4/5 = 576.
		childParam.height=height*4/5;
		
		act_context = (EditText)findViewById(R.id.act_context); //活动内容
		act_context.setMovementMethod(ScrollingMovementMethod.getInstance());
		act_time = (EditText)findViewById(R.id.act_time);//活动时间
		act_time.setMovementMethod(ScrollingMovementMethod.getInstance());
		act_money = (EditText)findViewById(R.id.act_money);//活动金额
		act_money.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setOnDismiss(OnDismiss onDismiss) {
		this.onDismiss = onDismiss;
	}
	
	OnDismiss onDismiss;
	
	@Override
	public void dismiss() {
		// The listener is called only after the dialog has closed.
		super.dismiss();
		if (onDismiss != null) {
			onDismiss.onDismiss();
		}
	}
	public void showPublicNoticeDialog(String totalSum, String billNumber,String WriteTime,String BalanceTiem,String writeCode) {
		
		
	}
	
	public interface OnDismiss {
		void onDismiss();
	}

}
