package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * Red packet of a pai: status 0 none, 2 received.
 */
public class PaiRedPackageEntity implements Serializable {
    public int id;
    public int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
