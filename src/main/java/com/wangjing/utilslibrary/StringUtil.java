package com.wangjing.utilslibrary;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A password has 6 to 16 characters and is neither digits only nor letters only.
     */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        return !password.matches("[0-9]*") && !password.matches("[a-zA-Z]+");
    }
}
