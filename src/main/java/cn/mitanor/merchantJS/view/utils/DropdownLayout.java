package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout type of MerchantCategoryActivity's unused mDropdownView field; it holds its children
 * like a vertical LinearLayout.
 */
public class DropdownLayout extends LinearLayout {

    public DropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
