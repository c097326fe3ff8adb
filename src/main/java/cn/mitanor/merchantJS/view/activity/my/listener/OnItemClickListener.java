/*
 * Callback for item taps by position and for dialog item taps.
 */
package cn.mitanor.merchantJS.view.activity.my.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);

    void onDialogItemClick(View view);
}
