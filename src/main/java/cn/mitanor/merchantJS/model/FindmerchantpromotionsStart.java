package cn.mitanor.merchantJS.model;

/**
 * 创建优惠券
 */

public class FindmerchantpromotionsStart {
    private String merchantId;
    private String totalNum;
    private String feedbackMoney;
    private String oneUse;
    private String isUniversal;
    private String openTime;
    private String endTime;
    private String content;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getFeedbackMoney() {
        return feedbackMoney;
    }

    public void setFeedbackMoney(String feedbackMoney) {
        this.feedbackMoney = feedbackMoney;
    }

    public String getOneUse() {
        return oneUse;
    }

    public void setOneUse(String oneUse) {
        this.oneUse = oneUse;
    }

    public String getIsUniversal() {
        return isUniversal;
    }

    public void setIsUniversal(String isUniversal) {
        this.isUniversal = isUniversal;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
