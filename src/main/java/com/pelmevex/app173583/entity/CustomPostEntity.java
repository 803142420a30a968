/*
 * Holds display settings for one custom post item and maps its style number to a layout resource.
 */
package com.pelmevex.app173583.entity;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * 列表版块自定义
 */

public class CustomPostEntity {
    public int from = 0;//来源,1 我的动态，2我的点赞，3我的转发，4我的评论, 5.内容审核
    public int style = 3; //样式（1.纯文字 2.一行文字+一图 3.三图 4.视频）
    public boolean isHidenContent;
    public int postContentHeight;
    public PaiNewDetailEntity paiNewDetailEntity;
    public String webUrl = "";
    public double currentShow = 0.3;

    /**
     * Style 2 returns new_post_style_one and style 1 returns new_post_style_two; style 3 and every
     * other value, such as 4 or 0, return new_post_style_three.
     */
    public int getLayoutId() {

        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        } else {
            return R.layout.new_post_style_three;
        }

    }
}
