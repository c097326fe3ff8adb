package cn.mitanor.merchantJS.bean.request;

/**
 * The signed-in merchant's ids, set at login and when the home tab opens.
 */
public class MerchantId {

    public static String merchantIdBing;
    public static String userId;
}
