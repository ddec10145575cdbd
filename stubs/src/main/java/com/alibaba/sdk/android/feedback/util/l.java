// Stand-in for the outside feedback SDK, written for this project.
package com.alibaba.sdk.android.feedback.util;

/** Folder for camera photos; set by FeedbackAPI.init. */
public class l {
    public static String a;
}
