package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 相册 删除
 */
public interface I_Delectphoto {

    /**
     * Takes shopId with the photo id, both strings.
     */
    void getDelectphoto(String shopId, String id);

}
