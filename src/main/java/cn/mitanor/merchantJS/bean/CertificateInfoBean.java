/*
 * Holds one certificate record: an int auditStatus, merchant and licence text, two URL fields and
 * a beginTime and endTime period. All String fields start null and both int fields start at 0, so
 * a bean that was never filled reads as auditStatus 0 and longTerm 0 rather than as missing.
 */
package cn.mitanor.merchantJS.bean;

public class CertificateInfoBean {
    /**
     * auditStatus is an int, so a value that was never set cannot be told apart from a real 0.
     */
    private int auditStatus;
    private String merchantName;
    private String merchantAddress;
    /**
     * businessLicenceUrl and licenceUrl are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String businessLicenceUrl;
    private String registerNo;
    private String licenseName;
    private String placeBusiness;
    private String boss;
    /**
     * longTerm is an int kept apart from beginTime and endTime; nothing in this class ties them
     * together, so changing longTerm does not clear or alter the dates.
     */
    private int longTerm;
    private String beginTime;
    private String endTime;
    /**
     * licenseType is text like the other licence fields, so checks on it compare Strings with
     * equals.
     */
    private String licenseType;
    private String licenceUrl;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    public int getLongTerm() {
        return longTerm;
    }

    public void setLongTerm(int longTerm) {
        this.longTerm = longTerm;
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
}
