package cn.mitanor.merchantJS.presenter.sign.I;

public interface I_ViewAlbumSet {

    /**
     * Both arguments are Strings; passing imgid first compiles without warning.
     */
    void getViewAlbumSet(String userId, String imgid);

}
