/*
 * Creates an employee account by posting the user id, phone, name and password in an
 * EmployeesAddModel to RequestUrl.employeesAdd. The V_EmployeesAdd view gets the raw response on
 * success and the status and message on failure. Token callbacks go separately to user_token.
 * Nothing is validated or parsed here, so any checks on the four fields must happen before
 * getEmployeesAdd is called.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.EmployeesAddModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_EmployeesAdd;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesAdd;

import com.my.fakerti.net.callback.HttpResponseCallback;

public class EmployeesAddPresenter implements I_EmployeesAdd {
    V_EmployeesAdd employeesAdd;
    /**
     * Keeps the last request's fields, password included, until the next getEmployeesAdd call
     * replaces the model.
     */
    EmployeesAddModel employeesAddModel;

    public EmployeesAddPresenter(V_EmployeesAdd employeesAdd) {
        this.employeesAdd = employeesAdd;
    }

    @Override
    public void getEmployeesAdd(String userId, String phone, String name, String password) {
        employeesAddModel = new EmployeesAddModel();
        employeesAddModel.setUserId(userId);
        employeesAddModel.setPhone(phone);
        employeesAddModel.setName(name);
        employeesAddModel.setPassword(password);

        HttpHelper.post(RequestUrl.employeesAdd, employeesAddModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                employeesAdd.getEmployeesAdd_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                employeesAdd.getEmployeesAdd_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                employeesAdd.user_token(status, message);
            }
        });
    }
}
