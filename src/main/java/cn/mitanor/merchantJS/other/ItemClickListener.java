package cn.mitanor.merchantJS.other;

import android.view.View;

public interface ItemClickListener{
    /**
     * Gets the clicked view and its position index.
     */
    void onClick(View view, int postion);
}
