/*
 * One info-flow list entry holding an id, title, tag text, description, publish state, time text,
 * an attachment count and list, and play-button and video-time fields. It also has a boolean
 * source flag with a URL and two string lists, clickDc and showDc. Every field is public and has a
 * setter but no getter, so readers use the fields directly. The class declares no
 * serialVersionUID, so adding or removing a field changes the computed one, and copies serialized
 * earlier will no longer deserialize.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import com.pelmevex.app173583.entity.home.InfoFlowEntity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowListEntity implements Serializable {

    public String info_flow_id;
    public String title;
    public String direct;
    public String title_tag_text;
    public String desc;
    public String publishState;
    public String time_text;
    /**
     * Stored apart from attaches and never derived from it here. For example, setAttaches with
     * three items leaves attach_num at whatever it held before, so keep the two in step yourself.
     */
    public int attach_num;
    /**
     * No initializer, so it is null, not empty, until set.
     */
    public List<InfoFlowEntity.AttacheEntity> attaches;
    public int play_button;
    public String video_time;
    /**
     * A primitive boolean, false unless set; nothing in this class ties it to the URL field after
     * it.
     */
    public boolean fromBaiduFlow;
    public String baidu_flow_url;
    public List<String> clickDc;
    public List<String> showDc;

    public void setInfo_flow_id(String info_flow_id) {
        this.info_flow_id = info_flow_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    public void setPlay_button(int play_button) {
        this.play_button = play_button;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setFromBaiduFlow(boolean fromBaiduFlow) {
        this.fromBaiduFlow = fromBaiduFlow;
    }

    public void setBaidu_flow_url(String baidu_flow_url) {
        this.baidu_flow_url = baidu_flow_url;
    }

    /**
     * Like setShowDc, keeps the given list reference without copying it.
     */
    public void setClickDc(List<String> clickDc) {
        this.clickDc = clickDc;
    }

    public void setShowDc(List<String> showDc) {
        this.showDc = showDc;
    }
}
