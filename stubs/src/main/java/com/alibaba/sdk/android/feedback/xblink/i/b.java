// Stand-in for the outside feedback SDK, written for this project.
package com.alibaba.sdk.android.feedback.xblink.i;

import java.security.MessageDigest;

/** Photo file names: MD5 hex of the given string plus ".jpg". */
public class b {
    public static String a(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.append(".jpg").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
