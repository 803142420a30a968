/*
 * Serializable wrapper whose nested DataBean declares no fields and so holds no data.
 */
package com.pelmevex.app173583.entity.pai;

import java.io.Serializable;

public class PaiFriendRecommendAdEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
}
