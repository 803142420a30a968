package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * Red packet settings; share_status 1 enables share-to-receive.
 */
public class PackageConfigEntity implements Serializable {
    public int share_status;
}
