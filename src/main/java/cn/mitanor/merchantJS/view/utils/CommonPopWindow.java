package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup built from a layout resource. build() inflates the layout and hands the popup, the
 * inflated view and the layout id to the ViewClickListener, which wires the items.
 */
public class CommonPopWindow {

    private final PopupWindow popupWindow;

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId);
    }

    private CommonPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup just below anchor, left edges aligned. A touch outside closes it.
     */
    public void showAsDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public static class Builder {
        private int layoutResId;
        private ViewClickListener listener;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopWindow build(Context context) {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            if (listener != null) {
                listener.getChildView(popupWindow, view, layoutResId);
            }
            return new CommonPopWindow(popupWindow);
        }
    }
}
