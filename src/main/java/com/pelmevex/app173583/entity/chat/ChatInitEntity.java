/*
 * Response envelope for chat setup: ret and text carry status, and DataEntity holds the account,
 * keyboard mode, service-account marker, service id and menus, and a ChatPermissionEntity with the
 * chat's permission flags.
 */
package com.pelmevex.app173583.entity.chat;

import com.pelmevex.app173583.entity.chat.service.ServiceMenuEntity;

import java.util.List;

public class ChatInitEntity {

    /**
     * ret : 0
     * text : success
     */

    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Getters return fields as stored, with no null defaults, so a missing permission or
     * serviceMenus comes back null.
     */
    public static class DataEntity {
        /**
         * 登录的环信账号信息
         * bottom_mode : 1    0.不显示底部键盘 1.显示文字键盘（默认） 2.显示全部键盘
         */

        public String account;
        /**
         * Starts at 1, the text keyboard, so an instance that never gets a value shows that mode
         * rather than 0, which hides the keyboard.
         */
        public int bottom_mode = 1;
        /**
         * 0:普通单聊，1:服务号单聊
         */
        public int isServiceAccount;
        /**
         * serviceId and serviceMenus go with isServiceAccount, whose comment gives 0 for an
         * ordinary one-to-one chat and 1 for a service-account chat.
         */
        public int serviceId;
        public ChatPermissionEntity permission;
        public List<ServiceMenuEntity> serviceMenus;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getBottom_mode() {
            return bottom_mode;
        }

        public void setBottom_mode(int bottom_mode) {
            this.bottom_mode = bottom_mode;
        }

        public int getIsServiceAccount() {
            return isServiceAccount;
        }

        public void setIsServiceAccount(int isServiceAccount) {
            this.isServiceAccount = isServiceAccount;
        }

        public ChatPermissionEntity getPermission() {
            return permission;
        }

        public void setPermission(ChatPermissionEntity permission) {
            this.permission = permission;
        }

        public List<ServiceMenuEntity> getServiceMenus() {
            return serviceMenus;
        }

        public void setServiceMenus(List<ServiceMenuEntity> serviceMenus) {
            this.serviceMenus = serviceMenus;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
    }
}
