package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 相册 删除
 */
public interface I_Delectphoto {

    /**
     * Takes imageId with a type string; no shopId is passed.
     */
    void getDelectphoto(String imageId, String type);

}
