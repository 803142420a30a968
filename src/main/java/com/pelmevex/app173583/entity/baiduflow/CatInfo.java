/*
 * Serializable holder of one name string, read directly or through getName.
 */
package com.pelmevex.app173583.entity.baiduflow;

import java.io.Serializable;

public class CatInfo implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
