/*
 * Presents a bottom sheet with album, camera and cancel choices as a support DialogFragment.
 * onCreateDialog builds a title-less dialog from layout_bottom_photo_dialog and routes all three
 * rows to one click handler. onStart then stretches the window to full screen width with a fixed
 * height and bottom gravity. The handler dismisses first, then forwards album and camera taps to
 * the OnItemClickListener. That listener comes from the constructor or, failing that, from the
 * host activity.
 */
package cn.mitanor.merchantJS.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.activity.my.listener.OnItemClickListener;
import cn.mitanor.merchantJS.view.activity.my.utils.DisplayUtils;

/**
 * 功能描述：Fragment对话框-图片选择
 */
@SuppressLint("ValidFragment")
public class PhotoPickDialog extends DialogFragment {
    private TextView mAlbum, mCamera, mCancel;
    /**
     * This flag is never changed in the shown code, so outside taps do not close the sheet.
     */
    private boolean cancelOnTouchOutside = false;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The framework recreates the fragment through this constructor. Only the other constructor
     * sets the listener; a recreated dialog takes its activity as the listener (onCreateDialog),
     * as the callers pass it.
     */
    public PhotoPickDialog() {
        super();
    }

    public PhotoPickDialog(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fallback runs only when no listener was given. If the activity does not implement
        // the interface, the field stays null and an album or camera tap throws.
        if (mOnItemClickListener == null && getActivity() instanceof OnItemClickListener) {
            mOnItemClickListener = (OnItemClickListener) getActivity();
        }
        // 去除标题
        final Dialog dialog = new Dialog(getActivity());
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 点击外部不消失
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // 去除透明边角
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The view is inflated without a parent, so the root's XML layout params are dropped.
        // onStart sets the size instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom_photo_dialog, null);
        mAlbum = (TextView) view.findViewById(R.id.tv_album);
        mCamera = (TextView) view.findViewById(R.id.tv_camera);
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mAlbum.setOnClickListener(clickLis);
        mCamera.setOnClickListener(clickLis);
        mCancel.setOnClickListener(clickLis);

        // 设置动画效果
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;

        // 设置内容
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing waits for onStart because the window exists only after onCreateDialog. getDialog
        // can be null, for example when showsDialog is false.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = dm.widthPixels;
            // The height is a fixed 170 dp, converted to pixels by DisplayUtils.dip2px, regardless
            // of content.
            layoutParams.height = DisplayUtils.dip2px(getActivity(), 170);
            layoutParams.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    private View.OnClickListener clickLis = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The sheet closes before the callback runs. Cancel matches no case, so it only
            // dismisses. Camera and album both pass the tapped view, and the listener tells them
            // apart by its id.
            dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    mOnItemClickListener.onDialogItemClick(v);
                    break;
                case R.id.tv_album:
                    mOnItemClickListener.onDialogItemClick(v);
                    break;
            }
        }
    };
}
