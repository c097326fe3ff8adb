package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *获取版本号
 */
public interface I_GetVersion {
    /**
     * version, appType, type: three strings whose order callers must keep.
     */
    void setGetVersion(String version, String appType, String type);
}
