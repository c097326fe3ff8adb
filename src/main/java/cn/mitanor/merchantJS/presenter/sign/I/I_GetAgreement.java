/*
 * Declares one void method with no arguments and no return value.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 合同
 */
public interface I_GetAgreement {

    void getGetAgreement();
}
