/*
 * Fetches the list at RequestUrl.allCateTop without a request model. getAllCateTop calls
 * HttpHelper.requestGetBySyn with null parameters and forwards either the parsed list or the
 * failure to the V_AllCateTop view passed to the constructor.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.CateTopBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.I.I_AllCateTop;
import cn.mitanor.merchantJS.presenter.sign.V.V_AllCateTop;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class AllCateTopPresenter implements I_AllCateTop{
    V_AllCateTop cateTop;


    public AllCateTopPresenter(V_AllCateTop cateTop) {
        this.cateTop = cateTop;
    }

    @Override
    public void getAllCateTop() {
        HttpHelper.requestGetBySyn(RequestUrl.allCateTop, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String data) {
                if (!data.equals("[]")) {
                    // The body is parsed as a JSON array of CateTopBean. If JsonUtility.fromList
                    // returns null, or the body is exactly "[]", the view gets failure code 6 with
                    // the raw body as the message.
                    List<CateTopBean> listBean = JsonUtility.fromList(data, CateTopBean.class);
                            if (listBean != null) {
                                cateTop.getAllCateTop_success(listBean);
                            } else {
                                cateTop.getAllCateTop_fail(6, data);
                            }
                        } else {
                            cateTop.getAllCateTop_fail(6, data);
                        }
                    }
                    @Override
                    public void onFailed(int code, String errorMessage) {
                        // Server failures keep the callback's own code and message.
                        cateTop.getAllCateTop_fail(code, errorMessage);
                    }

                @Override
                public void onSacveToken(int code, String errorMessage) {
                    // Token responses skip the fail method and go to user_token.
                    cateTop.user_token(code, errorMessage);
                }
            });

        }



}
