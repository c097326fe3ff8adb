/*
 * Fetches the business circle list for an area code and city code with a GET through
 * HttpHelper.requestGetBySyn, parses the JSON array into BusinessCircleLisstBean objects and
 * reports to the V_BusinessCircleLisst view given at construction. The view receives every
 * outcome. A parsed list goes to its success method. A literal "[]" body, a parse that returns
 * null, or a transport failure all go to its fail method, and the token callback goes to
 * user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.BusinessCircleLisstBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.BusinessCircleListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_BusinessCircleList;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessCircleLisst;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * Description：商圈列表的P
 */
public class BusinessCircleListPresenter implements I_BusinessCircleList {

    /**
     * Rebuilt on every call, so it only holds the parameters of the most recent request; the
     * callbacks never read it.
     */
    BusinessCircleListModel circleListModel;
    V_BusinessCircleLisst circleLisst;

    public BusinessCircleListPresenter(V_BusinessCircleLisst ls) {
        this.circleLisst = ls;
    }

    //获取商圈列表
    @Override
    public void getBusinessCircleList(String adcode,String citycode) {
        //请求体
        circleListModel = new BusinessCircleListModel();
        circleListModel.setAdcode(adcode);
        circleListModel.setCitycode(citycode);

        HttpHelper.requestGetBySyn(RequestUrl.businessCircleList, circleListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body counts as failure with status 6 and the raw body as message,
                // so the view never receives an empty list; a body such as "[ ]" with whitespace
                // does not match and goes on to parsing.
                if (!result.equals("[]")) {
                    List<BusinessCircleLisstBean> listBean = JsonUtility.fromList(result, BusinessCircleLisstBean.class);
                    if (listBean != null) {
                        circleLisst.getBusinessCircleLisst_success(listBean);
                    } else {
                        //失败
                        circleLisst.getBusinessCircleList_fail(6, result);
                    }
                }else{
                    //失败
                    circleLisst.getBusinessCircleList_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                //失败
                circleLisst.getBusinessCircleList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                circleLisst.user_token(status, message);
            }
        });
    }
}
