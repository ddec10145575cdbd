/*
 * Started service that runs a countdown on the main looper and reports it to a static Handler set
 * by the UI. Each start resets the count to 60 and reposts the tick. The tick reposts itself every
 * second until the count reaches zero, then sends the final message and stops the service.
 */
package com.mivelor.glowworm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * 60 s countdown of the send-code button: each second a 1001 message whose obj is the button text,
 * then a 1002 message with the text back to "获取验证码", and the service stops.
 */
public class RegisterCodeTimerService extends Service {
    private static final int MSG_TICK = 1001;
    private static final int MSG_DONE = 1002;
    private static final int SECONDS = 60;

    /**
     * Static, so a screen can set it without binding to the service; send drops messages while it
     * is null.
     */
    private static Handler mHandler;
    private final Handler mTimer = new Handler(Looper.getMainLooper());
    private int mLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The first run sends 60 at once, later runs send 59 down to 1 once a second, and the
            // run one second after 1 finds 0 and sends the done message.
            if (mLeft > 0) {
                send(MSG_TICK, mLeft + "秒后重发");
                mLeft--;
                mTimer.postDelayed(this, 1000);
            } else {
                send(MSG_DONE, "获取验证码");
                stopSelf();
            }
        }
    };

    public static void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing a pending tick first keeps a second start from running two countdowns at double
        // speed.
        mTimer.removeCallbacks(mTick);
        mLeft = SECONDS;
        mTimer.post(mTick);
        // Not sticky, so if the process is killed the countdown is not restarted.
        return START_NOT_STICKY;
    }

    private void send(int what, String text) {
        if (mHandler != null) {
            Message.obtain(mHandler, what, text).sendToTarget();
        }
    }

    @Override
    public void onDestroy() {
        // Without this, a tick already queued on the main looper could still run after the service
        // is destroyed.
        mTimer.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
