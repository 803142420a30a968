/*
 * Serializable image entry: a path string and a choose flag, each with a plain getter.
 */
package com.pelmevex.app173583.entity.photo;

import java.io.Serializable;

public class SelectImageEntity implements Serializable {

    public String path;
    public boolean choose;

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return choose;
    }
}
