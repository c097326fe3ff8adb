/*
 * Declares one void call taking a merchant id, address detail, coordinates and business circle.
 */
package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 配送地址JSON
 */
public interface I_Address {


    void getAssrss(String merchantId, String detail, String latitude, String longitude, String businessCircle);

}
