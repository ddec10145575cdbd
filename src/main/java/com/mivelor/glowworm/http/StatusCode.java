/*
 * Four-digit status strings for comparing response codes; SUCCESS is 0000, and CODE1 to CODE6 run
 * from 0001 to 0006.
 */
package com.mivelor.glowworm.http;

public class StatusCode {

    public static final String SUCCESS = "0000";
    public static final String CODE1 = "0001";
    public static final String CODE2 = "0002";
    public static final String CODE3 = "0003";
    public static final String CODE4 = "0004";
    public static final String CODE5 = "0005";
    public static final String CODE6 = "0006";
}
