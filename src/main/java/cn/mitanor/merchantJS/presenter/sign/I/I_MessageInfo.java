/*
 * Declares setMessage with one id string, while I_Message's setMessage takes four arguments.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 消息推送详情
 */
public interface I_MessageInfo {
    void setMessage(String id);
}
