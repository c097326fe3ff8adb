/*
 * Shows a read-only bill summary in a centered dialog 70% of the window width and four fifths of
 * the shorter screen side. The constructor binds five scrollable text views, and
 * showPublicNoticeDialog fills them in one call. The code string is split into groups of three
 * characters before it is shown. Closing runs super.dismiss first and then tells an optional
 * OnDismiss listener.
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

public class BillDetailsDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	TextView total_sum;//金额
	TextView bill_number;//账单编号
	TextView write_time;//核销时间
	TextView balance_tiem;//结算时间
	TextView write_code;//核销码

	public BillDetailsDialog(Context context) {
		super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		activity=context;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.bill_details);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width=CustomUtility.getWindowWidth(context);
		int height=CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
	    getWindow().setGravity(Gravity.CENTER);//居中
		childParam.width=width/10*7;
		// A shorter side of 720 gives 720*4/5 = 576 pixels.
		childParam.height=height*4/5;
		total_sum = (TextView)findViewById(R.id.total_sum);
		total_sum.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		bill_number = (TextView)findViewById(R.id.bill_number);
		bill_number.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		write_time = (TextView)findViewById(R.id.write_time);
		write_time.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		balance_tiem = (TextView)findViewById(R.id.balance_tiem);
		balance_tiem.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		write_code = (TextView)findViewById(R.id.write_code);
		write_code.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	public void setOnDismiss(OnDismiss onDismiss) {
		this.onDismiss = onDismiss;
	}
	
	OnDismiss onDismiss;
	
	@Override
	public void dismiss() {
		super.dismiss();
		if (onDismiss != null) {
			onDismiss.onDismiss();
		}
	}
	/**
	 * 显示账单详情，核销码每三位加一个空格
	 */
	public void showPublicNoticeDialog(String totalSum, String billNumber,String WriteTime,String BalanceTiem,String writeCode) {
		total_sum.setText(totalSum);//金额
	    bill_number.setText(billNumber);//账单编号
		write_time.setText(WriteTime);//核销时间
		balance_tiem.setText(BalanceTiem);//结算时间
		// The regex matches three characters not followed by the end of the string and appends a
		// space to each match, so "123456789" becomes "123 456 789" and "12345" becomes "123 45".
		// No space is added after the last group. A null writeCode throws NullPointerException
		// before any later line runs.
		write_code.setText(writeCode.replaceAll(".{3}(?!$)", "$0 "));//核销码
		
		
	}
	
	public interface OnDismiss {
		void onDismiss();
	}
	
}
