/*
 * Serializable record of position_type, title, image and direct; only position_type has a getter.
 */
package com.pelmevex.app173583.entity.cloudad;

import java.io.Serializable;

public class SmartCloudAdEntity implements Serializable {

    public int position_type;
    public String title;
    public String image;
    public String direct;

    public int getPosition_type() {
        return position_type;
    }
}
