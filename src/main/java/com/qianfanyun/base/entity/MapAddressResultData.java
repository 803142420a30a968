package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Place picked on the map: name, address and coordinates as text.
 */
public class MapAddressResultData implements Serializable {
    public String poi_name;
    public String address;
    public String latitude;
    public String lontitude;

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }
}
