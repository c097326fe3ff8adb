package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.FindmerchantpromotionsModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_Findmerchantpromotions;
import cn.mitanor.merchantJS.presenter.sign.V.V_Findmerchantpromotions;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 描述：统计优惠券
 */
public class FindmerchantpromotionsPersenter implements I_Findmerchantpromotions {

    FindmerchantpromotionsModel evaluationManagementModel;
    //回调结果
    V_Findmerchantpromotions management;

    public FindmerchantpromotionsPersenter(V_Findmerchantpromotions management) {
        this.management = management;
    }

    /**
     * pageNum and pageSize are sent as given; no bounds are applied here.
     */
    @Override
    public void getFindmerchantpromotions(String merchantId,int status,int pageNum,int pageSize) {
        // Each call builds a new model and replaces the field.
        evaluationManagementModel=new FindmerchantpromotionsModel();
        evaluationManagementModel.setMerchantId(merchantId);
        evaluationManagementModel.setStatus(status);
        evaluationManagementModel.setPageNum(pageNum);
        evaluationManagementModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.findmerchantpromotions, evaluationManagementModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is treated as no data: the view gets fail code 6, not an
                // empty success.
                if (!result.equals("[]")){
                    FindmerchantpromotionsBean listBean=
                            JsonUtility.fromBean(result, FindmerchantpromotionsBean.class);
                    if (listBean!=null){
                        //数据加载
                        management.getFindmerchantpromotions_success(listBean);
                    }else {
                        // A null from the parser also yields code 6 with the raw body.
                        management.getFindmerchantpromotions_fail(6, result);
                    }
                }else {
                    management.getFindmerchantpromotions_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // The status and message are forwarded unchanged.
                management.getFindmerchantpromotions_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token events only reach user_token.
                management.user_token(status, message);
            }

        });
    }

}
