package cn.mitanor.merchantJS.presenter.sign.I;

/**
 * 商家信息
 */
public interface I_MerchantInfo {

     /**
      * Takes merchantId only and returns void.
      */
     void getMerchantInfoAdd(String merchantId);

}
