package cn.mitanor.merchantJS.model;

/**
 * 商家二级分类
 */

public class MerchantsAllCateSecondaryModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
