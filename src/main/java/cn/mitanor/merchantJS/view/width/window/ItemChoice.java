/*
 * Single-method callback reporting a chosen item, its position and a type code.
 */
package cn.mitanor.merchantJS.view.width.window;

/**
 * @describe：PopupWindow点击某一项的时候，接口回调返回监听
 */

public interface ItemChoice {
    void ChoiceItem(Object info, int position, int type);
}
