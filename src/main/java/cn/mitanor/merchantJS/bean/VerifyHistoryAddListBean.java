/*
 * Wraps a single list of the ListBean rows nested in VerifyHistoryListBean, so any change to that
 * nested class changes this shape too.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class VerifyHistoryAddListBean {
    private List<VerifyHistoryListBean.CouponHistoryBean.ListBean> list;

    public List<VerifyHistoryListBean.CouponHistoryBean.ListBean> getList() {
        return list;
    }

    public void setList(List<VerifyHistoryListBean.CouponHistoryBean.ListBean> list) {
        this.list = list;
    }
}
