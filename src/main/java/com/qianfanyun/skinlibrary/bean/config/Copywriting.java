package com.qianfanyun.skinlibrary.bean.config;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.ResourceUtil;

import java.io.Serializable;

public class Copywriting implements Serializable {

    /**
     * Address of the terms-of-service page; a relative one is on the app's server.
     */
    private String service_provision_content;

    public String getService_provision_content() {
        if (service_provision_content == null || service_provision_content.contains("://")) {
            return service_provision_content;
        }
        return ResourceUtil.getString(R.string.host) + service_provision_content;
    }
}
