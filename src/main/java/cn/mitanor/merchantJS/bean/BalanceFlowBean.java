/*
 * Wraps a list of FindmerchantpromotionsDetailBean.RecordBean rows, so any change to that record
 * type changes these rows too.
 */
package cn.mitanor.merchantJS.bean;

import java.util.List;

public class BalanceFlowBean {
    private List<FindmerchantpromotionsDetailBean.RecordBean> list;

    public List<FindmerchantpromotionsDetailBean.RecordBean> getList() {
        return list;
    }

    public void setList(List<FindmerchantpromotionsDetailBean.RecordBean> list) {
        this.list = list;
    }
}
