/*
 * Lets the user pick at most one of three reasons and passes that choice to a
 * ReplyDialog.MyListener when the confirm button is tapped. The three check boxes act like a radio
 * group that can also be cleared, and their click handlers keep the shared type field in step with
 * what is checked. Confirm does not close the dialog; closing goes through the overridden dismiss,
 * which then tells an optional OnDismiss listener.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.util.CustomUtility;

public class CloseReasonDialog extends Dialog {
	Context activity;
	LinearLayout llAllLayout;
	Button reason_btn;
	CheckBox reasonCheck1,reasonCheck2,reasonCheck3;
	/**
	 * "0", "1" or "2" for the checked box (first, second, third), and null while no box is checked.
	 */
	String type;
	/**
	 * Stored from the constructor without a null check, so a listener must be supplied or the
	 * confirm tap throws.
	 */
	ReplyDialog.MyListener mMyListener;
	

	public CloseReasonDialog(Context context,ReplyDialog.MyListener myLister) {
		super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		activity = context;
		mMyListener = myLister;
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		setContentView(R.layout.close_reason);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		int width = CustomUtility.getWindowWidth(context);
		int height = CustomUtility.getShorterSide(context);
		llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
		ViewGroup.LayoutParams childParam = llAllLayout.getLayoutParams();
		getWindow().setGravity(Gravity.CENTER);// 居中
		childParam.width = width / 10 * 7;
		// Width is truncated by the /10 first (1080 gives 756); height multiplies first (1080
		// gives 864).
		childParam.height = height * 4 / 5;
		
		reasonCheck1 = (CheckBox) findViewById(R.id.reasonCheck1);
		reasonCheck2 = (CheckBox) findViewById(R.id.reasonCheck2);
		reasonCheck3 = (CheckBox) findViewById(R.id.reasonCheck3);
		reasonCheck1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box has already toggled itself when onClick runs, so isChecked reports the
				// new state. Checking it clears the other two boxes and records "0". Unchecking
				// clears all boxes and sets type back to null.
				if(reasonCheck1.isChecked()){//选中
					
					reasonCheck1.setChecked(true);
					reasonCheck2.setChecked(false);
					reasonCheck3.setChecked(false);
					type = "0";
				}else{//未选中
					reasonCheck1.setChecked(false);
					reasonCheck2.setChecked(false);
					reasonCheck3.setChecked(false);
					type = null;
				}
			}
		});
		reasonCheck2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern for the second box: checking it records "1" and clears the others,
				// and unchecking leaves nothing selected.
				if(reasonCheck2.isChecked()){//选中
					
					reasonCheck1.setChecked(false);
					reasonCheck2.setChecked(true);
					reasonCheck3.setChecked(false);
					type = "1";
				}else{//未选中
					
					reasonCheck1.setChecked(false);
					reasonCheck2.setChecked(false);
					reasonCheck3.setChecked(false);
					type = null;
				}
			}
		});
		reasonCheck3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking the third box records "2" and clears the others. Unchecking clears all
				// three boxes and sets type back to null.
				if(reasonCheck3.isChecked()){//选中
					reasonCheck1.setChecked(false);
					reasonCheck2.setChecked(false);
					reasonCheck3.setChecked(true);
					type = "2";
				}else{//未选中
					reasonCheck3.setChecked(false);
					reasonCheck2.setChecked(false);
					reasonCheck1.setChecked(false);
					type = null;
				}
			}
		});
		reason_btn = (Button) findViewById(R.id.reason_btn);
		reason_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				 // type is passed as is, so a tap with no box checked delivers null, and the
				 // listener must handle that case.
				 mMyListener.onClick(view,type);
			}
		});
		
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
	
	public interface OnDismiss {
		void onDismiss();
	}
	
		public interface MyListener {
				void onClick(View view,String type);
		}

}
