/*
 * Carries a merchant id, a detail text, a latitude, a longitude and a business circle, all as
 * strings with plain accessors and no checks.
 */
package cn.mitanor.merchantJS.model;

/**
 * 地址上传
 */

public class AddressModel {
    private String merchantId;
    private String detail;
    /**
     * Coordinates are strings, so no range check or number parsing happens here; whatever text is
     * set is exactly what the getter returns.
     */
    private String latitude;
    private String longitude;
    private String businessCircle;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }
}
