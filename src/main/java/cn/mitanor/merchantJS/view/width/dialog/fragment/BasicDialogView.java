/*
 * Dialog contract: a layout resource id, view binding, and data setup from saved state.
 */
package cn.mitanor.merchantJS.view.width.dialog.fragment;

import android.os.Bundle;
import android.view.View;

public interface BasicDialogView {
    int getLayoutId();
    void initview(View view);
    void initData(Bundle savedInstanceState);
}
