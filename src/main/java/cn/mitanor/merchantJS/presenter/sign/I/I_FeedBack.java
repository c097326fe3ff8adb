package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *意见反馈
 */
public interface I_FeedBack {

    /**
     * responseContent comes first, then moblie; both are strings.
     */
    void getFeedBack(String responseContent, String moblie);
}
