/*
 * Declares no fields or methods, so its instances carry no data.
 */
package cn.mitanor.merchantJS.bean;

public class VerifyHistoryBean {
}
