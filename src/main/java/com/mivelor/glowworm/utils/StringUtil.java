/*
 * Static helpers that strip whitespace from strings, decode Base64 text, and check phone-number
 * and password input. On the first failing check, the validators show a Chinese toast through
 * UiUtils and return false.
 */
package com.mivelor.glowworm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 去除字符串中的空格、回车、换行符、制表符
     * @param str
     * @return
     */
    public static String replaceAllBlank(String str){
        String dest = "";
        if(str != null){
            // \s* already covers every whitespace character, and its empty matches are replaced by
            // nothing, so " a\tb \n" becomes "ab"; null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String trimNewLine(String str){
        String dest = "";
        if(str != null){
            // Removes only tabs, carriage returns and line feeds and keeps spaces, so "a b\r\n"
            // becomes "a b".
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String base64Decode(String originalString) {
        // Null or empty input returns "". The decoded bytes become a String in the platform
        // default charset, and malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        return TextUtils.isEmpty(originalString) ? "" : new String(Base64.decode(originalString, Base64.DEFAULT));
    }

    public static boolean isPhone(Context ac, String phone) {
        boolean result = false;
        // The checks run in order: present, exactly 11 characters, then ValidateUtil.isMobile.
        // Only the first failure shows a toast, and true is returned only when all three pass.
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast(ac,"请输入手机号");
        } else if (phone.length() != 11) {
            UiUtils.showToast(ac,"您输入的手机号有误");
        } else if (!ValidateUtil.isMobile(phone)) {
            UiUtils.showToast(ac,"您输入的手机号有误");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 限制手机号码和密码是否可用
     */
    public static boolean isPhonePwd(Context ac, String phone, String pwd) {
        boolean result = false;
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToast(ac,"请输入手机号");
        } else if (phone.length() != 11) {
            UiUtils.showToast(ac,"您输入的手机号有误");
        } else if (!ValidateUtil.isMobile(phone)) {
            UiUtils.showToast(ac,"您输入的手机号有误");
        } else if (TextUtils.isEmpty(pwd)) {
            UiUtils.showToast(ac,"请输入密码");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            UiUtils.showToast(ac,"请输入6位至18位的密码");
        } else {
            result = true;
        }

        return result;
    }
}
