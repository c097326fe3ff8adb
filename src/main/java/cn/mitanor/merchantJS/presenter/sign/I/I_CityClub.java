package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 所有县
 */
public interface I_CityClub {

    /**
     * The pid argument is a string; no paging arguments exist.
     */
    void getCityClub(String pid);

}
