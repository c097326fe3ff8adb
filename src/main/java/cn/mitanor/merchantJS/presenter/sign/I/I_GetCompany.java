/*
 * Same shape as I_GetAgreement: one void method taking no arguments.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 合同
 */
public interface I_GetCompany {
    void getGetCompany();
}
