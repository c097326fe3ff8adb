/*
 * Staff-list callbacks: a SalesmanListBean list on success, a code and message on failure, plus
 * user_token status.
 */
package cn.mitanor.merchantJS.presenter.sign.V;

import cn.mitanor.merchantJS.bean.SalesmanListBean;

import java.util.List;

public interface V_SalesmanList {

    //获取员工列表
    void getSalesmanList_success(List<SalesmanListBean> list);

    void getSalesmanList_fail(int code, String msg);

    void user_token(int status, String msg);
}
