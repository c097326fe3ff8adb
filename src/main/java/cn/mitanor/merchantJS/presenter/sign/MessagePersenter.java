/*
 * Loads one page of a merchant's messages of a given type with a GET through the app's HttpHelper
 * and passes the parsed MessageBean to the V_Message view from the constructor. Type, page number
 * and page size are ints here. Each call builds a new MessageModel, and every callback of the
 * handler maps onto one view method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.MessageBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.MessageModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Message;
import cn.mitanor.merchantJS.presenter.sign.V.V_Message;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：消息列表
 */
public class MessagePersenter implements I_Message {
    MessageModel messageModel;
    V_Message messageV;

    public MessagePersenter(V_Message messageV) {
        this.messageV = messageV;
    }

    /**
     * No range check is made on pageNum or pageSize, so zero or negative values go out as given.
     */
    @Override
    public void setMessage(String merchantId, int type, int pageNum, int pageSize) {
        messageModel = new MessageModel();
        messageModel.setMerchantId(merchantId);
        messageModel.setType(type);
        messageModel.setPageNum(pageNum);
        messageModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.message, messageModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // If the server answers "[]", the view gets getMessage_fail(6, "[]") instead of a
                // bean, so a caller paging forward sees a failure, not an empty page.
                if (!result.equals("[]")) {
                    MessageBean listBean = JsonUtility.fromBean(result, MessageBean.class);
                    if (listBean != null) {
                        messageV.getMessage_success(listBean);
                    } else {
                        messageV.getMessage_fail(6, result);
                    }
                } else {
                    messageV.getMessage_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                messageV.getMessage_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                messageV.user_token(status, message);
            }
        });
    }
}
