package com.mivelor.glowworm.utils;

import java.util.regex.Pattern;

public class ValidateUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * A Chinese mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
