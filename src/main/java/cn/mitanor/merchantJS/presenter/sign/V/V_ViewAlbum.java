/*
 * Album callbacks: a ViewAlbumBean list on success, a code and message on failure, plus user_token
 * status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.ViewAlbumBean;

import java.util.List;

public interface V_ViewAlbum {

    //查看相册接口
    void getViewAlbum_success(List<ViewAlbumBean> viewAlbumBeanList);

    void getViewAlbum_fail(int code, String msg);

    void user_token(int status, String msg);
}
