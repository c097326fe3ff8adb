/*
 * Two-button confirm dialog from the delele_hours_dialog layout, centered at 70% of the window
 * width and two fifths of the shorter screen side. By default both buttons just close it.
 * setOnClickDialogQuXiao and setOnClickDialogConfirm replace those defaults, after which a tap
 * closes the dialog only if the new listener calls dismiss. Every close tells an optional
 * OnDismiss listener once super.dismiss has run.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class DeleteHoursDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	RelativeLayout quxiao;//取消
	RelativeLayout confirm;//确定

	public DeleteHoursDialog(Context context) {
		super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		activity=context;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.delele_hours_dialog);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width=CustomUtility.getWindowWidth(context);
		int height=CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
	    getWindow().setGravity(Gravity.CENTER);//居中
		childParam.width=width/10*7;
		// A shorter side of 1080 gives 1080*2/5 = 432 pixels.
		childParam.height=height*2/5;
		quxiao = (RelativeLayout)findViewById(R.id.quxiao);
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirm = (RelativeLayout)findViewById(R.id.confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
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
		// The dialog is closed first, so the OnDismiss callback runs after it has left the screen.
		super.dismiss();
		if (onDismiss != null) {
			onDismiss.onDismiss();
		}
	}
	public void setOnClickDialogQuXiao(View.OnClickListener liserner){
		// This replaces the default close-on-tap listener and does not add to it.
		quxiao.setOnClickListener(liserner);
	}
	
	public void setOnClickDialogConfirm(View.OnClickListener liserner){
		// Same replacement rule for the confirm button: its default dismiss is dropped.
		confirm.setOnClickListener(liserner);
	}
	
	public interface OnDismiss {
		void onDismiss();
	}
}
