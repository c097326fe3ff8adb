package cn.mitanor.merchantJS.bean;

/**
 * One day's entries of the balance flow: the same rows as an activity's bill of one day.
 */
public class BalanceFlowDayBean extends FindmerchantpromotionsBillDetailBean {
}
