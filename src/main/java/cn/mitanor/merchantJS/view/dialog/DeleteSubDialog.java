/*
 * Builds a centered, borderless dialog from the delete_sub_dialog layout, 70% of the window width
 * and two fifths of the shorter screen side. Both text buttons close it by default.
 * setOnClickDialog lets a caller put its own handler on the removal button. Every close goes
 * through the overridden dismiss, which then tells an optional OnDismiss listener.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class DeleteSubDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	TextView removal;
	TextView cancel;

	public DeleteSubDialog(Context context) {
		super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		activity=context;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.delete_sub_dialog);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width=CustomUtility.getWindowWidth(context);
		int height=CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
	    getWindow().setGravity(Gravity.CENTER);//居中
		// Integer division comes first, so a 1080-pixel window gives 756, and up to nine pixels
		// are dropped.
		childParam.width=width/10*7;
		// Height multiplies first: 1080*2/5 = 432.
		childParam.height=height*2/5;
		removal = (TextView)findViewById(R.id.removal);
		removal.setMovementMethod(ScrollingMovementMethod.getInstance());
		removal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		
		cancel = (TextView)findViewById(R.id.cancel);
		cancel.setMovementMethod(ScrollingMovementMethod.getInstance());
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		
		
	}
	public void setOnDismiss(OnDismiss onDismiss) {
		this.onDismiss = onDismiss;
	}
	
	OnDismiss onDismiss;
	
	@Override
	public void dismiss() {
		// The callback runs only after super.dismiss, so the listener sees the dialog already
		// closed.
		super.dismiss();
		if (onDismiss != null) {
			onDismiss.onDismiss();
		}
	}
	
	
	/**
	 * 点击移除时调用
	 * @param liserner
	 */
	public void setOnClickDialog(View.OnClickListener liserner){
		// This replaces the default dismiss listener, so a removal tap keeps the dialog open
		// unless the new listener calls dismiss.
		removal.setOnClickListener(liserner);
	}
	
	
	public interface OnDismiss {
		void onDismiss();
	}



}
