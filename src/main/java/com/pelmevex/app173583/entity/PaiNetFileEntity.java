/*
 * Holds image addresses, a video address and an integer type that selects between them.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {

    public List<String> files;//图片地址

    public String video;//视频地址

    public int type;//0 图片 1 视频
}
