package com.mivelor.glowworm.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mivelor.glowworm.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterCodeTimerServiceTest extends AppTestCase {

    @Test
    public void sixtyTicksOneASecondThenDoneAndStopped() {
        final List<String> got = new ArrayList<>();
        RegisterCodeTimerService.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what + " " + msg.obj);
            }
        });
        RegisterCodeTimerService service = Robolectric.buildService(RegisterCodeTimerService.class).create().startCommand(0, 1).get();
        idle();
        assertEquals("[1001 60秒后重发]", got.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(60, got.size());
        assertEquals("1001 1秒后重发", got.get(59));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1002 获取验证码", got.get(60));
        assertTrue(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(61, got.size());
    }
}
