/*
 * Builds, in code with no layout file, a bottom sheet of three stacked text rows: two choices and
 * a cancel row. show(callBack) stores the callback and opens the sheet. Each row's listener first
 * dismisses the sheet, then the two choice rows hand the tapped view to the stored callback, so
 * the callback must be given through show(callBack) before a choice can be tapped. Sizes are in
 * dp, turned to pixels with the screen density read once in the constructor.
 */
package cn.mitanor.merchantJS.view.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet that asks where a picture comes from: 拍照 (camera), 从相册选择 (album) or 取消.
 * The chosen item closes the sheet and is passed to the callback given to show().
 */
public class PicturePickerDialog extends Dialog {

    public interface PicturePickerCallBack {
        void onPhotoClick(View v);

        void onAlbumClick(View v);
    }

    private PicturePickerCallBack callBack;
    private final float density;

    public PicturePickerDialog(Activity activity) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // Must come before the first item() call, which uses density for its padding.
        density = activity.getResources().getDisplayMetrics().density;
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#EEEEEE"));
        sheet.addView(item("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onPhotoClick(v);
            }
        }));
        LinearLayout.LayoutParams albumParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A thin gap of at least one pixel lets the grey sheet background show as a divider line
        // between the white rows: at density 2.0 it is 2 px, and at 0.75 it is 1 px instead of 0.
        albumParams.topMargin = Math.max(1, (int) density);
        sheet.addView(item("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onAlbumClick(v);
            }
        }), albumParams);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A wider grey gap of 8 dp sets the cancel row apart, e.g. 24 px at density 3.
        cancelParams.topMargin = (int) (8 * density);
        sheet.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), cancelParams);
        setContentView(sheet);
        setCanceledOnTouchOutside(true);
        // The transparent window background removes the theme's dialog frame, and with bottom
        // gravity and full width the sheet sits flush along the screen's bottom edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(PicturePickerCallBack callBack) {
        this.callBack = callBack;
        show();
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setBackgroundColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (14 * density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(listener);
        return item;
    }
}
