package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *意见反馈
 */
public interface I_FeedBack {

    /**
     * shopId comes first, then content; both are strings.
     */
    void getFeedBack(String shopId, String content);
}
