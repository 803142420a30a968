/*
 * Carries a single int, position_type, read through its getter; it reads 0 when never set.
 */
package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

/**
 * Cloud ad slot (module type 510).
 */
public class SmartCloudAdEntity implements Serializable {
    public int position_type;

    public int getPosition_type() {
        return position_type;
    }
}
