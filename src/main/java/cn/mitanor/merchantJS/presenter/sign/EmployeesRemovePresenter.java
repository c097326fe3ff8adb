/*
 * Removes an employee from a merchant by posting the merchant id and employee id in an
 * EmployeesRemoveModel to RequestUrl.employeesRemove. Each callback forwards its result unchanged
 * to the V_EmployeesRemove view: the body on success, the status and message on failure, and the
 * token status to user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.EmployeesRemoveModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_EmployeesRemove;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesRemove;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class EmployeesRemovePresenter implements I_EmployeesRemove {
    EmployeesRemoveModel removeModel;
    V_EmployeesRemove remove;

    public EmployeesRemovePresenter(V_EmployeesRemove remove) {
        this.remove = remove;
    }

    @Override
    public void getEmployeesRemove(String merchantId, String id) {
        // The model is rebuilt for every removal, so the field reflects only the last merchantId
        // and id passed in.
        removeModel = new EmployeesRemoveModel();
        removeModel.setMerchantId(merchantId);
        removeModel.setId(id);
        HttpHelper.post(RequestUrl.employeesRemove, removeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                remove.getEmployeesRemove_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                remove.getEmployeesRemove_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                remove.user_token(status, message);
            }
        });
    }
}
