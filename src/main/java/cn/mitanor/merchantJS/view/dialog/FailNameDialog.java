/*
 * Shows a centered, borderless notice whose single button runs the listener given to the
 * constructor. Only the width is set, to 70% of the window width; the height comes from the
 * layout.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class FailNameDialog extends Dialog {
	Context context;
	LinearLayout llAllLayout;
	Button btConfirmNow;

	/**
	 * 实名认证失败
	 * @param activity
	 */
	public FailNameDialog(Context activity,View.OnClickListener liserner) {
		super(activity,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_fail_name);
		setCancelable(true);
	    getWindow().setGravity(Gravity.CENTER);//居中
	    llAllLayout=(LinearLayout) findViewById(R.id.llAllLayout);
		btConfirmNow=(Button)findViewById(R.id.btConfirmNow);
		
		context=activity;

		int width=CustomUtility.getWindowWidth(activity);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
		// The width is computed as a double and truncated once, so 1085 gives 759, where
		// width/10*7 would give 756.
		childParam.width=(int)(width*0.7);
		
		// The button does not close the dialog by itself; the passed listener decides what a tap
		// does.
		btConfirmNow.setOnClickListener(liserner);
		
	}
	

}
