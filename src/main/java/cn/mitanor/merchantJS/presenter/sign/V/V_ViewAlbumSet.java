/*
 * Album-setting callbacks: a String on success, a code and message on failure, plus user_token.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

public interface V_ViewAlbumSet {

    //相册设置
    void getViewAlbumSet_success(String bean);

    void getViewAlbumSet_fail(int code, String msg);

    void user_token(int status, String msg);
}
