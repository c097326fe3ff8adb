/*
 * Declares one request keyed by a single shopId String, with no return value.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAlbum {

    void getViewAlbum(String shopId);

}
