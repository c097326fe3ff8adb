/*
 * Adds a salesman for a merchant: getSalesmanAdd packs the merchant id and salesman id into a
 * SalesmanAddModel and hands it, with RequestUrl.salesmanAdd, to HttpHelper.post. Each callback
 * outcome is relayed to the V_SalesmanAdd view given at construction, and a success body reaches
 * the view as raw text with no parsing.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.SalesmanAddModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_SalesmanAdd;
import cn.mitanor.merchantJS.presenter.sign.V.V_SalesmanAdd;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 业务员添加
 */
public class SalesmanAddPersenter implements I_SalesmanAdd {
    /**
     * Replaced on every getSalesmanAdd call, so it refers only to the model of the latest request.
     */
    SalesmanAddModel addModel;
    V_SalesmanAdd add;

    public SalesmanAddPersenter(V_SalesmanAdd add) {
        this.add = add;
    }

    @Override
    public void getSalesmanAdd(String merchantId, String salesmanId) {
        addModel = new SalesmanAddModel();
        addModel.setMerchantId(merchantId);
        addModel.setSalesmanId(salesmanId);
        HttpHelper.post(RequestUrl.salesmanAdd, addModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                add.getSalesmanAdd_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                add.getSalesmanAdd_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                add.user_token(status,message);
            }
        });
    }
}
