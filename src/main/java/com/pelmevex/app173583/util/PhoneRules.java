/*
 * Validates phone digits against a dialling prefix; a null or blank prefix, "86" and "+86" all
 * count as mainland.
 */
package com.pelmevex.app173583.util;

/**
 * Mobile numbers by dialling prefix: mainland numbers are 11 digits starting with 1, others 5 to
 * 15 digits.
 */
public class PhoneRules {
    public static final String MAINLAND_PREFIX = "+86";
    public static final String DEFAULT_PREFIX = MAINLAND_PREFIX;

    public static int getMaxLength(String prefix) {
        return isMainland(prefix) ? 11 : 15;
    }

    public static boolean isValid(String prefix, String phone) {
        // Allows digits only; an empty string fails because the pattern needs at least one digit.
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        if (isMainland(prefix)) {
            // For example, "13800000000" passes, while "23800000000" and ten-digit numbers fail.
            return phone.length() == 11 && phone.startsWith("1");
        }
        // With prefix "+1", "12345" passes and a 16-digit number fails.
        return phone.length() >= 5 && phone.length() <= getMaxLength(prefix);
    }

    public static boolean isPhoneComplete(String prefix, String phone) {
        return isValid(prefix, phone);
    }

    private static boolean isMainland(String prefix) {
        return prefix == null || prefix.trim().isEmpty() || "86".equals(prefix.trim().replace("+", ""));
    }
}
