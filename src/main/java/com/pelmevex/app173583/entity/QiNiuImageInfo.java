package com.pelmevex.app173583.entity;

/**
 * Field names mirror the sample keys above, so keep them identical.
 */
public class QiNiuImageInfo {


    /**
     * format : jpeg
     * height : 3280
     * width : 4928
     * colorModel : ycbcr
     * orientation : Top-left
     * size : 2948520
     */

    public String format;
    public int height;
    public int width;
    public String colorModel;
    public String orientation;
    public int size;
}
