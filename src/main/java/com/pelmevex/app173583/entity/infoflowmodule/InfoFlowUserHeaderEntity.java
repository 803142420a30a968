/*
 * User header block: username, avatar, a badges list, a tags object of the base library's
 * UserTagEntity, signature and direct. Every field has a getter. Signature alone also has a
 * setter, so it can be replaced after loading.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowUserHeaderEntity implements Serializable {

    public String username;
    public String avatar;
    /**
     * No initializer, so it is null, not empty, until assigned.
     */
    public List<String> badges;
    public UserTagEntity tags;
    public String signature;
    public String direct;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The only setter here; the other fields change only through direct assignment.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDirect() {
        return direct;
    }
}
