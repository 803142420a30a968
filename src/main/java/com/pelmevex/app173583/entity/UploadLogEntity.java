/*
 * Holds a public integer code and text, built either empty or with both values at once.
 */
package com.pelmevex.app173583.entity;

public class UploadLogEntity {
    public UploadLogEntity() {
    }

    public UploadLogEntity( int code, String text) {
        this.code = code;
        this.text = text;
    }
    /**
     * code : 100
     * text :
     */

    public int code;
    public String text;
}
