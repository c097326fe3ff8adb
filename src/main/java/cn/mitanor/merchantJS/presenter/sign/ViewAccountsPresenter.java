/*
 * Loads a merchant's account details: getViewAccounts sends the merchant id through
 * HttpHelper.requestGetBySyn to RequestUrl.viewAccounts and parses the body into one
 * ViewAccountsBean for the V_ViewAccounts view. Server failures keep their status. The two local
 * no-data cases report a fixed status of their own with the raw body, and the onSacveToken values
 * go to user_token.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.ViewAccountsBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ViewAccountsMoedl;
import cn.mitanor.merchantJS.presenter.sign.I.I_ViewAccounts;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAccounts;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 账户
 */
public class ViewAccountsPresenter implements I_ViewAccounts {
    /**
     * Refers to the model of the latest request only; each call builds a new one.
     */
    ViewAccountsMoedl accountsMoedl;
    V_ViewAccounts viewAccounts;

    public ViewAccountsPresenter(V_ViewAccounts viewAccounts) {
        this.viewAccounts = viewAccounts;
    }

    @Override
    public void getViewAccounts(String merchantId) {
        accountsMoedl = new ViewAccountsMoedl();
        accountsMoedl.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.viewAccounts, accountsMoedl, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact-text check: a body of [] never reaches fromBean, so that response
                // yields getViewAccounts_fail(6, "[]").
                if (!result.equals("[]")){
                    ViewAccountsBean listBean = JsonUtility.fromBean(result,ViewAccountsBean.class);
                    if(listBean!=null){
                        viewAccounts.getViewAccounts_success(listBean);
                    }else{
                        // Local failures here use status 6, not the 1 used by some other
                        // presenters. A null parse and an empty array both send the raw text.
                        viewAccounts.getViewAccounts_fail(6,result);
                    }
                }else{
                    viewAccounts.getViewAccounts_fail(6,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                viewAccounts.getViewAccounts_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                viewAccounts.user_token(status, message);
            }
        });
    }
}
