/*
 * Builds the request parameters for a paged feed fetch: setParmer takes page, size and content
 * type from the caller and gathers device, network and IP details from the Context through helper
 * utilities. The fields stay public so the request layer can read them directly. The idfa,
 * idfa_md5 and imei_md5 fields are not set by setParmer and stay null unless assigned elsewhere.
 */
package com.pelmevex.app173583.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app173583.MyApplication;

import e.d.a.t.IpUtils;
import e.d.a.t.NetworkUtils;
import e.d.a.t.DeviceUtils;

public class BaiduInfoFlowParameter {

    public int page;
    /**
     * Default page size 10 applies only until setParmer replaces it with its size argument.
     */
    public int size = 10;
    public int device_system_type;// 系统类型 0：未知；1：安卓；2：ios
    public int device_type;// 设备类型；0：未知；1：手机；2：平板；3：web端pc；4：wap站
    public String device_version;// string 设备版本
    public String idfa;// ios 设备号，当device_system_type是2时需要
    public String idfa_md5;// md5加密后的idfa
    public String imei;// 安卓设备号，当device_system_type是1时需要
    public String imei_md5;// md5加密后的imei
    public String android_id;// 安卓独立ID
    public String ip_v4;// ipv4地址
    public int network_connection_type;// 联网方式：0，未知；1，WIFI；2，2G；3，3G；4，4G；5，有线网络
    public int networ_operator_type;// 运营商类型：0，未知；1，运营商；2，联通；3，电信
    public int content_type;// feed需要下发的样式类型，逗号分隔；1：单图，2：三图，3：大图，4：视频，5：专辑
    public String cid;// 频道id 0 为首页  /flow/feed 中获取的频道列表字段 channelList里面分类的ID

    /**
     * Call before the object is sent; it hard-codes an Android phone (1 and 1 per the field
     * comments) and channel id "1", so cid never comes from the caller here.
     */
    public void setParmer(Context mContext, int page, int content_type, int size) {
        this.page = page;
        this.size = size;
        this.device_system_type = 1;
        this.device_type = 1;
        this.device_version = "" + Build.VERSION.SDK_INT;
        this.device_version = "" + Build.VERSION.SDK_INT;
        this.imei = DeviceUtils.getImei(mContext);
        this.android_id = MyApplication.getDeviceId_2();
        this.ip_v4 = IpUtils.getIp(mContext);

        this.network_connection_type = NetworkUtils.getNetworkConnectionType(mContext);
        this.networ_operator_type = NetworkUtils.getNetworkOperatorType(mContext);
        this.content_type = content_type;
        this.cid = "1";
    }

    /**
     * Leaves out size and cid, so a log line from it does not show which channel or page size was
     * requested.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
