/*
 * Models one feed entry and maps it onto a multi-type list, with getItemType turning the raw
 * item_type and image count into a view-type constant.
 */
package com.pelmevex.app173583.entity.baiduflow;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity {

    public static final int TYPE_VIDEO = 30;// 视频
    public static final int TYPE_NEWS = 0;

    /**
     * View-type codes returned by getItemType; they are distinct from the raw item_type values 0
     * and 30.
     */
    public static final int NOIMAGE = 9999;// 没有图片
    public static final int ONEIMAGE = 9998;// 一张图片
    public static final int TWOIMAGE = 9997;// 两张图片
    public static final int THREEIMAGE = 9996;// 三张图片
    public static final int VIDEO = 9995;// 视频
    /**
     * item_type 资源的类型，可能会出现以下值
     * 1. 0：新闻资讯
     * 2. 30：视频
     */
    public int item_type;
    public String id;
    public String type;
    /**
     * 文章标题。PC端限制标题字号不超过20个汉字，触屏端限制标题字号不超过34个汉字。
     */
    public String title;
    /**
     * 资源更新时间,无毫秒，格式yyyy-MM-dd HH:mm:ss
     */
    public String updateTime;
    /**
     * 信息来源地址
     */
    public String source;
    /**
     * 文章详情地址，用户点击“查看更多文章详情”后进入的落地页地址。
     */
    public String detailUrl;
    /**
     * 文章摘要
     */
    public String brief;
    /**
     * 阅读数
     */
    public int readCounts;
    /**
     * 大图模式时才使用此字段，在有图新闻模式、无图新闻模式、小图新闻模式等，不使用该字段。 大图不多于三张。
     */
    public List<String> images;
    public String bigPicUrl;
    /**
     * 标签
     */
    public List<Tag> tags;
    /**
     * 点击上报接口地址
     */
    public List<String> clickDc;
    /**
     * 展示上报接口地址
     */
    public List<String> showDc;
    /**
     * 分类
     */
    public CatInfo catInfo;
    /**
     * 视频类信息流结构体，非视频资源不会出现该结构体。
     */
    public BaiduInfoExtend extend;
    /**
     * 自定义 是否有点击
     */
    public boolean hasClick;

    /**
     * Prepends "http:" to a value starting with two slashes and stores it back, so the change
     * happens once and later calls return the stored result.
     */
    public String getBigPicUrl() {
        if (bigPicUrl != null && bigPicUrl.startsWith("//")) {
            bigPicUrl = "http:" + bigPicUrl;
        }
        return bigPicUrl;
    }

    /**
     * Picks the adapter view type: news (0) with null or empty images gives NOIMAGE, one image
     * ONEIMAGE, two or more THREEIMAGE; video (30) gives VIDEO; any other item_type falls back to
     * NOIMAGE. For example, news with 2 images returns THREEIMAGE.
     */
    @Override
    public int getItemType() {
        if (item_type == 0) {// 新闻资讯，按图片数量区分
            if (images == null || images.size() == 0) {
                return NOIMAGE;
            } else if (images.size() == 1) {
                return ONEIMAGE;
            } else {
                return THREEIMAGE;
            }
        } else if (TYPE_VIDEO == item_type) {// 视频
            return VIDEO;
        } else {
            return NOIMAGE;
        }
    }

    /**
     * Keeps the first 10 characters, the date part of "yyyy-MM-dd HH:mm:ss"; if updateTime is null
     * or shorter, substring throws and the raw value is returned instead.
     */
    public String getUpdateTime() {
        try {
            return updateTime.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
            return updateTime;
        }
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
