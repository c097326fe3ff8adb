package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAlbumSet {

    /**
     * Both arguments are Strings; passing id first compiles without warning.
     */
    void getViewAlbumSet(String shopId, String id);

}
