/*
 * Lists the merchant's coupons for one status value, page by page, and reports them to the view.
 * Each call builds a new model from the merchant id, status and paging values and sends it by GET
 * through the app's HttpHelper. The callback parses the body into a bean. An empty array or a null
 * parse goes to the fail method with status 6, and helper errors and token responses are
 * forwarded.
 */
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

    /**
     * Replaced on every call, so it reflects only the last request's filters.
     */
    FindmerchantpromotionsModel promotionsModel;
    //回调结果
    V_Findmerchantpromotions promotions;

    public FindmerchantpromotionsPersenter(V_Findmerchantpromotions promotions) {
        this.promotions = promotions;
    }

    @Override
    public void getFindmerchantpromotions(String merchantId,int status,int pageNum,int pageSize) {
        promotionsModel=new FindmerchantpromotionsModel();
        promotionsModel.setMerchantId(merchantId);
        // This status is the coupon filter sent to the server. It is unrelated to the status
        // values the callbacks later report.
        promotionsModel.setStatus(status);
        promotionsModel.setPageNum(pageNum);
        promotionsModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.findmerchantpromotions, promotionsModel,
                new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" bypasses parsing and is reported as a failure with status
                // 6.
                if (!result.equals("[]")){
                    FindmerchantpromotionsBean listBean=
                            JsonUtility.fromBean(result, FindmerchantpromotionsBean.class);
                    if (listBean!=null){
                        //数据加载
                        promotions.getFindmerchantpromotions_success(listBean);
                    }else {
                        // A null bean is reported with status 6 and the raw body, the same as an
                        // empty array.
                        promotions.getFindmerchantpromotions_fail(6, result);
                    }
                }else {
                    promotions.getFindmerchantpromotions_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status,String message) {
                // This status is the helper's callback parameter. It shadows the status argument
                // of the enclosing method, so the view sees the server-side status, not the
                // filter.
                promotions.getFindmerchantpromotions_fail(status, message);
            }

            @Override
            public void onSacveToken(int status,String message) {
                // Token responses go to user_token.
                promotions.user_token(status, message);
            }

        });
    }

}
