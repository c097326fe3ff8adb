/*
 * Sends a message id with a PUT through the app's HttpHelper and expects one message record back,
 * parsed with JsonUtility.fromBean into a MessageInfoBean for the V_MessageInfo view from the
 * constructor. The setMessage method is the only entry point, and it builds a fresh
 * MessageInfoModel each time. Failure and token callbacks pass their status and message straight
 * to the view.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.MessageInfoBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MessageInfoModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_MessageInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_MessageInfo;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：消息详情
 */
public class MessageInfoPersenter implements I_MessageInfo {

    /**
     * Reassigned on every call, so it holds only the id of the latest request.
     */
    MessageInfoModel messageModel;
    V_MessageInfo messageV;

    public MessageInfoPersenter(V_MessageInfo messageV) {
        this.messageV = messageV;
    }

    @Override
    public void setMessage(String id) {
        messageModel = new MessageInfoModel();
        messageModel.setId(id);
        HttpHelper.put(RequestUrl.messageInfo, messageModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body and a null parse result both become a fail call with code 6
                // carrying the body, so the view gets a bean only when parsing succeeds.
                if (!result.equals("[]")) {
                    MessageInfoBean listBean = JsonUtility.fromBean(result, MessageInfoBean.class);
                    if (listBean != null) {
                        messageV.getMessageInfo_success(listBean);
                    } else {
                        messageV.getMessageInfo_fail(6, result);
                    }
                } else {
                    messageV.getMessageInfo_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                messageV.getMessageInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                messageV.user_token(status, message);
            }
        });
    }
}
