/*
 * Collects a free-text reason for ending an activity. The text is cleaned, then sent to MyListener
 * only if it is not empty; otherwise a short prompt is shown through T.show and the dialog stays
 * open. The listener gets the cleaned text, not the raw input. The dialog is centered at 70% of
 * the window width and four fifths of the shorter screen side. Closing tells an optional OnDismiss
 * listener after super.dismiss.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.utils.T;

import com.my.fakerti.util.CustomUtility;

public class CreateTerminationDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	EditText act_reason;//终止理由
	Button cat_reason_btn;//确定终止活动
	MyListener mMyListener;

	public CreateTerminationDialog(Context context,MyListener myLister) {
		super(context,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);  
		activity=context;
		mMyListener = myLister;
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.create_termination);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width=CustomUtility.getWindowWidth(context);
		int height=CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout)findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam=llAllLayout.getLayoutParams();
	    getWindow().setGravity(Gravity.CENTER);//居中
		childParam.width=width/10*7;
		childParam.height=height*4/5;
		// The input field is looked up by the reqort_reason id.
		act_reason = (EditText)findViewById(R.id.reqort_reason); //终止理由
		act_reason.setMovementMethod(ScrollingMovementMethod.getInstance());
		cat_reason_btn = (Button)findViewById(R.id.cat_reason_btn);
		cat_reason_btn.setMovementMethod(ScrollingMovementMethod.getInstance());
		cat_reason_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Trimming, then removing every space and hyphen: " a-b c " becomes "abc", and
				// input made only of spaces and hyphens ends up empty and is rejected. Inner
				// spaces go too, so separate words run together.
				String act_reason_edit = act_reason.getText().toString().trim().replace(" ","").replace("-","");//去空格去-
				if(TextUtils.isEmpty(act_reason_edit)){
					// The toast uses the constructor's context parameter, which the anonymous
					// class captures. The dialog stays open so the user can fix the entry.
					T.show(context,"请填写理由！");
				}else{
					// The dialog does not close itself here; the listener has to call dismiss if
					// the dialog should go away.
					mMyListener.onClick(view,act_reason_edit);
				}
			}
		});
		
	}
	
	public interface MyListener {
		void onClick(View view,String reqort_reason);
	}
	
	public void setOnDismiss(OnDismiss onDismiss) {
		this.onDismiss = onDismiss;
	}
	OnDismiss onDismiss;
	@Override
	public void dismiss() {
		// super.dismiss runs before the callback, so the listener sees the dialog already closed.
		super.dismiss();
		if (onDismiss != null) {
			onDismiss.onDismiss();
		}
	}
	
	
	public interface OnDismiss {
		void onDismiss();
	}

}
