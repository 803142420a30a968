/*
 * Reads a dimension resource as a float in pixels through AppContextHolder's context.
 */
package com.wangjing.utilslibrary;

public class ResourceUtils {

    public static float getDimension(int resId) {
        return AppContextHolder.getContext().getResources().getDimension(resId);
    }
}
