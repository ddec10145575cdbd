package com.mivelor.glowworm.utils;

import com.mivelor.glowworm.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringUtilTest extends AppTestCase {

    private static String refused(boolean result) {
        assertFalse(result);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneChecks() {
        assertTrue(StringUtil.isPhone(app(), "13800000000"));
        assertEquals("请输入手机号", refused(StringUtil.isPhone(app(), "")));
        assertEquals("您输入的手机号有误", refused(StringUtil.isPhone(app(), "138000000001")));
        assertEquals("您输入的手机号有误", refused(StringUtil.isPhone(app(), "23800000000")));
    }

    @Test
    public void passwordIsSixToEighteen() {
        assertTrue(StringUtil.isPhonePwd(app(), "13800000000", "123456"));
        assertTrue(StringUtil.isPhonePwd(app(), "13800000000", "123456789012345678"));
        assertEquals("请输入密码", refused(StringUtil.isPhonePwd(app(), "13800000000", "")));
        assertEquals("请输入6位至18位的密码", refused(StringUtil.isPhonePwd(app(), "13800000000", "1234567890123456789")));
        assertEquals("您输入的手机号有误", refused(StringUtil.isPhonePwd(app(), "23800000000", "123456")));
    }
}
