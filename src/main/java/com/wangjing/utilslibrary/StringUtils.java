/*
 * Forwards to StringUtil.isEmpty, so null and "" are empty while " " is not.
 */
package com.wangjing.utilslibrary;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }
}
