/*
 * Loads the employees under a user id with a GET to RequestUrl.employeesList and gives the
 * V_EmployeesList view a list of EmployeesListBean. The callback screens out an empty JSON array
 * and parses anything else with JsonUtility.fromList. It reports both empty and unparsable bodies
 * through the view's fail method.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.EmployeesListBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.EmployeesListModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_EmployeesList;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesList;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class EmployeesListPresenter implements I_EmployeesList {
    V_EmployeesList employeesList;
    EmployeesListModel employeesListModel;

    public EmployeesListPresenter(V_EmployeesList employeesList) {
        this.employeesList = employeesList;
    }


    @Override
    public void getEmployeesList(String userId) {
        employeesListModel = new EmployeesListModel();
        employeesListModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.employeesList, employeesListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // This is an exact string match, so only the body [] takes the empty branch.
                // Whitespace around it, or an empty object, still goes to the parser.
                if ( !result.equals("[]")) {
                    List<EmployeesListBean> listBean = JsonUtility.fromList(result,EmployeesListBean.class);
                    if (listBean!=null){
                        employeesList.getEmployeesList_success(listBean);
                    }else {
                        // The view is called directly here with code 6 and the raw body, not
                        // through onFailed. A change to onFailed therefore won't affect these two
                        // no-data paths.
                        employeesList.getEmployeesList_fail(6,result);
                    }
                } else {
                    employeesList.getEmployeesList_fail(6,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                employeesList.getEmployeesList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                employeesList.user_token(status, message);
            }

        });
    }
}
