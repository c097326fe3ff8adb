package cn.mitanor.merchantJS.presenter.sign.I;

/**
 *获取版本号
 */
public interface I_GetVersion {
    /**
     * type, deviceType, version: three strings whose order callers must keep.
     */
    void setGetVersion(String type, String deviceType, String version);
}
