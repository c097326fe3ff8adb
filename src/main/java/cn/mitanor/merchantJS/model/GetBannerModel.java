package cn.mitanor.merchantJS.model;

/**
 * 获取轮播图
 */

public class GetBannerModel {
}
