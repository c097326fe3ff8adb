/*
 * Callbacks for item clicks, long clicks and check changes, each given the item's position.
 */
package cn.mitanor.merchantJS.view.fragment.base.base;

import android.view.View;
import android.widget.CompoundButton;

public interface MvpView {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);

}
