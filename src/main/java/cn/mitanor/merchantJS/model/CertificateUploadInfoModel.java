/*
 * Mutable holder for the data of a business licence upload: licence identity, validity period,
 * image URLs, merchant details, merchant id and platform. Each of its fourteen fields is a String
 * with a getter and setter. The setters store values unchanged and the getters return them as
 * stored. Nothing here parses, converts or checks a value, so dates, the long-term marker and URLs
 * stay in whatever form the caller supplied, and null is accepted for any field.
 */
package cn.mitanor.merchantJS.model;

/**
 * 上传营业执照信息
 */

public class   CertificateUploadInfoModel {

    private String licenseName;
    private String registerNo;
    private String placeBusiness;
    private String boss;
    /**
     * The begin and end times are plain strings. Nothing here parses them or checks that beginTime
     * comes before endTime.
     */
    private String beginTime;
    private String endTime;
    private String licenseType;
    /**
     * licenceUrl and businessLicenceUrl are separate fields, each set on its own. Neither setter
     * changes the other field.
     */
    private String licenceUrl;
    private String businessLicenceUrl;
    private String merchantName;
    private String merchantAddress;
    /**
     * Stored as a String rather than a boolean, so the caller decides which text marks a licence
     * as long-term.
     */
    private String longTerm;
    //商户号
    private String merchantId;
    //平台
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLongTerm() {
        return longTerm;
    }

    public void setLongTerm(String longTerm) {
        this.longTerm = longTerm;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getBusinessLicenceUrl() {
        return businessLicenceUrl;
    }

    public void setBusinessLicenceUrl(String businessLicenceUrl) {
        this.businessLicenceUrl = businessLicenceUrl;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getPlaceBusiness() {
        return placeBusiness;
    }

    public void setPlaceBusiness(String placeBusiness) {
        this.placeBusiness = placeBusiness;
    }

    public String getBoss() {
        return boss;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
