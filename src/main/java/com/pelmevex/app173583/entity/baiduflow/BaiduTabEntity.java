/*
 * Describes one tab: its label and a source_type code drawn from the TYPE_ constants.
 */
package com.pelmevex.app173583.entity.baiduflow;

public class BaiduTabEntity {
    public static final int TYPE_NEW = 0;// 百家号信息流
    public static final int TYPE_IMAGE = 1;// 百家号图片
    public static final int TYPE_VIDEO = 2;// 百家号视频
    /**
     * Shares the value 2 with TYPE_VIDEO, so the two compare equal and cannot both be case labels
     * in one switch.
     */
    public static final int TYPE_INFO_FLOW = 2;// 百家号信息流
    public static final int TYPE_FORUM = 3;// 论坛
    public static final int TYPE_TOPIC = 4;// 话题
    public static final int TYPE_PAI = 5;
    public static final int TYPE_FORUM_HOT = 6;
    public static final int TYPE_SPECIAL_TOPIC = 7;// 专栏
    public static final int TYPE_WEB = 8;// 网页类型
    public static final int TYPE_ACTIVITY = 9;
    public static final int TYPE_CLASSIFY = 10;// 分类

    public String tabName;
    public int source_type;// 0百家号信息流 1百家号图片 2百家号视频 3论坛 4 话题

    public BaiduTabEntity(int source_type, String tabName) {
        this.source_type = source_type;
        this.tabName = tabName;
    }

}
